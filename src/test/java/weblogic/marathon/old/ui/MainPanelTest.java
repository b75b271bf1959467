/*
 * Builds MainPanel over the shared Model and checks its tree and its right-hand panel. The first
 * test loads the test jar and renders each visible row as a slash path of user objects below the
 * root. It checks that certain bean, child and relation nodes appear and that others do not. It
 * then selects each MNode row to see that its own panel is shown and, except for References, is
 * not empty. The other tests cover an empty Model, where the root is a placeholder and a hint
 * label shows, and an unreadable jar path, which leaves the Model with no jar and no beans.
 */
package weblogic.marathon.old.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

import weblogic.marathon.TestJar;
import weblogic.marathon.old.core.MNode;
import weblogic.marathon.old.model.Model;

/** The editor's tree over a loaded jar, built headless as MainOld builds it. */
public class MainPanelTest {

  /**
   * Index 1 skips the root, whose text is the jar path, and each user object prints through
   * toString, giving for example /EJB's/Account (Entity)/CMP Fields/id.
   */
  private static String path(TreePath p) {
    StringBuffer sb = new StringBuffer();
    for (int i = 1; i < p.getPathCount(); i++) {
      sb.append('/').append(((DefaultMutableTreeNode) p.getPathComponent(i)).getUserObject());
    }
    return sb.toString();
  }

  @Test
  public void treeShowsTheJarAndEveryNodeShowsItsPanel() throws Exception {
    String jar = TestJar.path();
    Model.getInstance().init(jar);
    MainPanel mp = new MainPanel();
    assertEquals(jar, mp.m_tree.getModel().getRoot().toString());
    List paths = new ArrayList();
    // Only rows visible in the tree are counted, so the expected deep paths can be found only if
    // MainPanel builds the tree expanded.
    for (int r = 0; r < mp.m_tree.getRowCount(); r++) {
      paths.add(path(mp.m_tree.getPathForRow(r)));
    }
    String[] expected = {
      "/EJB's/Account (Entity)/CMP Fields/id", "/EJB's/Account (Entity)/CMP Fields/balance",
      "/EJB's/Account (Entity)/Transactions/*", "/EJB's/Account (Entity)/Finders/findRich",
      "/EJB's/Account (Entity)/References/ejb/Teller", "/EJB's/Customer (Entity)/CMR Fields/accounts",
      "/EJB's/Customer (Entity)/Transactions/*",
      "/EJB's/Teller (Session)/Transactions/transfer", "/EJB's/Teller (Session)/Method Permissions/transfer",
      "/EJB's/Teller (Session)/Classes", "/EJB's/Audit (Message-Driven)/Misc", "/Relations/Customer-Account"
    };
    for (int i = 0; i < expected.length; i++) {
      assertTrue(expected[i] + " in " + paths, paths.contains(expected[i]));
    }
    // A session bean gets no CMP Fields node, and a message-driven bean gets no Security node.
    assertTrue(paths.toString(), !paths.contains("/EJB's/Teller (Session)/CMP Fields"));
    assertTrue(paths.toString(), !paths.contains("/EJB's/Audit (Message-Driven)/Security"));

    for (int r = 0; r < mp.m_tree.getRowCount(); r++) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) mp.m_tree.getPathForRow(r).getLastPathComponent();
      if (!(node.getUserObject() instanceof MNode)) continue;
      // Selecting a row puts that node's own panel instance on the right side of the split pane,
      // which assertSame checks.
      mp.m_tree.setSelectionRow(r);
      MNode mNode = (MNode) node.getUserObject();
      assertSame(mNode.getPanel(), mp.getPanel().getRightComponent());
      String p = path(mp.m_tree.getPathForRow(r));
      if (p.endsWith("/References")) continue; // the code gives this node no panel of its own
      // The node's panel holds its content in a first child panel, and that child must contain at
      // least one component.
      JPanel sub = (JPanel) mNode.getPanel().getComponent(0);
      assertTrue(p + " shows an empty panel", sub.getComponentCount() > 0);
    }
  }

  @Test
  public void withoutAJarTheTreeIsEmptyAndTheHintShows() {
    // init(null) clears the singleton, so MainPanel builds a tree with only its placeholder root.
    Model.getInstance().init(null);
    MainPanel mp = new MainPanel();
    assertEquals("<no jar selected>", mp.m_tree.getModel().getRoot().toString());
    assertEquals(0, mp.m_tree.getModel().getChildCount(mp.m_tree.getModel().getRoot()));
    Container right = (Container) mp.getPanel().getRightComponent();
    assertEquals("Select an element in the tree or open a new JAR file",
      ((JLabel) right.getComponent(0)).getText());
  }

  @Test
  public void anUnreadableJarLeavesTheModelEmpty() {
    // The path does not exist, and init leaves the jar file null and the bean list empty instead
    // of throwing.
    Model.getInstance().init("target/no-such.jar");
    assertNull(Model.getInstance().getJarFile());
    assertTrue(Model.getInstance().getBeans(null, null).isEmpty());
  }
}
