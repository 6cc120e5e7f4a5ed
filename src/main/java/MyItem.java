/*
 * Models a file-system entry as a node holding its name and parent, building child nodes lazily
 * from a directory listing. The full disk path is rebuilt by walking parents up to the shared
 * root, named "/".
 */
import com.apple.cocoa.foundation.NSMutableArray;
import com.apple.cocoa.foundation.NSObject;
import com.apple.cocoa.foundation.NSPathUtilities;

import java.io.File;

public class MyItem extends NSObject
{

private String path = "/";
private MyItem parent = null;
private NSMutableArray children = null;
private static MyItem root = null;


    public MyItem root()
    {
        if (MyItem.root == null)
            MyItem.root = new MyItem();
            
        return MyItem.root;
    }

    public String path()
    { return path; }

    public MyItem setPathAndParent(String newpath, MyItem obj)
    {
        // Only the last component is kept, e.g. "/a/b" becomes "b".
        path = NSPathUtilities.lastPathComponent(newpath);
	parent = obj;
	return this;
    }

    public NSMutableArray children()
    {
        int i = 0;

        // A listed directory is cached after the first call, but a null result is not, so files
        // re-check the disk on every call.
        if (children == null)
        {
	    File item = new File(fullpath());

	    if (item.isDirectory())
	    {
	        String items[] = item.list();
		// File.list gives null when the directory cannot be read, and this is reported like a
		// plain file.
		if (items == null) {
		    children = null;
		    return children;
		}

		children = new NSMutableArray();
		 		
		for (i = 0; i < items.length; i++) {
       		    children.addObject(new MyItem().setPathAndParent(items[i], this));
		} 
	    }
	    else
	        children = null;
        }

        return children;
    }

    public String fullpath()
    {
	// The root has no parent, so the recursion ends at it.
	if (parent == null)
	    return path;

        return (new StringBuffer()).append(parent.fullpath()).append("/").append(path).toString();
    }

    public MyItem childAtIndex(int index)
    { return (MyItem)children().objectAtIndex(index); }

    public int numberOfChildren()
    {
        if (children() == null)
            return -1;

        return children.count();
    }
    
}
