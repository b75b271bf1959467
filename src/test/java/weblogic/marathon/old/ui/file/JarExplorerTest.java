/*
 * Tests the jar explorer. The first test builds the MainFrame and checks its title, and checks
 * that the first button found is the open-file action with a loaded icon. The second expands the
 * test jar into a temporary folder and browses it in a FileExplorer, whose tree holds folders and
 * whose table lists a folder's files. It then calls the tree's processDroppedObject handler by
 * reflection to move ejb-jar.xml from META-INF to the root, and checks the file system and the
 * table afterwards. Both tests need a display and are skipped when headless.
 */
package weblogic.marathon.old.ui.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.marathon.TestJar;
import weblogic.marathon.old.ui.dnd.DnDJTree;
import weblogic.marathon.old.ui.file.test.MainFrame;
import weblogic.tools.utils.file.JarFileUtils;
import weblogic.tools.utils.file.filter.IncludeDirectoryFilter;
import weblogic.tools.utils.file.filter.IncludeFileFilter;

/** The jar explorer; its drag and drop needs a display (run under xvfb-run). */
public class JarExplorerTest {
  /**
   * JUnit gives each test a fresh temporary folder and deletes it afterwards, so the expanded jar
   * stays out of the working directory.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Depth-first search that returns the first component of the type, or null when there is none.
   */
  private static Component find(Container c, Class type) {
    for (int i = 0; i < c.getComponentCount(); i++) {
      Component child = c.getComponent(i);
      if (type.isInstance(child)) return child;
      if (child instanceof Container) {
        Component found = find((Container) child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void explorerStartsWithItsToolbarIcons() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    MainFrame f = new MainFrame();
    try {
      f.jbInit();
      assertEquals("Jar Juggler", f.getTitle());
      // The open button is the first AbstractButton in the content pane's depth-first order.
      AbstractButton open = (AbstractButton) find(f.getContentPane(), AbstractButton.class);
      assertEquals("Open a File...", open.getText());
      // A positive width shows that the icon image was found and loaded.
      assertTrue(open.getIcon().getIconWidth() > 0);
    } finally {
      f.dispose();
    }
  }

  @Test
  public void expandedJarIsBrowsedAndDroppedFilesAreMoved() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    File dir = new File(tmp.getRoot(), "test-ejb.jar");
    // Unpacks the jar's single META-INF/ejb-jar.xml entry into dir, overwriting as flagged by the
    // last argument.
    JarFileUtils.expandJarFileIntoDirectory(new JarFile(TestJar.path()), dir, true);
    File xml = new File(dir, "META-INF/ejb-jar.xml");
    assertTrue(xml.isFile());

    // The first list admits both directories and files and the second only directories; below, the
    // tree holds just META-INF while the table lists the file.
    List all = new ArrayList(Arrays.asList(new Object[] { new IncludeDirectoryFilter(), new IncludeFileFilter(true) }));
    List dirs = new ArrayList(Arrays.asList(new Object[] { new IncludeDirectoryFilter() }));
    FileExplorer explorer = new FileExplorer(dir, all, dirs);
    DnDJTree tree = (DnDJTree) find(explorer, DnDJTree.class);
    JTable table = (JTable) find(explorer, JTable.class);
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
    DefaultMutableTreeNode metaInf = (DefaultMutableTreeNode) root.getChildAt(0);
    assertEquals("META-INF", metaInf.toString());
    assertEquals(1, root.getChildCount());

    // Row 1 is META-INF (row 0 is the root), so selecting it fills the table with that folder's
    // one file, whose name is in column 1.
    tree.setSelectionRow(1);
    assertEquals(1, table.getRowCount());
    assertEquals("ejb-jar.xml", table.getValueAt(0, 1));

    // The handler is called by reflection with a hand-built move event rather than through a real
    // drag.
    Method drop = tree.getClass().getDeclaredMethod("processDroppedObject",
      new Class[] { Object.class, DefaultMutableTreeNode.class, DropTargetDropEvent.class });
    drop.setAccessible(true);
    DropTargetDropEvent e = new DropTargetDropEvent(tree.getDropTarget().getDropTargetContext(),
      new Point(0, 0), DnDConstants.ACTION_MOVE, DnDConstants.ACTION_MOVE);
    // Dropping onto the root moves the file into dir itself, and the table, still showing
    // META-INF, becomes empty.
    drop.invoke(tree, new Object[] { Arrays.asList(new File[] { xml }), root, e });
    assertFalse(xml.exists());
    assertTrue(new File(dir, "ejb-jar.xml").isFile());
    assertEquals(0, table.getRowCount());
    assertNotNull(tree.getDropTarget());
  }
}
