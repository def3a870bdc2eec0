package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzPane;
import sellatix.util.Preferences;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.TextPanel;
import sellatix.util.gui.UComboBox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Abstract Circuit Attributes Pane.
 */
public abstract class AbstractCcdAttrsPane extends WzCcdPane {
    // ***************************************************************************
    // Constants
    // ***************************************************************************
    private static final String TL1_MODE_MSG = "By selecting this option:\n\n"+
        "- You will not be able to select E-series Ethernet\n"+
        "  cards as the circuit source or destination.\n\n"+
        "- Nodes that do not support cross-connection\n"+
        "  naming will ignore the \"Name\" field.\n";

    private static final String TL1_MODE_TITLE = "TL1-Style Circuit Creation";

    // Unique message group and value
    private static final String PREF_TL1_MODE_VALUE = "tl1ckt";
    private static final String PREF_TL1_MODE_DESCR = "Circuit Creation: TL1-Style Circuits created as UPGRADABLE";

    // Maximum circuit number.
    private static final int MAX_CKT_NUM = 9999;

    // Maximum circuit name length.
    private static final int CKT_NAME_LEN = 48;

    // Label width on panel.
    protected static final int LABEL_WIDTH = 45;
    
    // Text width on panel.
    protected static final int TEXT_WIDTH = 80;

    //*************************************************************************
    // Inner classes
    //*************************************************************************
    protected CircuitTypeAttr circuitTypeAttr;
    protected CircuitNameAttr circuitNameAttr;
    protected CircuitSizeAttr circuitSizeAttr;
    protected BiDirAttr biDirAttr;
    protected DiagAttr diagAttr;
    protected AdminStateAttr adminStateAttr;
    protected TL1ModeAttr tl1ModeAttr;
    protected UpsrAttr upsrAttr;
    protected DropProtAttr dropProtAttr;
    
    //*************************************************************************
    // Variables
    //*************************************************************************

    private static final AttributeMaps attrMap = NetworkDefaults.getAttributeMap();

    private CircuitCreatInfo circuitInfo;
    private String circuitName;
    private int circuitType;
    private int circuitSize;
    private boolean circuitBiDir;
    private boolean circuitTL1Compatible;
    private int adminState;
    private int portsState;
    private boolean portGrouping;
    private boolean dropProtection;

    private IRevertiveBehavior upsrReversion;
    private Attribute upsrSfBerLevel;
    private Attribute upsrSdBerLevel;
    private boolean upsrSwitchOnPdip;
    private boolean upsrGoReturnRouting;

    /**
     * AbstractCcdAttrsPane constructor.
     *
     * @param parent Circuit creation dialog
     * @param db Diag
     * @param name Name of pane
     */
    public AbstractCcdAttrsPane(AbstractCircuitDialog parent, WzDiagDebug db, String name) {
        super(parent, db, name);
        initVars();
    }

    protected void initVars() {
        circuitName = "";
        circuitBiDir = true;
        portGrouping = false;
        dropProtection = false;
    }

    /**
     * CircuitCreatInfo get() method.
     *
     * @return CircuitCreatInfo object.
     */
    public CircuitCreatInfo getCircuitInfo() {
        return circuitInfo;
    }

    /**
     * Name get() method.
     *
     * @return Circuit name.
     */
    public String getCircuitName() {
        return circuitName;
    }

    /**
     * Type get() method.
     *
     * @return Circuit type.
     */
    public int getCircuitType() {
        return circuitType;
    }

    /**
     * Type set() method.
     *
     * @param type Circuit type.
     */
    public void setCircuitType(int type) {
        this.circuitType = type;
    }

    /**
     * Size get() method.
     *
     * @return Circuit size.
     */
    public int getCircuitSize() {
        return circuitSize;
    }

    /**
     * Size set() method.
     *
     * @param size Circuit size.
     */
    public void setCircuitSize(int size) {
        this.circuitSize = size;
    }

    /**
     * Bidirectional get() method.
     *
     * @return Circuit direction.
     */
    public boolean isCircuitBiDir() {
        return circuitBiDir;
    }

    /**
     * TL1 compatible get() method.
     *
     * @return TL1 mode compatible.
     */
    public boolean isCircuitTL1Compatible() {
        return circuitTL1Compatible;
    }

    /**
     * TL1 compatible set() method.
     *
     * @param b True = creates cross-connects using TL1-style naming.
     */
    public void setCircuitTL1Compatible(boolean b) {
      this.circuitTL1Compatible = b;
    }

    /**
     * Administrative state get() method.
     *
     * @return Administrative state of circuit.
     */
    public int getAdminState() {
        return adminState;
    }
    
    /**
     * Administrative state set() method.
     *
     * @param state Administrative state of circuit.
     */
    public void setAdminState(int state) {
        adminState = state;
    }

    /**
     * Ports state get() method.
     *
     * @return Ports state of circuit.
     */
    public int getPortsState() {
        return portsState;
    }

    /**
     * Ports state set() method.
     *
     * @param state Ports state of circuit.
     */
    public void setPortsState(int state) {
        portsState = state;
    }

    /**
     * Port grouping get() method.
     *
     * @return Port grouping of circuit.
     */
    public boolean getPortGrouping() {
        return portGrouping;
    }

    /**
     * Port grouping set() method.
     *
     * @param state Port grouping of circuit.
     */
    public void setPortGrouping(boolean state) {
        portGrouping = state;
    }

    /**
     * Drop Protection get() method.
     *
     * @return Drop Protection Mode of circuit.
     */
    public boolean getDropProtection() {
        return dropProtection;
    }

    /**
     * This method will set <code>upsrGoReturnRouting</code> such that
     * it is used on the UI and when the circuit creation is to be performed.
     */
    public void setUpsrGoReturnRouting(boolean enabled)
    {
      upsrGoReturnRouting = enabled;
      
      // The UI may not have been built yet
      if (upsrAttr != null)
      {
        upsrAttr.goReturnRoutingCB.setSelected(enabled);
      
        if (db.on()) db.println("setUpsrGoReturnRouting() updated widget to "+enabled);
      
        // This determines the defaults that will be displayed the next time
        // the dialog is displayed to the user and is part of the circuit
        // preferences
        Preferences.instance().setBoolean(
            "ctc.circuit.creation",
            "upsrGoReturnRouting",
            enabled);
      }
    }

