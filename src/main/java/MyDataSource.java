/*
 * Feeds an outline view a file-system tree of MyItem nodes under one root row labelled "/". The
 * view asks per item for its count, children, expandability and label, and MyItem lists
 * directories lazily. Each item and label returned is added once to the static objs array.
 */
import com.apple.cocoa.application.NSOutlineView;
import com.apple.cocoa.application.NSTableColumn;
import com.apple.cocoa.foundation.NSMutableArray;
import com.apple.cocoa.foundation.NSObject;

public class MyDataSource extends NSObject
{
// every object handed to the outline view is kept referenced here
private static NSMutableArray objs = new NSMutableArray();

    /**
     * The outline view calls this with a null item for its hidden root, which gets the shared
     * root MyItem, whose path is "/".
     */
    public Object outlineViewChildOfItem(NSOutlineView outlineView, int index, Object item)
    {
        // A null item stands for the hidden top level, whose single child is the shared root, so
        // index is ignored here.
        if (item == null) {
            item = new MyItem().root();
	    // An indexOfObject result of Integer.MAX_VALUE is treated as not found, so each object is
	    // stored at most once.
	    if (objs.indexOfObject(item) == Integer.MAX_VALUE)
	        objs.addObject(item);
            return item;
        }
	else {
	    if (objs.indexOfObject(((MyItem)item).childAtIndex(index)) == Integer.MAX_VALUE)
                objs.addObject(((MyItem)item).childAtIndex(index));
	    return ((MyItem)item).childAtIndex(index);
	}
    }

    public boolean outlineViewIsItemExpandable(NSOutlineView outlineView, Object item)
    {
        if (item == null)
            return true;
		
        // -1 marks a plain file or an unreadable directory, which shows as a leaf. An empty
        // directory returns 0 and stays expandable.
        return ((MyItem)item).numberOfChildren() != -1;
    }

    public int outlineViewNumberOfChildrenOfItem(NSOutlineView outlineView, Object item)
    {
        if (item == null)
            return 1;

        return ((MyItem)item).numberOfChildren();
    }

    public Object outlineViewObjectValueForItem(NSOutlineView outlineView, NSTableColumn tableColumn, Object item)
    {
        if (item == null) {
	    if (objs.indexOfObject("/") == Integer.MAX_VALUE)
                objs.addObject("/");
	    return "/";
	}
	
	if (objs.indexOfObject(((MyItem)item).path()) == Integer.MAX_VALUE)
	    objs.addObject(((MyItem)item).path());
        return ((MyItem)item).path();
    }

    public boolean outlineViewShouldEditTableColumn(NSOutlineView ov, NSTableColumn tc, Object item)
    { return false; }

}
