/*
 * Checks MyDataSource against a real temporary tree of two files, a folder holding one file, and
 * an empty folder. folder() builds that tree and walks from the "/" row down each name of tmp's
 * real path. It uses child(), which fails the test when a name is missing. Rows are compared by
 * identity, so the tests rely on the data source giving back the same object for the same row. The
 * last test runs examples/Outline.java in a child JVM and reads its output.
 */
import com.apple.cocoa.application.NSOutlineView;
import com.apple.cocoa.foundation.NSMutableArray;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

public class MyDataSourceTest
{
private MyDataSource ds = new MyDataSource();
private NSOutlineView ov = new NSOutlineView();
@TempDir static Path tmp;

    // Makes the test's folder and reaches its row from the "/" row, row by row.
    private Object folder() throws Exception
    {
        // The walk goes by the names of the real path, so links in the temporary folder's path are
        // resolved first.
        tmp = tmp.toRealPath();
        // Safe to run again in later tests: createDirectories accepts existing folders, and
        // createNewFile just returns false for an existing file.
        Files.createDirectories(tmp.resolve("full"));
        Files.createDirectories(tmp.resolve("empty"));
        for (String name : List.of("a.txt", "b.txt", "full/inner.txt"))
            tmp.resolve(name).toFile().createNewFile();
        // For /tmp/x, iterating tmp yields "tmp" then "x", each found among the current row's
        // children.
        Object row = ds.outlineViewChildOfItem(ov, 0, null);
        for (Path name : tmp)
            row = child(row, name.toString());
        return row;
    }

    private Object child(Object row, String name)
    {
        for (int i = 0; i < ds.outlineViewNumberOfChildrenOfItem(ov, row); i++) {
            Object child = ds.outlineViewChildOfItem(ov, i, row);
            if (name.equals(ds.outlineViewObjectValueForItem(ov, null, child)))
                return child;
        }
        // fail always throws, so its generic return value only satisfies the compiler.
        return fail(name);
    }

    @Test
    public void showsTheTopRow()
    {
        assertEquals(1, ds.outlineViewNumberOfChildrenOfItem(ov, null));
        assertTrue(ds.outlineViewIsItemExpandable(ov, null));
        Object top = ds.outlineViewChildOfItem(ov, 0, null);
        assertSame(new MyItem().root(), top);
        assertEquals("/", ds.outlineViewObjectValueForItem(ov, null, top));
        assertTrue(ds.outlineViewIsItemExpandable(ov, top));
    }

    @Test
    public void expandsAFolderAtAnyDepth() throws Exception
    {
        Object folder = folder();
        // 4 counts a.txt, b.txt, empty and full; inner.txt sits one level lower.
        assertEquals(4, ds.outlineViewNumberOfChildrenOfItem(ov, folder));
        for (String name : List.of("a.txt", "b.txt", "empty"))
            child(folder, name);
        Object full = child(folder, "full");
        // Asking twice must return the very same object, not an equal copy.
        assertSame(full, child(folder, "full"));
        MyItem inner = (MyItem)child(full, "inner.txt");
        assertEquals(tmp.resolve("full/inner.txt"), Path.of(inner.fullpath()));
    }

    @Test
    public void tellsWhichRowsCanBeExpanded() throws Exception
    {
        Object folder = folder(), empty = child(folder, "empty");
        assertTrue(ds.outlineViewIsItemExpandable(ov, child(folder, "full")));
        // An empty folder still counts as expandable even though it has no children; only the file
        // row below is not.
        assertTrue(ds.outlineViewIsItemExpandable(ov, empty));
        assertEquals(0, ds.outlineViewNumberOfChildrenOfItem(ov, empty));
        assertFalse(ds.outlineViewIsItemExpandable(ov, child(folder, "a.txt")));
    }

    @Test
    public void keepsRowsReadOnly() throws Exception
    {
        Object folder = folder();
        assertFalse(ds.outlineViewShouldEditTableColumn(ov, null, folder));
        assertFalse(ds.outlineViewShouldEditTableColumn(ov, null, child(folder, "a.txt")));
    }

    @Test
    public void sharesOneRootItem() throws Exception
    {
        MyItem root = new MyItem().root();
        assertSame(root, ((MyItem)folder()).root());
        assertEquals("/", root.path());
    }

    @Test
    public void keepsEachHandedObjectOnce() throws Exception
    {
        Object folder = folder(), a = child(folder, "a.txt");
        child(folder, "a.txt");
        // objs is private and static, so it is read by reflection with a null receiver.
        Field field = MyDataSource.class.getDeclaredField("objs");
        field.setAccessible(true);
        NSMutableArray objs = (NSMutableArray)field.get(null);
        int kept = 0;
        for (int i = 0; i < objs.count(); i++)
            if (objs.objectAtIndex(i) == a || "a.txt".equals(objs.objectAtIndex(i)))
                kept++;
        // a.txt was looked up twice, so 2 means the second lookup stored nothing beyond the first.
        assertEquals(2, kept);
    }

    @Test
    public void startPrintsTheRowsAlongAFolder() throws Exception
    {
        folder();
        // Needs the working directory to be the project root and target/classes to hold the
        // compiled data source and the Cocoa classes; java launches the single source file
        // directly.
        Process p = new ProcessBuilder("java", "-cp", "target/classes", "examples/Outline.java",
            tmp + "/full").start();
        // readAllBytes returns only when the child closes its output, which keeps the assertions
        // below from running against partial output.
        List<String> lines = List.of(new String(p.getInputStream().readAllBytes()).split("\n"));
        assertEquals("+ /", lines.get(0));
        // Rows at depth d get 4*d spaces. For /tmp/x (2 names), x's rows sit at depth 3, giving
        // 2*4+4 = 12 spaces.
        String indent = " ".repeat(tmp.getNameCount() * 4 + 4);
        assertEquals(indent + "      inner.txt", lines.get(lines.indexOf(indent + "+ full") + 1));
        assertTrue(lines.contains(indent + "  a.txt"));
    }
}