    /**
     * Getter method for the <code>upsrGoReturnRouting</code> attribute.
     */
    public boolean getUpsrGoReturnRouting() { return upsrGoReturnRouting; }

    /**
     * This method will set <code>upsrSwitchOnPdip</code> such that
     * it is used on the UI and when the circuit creation is to be performed.
     */
    public void setUpsrSwitchOnPdip(boolean enabled)
    {
      upsrSwitchOnPdip = enabled;

      // The UI may not have been built yet
      if (upsrAttr != null)
      {
        upsrAttr.swOnPdipCB.setSelected(upsrSwitchOnPdip);
        
        if (db.on()) db.println("setUpsrSwitchOnPdip() updated the widget to "+upsrSwitchOnPdip);

        // This determines the defaults that will be displayed the next time
        // the dialog is displayed to the user and is part of the circuit
        // preferences
        Preferences.instance().setBoolean(
            "ctc.circuit.creation",
            "pdip",
            enabled);
      }
    }

    /**
     * Getter method for the <code>upsrSwitchOnPdip</code> attribute.
     */
    public boolean getUpsrSwitchOnPdip() { return upsrSwitchOnPdip; }

    /**
     * This method will set the UPSR reversion behavior, updating the UI and
     * the circuit preferences when the UI is present.
     */
    public void setUpsrReversion(IRevertiveBehavior rbMode)
    {
      upsrReversion = rbMode;

      // The UI may not have been built yet
      if (upsrAttr != null && upsrReversion != null)
      {
        // Set the UI
        upsrAttr.upsrRBP.setRevertiveBehavior(upsrReversion);

        if (db.on()) db.println("setUpsrReversion() updated the widget.");

        // This determines the defaults that will be displayed the next time
        // the dialog is displayed to the user and is part of the circuit
        // preferences
        Preferences.instance().setBoolean(
            "ctc.circuit.creation",
            "revertive",
            upsrReversion.getReversionMode() == 2);

        Preferences.instance().setInt(
            "ctc.circuit.creation",
            "revertTime",
            upsrReversion.getReversionTime());
      }
    }

    /**
     * Getter method for <code>upsrReversion</code>.
     */
    public IRevertiveBehavior getUpsrReversion() { return upsrReversion; }

    
    /**
     * This method will set the BER Threshold Signal fail and select it
     * in the GUI.
     */
    public void setUpsrSfBerLevel(Attribute attr)
    {
      upsrSfBerLevel = attr;

      // The UI may not have been built yet
      if (upsrAttr != null && upsrSfBerLevel != null)
      {
        upsrAttr.sfThCB.setSelectedItem(upsrSfBerLevel);
      }
    }

    /**
     * Getter method for the <code>upsrSfBerLevel</code> attribute.
     */
    public Attribute getUpsrSfBerLevel() { return upsrSfBerLevel; }

    /**
     * This method will set the BER Threshold Signal degrade and select it
     * in the GUI.
     */
    public void setUpsrSdBerLevel(Attribute attr)
    {
      upsrSdBerLevel = attr;

      // The UI may not have been built yet
      if (upsrAttr != null && upsrSdBerLevel != null)
      {
        upsrAttr.sdThCB.setSelectedItem(upsrSdBerLevel);
      }
    }

    /**
     * Getter method for the <code>upsrSdBerLevel</code> attribute.
     */
    public Attribute getUpsrSdBerLevel() { return upsrSdBerLevel; }

    /**
     * This method will set the <code>circuitInfo</code>.
     */
    public void setCircuitInfo(CircuitCreatInfo cInfo)
    {
      circuitInfo = cInfo;
    }

    /**
     * This method will set the circuit name of type <code>String</code>.
     */
    public void setCircuitName(String cName)
    {
      circuitName = cName;
    }

    // *************************************************************************
    // Circuit type class
    // *************************************************************************
    class CircuitTypeAttr 
    {
        // Instance variables
        private TextPanel cktTypeTP;
        private int circuitType;

        CircuitTypeAttr(int type) 
        {
          // Assign
          circuitType = type;

          // Type
          cktTypeTP = new TextPanel("Type: ", 32);
          cktTypeTP.setAlignmentX(Component.LEFT_ALIGNMENT);
          
          // Label and text field sizes
          JLabel label = cktTypeTP.getLabel();
          if (label != null) label.setPreferredSize(
              new Dimension(LABEL_WIDTH, label.getHeight()));

          JTextField textModel = cktTypeTP.getTextField();
          if (textModel != null) textModel.setPreferredSize(
              new Dimension(TEXT_WIDTH, (textModel.getPreferredSize().height)));
          cktTypeTP.setEnabled(false);

          // Circuit Type
          ICircuitType icktType = null;
          
          // Unprotected-to-UPSR creation
          if (parent instanceof UnprotectedToUpsrDialog)
          {
            icktType = getAbstractCktDlg().ckt.getCircuitTypeObj(); 
            setCircuitType(icktType.getEnum());
            circuitType = icktType.getEnum(); 
          }
          else
          {
            icktType = CircuitType.getCircuitType(type);
          }
          
          cktTypeTP.setText(icktType.getProtocolIndepCktTypeStr());
          
        }
 
        public JPanel getUI() { return cktTypeTP; }
        
        /**
         * Reads its own circuitType copy, which may differ from the pane's field.
         */
        public String toString() 
        {
          ICircuitType ctype = CircuitType.getCircuitType(circuitType);
          return "Type: "+ctype.getProtocolIndepCktTypeStr();
        }
    }

    // *************************************************************************
    // Circuit size class
    // *************************************************************************

    class CircuitSizeAttr 
    {
        // Instance variables
        protected UComboBox sizeCB; 

        // Must be protected for VcCcdEditorPane
        protected JPanel p; 
        protected JLabel lbl;
        
        /**
         * An empty constructor for subclasses that build their own p, lbl and sizeCB. Other
         * methods here dereference them, so a subclass must set them.
         */
        protected CircuitSizeAttr()
        {
          // Intentionally left blank...
        }
        
