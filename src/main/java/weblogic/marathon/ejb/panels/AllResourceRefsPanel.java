/*
 * Shows resource references from a map in an editable five-column table (name, type, auth, scope,
 * JNDI name) inside a scroll pane under a Resources border. The constructor keeps only the map.
 * onFirstExpose runs init, which lays out the components. When the map is non-null, init then
 * builds a new table model, attaches a cell editor to each column and adds one row per map value.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.BaseEnv;
import weblogic.marathon.old.model.ResourceRef;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;

public class AllResourceRefsPanel
   extends JPanel
{
   /**
    * Values must be ResourceRef objects; main keys each entry by its name.
    */
   private HashMap m_resources;

   /**
    * Public so a host can add m_mainP directly to its own container, as main does.
    */
   public JPanel         m_mainP    = new JPanel( new PercentageLayout() );
   private   JPanel      m_centerP  = new JPanel( new PercentageLayout() );
   private   JScrollPane m_mainSP = new JScrollPane();
   private   JTable      m_mainT   = new JTable();
   private   Box         m_buttonsBX;
   private   JButton     m_cancelB = new JButton( "Cancel" );
   private   JButton     m_applyB  = new JButton( "Apply" );

   public AllResourceRefsPanel( CompositeMBeanDescriptor cmbd,
                                HashMap resources )
   {
      super();
      m_resources = resources;
   }

   private void init()
   {
      layoutUI();
      modelToUI();
      onValueChanged();
   }

   private void initUIWithModel()
   {
       DefaultTableModel dtm = new DefaultTableModel();
       m_mainT.setModel(dtm);
       dtm.addColumn( "Name" );
       dtm.addColumn( "Type" );
       dtm.addColumn( "Auth" );
       dtm.addColumn( "Scope" );
       dtm.addColumn( "JNDI Name" );

       // Editors are set after the addColumn calls because JTable creates its TableColumn objects
       // when the model's columns change; before that, getColumn(4) would throw. Columns 0, 1 and
       // 4 get plain text-field editors.
       m_mainT.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(new JTextField()));
       m_mainT.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JTextField()));

       // Auth is edited with a combo box offering Application or Container.
       TableColumn column = m_mainT.getColumnModel().getColumn(2);
       JComboBox comboBox = UIFactory.getComboBox();
       comboBox.addItem("Application");
       comboBox.addItem("Container");
       column.setCellEditor(new DefaultCellEditor(comboBox));

       // Scope likewise offers Shareable or Unshareable.
       column = m_mainT.getColumnModel().getColumn(3);
       comboBox = UIFactory.getComboBox();
       comboBox.addItem( "Shareable");
       comboBox.addItem( "Unshareable");
       column.setCellEditor(new DefaultCellEditor(comboBox));

       m_mainT.getColumnModel().getColumn(4).setCellEditor(new DefaultCellEditor(new JTextField()));

       // Rows follow HashMap iteration order; a value that is not a ResourceRef throws
       // ClassCastException.
       for( Iterator i=m_resources.values().iterator(); i.hasNext(); )
       {
           ResourceRef rr = (ResourceRef)i.next();
           dtm.addRow(new Object[] {rr.getName(),
                                    rr.getType(),
                                    rr.getAuth(),
                                    rr.getScope(),
                                    rr.getJNDIName()});
       }
   }

   private void initUIWithoutModel()
   {
   }

   private void layoutUI()
   {
      setLayout(new PercentageLayout());
      add(m_mainP, new Rectangle(0, 0, 100, 100));

      int x = 2;
      int y = 2;
      int h = 12;
      int xYt = 3;

      // With x=2 and y=2 the bordered panel sits at (2, 2, 98, 88) within m_mainP, and the scroll
      // pane at (2, 2, 98, 98) within it.
      m_mainP.add(m_centerP,   new Rectangle(x, y, 100 - x, 90 - y ) );
      m_centerP.setBorder( new TitledBorder( BorderFactory.createEtchedBorder(),
                "Resources" ) );
      m_centerP.add( m_mainSP, new Rectangle(x, y, 100 - x, 100 - y) );
      m_mainSP.getViewport().add( m_mainT );

   }

   // only for testing in isolation
   public static void main( String[] args )
   {
      try
      {
         UIManager.setLookAndFeel( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
      }
      catch( Exception e )
      {
      }

      JFrame f = new JFrame( "ResourceRef" );
      HashMap m = new HashMap();
      // One sample reference whose strings include Container and Shareable, two of the combo
      // choices, stored under its own name.
      BaseEnv be = new ResourceRef("name1","type1","Container","Shareable","jndi");

      m.put( be.getName(), be );
      AllResourceRefsPanel dp = new AllResourceRefsPanel( null,m );
      dp.onFirstExpose();
      f.getContentPane().add( dp.m_mainP );
      dp.m_mainP.setPreferredSize( new Dimension( 400, 200 ) );
      f.pack();
      f.setVisible( true );
   }


   protected void modelToUI()
   {
      initUIWithoutModel();
      // A null map leaves the empty default model, so no editors are attached.
      if( m_resources != null )
	 initUIWithModel();
   }

   public void onFirstExpose()
   {
       init();
   }


   private void onValueChanged()
   {
   }


   private static void ppp( String msg )
   {
      System.out.println( "[AllResourceRefsPanel] " + msg );
   }




   protected void uiToModel()
   {
   }


}
