/*
 * A read-only view of one RelationDescription. onFirstExpose stacks a name row and two titled role
 * panels. rolePanel builds each role panel from a RelationRole, and field puts every value in a
 * non-editable text field. The relation and both roles are first read at exposure, not at
 * construction, and must be non-null by then.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import weblogic.marathon.old.model.RelationDescription;
import weblogic.marathon.old.model.RelationRole;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;

/**
 * Shows one relation: its name and, for each of its two roles, the role name, the bean, the
 * multiplicity and the cmr-field.
 */
public class OneRelationPanel extends JPanel
{
  private RelationDescription m_relation;

  public OneRelationPanel(RelationDescription relation)
  {
    m_relation = relation;
  }

  public void onFirstExpose()
  {
    setLayout(new PercentageLayout());
    JPanel nameP = new JPanel(new PercentageLayout());
    // The rows stack without overlap: the name at 2..14, role 1 at 16..56 and role 2 at 58..98.
    add(nameP, new Rectangle(2, 2, 96, 12));
    UIUtils.addKeyValues(nameP, new JComponent[] {
      UIFactory.getMandatoryLabel("Relation Name"), field(m_relation.getName())
    }, 2, 10, 100);
    add(rolePanel("Role 1", m_relation.getRole1()), new Rectangle(2, 16, 96, 40));
    add(rolePanel("Role 2", m_relation.getRole2()), new Rectangle(2, 58, 96, 40));
  }

  private static JPanel rolePanel(String title, RelationRole role)
  {
    JPanel p = new JPanel(new PercentageLayout());
    p.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), title));
    UIUtils.addKeyValues(p, new JComponent[] {
      UIFactory.getLabel("Role Name"), field(role.getRoleName()),
      UIFactory.getLabel("EJB Name"), field(role.getSourceEJBName()),
      UIFactory.getLabel("Multiplicity"), field(role.getMultiplicity()),
      UIFactory.getLabel("CMR Field"), field(role.getCMRFieldName()),
      UIFactory.getLabel("CMR Field Type"), field(role.getCMRFieldType())
    }, 2, 5, 18);
    return p;
  }

  /**
   * A null text gives an empty field.
   */
  private static JTextField field(String text)
  {
    JTextField tf = new JTextField(text);
    tf.setEditable(false);
    return tf;
  }
}
