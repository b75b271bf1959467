package weblogic.marathon;

import javax.swing.JTree;

/**
 * The tree of the application's modules.
 */
public class MainAppTree extends JTree
{
}
