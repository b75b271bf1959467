package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A bordered area with a toggle button at its top and the content below it.
 */
public class TogglePanel extends JPanel {
  public TogglePanel(AbstractButton toggle, JPanel content) {
    super(new BorderLayout());
    setBorder(BorderFactory.createEtchedBorder());
    add(toggle, BorderLayout.NORTH);
    content.setBorder(BorderFactory.createEmptyBorder(2, 10, 2, 2));
    add(content, BorderLayout.CENTER);
  }
}