        CircuitSizeAttr(int type) 
        {
            // Combo box width
            int comboWidth = 120; // pixels

            // Initialize variables
            p = WzPane.createHorizontalPanel(null);
            p.setAlignmentX(Component.LEFT_ALIGNMENT);

            // Circuit size
            lbl = new JLabel("Size: ");
            lbl.setPreferredSize(new Dimension(LABEL_WIDTH, lbl.getHeight()));
            p.add(lbl);

            // Wider combo box for circuit type 9
            if (type == 9)
              comboWidth = 180;

            // Create the combo box
            p.add(sizeCB =
                    new UComboBox(getCircuitSizeCBModel(type), comboWidth));
            sizeCB.setRenderer(new CircuitSizeCBRenderer());
         
            // Set if applicable
            if (parent instanceof UnprotectedToUpsrDialog) {
              lbl.setEnabled(false);
              sizeCB.setEnabled(false);
              setCircuitSize(getAbstractCktDlg().ckt.getCircuitSize());
            }
        }

        public JPanel getUI() {
            return p;
        }

        public void setEnabled(boolean b) 
        {
          // Ensure that this is never overwritten
          if (parent instanceof UnprotectedToUpsrDialog)
            return;

          // Enable/disable
          lbl.setEnabled(b);
          sizeCB.setEnabled(b);
        }

        public int getCircuitSize() 
        {
          // Check
          if (sizeCB.getSelectedIndex() == -1) 
            return CircuitSize.UNDEFINED_SIZE;
          
          return ((CircuitSize)sizeCB.getSelectedItem()).getEnum();
        }

        public String toString() 
        {
          int csize = getCircuitSize();
          if (csize != CircuitSize.UNDEFINED_SIZE) 
          {
            ICircuitSize isize = CircuitSize.getCircuitSize(getCircuitSize());
            return "Size: " + isize.getCircuitSizeString();
          } 
          else
            return "Size: Unknown";
        }
    }

    // *************************************************************************
    // Circuit name class
    // *************************************************************************

    /** CircuitNameAttr class. */
    class CircuitNameAttr 
    {
        // Instance variables

        protected TextPanel nameTP;
        private String circuitName;

        CircuitNameAttr() 
        {
            // Circuit name
            nameTP = new TextPanel("Name: ", 32);
            nameTP.setAlignmentX(Component.LEFT_ALIGNMENT);

            // Label and text field sizes
            JLabel label = nameTP.getLabel();
            if (label != null) label.setPreferredSize(new Dimension(LABEL_WIDTH, label.getHeight()));

            JTextField tf = nameTP.getTextField();
            if (tf != null)
              tf.setPreferredSize(
                  new Dimension(TEXT_WIDTH, (tf.getPreferredSize().height)));

            // Intialize
            circuitName = "";

            // For a conversion the name is copied from the existing circuit and the field is
            // locked.
            if (parent instanceof UnprotectedToUpsrDialog) {
              setCircuitName(getAbstractCktDlg().ckt.getCircuitName());
              setEnabled(false);
            }
        }

        public void setEnabled(boolean en) { 
            nameTP.setEnabled(en); 
        }


        public JPanel getUI() { return nameTP; }

        public void setCircuitName(String name) { nameTP.setText(name); }

        /**
         * Description:  This method reads the circuit name, checking its
         * length when circuits are being created.
         * 
         * @return String  
         * @exception Exception
         */
        public String getCircuitName() throws Exception {
            // The text is cached in this inner object before the length check, so toString sees
            // the latest name even when this method throws.
            circuitName = nameTP.getText();
            
            // Length is enforced only for a CircuitCreationDialog. Other parents return the text
            // unchecked.
            if ( parent instanceof CircuitCreationDialog ) {
                int circuitNameLength = CKT_NAME_LEN;
                AbstractCircuitDialog circuitCreationDialog = 
                    getAbstractCktDlg();
                
                // With several circuits each name gets ":" plus a suffix, so the allowed base
                // length shrinks by the suffix length plus one for the colon. With 48 and a
                // 3-character suffix the limit is 44.
                if (circuitCreationDialog.circuitCount > 1) {
                  String suffix = CircuitMapUtil.circuitSuffix(
                          getAbstractCktDlg().circuitNumber);
                  circuitNameLength = circuitNameLength - suffix.length() - 1;
                }
                // Port grouping
                else if (getPortGrouping()) {
                  // With port grouping and a single circuit, 5 characters are held back, giving a
                  // limit of 43. This is not applied when circuitCount is above 1.
                  circuitNameLength = circuitNameLength - 5;
                }
                
                if (circuitName.length() > circuitNameLength) {
                    throw new Exception("Circuit name is too long (max " + circuitNameLength + ")");
                }
            }
            return circuitName;
        }

        public String toString() 
        {
          if (parent instanceof UnprotectedToUpsrDialog)
          {
            AbstractCircuitDialog cci = (AbstractCircuitDialog)parent;
            return "Name: " + cci.ckt.getCircuitName();
          }
          else
          {
            // This cast assumes that any parent that is not an UnprotectedToUpsrDialog is a
            // CircuitCreationDialog. The cached circuitName is "" until getCircuitName runs, so
            // "<auto-assigned>" is shown until then.
            CircuitCreationDialog cci = (CircuitCreationDialog)parent;
            return "Name: " + (circuitName.length() == 0 ? "<auto-assigned>" : cci.getCircuitModdedName());
          }
        }
    }

    // *************************************************************************
    // BiDir class
    // *************************************************************************

    /** BiDir class. */
    class BiDirAttr 
    {
        protected JCheckBox bidirCB;
        private JPanel p;

        BiDirAttr() 
        {
            // Initialize variables
            p = WzPane.createHorizontalPanel(null);
            p.setAlignmentX(Component.LEFT_ALIGNMENT);

            // Create check box
            p.add(bidirCB = new JCheckBox("Bidirectional"));

            // The existing circuit's direction is copied and locked.
            if (parent instanceof UnprotectedToUpsrDialog) {
              bidirCB.setSelected(getAbstractCktDlg().ckt.isBidirectional());
              bidirCB.setEnabled(false);
            }
        }

        public JPanel getUI() 
        { 
            return p; 
        }
        public boolean getBiDir() { return bidirCB.isSelected(); }

        public void setEnabled(boolean b)
        {
          bidirCB.setEnabled(b);
        }

        public String toString() 
        {
            return "Direction: " + 
              NetworkDefaults.circuitDirectionToString(
                      getBiDir() ? 1 : 0);
        }
    }

    // *************************************************************************
    // Diag class
    // *************************************************************************

