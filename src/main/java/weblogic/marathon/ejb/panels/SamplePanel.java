/*
 * Builds a demo form of weblogic.tools.ui widgets stacked one per row in a GridBagLayout and
 * pinned to the top of a BorderLayout. Most widgets are given this panel and a handler name, and
 * the handlers below with those names append a line with the new value to the AppFrame's messages.
 * The date field carries a popup menu of date patterns whose actions reach newDateFormat, which
 * swaps the field's SimpleDateFormat.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

import weblogic.tools.ui.Action;
import weblogic.tools.ui.AppFrame;
import weblogic.tools.ui.ButtonGroup;
import weblogic.tools.ui.CheckBox;
import weblogic.tools.ui.ComboBox;
import weblogic.tools.ui.DebugManager;
import weblogic.tools.ui.IntegerPanel;
import weblogic.tools.ui.LabeledPanel;
import weblogic.tools.ui.MappedComboBox;
import weblogic.tools.ui.PopupMenu;
import weblogic.tools.ui.TextPanel;
import weblogic.tools.ui.TitledPanel;
import weblogic.tools.ui.jvalidate.CompletionBox;
import weblogic.tools.ui.jvalidate.DateField;
import weblogic.tools.ui.jvalidate.ValidationLabel;

public class SamplePanel extends JPanel
{
  private static final boolean debug = DebugManager.get("SamplePanel.debug");

  private AppFrame               frame;
  private CompletionBox          completor;
  private DatePanel              datePanel;
  private TextPanel              nameField;
  private ButtonGroup            typeButtons; 
  private ComboBox               protocolField;
  private TextPanel              hostField;
  private IntegerPanel           portField;
  private PasswordField          passwordField;
  private CheckBox               defaultToggle; 

  /**
   * A labeled date field with a popup menu of date patterns; choosing a pattern calls back into
   * the owning SamplePanel.
   */
  static class DatePanel extends LabeledPanel  
  {
         private final SamplePanel panel;
         PopupMenu  popup;
         DatePanel(SamplePanel panel, String label_)
         {
             this.panel = panel; 
             DateField  field = new DateField();
             field.setBeepIfInvalid(true);
             field.setKeepFocusIfInvalid(true);
             ValidationLabel  label = new ValidationLabel(label_);
             setLabel(label);
             setComponent(field);
             field. addValidationListener(label);
             // Reads panel.frame, so the SamplePanel constructor must assign frame before creating
             // this DatePanel.
             popup = new PopupMenu(panel.frame);
             populateFormats();
             add(popup);
             field.add(popup);
             // Every mouse callback checks isPopupTrigger because the trigger arrives on press on
             // some platforms and on release on others; the same listener is installed on both the
             // panel and the field.
             MouseListener  o = new MouseListener()
                                    { 
                                         public void mouseClicked(MouseEvent e){testPopup(e);};
                                         public void mouseEntered(MouseEvent e){testPopup(e);};
                                         public void mouseExited(MouseEvent e){testPopup(e);};
                                         public void mousePressed(MouseEvent e){testPopup(e);};
                                         public void mouseReleased(MouseEvent e){testPopup(e);};
                                         void testPopup(MouseEvent e)
                                         {     
                                             if(e.isPopupTrigger())
                                                 popup.show((Component)e.getSource(), e.getX(), e.getY());
                                         }
             
             
             };       
             addMouseListener(o); 
             field.addMouseListener(o); 
         }     
         /**
          * Each pattern string is passed to an Action that names newDateFormat on the panel;
          * newDateFormat then reads the event's action command as the pattern.
          */
         private void populateFormats()
         {     
              final String[]  x = {                                                                       
                 "yyyy.MM.dd G 'at' hh:mm:ss z",
                 "EEE, MMM d, ''yy",
                 "h:mm a",
                 "hh 'o''clock' a, zzzz",
                 "K:mm a, z",
                 "yyyyy.MMMMM.dd GGG hh:mm aaa",
              }; 
              for(int i = 0; i < x.length; i++)
              {     
                  String s = x[i];
                  popup.add(new Action(s, s, null, panel, "newDateFormat", true));

              }
         }
         /**
          * The component is the DateField set in the constructor, so the cast holds.
          */
         void setFormat(SimpleDateFormat f)
         {
              ((DateField)getComponent()).setFormat(f);
         }
  }
  static class PasswordField extends weblogic.tools.ui.PasswordField
  {
         private final SamplePanel panel;

         PasswordField(SamplePanel panel)
         {
              this.panel = panel;
         }
         /**
          * getPassword yields a char array, which is turned into a String before being appended to
          * the frame's messages.
          */
         public void actionPerformed(ActionEvent e)
         {
              panel.frame.appendMessage(new StringBuffer("password: ").append(new String(getPassword())).toString());
         }
  }
  public SamplePanel(AppFrame frame)
  {
      super(new BorderLayout());
      this.frame = frame;
      // One GridBagConstraints is reused for every row; GridBagLayout copies it on each add, so
      // raising gridy afterwards leaves earlier rows in place. REMAINDER makes each widget the
      // last cell of its row, and HORIZONTAL fill stretches it across the panel.
      GridBagLayout  gridbag = new GridBagLayout();
      GridBagConstraints c = new GridBagConstraints();
      Container panel = new JPanel(gridbag);

      int  row = 0;
      c.gridy = row;
      c.gridx = 0;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.insets = new Insets(1,1,1,1);
      c.weightx = 1.0;
      c.gridwidth = GridBagConstraints.REMAINDER;

      // The completion box draws its choices from this fixed list of names.
      completor = new CompletionBox();
      String[]  gMembers = {"Avery", "Blake", "Casey", "Drew", "Emery", "Finley"};
      completor.setModel(new DefaultComboBoxModel(gMembers));
      panel.add(new TitledPanel("Group members", completor), c);
      row++;
      c.gridy = row;

      datePanel = new DatePanel(this, "Birthday");
      panel.add(datePanel, c);
      row++;
      c.gridy = row;

      nameField = new TextPanel("Name", this, "nameChanged");
      panel.add(nameField, c);
      row++;
      c.gridy = row;

      String[]  buttonNames = {"Session", "Entity"};
      typeButtons = new ButtonGroup("EJB type", buttonNames, "Session", this, "beanTypeChanged");
      panel.add(typeButtons, c);
      row++;
      c.gridy = row;

      protocolField = new ComboBox(getProtocols(), this, "protocolChanged");
      panel.add(new TitledPanel("Protocol", protocolField), c);
      row++;
      c.gridy = row;

      hostField = new TextPanel("Host", this, "hostChanged");
      panel.add(hostField, c);
      row++;
      c.gridy = row;

      portField = new IntegerPanel("Listen port", null, 7001, this, "portChanged");
      panel.add(portField, c);
      row++;
      c.gridy = row;

      passwordField = new PasswordField(this);
      panel.add(new TitledPanel("System password", passwordField), c);
      row++;
      c.gridy = row;

      // Only the final checkbox gets weightx 0; earlier rows were added with 1.0 and keep it
      // because their constraints were copied.
      c.weightx = 0. ;
      defaultToggle = new CheckBox("Default", false, this, "defaultToggleChanged");
      panel.add(defaultToggle, c);
      // In BorderLayout.NORTH the form keeps its preferred height instead of stretching with the
      // window.
      add(panel, BorderLayout.NORTH);
  }

   public void beanTypeChanged(Object type)
   {
       frame.appendMessage(new StringBuffer("beanType: ").append(type).toString());
   }
   public void defaultToggleChanged(Boolean b)
   {
       frame.appendMessage(new StringBuffer("default: ").append(b).toString());
   }
  /**
   * Each MapEntry is built from its name alone, and they are added in this order, t3 first.
   */
  private Vector getProtocols()
  {
       Vector  v = new Vector();
       v.addElement(new MappedComboBox.MapEntry("t3"));
       v.addElement(new MappedComboBox.MapEntry("t3s"));
       v.addElement(new MappedComboBox.MapEntry("http"));
       v.addElement(new MappedComboBox.MapEntry("https"));
       v.addElement(new MappedComboBox.MapEntry("iiop"));
       return v;
  }
   public void hostChanged(String host)
   {
       frame.appendMessage(new StringBuffer("host: ").append(host).toString());
   }
   public void nameChanged(String name)
   {
       frame.appendMessage(new StringBuffer("name: ").append(name).toString());
   }
   /**
    * The action command is the pattern text; an invalid pattern makes the SimpleDateFormat
    * constructor throw IllegalArgumentException.
    */
   public void newDateFormat(ActionEvent e)
   {
      String  formatStr;

      formatStr = e.getActionCommand();
      datePanel.setFormat(new SimpleDateFormat(formatStr));
   }
   public void portChanged(String port)
   {
       frame.appendMessage(new StringBuffer("port: ").append(port).toString());
   }
   /**
    * StringBuffer.append(Object) goes through String.valueOf, so the entry's toString is what
    * appears, and a null entry shows as null.
    */
   public void protocolChanged(MappedComboBox.MapEntry e)
   {
       frame.appendMessage(new StringBuffer("protocol: ").append(e).toString());
   }

}
