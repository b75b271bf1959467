/*
 * Shows the EJB relationships that the shared Model holds for one descriptor in a four-column
 * table, with Add and Edit buttons and an Apply/Cancel row below. The constructor only stores its
 * arguments. onFirstExpose runs init, which lays out the components and then calls modelToUI.
 * modelToUI always installs a fresh table model filled from
 * Model.getInstance().getRelations(m_desc), and runs initUIWithModel as well only when the stored
 * collection is non-null. The Add button opens a separate frame holding a new OneTransactionPanel.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.model.RelationDescription;
import weblogic.marathon.old.ui.MainFrame;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.TableButtonPanel;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;

public class AllRelationshipsPanel
   extends JPanel
{
   /**
    * Holds the titled table area; PercentageLayout places each child by a Rectangle constraint
    * whose values stay within 0 to 100 in this class.
    */
   JPanel             m_mainP = new JPanel( new PercentageLayout() );
    
   TableButtonPanel m_relationshipsTablesP = null;
   JTable           m_relationshipsT       = new JTable();
   /**
    * The three table buttons stay null until layoutUI takes them from m_relationshipsTablesP,
    * which creates them.
    */
   JButton          m_txRemoveB            = null;
   JButton          m_txEditB              = null;
   JButton          m_txAddB               = null;
   Box              m_buttonsBX            = null;
   JButton          m_cancelB              = new JButton( "Cancel" );
   JButton          m_applyB               = new JButton( "Apply" );

   private EJBDescriptorMBean m_desc = null;
   private Collection m_allRelationships = null;

   /**
    * Only keeps the two references; no child component is added to this panel until onFirstExpose
    * is called.
    */
   public AllRelationshipsPanel( EJBDescriptorMBean desc,
		      Collection allRelationships )
   {
      super();
      m_desc = desc;
      m_allRelationships = allRelationships;
   }

   private void init()
   {
      layoutUI();
      modelToUI();
      onValueChanged();
   }


   private void initUIWithModel()
   {
       // This cast holds only because modelToUI runs initUIWithoutModel first, and that installs a
       // DefaultTableModel on the table.
       DefaultTableModel dtm = (DefaultTableModel)m_relationshipsT.getModel();

       Model.getInstance().getRelations(m_desc);
   }

   private void initUIWithoutModel()
   {
       // A new model on each call, so rows from an earlier call are dropped rather than
       // duplicated.
       DefaultTableModel dtm = new DefaultTableModel();

       m_relationshipsT.setModel(dtm);

       dtm.addColumn("Name");
       dtm.addColumn("Between");
       dtm.addColumn("And");
       dtm.addColumn("Type");

       Collection r = Model.getInstance().getRelations(m_desc);
       for( Iterator i=r.iterator(); i.hasNext(); )
       {
	   RelationDescription rd = (RelationDescription)i.next();
	   // One row per relation: a relation whose role1 source bean is A and whose role2 source bean
	   // is B reads as Between A And B, followed by its multiplicity.
	   dtm.addRow(new Object[] {rd.getName(),
				    rd.getRole1().getSourceEJBName(),
				    rd.getRole2().getSourceEJBName(),
				    rd.getMultiplicity()
	   });
       }
   }

   private void layoutUI()
   {
      setLayout(new PercentageLayout());
      add(m_mainP, new Rectangle(0, 0, 100, 90));
      m_mainP.setBorder( new TitledBorder( BorderFactory.createEtchedBorder(),
		"Relationships" ) );

      int x = 2;
      int y = 0;
      int w = 40;
      int gap = 8;
      int leftMostY = 35;
      int lowerPanelY = 10;

      m_relationshipsTablesP = new TableButtonPanel( new JTable[] { m_relationshipsT }, new String[] { "Relationships" } );
      // With x=2, y=0 and lowerPanelY=10 this is Rectangle(2, 10, 98, 80), so the table panel ends
      // at 90 within m_mainP.
      m_mainP.add( m_relationshipsTablesP, new Rectangle( x, y + lowerPanelY, 100 - x, 100 - lowerPanelY - 10 ) );

      w = 40;
      m_txRemoveB = m_relationshipsTablesP.getRemoveButton();
      m_txEditB   = m_relationshipsTablesP.getEditButton();
      m_txAddB    = m_relationshipsTablesP.getAddButton();
      m_txAddB.addActionListener(new ActionListener()
	 {
            public void actionPerformed(ActionEvent e)
            {
               txAddB_actionPerformed(e);
            }
	 });
      m_txEditB.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               txEditB_actionPerformed(e);
            }
         });

      m_buttonsBX = Box.createHorizontalBox();
      UIUtils.createRightAlignedButtons(m_buttonsBX, new JButton[] {m_applyB, m_cancelB});
      // The Apply/Cancel box takes the band from 90 to 100, just below m_mainP, which was given 0
      // to 90.
      add(m_buttonsBX, new Rectangle(x, 90, 100 - x, 10));
   }


   // only for testing in isolation
   public static void main( String[] args )
   {
      // A failed look-and-feel switch is ignored, so the test frame still opens with the default
      // look.
      try
      {
         UIManager.setLookAndFeel( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
      }
      catch( Exception e )
      {
      }


      JFrame f = new JFrame( "AllRelationships" );
      // With a null collection, modelToUI skips initUIWithModel, but initUIWithoutModel still asks
      // the Model for the relations of a null descriptor.
      AllRelationshipsPanel dp = new AllRelationshipsPanel( null, null );
      dp.onFirstExpose();
      f.getContentPane().add( dp );
      dp.m_mainP.setPreferredSize( new Dimension( 400, 200 ) );
      f.pack();
      f.setVisible( true );
   }


   /**
    * Always rebuilds the headed table first; whether the second step runs depends on the
    * constructor's collection.
    */
   protected void modelToUI()
   {
      initUIWithoutModel();
      if( m_allRelationships != null )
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
      System.out.println( "[AllRelationshipsPanel] " + msg );
   }




   protected void uiToModel()
   {
   }





   void txAddB_actionPerformed(ActionEvent e)
   {
      // what if user keeps pushing the button?
      // can generate multiple one tx panels
     JFrame f = UIFactory.getFrame( "New Transactional Method" );
     // Gets null for its first two arguments plus the new frame and the application's main frame;
     // the panel is not kept after this method returns.
     OneTransactionPanel mtidp = new OneTransactionPanel( null, null, f, MainFrame.getInstance() );
     f.setVisible(true);
  }




   void txEditB_actionPerformed(ActionEvent e)
   {
  }
}
