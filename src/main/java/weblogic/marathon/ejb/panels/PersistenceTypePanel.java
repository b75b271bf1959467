/*
 * Builds a Swing panel for choosing how an entity bean persists: a BMP or CMP choice and, for CMP,
 * data source, table and primary key class fields plus CMP version and persistence type choices.
 * The panel is backed either by a CompositeMBeanDescriptor or by an EntityCMBean with a BasePanel,
 * depending on the constructor used. Nothing is built until onFirstExpose runs init, which lays
 * out the widgets and registers listeners before modelToUI fills them from whichever model is
 * present. Choosing BMP or CMP calls onPersistenceChanged, which enables or disables the CMP-only
 * controls together.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.TogglePanel;

/**
 * This panel has 4 sets of questions that define what kind of Bean
 * this is and what kind of container tags to use.
 *
 * BMP vs CMP
 * table, ds, primaryKeyClass
 * 1.1 vs 2.0
 * WL5.1 vs WL6.0 vs OTHER
 *
 *
 * We have 4 sets of controls which need to be adjusted in respect to one another.
 */
public class PersistenceTypePanel extends JPanel
{
    //
    // Methods and members used for the CompositeMBeanDescriptor
    //
    private CompositeMBeanDescriptor m_model = null;
    /**
     * Wraps a descriptor only; m_entity and m_basePanel stay null, so layoutUI registers no change
     * listeners and modelToUI reads only this descriptor.
     */
    public PersistenceTypePanel(CompositeMBeanDescriptor cbean)
    {
        m_model = cbean;
    }
    public CompositeMBeanDescriptor getBean() { return m_model; }

    //
    // Methods needed for the EntityCMBean
    //
    private EntityCMBean m_entity = null;
    private BasePanel m_basePanel = null;
    /**
     * Initialized here, above the checkbox fields, because field initializers run in textual order
     * and those fields call m_fmt for their labels; declared lower, they would see null.
     */
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    /**
     * Backs the panel with an entity model; m_model stays null, so only initUIWithModel fills the
     * widgets, and a null BasePanel makes layoutUI skip change-listener registration.
     */
    public PersistenceTypePanel(EntityCMBean entity, BasePanel panel)
    {
        m_entity = entity;
        m_basePanel = panel;
    }

    /**
     * Reads the data source field's current text rather than the model's value.
     */
    public String getDataSourceName()
    {
        return getDataSourceNameJ().getText();
    }

    public JTextComponent getDataSourceNameJ()
    {
        return m_dataSourceNameTF;
    }

    public JTextComponent getTableNameJ()
    {
        return m_tableNameTF;
    }

    /**
     * Lay out the widgets and fill them from the model.
     */
    private void init()
    {
        // Each call repeats layoutUI, which adds components and registers listeners again, so init
        // should run only once per panel.
        layoutUI();
        modelToUI();
        onValueChanged();
    }


    JPanel m_mainP = new JPanel(new PercentageLayout());


    JCheckBox m_isBmpCBx = new JCheckBox(m_fmt.getBMP());
    JCheckBox m_isCmpCBx = new JCheckBox(m_fmt.getCMP());

    JPanel    m_cmpP = new JPanel(new PercentageLayout());
    /**
     * The toggle pairs the CMP checkbox with m_cmpP, the panel holding every CMP-only field and
     * choice.
     */
    TogglePanel m_isCmpP = new TogglePanel(m_isCmpCBx, m_cmpP);


    //
    // This will encompass common properties which are set by the user.
    //
    JTextField m_dataSourceNameTF = new JTextField();
    JTextField m_tableNameTF = new JTextField();
    JTextField m_primKeyClassTF = new JTextField();

    JPanel    m_cmpVersionP = new JPanel(new PercentageLayout());
    JCheckBox m_cmp1 = new JCheckBox(m_fmt.get1X());
    JCheckBox m_cmp2 = new JCheckBox(m_fmt.get2X());

    JPanel    m_persistenceTypeP = new JPanel(new PercentageLayout());
    JCheckBox m_wl5 = new JCheckBox(m_fmt.getWeblogic5());
    JCheckBox m_wl6 = new JCheckBox(m_fmt.getWeblogic6());
    JCheckBox m_other = new JCheckBox(m_fmt.getOther());

