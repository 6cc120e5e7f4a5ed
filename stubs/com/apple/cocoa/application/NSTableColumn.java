// Stand-in for AppKit's NSTableColumn: the data source only takes it as an argument.
package com.apple.cocoa.application;

/**
 * Has no members, unlike NSTableColumn, which carries an identifier and width.
 */
public class NSTableColumn
{
}
