package weblogic.marathon.ejb.panels;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * A simple holding pattern for a listener/comp pair used in
 * property change listeners.
 */
class Pair3
{
    /**
     * Holds one component and its property change listener. Neither field is checked, so either
     * may be null.
     */
    public Pair3(JComponent comp, PropertyChangeListener listener)
    {
        this.comp = comp;
        this.listener = listener;
    }

    public JComponent comp;
    public PropertyChangeListener listener;
}
