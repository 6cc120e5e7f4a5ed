// Stand-in for the Cocoa-Java bridge's NSMutableArray: a working array handed on to java.util.
package com.apple.cocoa.foundation;

import java.util.ArrayList;

/**
 * Extends nothing and offers only these four methods, unlike the bridge's NSMutableArray, a
 * subclass of NSArray with many more.
 */
public class NSMutableArray
{
private ArrayList<Object> list = new ArrayList<>();

    public void addObject(Object obj)
    { list.add(obj); }

    public int indexOfObject(Object obj)
    {
        int i = list.indexOf(obj);
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    public Object objectAtIndex(int index)
    { return list.get(index); }

    public int count()
    { return list.size(); }
}
