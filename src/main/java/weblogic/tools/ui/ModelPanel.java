package weblogic.tools.ui;

import javax.swing.JPanel;

/**
 * A panel that shows a model and writes edits back to it.
 */
public abstract class ModelPanel extends JPanel {
  public abstract void modelToUI();

  public abstract void uiToModel();
}
