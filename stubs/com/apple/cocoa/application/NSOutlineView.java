// Stand-in for AppKit's NSOutlineView, the host: the data source only takes it as an argument.
package com.apple.cocoa.application;

/**
 * Has no members, unlike AppKit's NSOutlineView, which expands and reloads items.
 */
public class NSOutlineView
{
}