    /** Diagnostic class. */
    class DiagAttr
    {
        protected JCheckBox diagCB;
        private JPanel p;

        DiagAttr() 
        {
            // Initialize variables
            p = WzPane.createHorizontalPanel(null);
            p.setAlignmentX(Component.LEFT_ALIGNMENT);

            // Create check box
            p.add(diagCB = new JCheckBox("Diagnostic"));
            
            // Default values for an unprotected-to-UPSR
            if (parent instanceof UnprotectedToUpsrDialog) 
            {
              // The existing circuit's diag flag is copied and locked.
              diagCB.setSelected(getAbstractCktDlg().ckt.isDiag());
              diagCB.setEnabled(false);
            }
        }
 
        public JPanel getUI() 
        { 
            return p; 
        }

        public boolean getDiag() { return diagCB.isSelected(); }

        public String toString() 
        {
          return "Diagnostic circuit";
        }
    }

    // *************************************************************************
    // Drop Protection class
    // *************************************************************************

    /** Drop Protection class. */
    class DropProtAttr 
    {
        protected JCheckBox dropProtCB;
        private JPanel p;

        DropProtAttr() 
        {
            // Initialize variables
            p = WzPane.createHorizontalPanel(null);
            p.setAlignmentX(Component.LEFT_ALIGNMENT);

            // Create check box
            p.add(dropProtCB = new JCheckBox("Protected Drops (non-Ethernet)"));

            // Default values for an unprotected-to-UPSR
            if (parent instanceof UnprotectedToUpsrDialog)
              dropProtCB.setEnabled(false);
        }
 
        public JPanel getUI() { 
            return p; 
        }

        public boolean getDropProtection() { return dropProtCB.isSelected(); }

        public String toString() 
        {
            return "Protected Drops: " + (getDropProtection() ? "Yes" : "No");
        }
    }
    
    // *************************************************************************
    // Administrative State class
    // *************************************************************************

    /** Administrative state class. */
    class AdminStateAttr 
    {
        protected IAdminStatePanel adminStatePanel;

        AdminStateAttr() 
        {
            // Calls an overridable factory from the constructor, so an override runs before the
            // subclass's own fields are set.
            adminStatePanel = getAdminStatePanel();

            // Default values for an unprotected-to-UPSR
            if (parent instanceof UnprotectedToUpsrDialog) 
            {
              // The existing circuit's state is applied before all controls are disabled.
              adminStatePanel.setAdminState(
                  getAbstractCktDlg().ckt.getAdminState());
              adminStatePanel.disableAll();
            }
        }

        /* Subclasses may override this to supply a different panel.
        */ 
        protected IAdminStatePanel getAdminStatePanel() 
        {
          return new AdminStatePanel("State",
              CircuitType.getCircuitType(
                  getAbstractCktDlg().getCircuitType()),
              false);
        }
 
        public JPanel getUI() 
        { 
            return adminStatePanel.getPanel(); 
        }

        public String toString() 
        {
            return getStateString() + getApplyDropString();
        }

        public String getStateString() 
        {
            return "State: " + 
                NetAdminState.getAdminStateStringFromAdminState(adminStatePanel.getAdminState());
        }
        
        public String getApplyDropString() 
        {
          String applyDropStr = (adminStatePanel.getApplyDropPorts()) ? "True" : "False";      
          return "Apply ckt state to drop ports: " + applyDropStr;
        }
        
        public String getShortApplyDropString() 
        {
          String applyDropStr = (adminStatePanel.getApplyDropPorts()) ? "True" : "False";      
          return "Ckt state to drops: " + applyDropStr;
        }
    }

    // *************************************************************************
    // TL1 Mode class
    // *************************************************************************

    /** TL1Mode class. */
    class TL1ModeAttr 
    {
        protected JCheckBox tl1ModeCB;
        private JPanel p;

        TL1ModeAttr() 
        {
            // Initialize variables
            p = WzPane.createHorizontalPanel(null);
            p.setAlignmentX(Component.LEFT_ALIGNMENT);

            // Create check box
            p.add(tl1ModeCB = new JCheckBox("Create cross-connects only (TL1-like)"));

            // Default
            if (parent instanceof UnprotectedToUpsrDialog) 
              tl1ModeCB.setEnabled(false);
        }
 
        public JPanel getUI() { 
            return p; 
        }

        /** Display ignorable dialog.
          *
          */
        public void displayIgnorableDialog()
        {
            IgnorableDialog.warningDialog(
                AbstractCcdAttrsPane.this,
                TL1_MODE_MSG,
                TL1_MODE_TITLE,
                PREF_TL1_MODE_VALUE,
                PREF_TL1_MODE_DESCR);
        }

        /** Is TL1 compatible check.
         *
         * @return true = create TL1 type circuits 
         */
        public boolean isTL1Compatible()
        {
            return tl1ModeCB.isSelected();
        }

        /**
         * When the mode is off this returns an empty string, so parseAttr gives an empty name and
         * value.
         */
        public String toString()
        {
            if (isTL1Compatible())
                return "Mode: TL1-like";
            else
                return "";
        }
    }

    // *************************************************************************
    // UPSR Attributes class
    // *************************************************************************

    /** UPSR Attributes class. */
    class UpsrAttr implements ActionListener
    {
        protected RevertiveBehaviorPanel upsrRBP;
        protected JCheckBox swOnPdipCB;
        protected UComboBox sfThCB, sdThCB;
        protected JCheckBox goReturnRoutingCB;

        private JPanel p;
        protected boolean goReturnRoutingSelected;

