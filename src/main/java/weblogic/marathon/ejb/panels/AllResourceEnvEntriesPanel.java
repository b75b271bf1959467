/*
 * Lists resource environment references in a three-column table (name, type, JNDI name) inside a
 * scroll pane under an Environment Entries border. The constructor keeps only the map.
 * onFirstExpose runs init, which lays out the components and then, when the map is non-null, fills
 * a new table model from the map's values.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.BaseEnv;
import weblogic.marathon.old.model.ResourceEnvRef;
import weblogic.marathon.utils.PercentageLayout;

public class AllResourceEnvEntriesPanel
   extends JPanel
{
   /**
    * Values must be ResourceEnvRef objects; keys are never shown, and main keys each entry by its
    * name.
    */
   private HashMap m_resourceEnvEntries;

   /**
    * Public so a host can add m_mainP directly to its own container, as main does instead of
    * adding the panel itself.
    */
   public JPanel m_mainP = new JPanel(new PercentageLayout());
   private   JPanel      m_centerP  = new JPanel( new PercentageLayout() );
   private   JScrollPane m_mainSP = new JScrollPane();
   private   JTable      m_mainT   = new JTable();
   private   Box         m_buttonsBX;
   private   JButton     m_cancelB = new JButton( "Cancel" );
   private   JButton     m_applyB  = new JButton( "Apply" );

   public AllResourceEnvEntriesPanel( CompositeMBeanDescriptor cmbd,
                                      HashMap resourceEnvRefs )
   {
      super();
      m_resourceEnvEntries = resourceEnvRefs;
   }

   private void init()
   {
      layoutUI();
      modelToUI();
      onValueChanged();
   }

   private void initUIWithModel()
   {
       // A new model on each call. Rows follow the HashMap's iteration order, which need not match
       // insertion order, and any value that is not a ResourceEnvRef throws ClassCastException at
       // the cast below.
       DefaultTableModel dtm = new DefaultTableModel();
       m_mainT.setModel(dtm);
       dtm.addColumn( "Name" );
       dtm.addColumn( "Type" );
       dtm.addColumn( "JNDI Name" );

       for( Iterator i=m_resourceEnvEntries.values().iterator(); i.hasNext(); )
       {
           ResourceEnvRef rer = (ResourceEnvRef)i.next();
           dtm.addRow(new Object[] {rer.getName(),
                                    rer.getType(),
                                    rer.getJNDIName()});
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
      // pane inside it at (2, 2, 98, 98).
      m_mainP.add(m_centerP,   new Rectangle(x, y, 100 - x, 90 - y ) );
      m_centerP.setBorder( new TitledBorder( BorderFactory.createEtchedBorder(),
                "Environment Entries" ) );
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

      JFrame f = new JFrame( "AllEnvEntries" );
      HashMap m = new HashMap();
      BaseEnv be = new ResourceEnvRef("jdbc/demoPool",
				      "javax.sql.DataSource",
				      "examples-dataSource-demoPool");

      m.put( be.getName(), be );
      AllResourceEnvEntriesPanel dp = new AllResourceEnvEntriesPanel( null,m );
      dp.onFirstExpose();
      f.getContentPane().add( dp.m_mainP );
      dp.m_mainP.setPreferredSize( new Dimension( 400, 200 ) );
      f.pack();
      f.setVisible( true );
   }


   protected void modelToUI()
   {
      initUIWithoutModel();
      // A null map leaves the table with the empty default model it was created with, which has no
      // columns.
      if( m_resourceEnvEntries != null )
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
      System.out.println( "[AllResourceEnvEntriesPanel] " + msg );
   }




   protected void uiToModel()
   {
   }


}
