package weblogic.marathon.ejb.panels;

import java.awt.event.FocusListener;

import javax.swing.JComponent;

/**
 * A simple holding pattern for a listener/comp pair used in
 * FocusEvents
 */
class Pair2
{
    /**
     * Holds one component and its focus listener. Neither field is checked, so either may be null.
     */
    public Pair2(JComponent comp, FocusListener listener)
    {
        this.comp = comp;
        this.listener = listener;
    }

    public JComponent comp;
    public FocusListener listener;
}