        UpsrAttr()
        {
            // Initialize variables
            p = WzPane.createVerticalPanel(null);
            p.setAlignmentX(Component.LEFT_ALIGNMENT);

            // Go & return routing check box
            JPanel goReturnRoutingPane = WzPane.createHorizontalPanel(null);
            goReturnRoutingPane.add(
              goReturnRoutingCB = new JCheckBox("Provision working go & return on primary path"));
            goReturnRoutingCB.addActionListener(this);
            p.add(goReturnRoutingPane);

            // UPSR reversion panel
            p.add(upsrRBP = new RevertiveBehaviorPanel(null));

            // SF threshold combo-box
            JPanel sfThPane = WzPane.createHorizontalPanel(null);
            sfThPane.add(new JLabel("SF threshold: "));
            sfThPane.add(sfThCB =
                new UComboBox(attrMap.getAttributeArray("declareSfBerLevel")));
            p.add(sfThPane);

            // SD threshold combo-box
            JPanel sdThPane = WzPane.createHorizontalPanel(null);
            sdThPane.add(new JLabel("SD threshold: "));

            // Set proper vt/sts SD thresholds
            if (circuitType == 2 || 
                circuitType == 11)
              sdThPane.add(sdThCB =
                      new UComboBox(attrMap.getAttributeArray("declareVTSdBerLevel")));
            else
              sdThPane.add(sdThCB =
                      new UComboBox(attrMap.getAttributeArray("declareSdBerLevel")));
            p.add(sdThPane);

            // UPSR switch on PDIP checkbox
            JPanel swpdipPane = WzPane.createHorizontalPanel(null);
            swpdipPane.add(swOnPdipCB =
                new JCheckBox("Switch on " + CircuitMapUtil.PDIP_TERM, false));
            p.add(swpdipPane);
        }

        /** Remove listeners.
         */
        public void removeListeners()
        {
            if (goReturnRoutingCB != null)
                goReturnRoutingCB.removeActionListener(this);
        }

        public JPanel getUI() 
        { 
            return p; 
        }

        /**
         * Disabling reversion also clears it, and disabling PDIP also unchecks it, so a greyed
         * control never carries a stale true. The border title is ring term 0.
         */
        public void setUpsrComponents(TDMTerminology terminology, 
            boolean revertiveEnabled, boolean thSdSfEnabled, boolean switchPdipEnabled)
        {
            p.setBorder(BorderFactory.createTitledBorder(
                        terminology.getRingTerms(0)));
            upsrRBP.setRevertiveEnabled(revertiveEnabled);
            if (!revertiveEnabled)
                upsrRBP.setRevertive(false);
            sfThCB.setEnabled(thSdSfEnabled);
            sdThCB.setEnabled(thSdSfEnabled);
            swOnPdipCB.setEnabled(switchPdipEnabled);
            if (!switchPdipEnabled)
                swOnPdipCB.setSelected(false);
        }

        public IRevertiveBehavior getReversion()
        {
            return upsrRBP.getRevertiveBehavior();
        }

        public Attribute getSfBerLevel()
        {
            return (Attribute)sfThCB.getSelectedItem();
        }

        public Attribute getSdBerLevel()
        {
            return (Attribute)sdThCB.getSelectedItem();
        }

        public boolean getSwitchOnPdip()
        {
            return swOnPdipCB.isSelected();
        }

        public boolean getGoReturnRouting() { return goReturnRoutingCB.isSelected(); }

        public void actionPerformed(ActionEvent e) 
        {
          Object source = e.getSource();
          // The flag is sticky: once the go & return box has been clicked it stays true for the
          // life of this UpsrAttr, even if the box is later cleared. It records that the user
          // touched the box, not its current state.
          goReturnRoutingSelected |= (source == goReturnRoutingCB);
        }
    }

    /**
     * Returns false when the UPSR attributes were never built. Otherwise it reports whether the
     * user clicked the go & return box at least once.
     */
    public boolean isGoReturnRoutingSpecified() {
        return upsrAttr != null
            ? upsrAttr.goReturnRoutingSelected
            : false;
    }

    // *************************************************************************
    // Circuit Size rendering
    // *************************************************************************
    protected DefaultComboBoxModel getCircuitSizeCBModel(int cktType) {
        // Sizes are sorted so that the list order does not depend on the order of the supported
        // framing types.
        ICircuitSize[] sizes =
            CircuitSize.getCircuitSizes(
                cktType,
                Network.instance().getSupportedFramingTypes());
        Arrays.sort(sizes);

        return new DefaultComboBoxModel(sizes);
    }

    class CircuitSizeCBRenderer extends DefaultListCellRenderer {
        DefaultListCellRenderer renderer = new DefaultListCellRenderer();

        /**
         * The renderer draws with its own inner DefaultListCellRenderer, not with itself, and
         * returns that component. For an UnprotectedToUpsrDialog every row shows the existing
         * circuit's size string, whatever the item value is.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean cellHasFocus) {

            renderer = (DefaultListCellRenderer)renderer.getListCellRendererComponent(
                list, value, index, isSelected, cellHasFocus);
            
            // Circuit size handling for UPSR creation from unprotected circuit
            // pop-up screen(s)
            if (parent instanceof UnprotectedToUpsrDialog) 
            {
              renderer.setText(
                      getAbstractCktDlg().ckt.getCircuitSizeObj().getCircuitSizeString());
            } 
            else if (value != null && value instanceof ICircuitSize)
            {
              renderer.setText(((ICircuitSize) value).getCircuitSizeString());
            }
            
            return renderer;
        }
    }

    // *************************************************************************
    // Wizard operations
    // *************************************************************************

    /**
     * enteringPane() method is called when the pane is selected. For this
     * pane, the focus is set so that the user can type in the name field.
     */
    public void enteringPane()
    {
      super.enteringPane();
      if (circuitNameAttr != null) 
        circuitNameAttr.nameTP.requestFocus();
    }

    /**
     * The circuit preferences are saved every time the pane is left forward. A conversion goes to
     * routing preferences instead of Source.
     */
    protected String getNextPaneName() {
        getAbstractCktDlg().writeCircuitPrefs();
        
        // Forward...
        if (parent instanceof UnprotectedToUpsrDialog)
          return "Circuit Routing Preferences";
        else
          return "Source";
    }

