// Stand-in for the Cocoa-Java bridge's NSObject: the plain base class.
package com.apple.cocoa.foundation;

/**
 * Empty, unlike the bridge's NSObject, which has methods of its own.
 */
public class NSObject
{
}