    /**
     * Initialize the UI widgets with the model information stored
     * in the EntityCMBean.
     */
    public void initUIWithModel()
    {
        // gather the info we need to display ui from data
        if(m_entity.isCMP()) {
            // setSelected does not fire ActionEvents, so onPersistenceChanged is called directly
            // to enable the CMP controls that the action listeners would otherwise update.
            m_isCmpCBx.setSelected(true);
            onPersistenceChanged();
            String[] tableNames =  m_entity.getTableNames();
            // Any count other than one, including zero tables, leaves the field empty instead
            // of showing a name.
            String s = (tableNames.length == 1) ? tableNames[0] :
                "";
            m_tableNameTF.setText(s);
            m_dataSourceNameTF.setText(m_entity.getDataSourceName());
            m_primKeyClassTF.setText(m_entity.getPrimKeyClass());
            UIUtils.addToolTip(m_tableNameTF, m_fmt.getTableNameTT());
            UIUtils.addToolTip(m_dataSourceNameTF, m_fmt.getDatasourceNameTT());
            UIUtils.addToolTip(m_primKeyClassTF, m_fmt.getPrimaryKeyClassTT());

            // 11 is CMP 1.1, anything else is treated as 2.0
            m_cmp1.setSelected(m_entity.getCMPVersion() == EntityCMBean.CMP_11);
            m_cmp2.setSelected(m_entity.getCMPVersion() != EntityCMBean.CMP_11);
            // One of the three type boxes ends up selected only when pType equals one of the three
            // constants; any other value leaves all three clear.
            int pType = m_entity.getPersistenceType();
            m_other.setSelected(pType == EntityCMBean.PT_OTHER);
            m_wl5.setSelected(pType == EntityCMBean.PT_510);
            m_wl6.setSelected(pType == EntityCMBean.PT_60);
        } else {
            // A non-CMP entity selects BMP and, through onPersistenceChanged, disables all
            // CMP-only controls; the text fields keep their empty initial text.
            m_isBmpCBx.setSelected(true);
            onPersistenceChanged();
        }

    }

    /**
     * Fills the three text fields from the descriptor: the table name from the descriptor itself,
     * the data source from its RDBMS bean, and the primary key class from the wrapped bean, which
     * must be an EntityMBean or the cast throws ClassCastException.
     */
    public void initUIWithOldModel()
    {
        // gather the info we need to display ui from model
        CompositeMBeanDescriptor bean = getBean();
        m_tableNameTF.setText(m_model.getTableName());
        UIUtils.addToolTip(m_tableNameTF, m_fmt.getTableNameTT());
        String dataSourceName = bean.getRDBMSBean().getDataSourceName();
        m_dataSourceNameTF.setText(dataSourceName);
        UIUtils.addToolTip(m_dataSourceNameTF, m_fmt.getDatasourceNameTT());
        String primKeyClass = ((EntityMBean)m_model.getBean()).getPrimKeyClass();
        m_primKeyClassTF.setText(primKeyClass);
    }

    private void initUIWithoutModel()
    {
    }
    
    public void installEditingListeners(JButton[] buttons) {
    }

