/*
 * Prints a MyDataSource's rows level by level, from the hidden top level down the absolute,
 * normalized path given as the first argument, indenting each level four more spaces. expand asks
 * the data source for each child's count, object, value and expandability. It recurses only into
 * the expandable row whose value equals the next path component. The iterator is shared by every
 * call, so each level uses up one component.
 */
import com.apple.cocoa.application.NSOutlineView;

import java.nio.file.Path;
import java.util.Iterator;

// Plays the outline view: shows the "/" row, then expands the rows along the folder given.
public class Outline
{
private static MyDataSource dataSource = new MyDataSource();
private static NSOutlineView outlineView = new NSOutlineView();

    public static void main(String[] args)
    {
        // The top level holds only "/", and a normalized absolute path's iterator yields its names
        // without the root, so "/" is passed by hand.
        expand(null, "/", Path.of(args[0]).toAbsolutePath().normalize().iterator(), "");
    }

    // Prints the rows under item, "+" marking expandable ones, and expands the one called name.
    private static void expand(Object item, String name, Iterator<Path> rest, String indent)
    {
        for (int i = 0; i < dataSource.outlineViewNumberOfChildrenOfItem(outlineView, item); i++) {
            Object child = dataSource.outlineViewChildOfItem(outlineView, i, item);
            Object value = dataSource.outlineViewObjectValueForItem(outlineView, null, child);
            boolean expandable = dataSource.outlineViewIsItemExpandable(outlineView, child);

            System.out.println(indent + (expandable ? "+ " : "  ") + value);
            // Once rest runs out the name is null, so the last folder's rows print but none of
            // them expands.
            if (expandable && value.equals(name))
                expand(child, rest.hasNext() ? rest.next().toString() : null, rest, indent + "    ");
        }
    }
}
