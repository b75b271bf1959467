/*
 * Checks that EarNode exposes the object it wraps through a proxy for the given interface, and
 * that a setter called through the proxy makes the tree model fire a node-changed event. Module
 * and ModuleImpl form a minimal bean with one property, and ModuleNode is the smallest concrete
 * EarNode. A listener on the tree model records the last path component of each changed event.
 */
package weblogic.marathon.app.nodes;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;

import org.junit.Test;

import weblogic.marathon.MainAppTree;

public class EarNodeTest {
  public interface Module {
    String getUri();
    void setUri(String uri);
  }

  public static class ModuleImpl implements Module {
    private String uri;
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
  }

  static class ModuleNode extends EarNode {
    /**
     * Module.class names the interface the user object is exposed through; the test casts
     * getUserObject to it below.
     */
    ModuleNode(MainAppTree tree, Object module) { super(tree, module, Module.class); }
    public JComponent getComponent() { return null; }
  }

  @Test
  public void aSetterCalledThroughTheProxyRedrawsTheNode() {
    MainAppTree tree = new MainAppTree();
    ModuleImpl module = new ModuleImpl();
    ModuleNode node = new ModuleNode(tree, module);
    tree.setModel(new DefaultTreeModel(node));
    final List changed = new ArrayList();
    tree.getModel().addTreeModelListener(new TreeModelListener() {
      public void treeNodesChanged(TreeModelEvent e) { changed.add(e.getTreePath().getLastPathComponent()); }
      public void treeNodesInserted(TreeModelEvent e) { }
      public void treeNodesRemoved(TreeModelEvent e) { }
      public void treeStructureChanged(TreeModelEvent e) { }
    });
    ((Module) node.getUserObject()).setUri("bank.jar");
    // The proxy forwards the call, so the wrapped ModuleImpl holds the new value.
    assertEquals("bank.jar", module.getUri());
    assertEquals(1, changed.size());
    // The one event names this node, so the redraw is of the node whose setter was called.
    assertEquals(node, changed.get(0));
    ((Module) node.getUserObject()).getUri();
    // A getter called through the proxy fires no further event, so only setters trigger a redraw.
    assertEquals(1, changed.size());
  }
}
