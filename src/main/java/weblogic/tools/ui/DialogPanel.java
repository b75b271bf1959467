package weblogic.tools.ui;

/**
 * A panel shown in a BaseDialog: it builds its widgets on first showing and gives the value
 * edited.
 */
public interface DialogPanel {
  public Object getValue();

  public void onFirstExpose();

  /**
   * True when the value edited may be accepted.
   */
  public boolean isInputValid();
}