    private void layoutUI()
    {
        setLayout(new PercentageLayout());
        // The panel holds a single child, m_mainP, given the rectangle 0,0,100,100 under
        // PercentageLayout.
        add(m_mainP, new Rectangle(0,0, 100, 100));

        int ins = 2;
        int yy = ins;
        int height = 40;
        // The BMP box sits at x 5 (ins+3) with height 4, since 40/10 is integer division; the CMP
        // toggle panel starts 5 lower at y 7 and is 80 high.
        m_mainP.add(m_isBmpCBx, new Rectangle(ins+3, yy, 100-ins, 40/10));
        m_mainP.add(m_isCmpP,   new Rectangle(ins, yy+5, 100-ins, 40*2));


        if (m_basePanel != null) {
        // Ties each text field to an entity property by descriptor tag and property name; this
        // happens only with the EntityCMBean constructor, where m_basePanel is set.
        m_basePanel.addChangeListener(m_dataSourceNameTF, m_entity,"<data-source-name>", "DataSourceName");
        m_basePanel.addChangeListener(m_tableNameTF, m_entity,"<table-name>", "TableName");
        m_basePanel.addChangeListener(m_primKeyClassTF, m_entity, "<prim-key-class>", "PrimKeyClass");
        }

        // handle the primary radio buttons
        Boolean[] isCmpButtons = new Boolean[] {new Boolean(false), new Boolean(true)};
        JCheckBox[] cmpCBoxes = new JCheckBox[]{m_isBmpCBx, m_isCmpCBx};
        if (m_basePanel != null)
        m_basePanel.addChangeListener(cmpCBoxes, m_entity, "CMP", "CMP", isCmpButtons);
        // When CMP is chosen, the text of all three fields is pushed into the entity. The table
        // name is written only when the entity has zero or one table, so a bean mapped to several
        // tables keeps its list.
        m_isCmpCBx.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    if (m_entity == null) return;
                    m_entity.setDataSourceName(m_dataSourceNameTF.getText());
                    if (m_entity.getTableNames().length <= 1)
                    m_entity.setTableName(m_tableNameTF.getText());
                    m_entity.setPrimKeyClass(m_primKeyClassTF.getText());
                }
            });

        // handle the secondary radio buttons.
        JCheckBox[] checkBoxes = new JCheckBox[] {m_cmp1, m_cmp2};
        // Values pair with checkBoxes by position: m_cmp1 gives CMP_11 and m_cmp2 gives CMP_20.
        Integer[]   vals = new Integer[] {
            new Integer(EntityCMBean.CMP_11), new Integer(EntityCMBean.CMP_20)
        };
        if (m_basePanel != null)
        m_basePanel.addChangeListener(checkBoxes, m_entity,"<cmp-version>", "CMPVersion", vals);

        JCheckBox[] checkBoxes2 = new JCheckBox[] {m_wl5, m_wl6, m_other};
        // Paired by position as well: m_wl5 gives PT_510, m_wl6 gives PT_60 and m_other gives
        // PT_OTHER.
        Integer[] vals2 = new Integer[] {
            new Integer(EntityCMBean.PT_510),
            new Integer(EntityCMBean.PT_60),
            new Integer(EntityCMBean.PT_OTHER)
        };
        if (m_basePanel != null)
        m_basePanel.addChangeListener(checkBoxes2, m_entity, "<persistence-type>", "PersistenceType", vals2);


        // The ButtonGroup makes the two checkboxes act as exclusive radio buttons, so selecting
        // one clears the other before onPersistenceChanged reads the CMP state.
        ButtonGroup bg = new ButtonGroup();
        bg.add(m_isBmpCBx);
        bg.add(m_isCmpCBx);
        m_isBmpCBx.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { onPersistenceChanged(); }
        });
        m_isCmpCBx.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) { onPersistenceChanged(); }
                });

        int labelFieldSpace = 7;
        // The array alternates mandatory label and text field in the order data source, table
        // name, primary key class.
        JComponent[] values = new JComponent[] {
            UIFactory.getMandatoryLabel(m_fmt.getDatasourceName()), m_dataSourceNameTF,
            UIFactory.getMandatoryLabel(m_fmt.getTableName()),      m_tableNameTF,
            UIFactory.getMandatoryLabel(m_fmt.getPrimaryKeyClass()), m_primKeyClassTF
        };
        UIUtils.addKeyValues(m_cmpP, values, ins, ins, labelFieldSpace);

        int row1Y = 0;
        int rowN = 55;
        int rowH = 30;
        int h = 40;
        int singleCB_W = 100-ins;
        // Both groups share row y 55 and height 40: the version group spans x 2 to 50 and the type
        // group x 52 to 100, each 48 wide; inside each, boxes stack 30 apart at y 0, 30 and 60.
        m_cmpP.add(m_cmpVersionP,    new Rectangle(ins, rowN, 50-ins, h));
        m_cmpVersionP.add(m_cmp1,    new Rectangle(ins, row1Y,singleCB_W, h));
        m_cmpVersionP.add(m_cmp2,    new Rectangle(ins, row1Y+rowH, singleCB_W, h));
        ButtonGroup cmpVsn = new ButtonGroup();
        cmpVsn.add(m_cmp1);
        cmpVsn.add(m_cmp2);
        m_cmpVersionP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), m_fmt.getCMPVersion()));


        m_cmpP.add(m_persistenceTypeP, new Rectangle(50+ins,rowN, 50-ins, h));
        m_persistenceTypeP.add(m_wl5, new Rectangle(ins, row1Y,singleCB_W, h));
        m_persistenceTypeP.add(m_wl6, new Rectangle(ins, row1Y+rowH, singleCB_W, h));
        m_persistenceTypeP.add(m_other, new Rectangle(ins, row1Y+rowH*2, singleCB_W, h));
        ButtonGroup pType = new ButtonGroup();
        pType.add(m_wl5);
        pType.add(m_wl6);
        pType.add(m_other);
        m_persistenceTypeP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), m_fmt.getPersistenceType()));
    }

    /**
     * Standalone preview: with both models null, layoutUI registers no change listeners and
     * modelToUI runs only the empty initUIWithoutModel. Adding m_mainP to the frame moves it out
     * of pp, since a Swing component has a single parent.
     */
    public static void main(String p[])
    {
        JFrame frame = new JFrame("Entity");
        PersistenceTypePanel pp = new PersistenceTypePanel(null,null);
        pp.onFirstExpose();
        frame.getContentPane().add(pp.m_mainP);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Each constructor sets only one of m_model and m_entity, so at most one of the two fill
     * methods runs; with neither, the widgets keep their empty defaults.
     */
    protected void modelToUI()
    {
        initUIWithoutModel();
        if(getBean() != null)
            initUIWithOldModel();
        if(m_entity != null)
            initUIWithModel();
    }

    protected void uiToModel()
    {
    }

    public void onFirstExpose()
    {
        init();
    }

    private void onValueChanged()
    {
    }

    /**
     * All eight CMP-only controls follow the CMP box: selecting BMP disables every one of them and
     * selecting CMP enables them, while their values are kept.
     */
    private void onPersistenceChanged()
    {
        boolean isCmp = m_isCmpCBx.isSelected();
        m_dataSourceNameTF.setEnabled(isCmp);
        m_tableNameTF.setEnabled(isCmp);
        m_primKeyClassTF.setEnabled(isCmp);
        m_cmp1.setEnabled(isCmp);
        m_cmp2.setEnabled(isCmp);
        m_wl5.setEnabled(isCmp);
        m_wl6.setEnabled(isCmp);
        m_other.setEnabled(isCmp);
    }
}
