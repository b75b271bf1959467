package weblogic.marathon.old.core;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * A tab of an EJB: its name, icon, panel and tooltip.
 */
public interface MEJBTab {

    String getName();

    Icon getIcon();

    JPanel getPanel();

    String getTooltip();

}
