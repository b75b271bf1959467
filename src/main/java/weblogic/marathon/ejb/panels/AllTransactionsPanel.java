/*
 * Edits transaction settings for one bean: a default-transaction combo box above a table of that
 * bean's transactional methods, with Add and Edit buttons and an Apply/Cancel row. onFirstExpose
 * runs init, which lays out the components and then always installs a headed, empty table model.
 * Rows are added only when the constructor's collection is non-null. They come from the shared
 * Model's transactions for the descriptor, keeping those whose EJB name matches this bean. Add and
 * Edit each open a new frame holding a OneTransactionPanel; Edit passes the BeanMethod found for
 * the selected row's signature.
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
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.old.model.BeanMethod;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.old.ui.MainFrame;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.TableButtonPanel;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;
import weblogic.utils.Debug;

public class AllTransactionsPanel
   extends JPanel
{
   JPanel             m_mainP = new JPanel( new PercentageLayout() );

   /**
    * Top strip of m_mainP holding the default-transaction label and combo box; the combo's items
    * come from UIUtils in layoutUI.
    */
   JPanel           m_defaultTransactionsP = new JPanel( new PercentageLayout() );
   JLabel           m_defaultTransactionL = UIFactory.getLabel(
	       "Default transaction", SwingConstants.LEFT );
   JComboBox     m_defaultTransactionCB = UIFactory.getComboBox();

   TableButtonPanel m_transactionsTablesP  = null;
   JTable           m_transactionalMethodsT = new JTable();
   JButton          m_txRemoveB            = null;
   JButton          m_txEditB              = null;
   JButton          m_txAddB               = null;
   Box              m_buttonsBX            = null;
   JButton          m_cancelB              = new JButton( "Cancel" );
   JButton          m_applyB               = new JButton( "Apply" );

   /**
    * initUIWithModel and the Edit handler call methods on this. With main's nulls neither does,
    * because initUIWithModel is skipped and the empty table has no selected row.
    */
   private CompositeMBeanDescriptor m_cmbd = null;
   private Collection m_allTransactions = null;

   public AllTransactionsPanel( CompositeMBeanDescriptor cmbd,
		      Collection allTransactions )
   {
      super();
      m_cmbd = cmbd;
      m_allTransactions = allTransactions;
   }

   private void init()
   {
      layoutUI();
      modelToUI();
      onValueChanged();
   }


   private void initUIWithModel()
   {
       // The cast relies on initUIWithoutModel having installed a DefaultTableModel just before.
       DefaultTableModel dtm = (DefaultTableModel)m_transactionalMethodsT.getModel();

       Collection transactions = Model.getInstance().getTransactions(m_cmbd.getEJBDescriptor()).values();
       // here we only add those that match with bean name
       for( Iterator i=transactions.iterator(); i.hasNext(); ) {

	 BeanMethod method = (BeanMethod)i.next();
	 // Filters by exact EJB name. The Model returns transactions for the whole descriptor, and
	 // only methods of m_cmbd's bean become rows of signature, attribute and isolation level.
	 if( method.getEJBName().equals(m_cmbd.getEJBName()) ) {
	   dtm.addRow(new Object[] {method.getShortSignature(),
				    method.getTransactionAttribute(),
				    method.getIsolationLevel()});
	 }
      }
   }


   private void initUIWithoutModel() {

       // A new model on each call, so rows from an earlier load are dropped.
       DefaultTableModel dtm = new DefaultTableModel();

       // columns must be set up this to get the right headings
       dtm.addColumn("Method");
       dtm.addColumn("Transaction Attribute");
       dtm.addColumn("Isolation Level");

       // m_transactionalMethodsT is just what GUI shows
       m_transactionalMethodsT.setModel(dtm);
   }

   private void layoutUI()
   {
      setLayout(new PercentageLayout());
      add(m_mainP, new Rectangle(0, 0, 100, 90));
      m_mainP.setBorder( new TitledBorder( BorderFactory.createEtchedBorder(),
		"Transactions" ) );

      int x = 2;
      int y = 0;
      int w = 40;
      int gap = 8;
      int leftMostY = 35;
      int lowerPanelY = 10;
      // With x=2, y=0 and lowerPanelY=10 the default strip is (2, 0, 98, 10) and the table panel
      // below it is (2, 10, 98, 80), ending at 90.
      m_mainP.add( m_defaultTransactionsP, new Rectangle( x, y, 100 - x, lowerPanelY ) );

      m_transactionsTablesP = new TableButtonPanel( new JTable[] { m_transactionalMethodsT }, new String[] { "Transactional Methods" } );
      m_mainP.add( m_transactionsTablesP, new Rectangle( x, y + lowerPanelY, 100 - x, 100 - lowerPanelY - 10 ) );

      // Inside the strip, leftMostY=35 serves as the height: the label gets (2, 0, 40, 35) and the
      // combo (52, 0, 48, 35).
      m_defaultTransactionsP.add( m_defaultTransactionL,  new Rectangle(x,y,40,leftMostY));
      m_defaultTransactionsP.add( m_defaultTransactionCB, new Rectangle(x + 50,y,50-x,leftMostY));

      UIUtils.initializeComboBoxWithTxAttributes(m_defaultTransactionCB, null);

      w = 40;
      m_txRemoveB = m_transactionsTablesP.getRemoveButton();
      m_txEditB = m_transactionsTablesP.getEditButton();
      m_txAddB = m_transactionsTablesP.getAddButton();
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
      // Apply/Cancel take the band from 90 to 100 under m_mainP.
      add(m_buttonsBX, new Rectangle(x, 90, 100 - x, 10));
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


      JFrame f = new JFrame( "AllTransactions" );
      // With both arguments null, initUIWithModel is skipped, so the table shows only its three
      // headings.
      AllTransactionsPanel dp = new AllTransactionsPanel( null, null );
      dp.onFirstExpose();
      f.getContentPane().add( dp );
      dp.m_mainP.setPreferredSize( new Dimension( 400, 200 ) );
      f.pack();
      f.setVisible( true );
   }


   protected void modelToUI()
   {
      initUIWithoutModel();
      if( m_allTransactions != null )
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
      System.out.println( "[AllTransactionsPanel] " + msg );
   }




   protected void uiToModel()
   {
   }













   void txAddB_actionPerformed(ActionEvent e)
   {
      // what if user keeps pushing the button?
      // can generate multiple one tx panels
     JFrame f = UIFactory.getFrame( "New Transactional Method" );
     // Passes this panel's descriptor, and null where Edit passes the BeanMethod it found.
     OneTransactionPanel mtidp = new OneTransactionPanel( m_cmbd, null, f, MainFrame.getInstance() );
     mtidp.onFirstExpose();
     f.setVisible(true);
  }




   void txEditB_actionPerformed(ActionEvent e)
   {
      int row = m_transactionalMethodsT.getSelectedRow();

      // -1 means no row is selected, in which case the click does nothing.
      if( row != -1 )
      {
	  // Column 0 holds getShortSignature(), which the lookup below takes with this bean's name.
	  // getSelectedRow and getValueAt both use view coordinates.
	  String methodSignature =
	      m_transactionalMethodsT.getValueAt(row,0).toString();

	  // Looks the method up in the shared Model by descriptor and signature, rather than reading
	  // the row's other columns.
	  BeanMethod bm = Model.getInstance().getTransactionBySignature(
	      m_cmbd,methodSignature);

	  // Checks that the lookup found a method before it is handed to the new panel.
	  Debug.assertion( bm != null );

	  JFrame f = UIFactory.getFrame( "Transactional Method" );
	  OneTransactionPanel mtidp = new OneTransactionPanel( m_cmbd, bm ,f, MainFrame.getInstance() );
	  mtidp.onFirstExpose();
	  f.setVisible(true);
      }
  }
}