    /**
     * revalidateData() method gets called after the pane is displayed.
     */
    public void revalidateData()
    {
      // UPSR attributes.
      if (upsrAttr != null)
      {
        upsrAttr.upsrRBP.setRevertiveBehavior(upsrReversion);
        upsrAttr.sfThCB.setSelectedItem(upsrSfBerLevel);
        upsrAttr.sdThCB.setSelectedItem(upsrSdBerLevel);
        upsrAttr.swOnPdipCB.setSelected(upsrSwitchOnPdip);
        upsrAttr.goReturnRoutingCB.setSelected(upsrGoReturnRouting);
      }
      
      // Nothing more to do for an upsr edit
      if (parent instanceof UnprotectedToUpsrDialog)
        return;
      
      // Values to display, taken from the circuit info when there is one

      // Circuit information
      int ckSize;
      int adState;
      boolean applyDropPortsPref;
      boolean ckBiDir;
      // Before the first validation the pane's own fields are shown, together with the dialog's
      // saved apply-drop-ports preference. Afterwards the values come from circuitInfo and the
      // dialog's applyDropPorts flag.
      if ( circuitInfo == null )
      {
        ckSize = circuitSize;
        adState = adminState;
        // The preference value is shown before circuitInfo exists; after that the value last
        // chosen is shown.
        applyDropPortsPref = getAbstractCktDlg().applyDropPortsPref;
        ckBiDir = circuitBiDir;
      }
      else
      {
        ckSize = circuitInfo.size();
        adState = circuitInfo.adminState();
        applyDropPortsPref = getAbstractCktDlg().applyDropPorts;
        ckBiDir = (circuitInfo.dir() == 1);
      }
      
      // Set name
      if (circuitNameAttr != null)
          circuitNameAttr.setCircuitName(circuitName);

      // Set size
      if (circuitSizeAttr != null)
      {
        // If the size cannot be looked up, the selection is cleared. validatePage then rejects the
        // pane with "Circuit Size must be specified".
        try
        {
          circuitSizeAttr.sizeCB.setSelectedItem(CircuitSize.getCircuitSize(ckSize));
        }
        catch (Exception ex)
        {
          circuitSizeAttr.sizeCB.setSelectedIndex(-1);
          if (db.on()) WzDiagDebug.printStackTrace(ex);
        }
      }

      // Set bidir/unidir
      if (biDirAttr != null)
        biDirAttr.bidirCB.setSelected(ckBiDir);

      
      if (adminStateAttr != null) 
      {
        adminStateAttr.adminStatePanel.setAdminState(adState);
        adminStateAttr.adminStatePanel.setApplyDropPorts(applyDropPortsPref);
      }

      // Drop Protection Mode only supported by non-Eth interfaces or
      // non-Ethernet destinations.
      if (dropProtAttr != null) 
      {
        dropProtAttr.dropProtCB.setSelected(dropProtection);
      }

      // TL1-compatible mode
      if (tl1ModeAttr != null) 
      {
        // For a monitor circuit the TL1 box is forced off and disabled. A circuitInfo that is not
        // a monitor leaves the box as the user last set it.
        if (circuitInfo == null)
          tl1ModeAttr.tl1ModeCB.setSelected(circuitTL1Compatible);             
        else if (circuitInfo != null && circuitInfo.monitor())
        {
          tl1ModeAttr.tl1ModeCB.setSelected(false);
          tl1ModeAttr.tl1ModeCB.setEnabled(false);
        }
      }

      // Monitored circuit
      if (circuitInfo != null && circuitInfo.monitor())
      {
        if (circuitSizeAttr != null) circuitSizeAttr.sizeCB.setEnabled(false);
        if (biDirAttr != null) biDirAttr.bidirCB.setEnabled(false);
        if (adminStateAttr != null) adminStateAttr.adminStatePanel.disableAll();
      }
    }

    /** validatePage() method gets called before leaving the pane. This 
    * is where data should be checked once all the component values are 
    * set. It can throw an exception if the data on the pane is bad.
    */
    public void validatePage() throws Exception {

        // UPSR attributes.
        if (upsrAttr != null)
        {
            upsrReversion = upsrAttr.getReversion();
            upsrSfBerLevel = upsrAttr.getSfBerLevel();
            if (upsrSfBerLevel == null)
                throw new Exception("SF Threshold must be specified");
            upsrSdBerLevel = upsrAttr.getSdBerLevel();
            if (upsrSdBerLevel == null)
                throw new Exception("SD Threshold must be specified");
            upsrSwitchOnPdip = upsrAttr.getSwitchOnPdip();
            upsrGoReturnRouting = upsrAttr.getGoReturnRouting();
        }
        
        // Nothing more to do for an upsr edit
        if (parent instanceof UnprotectedToUpsrDialog)
          return;
        
        // Circuit name checking
        if (circuitNameAttr != null)
          circuitName = circuitNameAttr.getCircuitName();

        // Circuit size
        if (circuitSizeAttr != null)
        {
            if (circuitSizeAttr.getCircuitSize() == CircuitSize.UNDEFINED_SIZE)
                throw new Exception("Circuit Size must be specified");
            circuitSize = circuitSizeAttr.getCircuitSize();
        }

        // BiDir
        if (biDirAttr != null)
            circuitBiDir = biDirAttr.getBiDir();

        // Administrative State
        if (adminStateAttr != null) 
        {
          adminState = adminStateAttr.adminStatePanel.getAdminState();
          portsState = adminStateAttr.adminStatePanel.getPortsState();
          getAbstractCktDlg().applyDropPorts = adminStateAttr.adminStatePanel.isDropPortsSelected();
          getAbstractCktDlg().applyDropPortsPref = adminStateAttr.adminStatePanel.getApplyDropPorts();
        }

        // Circuit TL1 Compatibility
        if (tl1ModeAttr != null) 
          circuitTL1Compatible = tl1ModeAttr.isTL1Compatible();
        else
          circuitTL1Compatible = false;
        
        // Create the circuit name (Consolidated)
        String ckName = circuitName;
        
        // Append circuit name.
        if (circuitName.length() > 0)
        {
          int ckCount = getAbstractCktDlg().circuitCount;
          if (ckCount > 1)
          {
            ckName = circuitName + ":"
                + CircuitMapUtil.circuitSuffix(getAbstractCktDlg().circuitNumber); 
          }
        }
        
        // Setup the first circuit info
        if (circuitInfo == null)
        {
          circuitInfo = new CircuitCreatInfo(circuitType, circuitSize,
                circuitBiDir ? 1 : 0,
                false, ckName, adminState, circuitTL1Compatible);
        }
        else
        {
          circuitInfo.setName(ckName);
          circuitInfo.setType(circuitType);
          circuitInfo.setSize(circuitSize);
          circuitInfo.setDir(circuitBiDir ? 1 : 0);
          circuitInfo.setAdminState(adminState);
          circuitInfo.setTL1Compatible(circuitTL1Compatible);
        }

        // Diag circuit
        circuitInfo.isDiag((diagAttr != null && diagAttr.getDiag()));
        
        // Go & return routing
        circuitInfo.setTrafficDir(upsrGoReturnRouting);
        
        // Drop Protection Mode only supported by non-Ethernet interfaces
        // or Non-Ethernet destinations.
        if (dropProtAttr != null) 
        {
          dropProtection = dropProtAttr.getDropProtection();
        }
        
        // Max Autorange checking
        if (!(circuitType == CircuitType.UNDEFINED_TYPE ||
              circuitSize == CircuitSize.UNDEFINED_SIZE)) 
        {
            if (getAbstractCktDlg().autoRange) 
            {
                ICircuitType ctype = CircuitType.getCircuitType(circuitType);
                ICircuitSize csize = CircuitSize.getCircuitSize(circuitSize);

                int max = getMaxAutoRangedCircuits(ctype, csize);
                if ( getAbstractCktDlg().circuitCount > max ) {

                    displayMaxAutoRangedDialog(ctype, csize, max);
                    getAbstractCktDlg().circuitCount = max;
                }
            }
        }

        // Diagnostics stuff.
        if (db.on()) 
        {
          db.println("circuitName=" + ckName);
          db.println("circuitType=" + circuitType);
          db.println("circuitSize=" + circuitSize);
          db.println("biDir=" + circuitBiDir);
          db.println("AdminState=" + adminState);
          db.println("PortsState=" + portsState);
          db.println("tl1Compatible=" + circuitTL1Compatible);
          db.println("upsrGoReturnRouting=" + upsrGoReturnRouting);
          db.println("diag circuit=" + circuitInfo.isDiag());
        }
    }

