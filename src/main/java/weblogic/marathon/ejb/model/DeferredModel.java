/*
 * Base for models that tell listeners about property changes: subclasses call addChangeEvent,
 * which fires the change through a PropertyChangeSupport whose source is this model.
 */
package weblogic.marathon.ejb.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import weblogic.marathon.model.IBaseCMBean;

/**
 * A model that reports each change of a property to its listeners.
 */
public abstract class DeferredModel implements IBaseCMBean {
  private PropertyChangeSupport m_support = new PropertyChangeSupport(this);

  public void addPropertyChangeListener(PropertyChangeListener l) {
    m_support.addPropertyChangeListener(l);
  }

  protected void addChangeEvent(String property, Object oldValue, Object newValue) {
    // PropertyChangeSupport does not fire when the old and new values are equal and non-null, so
    // setting a property to its current value notifies no one.
    m_support.firePropertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
  }
}
