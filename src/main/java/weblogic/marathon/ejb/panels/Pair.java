package weblogic.marathon.ejb.panels;

import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * A simple holding pattern for a listener/comp pair used in
 * action listeners.
 */
class Pair
{
    /**
     * Holds one component and its action listener. Neither field is checked, so either may be
     * null.
     */
    public Pair(JComponent comp, ActionListener listener)
    {
        this.comp = comp;
        this.listener = listener;
    }

    public JComponent comp;
    public ActionListener listener;
}