    /**
     * Handle post validate.
     * this just sets the circuit info
     */
    protected void handlePostValidate() {
        // The UPSR thresholds are dereferenced without a null check. This relies on validatePage
        // having set them, or on setters having set them when there is no UPSR UI.
        AutorangeInfo autorangeInfo = getAutorangeInfo();
        if (autorangeInfo != null) {
            autorangeInfo.cktInfo = getCircuitInfo();
            if(autorangeInfo.cktInfo != null) {
                autorangeInfo.isTunnel = CircuitType
                                            .getCircuitType(autorangeInfo.cktInfo.type())
                                            .isTunnelCircuitType();
                    
            }
            autorangeInfo.cktBaseName = getCircuitName();
            
            autorangeInfo.upsrSwitchOnPdip  = getUpsrSwitchOnPdip();
            autorangeInfo.upsrReversion     = getUpsrReversion();
            autorangeInfo.upsrSfBerLevel    = (short)getUpsrSfBerLevel().getIntValue();
            autorangeInfo.upsrSdBerLevel    = (short)getUpsrSdBerLevel().getIntValue();
        }
    }
    
    // *************************************************************************
    // Attributes methods
    //
    // This will return a table of attribute name/value pairs based on what
    // the user entered in the pane. Use this method when displaying the values
    // on the "final" pane.
    // *************************************************************************

    /** Parse the attribute name/value pair into a length 2 array of strings.
     */
    protected String[] parseAttr(Object obj)
    {
        // "???" is kept only when obj or its toString is null.
        String attrName = "???";
        String attrValue = "???";

        if (obj != null) {
            String str = obj.toString();

            if (str != null)
            {
                // When the string has no ':' the index is -1, so the name becomes "" and the value
                // is the whole string. For example "Type: STS" splits into "Type:" and " STS", and
                // "Mode: TL1-like" splits into "Mode:" and " TL1-like". An empty toString gives
                // two empty strings.
                int sepIndex = str.indexOf(':');
                attrName = str.substring(0, sepIndex + 1);
                attrValue = str.substring(sepIndex + 1, str.length());
            }
        }

        String pair[] = new String[2];
        pair[0] = attrName;
        pair[1] = attrValue;
        return pair;
    }

    /** Get the attribute name/value pairs.
     */
    protected ArrayList getAttrPairs()
    {
        ArrayList list = new ArrayList();

        if (circuitNameAttr != null)
            list.add(parseAttr(circuitNameAttr));

        if (circuitTypeAttr != null)
            list.add(parseAttr(circuitTypeAttr));

        if (circuitSizeAttr != null)
            list.add(parseAttr(circuitSizeAttr));

        if (biDirAttr != null)
            list.add(parseAttr(biDirAttr));

        // Admin state attribute.
        parseAdminAttr(list);

        // Drop Protection Mode only supported by non-Ethernet interfaces.
        if (dropProtAttr != null)
          list.add(parseAttr(dropProtAttr));

        // Add the check-box for TL1-style circuit creation.
        if (tl1ModeAttr != null) 
            list.add(parseAttr(tl1ModeAttr));
         
        // Auto-ranging is not shown for circuit types 9 and 14
        if (circuitType != 9 &&
            circuitType != 14) 
        {
          list.add(new String[] { "Auto-ranging: ", 
              String.valueOf(getAbstractCktDlg().autoRange) });
        }

        return list;
    }

    /**
     * Parse the admin state attribute.
     */
    protected void parseAdminAttr(ArrayList list) 
    {
        // The state rows are added only when the state panel is visible.
        if (adminStateAttr != null && adminStateAttr.getUI().isVisible()) 
        {
          list.add(parseAttr(adminStateAttr.getStateString()));
          list.add(parseAttr(adminStateAttr.getShortApplyDropString()));
        }
    }

    // *************************************************************************
    // Status Component operations
    // *************************************************************************

    protected JComponent getStatusComponent() {
        return getGridPanel(getAttrPairs());
    }

    protected String getStatusText() {
        StringBuffer buf = new StringBuffer();

        if (circuitNameAttr != null)
            buf.append(circuitNameAttr.toString());
        
        if (circuitTypeAttr != null)
            buf.append("\n" + circuitTypeAttr.toString());

        if (circuitSizeAttr != null)
            buf.append("\n" + circuitSizeAttr.toString());

        if (biDirAttr != null)
            buf.append("\n" + biDirAttr.toString());

        if (adminStateAttr != null && adminStateAttr.getUI().isVisible())
          buf.append("\n" + adminStateAttr.toString());

        if (dropProtAttr != null) 
            buf.append("\n" + dropProtAttr.toString());

        if (tl1ModeAttr != null) 
            buf.append("\n" + tl1ModeAttr.toString());
        
        // Auto-ranging is not shown for circuit types 9 and 14
        if (getAbstractCktDlg().autoRange &&
            circuitType != 9 &&
            circuitType != 14)
        {
            buf.append("\nAuto-ranging: Enabled");
        }


        return buf.toString();
    }

