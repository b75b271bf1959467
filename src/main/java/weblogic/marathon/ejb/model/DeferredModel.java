package weblogic.marathon.ejb.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import weblogic.marathon.model.IBaseCMBean;

/**
 * A model whose changes are recorded, to be applied later, and reported to the listeners as they
 * happen.
 */
public abstract class DeferredModel implements IBaseCMBean {
  private PropertyChangeSupport m_support = new PropertyChangeSupport(this);
  private List m_changes = new ArrayList();

  public void addPropertyChangeListener(PropertyChangeListener l) {
    m_support.addPropertyChangeListener(l);
  }

  /**
   * The changes recorded so far, oldest first.
   */
  public List getChanges() {
    return m_changes;
  }

  protected void addChangeEvent(String property, Object oldValue, Object newValue) {
    PropertyChangeEvent e = new PropertyChangeEvent(this, property, oldValue, newValue);
    m_changes.add(e);
    m_support.firePropertyChange(e);
  }
}