    // *************************************************************************
    // Helper methods
    // *************************************************************************

    /**
     * Description:  This method takes the current circuit type and size
     * and based upon them determines the maximum number of auto-ranged.
     * circuits.
     *
     * @return int  
     */
    private int getMaxAutoRangedCircuits(ICircuitType ctype, ICircuitSize csize)
    {
        // Types not listed, and listed types with a size not handled (for example type 2 with a
        // size other than 0 or 30), keep MAX_CKT_NUM of 9999.
        int max = MAX_CKT_NUM;
        switch (ctype.getEnum())
        {
            case 1:
            {
                db.finest("getMaxAutoRangedCirctuits: type = STS_CIRCUIT");
                max = getAbstractCktDlg().maxAutoRangedSts;
            }
            break;
            
            case 2:
            {
                db.finest("getMaxAutoRangedCirctuits: type = VT_CIRCUIT");
                switch (csize.getEnum())
                {
                    case 0:
                    {
                        max = getAbstractCktDlg().maxAutoRangedVt1_5;
                    }
                    break;
                    
                    // There is no break, but this is the last case, so nothing falls through.
                    case 30:
                    {
                      max = getAbstractCktDlg().maxAutoRangedVt2;
                    }
                }
            }
            break;
            
            case 3:
            {
              db.finest("getMaxAutoRangedCirctuits: type = VT_TUNNEL");
            }
            break;
            
            case 4:
            {
              db.finest("getMaxAutoRangedCirctuits: type = VC_HO_PATH_CIRCUIT");
              max = getAbstractCktDlg().maxAutoRangedVcHo;
            }
            break;
            
            case 5:
            {
                db.finest("getMaxAutoRangedCirctuits: type = VC_LO_PATH_CIRCUIT");

                switch (csize.getEnum())
                {
                    case 9:
                    {
                        max = getAbstractCktDlg().maxAutoRangedVcLoVc11;
                    }
                    break;

                    case 10:
                    {
                      max = getAbstractCktDlg().maxAutoRangedVcLoVc12;
                    }
                    break;

                    case 11:
                    {
                      max = getAbstractCktDlg().maxAutoRangedVcLoVc3;
                    }
                }
            }
            break;
            
            case 6:
            {
                db.finest("getMaxAutoRangedCirctuits: type = VC_LO_PATH_TUNNEL");
            }
            break;
            
            case 7:
            {
                db.finest("getMaxAutoRangedCirctuits: type = VT_AGGREGATION");
            }
            break;
            
            case 8:
            {
                db.finest("getMaxAutoRangedCirctuits: type = VC_LO_PATH_AGGREGATION");
            }
            break;

            default:
            {
                db.finest("getMaxAutoRangedCircuits: type = <other>");
            }
        }
        return max;
    }

    /**
     * Description:  The message displayed to the user indicating the maximum
     * number of auto-ranged circuits allowed.
     * 
     * @param ctype Circuit type
     * @param csize Circuit size
     * @param max Maximum number of auto-ranged circuits
     */
    private void displayMaxAutoRangedDialog(ICircuitType ctype, 
            ICircuitSize csize, int max)
    {
        String ckTypeStr = ctype.getProtocolIndepCktTypeStr();
        String ckSizeStr = csize.getCircuitSizeString();
        
        SellatixDialog.infoDialog(this,
                "The maximum number of auto-ranged circuits for "+
                ckTypeStr + " ("+ckSizeStr+") is "+ 
                max+".\n\n"+
                "You can manually create more than "+max+
                " circuits by unchecking Auto-ranged.",
                "Maximum Auto-ranged Circuits");

    }

    // *************************************************************************
    // Finalization
    // *************************************************************************
    
    public void removeListeners()
    {
        // The UPSR listener is detached before the parent cleanup runs.
        if (upsrAttr != null)
            upsrAttr.removeListeners();
        
        super.removeListeners();
    }

    /**
     * Drops references to widgets and model objects. Getters return null afterwards, and the
     * primitive fields keep their values.
     */
    public void dispose() {
        circuitTypeAttr = null;
        circuitNameAttr = null;
        circuitSizeAttr = null;
        biDirAttr = null;
        adminStateAttr = null;
        tl1ModeAttr = null; 
        upsrAttr = null;
        dropProtAttr = null;
        diagAttr = null;
        circuitInfo = null;

        upsrReversion = null;
        upsrSfBerLevel = null;
        upsrSdBerLevel = null;        

        super.dispose();
    }

    public String getDiagString() 
    {
        StringBuffer buf = new StringBuffer(super.getDiagString());

        buf.append("Circuit Info: " + circuitInfo + "\n");
        buf.append("Circuit Name: " + circuitName + "\n");
        buf.append("Circuit Type: " + circuitType + "\n");
        buf.append("Circuit Size: " + circuitSize + "\n");
        buf.append("Circuit BiDir: " + circuitBiDir + "\n");
        buf.append("Circuit TL1 Compat: " + circuitTL1Compatible + "\n");
        if (diagAttr != null) 
          buf.append("Circuit is diag: " + diagAttr.getDiag() + "\n");

        buf.append("Admin State: " + adminState + "\n");
        buf.append("Ports State: " + portsState + "\n");

        buf.append("Port Grouping: " + portGrouping + "\n");
        buf.append("Drop Protection: " + dropProtection + " \n");

        buf.append("UPSR Reversion: " + upsrReversion);
        if (upsrReversion != null)
            buf.append("\tMode= " + upsrReversion.getReversionMode() +
                    "\tTime= " + upsrReversion.getReversionTime());
        buf.append("\n");

        buf.append("UPSR SF BER: " + upsrSfBerLevel);
        if (upsrSfBerLevel != null)
            buf.append(" => " + upsrSfBerLevel.getIntValue());
        buf.append("\n");

        buf.append("UPSR SD BER: " + upsrSdBerLevel);
        if (upsrSdBerLevel != null)
            buf.append(" => " + upsrSdBerLevel.getIntValue());
        buf.append("\n");

        buf.append("Switch UPSR on PDIP: " + upsrSwitchOnPdip + "\n");
        buf.append("UPSR Go Return Routing: " + upsrGoReturnRouting + "\n");

        return buf.toString();
    }

}
