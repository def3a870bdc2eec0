/*
 * Builds and runs a Swing provisioning page for OSPF on a node: a table of per-DCC area ids, the
 * SDCC and optional LDCC metrics, the OSPF-on-LAN settings, and, for authorized users, nested
 * area-range and virtual-link panes. The widgets are built lazily by init() on the first
 * enteringPage(). After that, refreshFromModel() copies the OspfLanConfigModel into the fields and
 * clears every dirty flag. User edits arrive through the DocumentListener and ActionListener
 * callbacks, which set one dirty flag per value and call setDirty(). onValidate() then checks only
 * the dirty values, and applyChangesToModel() writes only those back to the model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Node.eDccType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.DccBackBoneArea;
import sellatix.cms.model.DccHasBlsr;
import sellatix.cms.model.DccNumOutOfRange;
import sellatix.cms.model.DuplicateDccNum;
import sellatix.cms.model.DuplicateOspfAreaId;
import sellatix.cms.model.IDccOspfArea;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.LanRipAlreadyRun;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OspfLanConfig;
import sellatix.cms.model.OspfLanConfigModel;
import sellatix.cms.model.OspfMetricZero;
import sellatix.cms.model.SdccTermConnectionModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.StandbyTccNotReady;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.TextPanel;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.Document;

public class OspfPane extends NodeProvPane implements ActionListener, DocumentListener
{
    /**
     * Debug channel; every print in this class is guarded by db.on(), so the string building is
     * skipped when debugging is off.
     */
    private static final SDebug db = new SDebug("OspfPane");

    /**
     * The array index doubles as the authentication type held in the model: refreshFromModel
     * labels the button with authChoices[authTypeInt], and the edit dialog stores the chosen combo
     * index back into authTypeInt, so 0 means no authentication and 1 means simple password.
     */
    public static String[] authChoices = {"No Authentication", "Simple Password"};

    /**
     * Action commands that actionPerformed compares against to tell the OSPF-on-LAN check box
     * apart from the authentication button.
     */
    private static String adminString = "ADMIN";
    private static String authTypeString = "AUTHTYPE";
    // For use in enableAdmin()
    private static int FROM_REFRESH = 0;
    /**
     * Passed by the user-driven paths (check box toggle, area id typing); only this value,
     * together with a selected check box, makes enableAdmin set createEntry.
     */
    private static int FROM_PERFORMED = 1;
    /**
     * Static, so one flag is shared by every OspfPane instance; enableAdmin sets it,
     * refreshFromModel clears it, and applyChangesToModel reads it to decide whether the area
     * range table gets a default entry.
     */
    private static boolean createEntry = false;

    /**
     * Column indexes into columnNames; getValueAt and isCellEditable switch on them, so their
     * order must match the header order.
     */
    private static final int SLOT_NUM = 0;
    private static final int PORT_NUM = 1;
    private static final int AREA_ID = 2;

    /**
     * Kept so the nested area-range and virtual-link panes can be built with the same parent view.
     */
    TabbedView parent;

    // OSPF area ranges are always supported.
    private boolean supportsOspfAreaRange = true;

    /**
     * Both nested panes stay null when init skips them for an unauthorized user; every lifecycle
     * call checks for null before forwarding.
     */
    OspfAreaRangePane ospfAreaRangePane;
    OspfVLinkPane ospfVLinkPane;
    /**
     * Supplies platform-specific wording for labels and the ring term used in error text.
     */
    protected TDMTerminology tdmTerm;

    JCheckBox adminCB;
    JTextField rtrPriorityTF;
    JTextField helloIntTF;
    JTextField deadIntTF;
    JTextField transitDelayTF;
    JTextField retransitIntTF;
    JTextField metricTF;
    JTextField sdccMetricTF;
    JTextField ldccMetricTF;
    JTextField areaIdTF;
    /**
     * Its text shows the current authentication type; clicking it runs the key check and then the
     * edit dialog in actionPerformed.
     */
    JButton authButton;

    /**
     * Pending authentication type and key, loaded from the model in refreshFromModel or replaced
     * by the edit dialog; they reach the model only when authTypeDirty or authStringDirty is set.
     */
    protected int authTypeInt;
    protected String authKeyStr;
    /**
     * Ring term used to word the BLSR area-id error message.
     */
    protected String BLSR_TERM;

    /**
     * One flag per editable value. The listeners set them, refreshFromModel clears them all at its
     * end, and onValidate and applyChangesToModel consult them, so a field the user never touched
     * is neither range-checked nor written back.
     */
    boolean adminDirty, areaIdDirty, rtrPriorityDirty, helloIntDirty;
    boolean deadIntDirty, transitDelayDirty, retransitIntDirty, dccAreaIdDirty;
    boolean metricDirty, sdccMetricDirty, ldccMetricDirty;
    boolean authTypeDirty, authStringDirty;

    NodeModelDelegate nodeModel;
    OspfLanConfigModel ospfLanConfigModel;

    ///////////////////////////////////////////////////////////////////////////
    //  Show the OSPF Area Ids for the DCCs.
    ///////////////////////////////////////////////////////////////////////////
    ArrayList areaIdTableData = new ArrayList();
    OspfAreaIdTableModel ospfAreaIdTableModel = null;

    ///////////////////////////////////////////////////////////////////////////
    //  TABLE TABLE TABLE TABLE TABLE TABLE TABLE TABLE TABLE TABLE TABLE TAB
    ///////////////////////////////////////////////////////////////////////////
    class OspfAreaIdTableModel extends AbstractTableModel
    {
        final String[] columnNames = new String[] {
            "Slot",
            "Port",
            "Area Id"
        };

        public OspfAreaIdTableModel()
        {
        }
    
        public int getColumnCount() { return(columnNames.length); }
        /**
         * Row count follows the list directly, so fireTableDataChanged after a refresh is enough
         * to resize the table.
         */
        public int getRowCount() { return(areaIdTableData.size()); }
        public String getColumnName(int colNum)
        {
            return(columnNames[colNum]);
        }
        /**
         * Returns "?" for a row beyond the current data, and for the slot or port column when the
         * port lookup fails or does not yield an IPortModel; the area id column is always filled
         * from the DCC object.
         */
        public Object getValueAt(int row, int col)
        {
            String retval = "?";
            // Guard against rows that are no longer in the data.
            if(row < areaIdTableData.size()){
                IDccOspfArea dcc = (IDccOspfArea)areaIdTableData.get(row);
                int grpIndex = dcc.getDccIndex();
    
                // Look up the port for this DCC.
                SdccTermConnectionModel dccModel = (SdccTermConnectionModel)nodeModel.getDccTermConnectionModel();
                IPortModel portModel = null;
                try
                {
                    // The DCC index is used as the line index to find the port model that carries
                    // this DCC.
                    IEntityModel model = dccModel.getPortModelByLineIndex(grpIndex);
                    if (model instanceof IPortModel)
                        portModel = (IPortModel)model;
                }
                catch (AbstractCmsNoSuchEntityException ane)
                {
                    if (db.on())
                        db.println("no such model for " + grpIndex);
                }
    
                switch(col)
                {
                    case SLOT_NUM:
                        if (portModel != null)
                            retval = String.valueOf(portModel.getSlot());
                        break;
                    case PORT_NUM:
                        if (portModel != null)
                            retval = PortHelper.getPortNumString(portModel);
                        break;
                    case AREA_ID:
                        retval = InetUtil.makeDottedString(dcc.getAreaId());
                        break;
                }
            }
            return(retval);
        }
        /**
         * Parses the typed dotted area id and stores it straight into the row's IDccOspfArea;
         * nothing reaches the model until applyChangesToModel sends the whole table. On a
         * NumberFormatException the row keeps its old id and no dirty flag is set, but the cell is
         * still repainted, so the old value reappears.
         */
        public void setValueAt(Object newValue, int row, int col)
        {
            if(row < areaIdTableData.size())
            {
                //Repaint only this cell.
                try{
                    String thisAreaId = (String)newValue;
                    IIpAddr tempIp = InetUtil.makeIpAddr(thisAreaId);
                    ((IDccOspfArea)areaIdTableData.get(row)).setAreaId(tempIp);
                    setDirty();
                    dccAreaIdDirty = true;
                }catch(NumberFormatException e){
                    if (db.on())
                        db.println("NumberFormatException of " + newValue + " at row "+row+", col "+col);
                }
                fireTableCellUpdated(row, col);
            }
        }
        // The 'Area Id' column is editable, but that's it.
        public boolean isCellEditable(int row, int col)
        {
            boolean editable = false;
            // Only the area id column is editable, and only for users with provisioning rights on
            // this node.
            if ((AbstractPane.isUserAuthorized(nodeModel, SecurityLevel.PROVISIONING)) &&
                (col == AREA_ID)){
                editable = true;
            }
            return(editable);
        }
    }

    /**
     * No widgets are built here; enteringPage calls init() the first time, when adminCB is still
     * null.
     */
    public OspfPane(String paneTitle, TabbedView parent)
    {
        super(paneTitle, parent);
        this.parent = parent;
    }

    /**
     * Lays the page out top to bottom: DCC area-id table, DCC metrics, the OSPF-on-LAN grid, then
     * the area-range and virtual-link panes when allowed. It finishes by enabling the LAN widgets
     * and registering with the model.
     */
    private void init()
    {
        nodeModel = (NodeModelDelegate)getUiModel().getNodeModel();

        // Check whether the user is authorized to see a dialog
        // box so that fields that are superuser only can be
        // disabled accordingly.
        boolean isAuthorized = true;
        if(nodeModel!=null && nodeModel.getPlatform().isSecureModeSupported() && nodeModel.isSecureMode()){
            isAuthorized = isUserAuthorized(SecurityLevel.SUPERUSER);
        }

        ospfLanConfigModel = (OspfLanConfigModel)nodeModel.getOspfLanConfigModel();
        // Registers as an observer so model changes reach this pane; destroy() removes the
        // registration.
        ospfLanConfigModel.addObserver(this);

        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);

        tdmTerm = nodeModel.getTDMTerminology();
        BLSR_TERM = tdmTerm.getRingTerms(1);
    
        GridBagConstraints constraints;
        
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        add(new UScrollPane(panel));

        ///////////////////////////////////////////////////////////////////////////
        //  OSPF AREAS
        ///////////////////////////////////////////////////////////////////////////

        JPanel ospfAreasPnl;    // Use to aid info display when panels are long

        ///////////////////////////  OSPF Area Ids //////////////////
        // A one-box long panel but we need to set a border.
        JPanel ospfAreaBoxPnl = null;
        ospfAreaBoxPnl = createHorizontalPanel(null);    // No border.
        ospfAreaBoxPnl.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));

        // The panel with the area id table.
        ospfAreasPnl = createHorizontalPanel("DCC/GCC OSPF Area Id Table");
        ospfAreasPnl.setPreferredSize(new Dimension(300, 150));
        ospfAreaBoxPnl.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));

        panel.add(ospfAreaBoxPnl);
        ospfAreaIdTableModel = new OspfAreaIdTableModel();
        // table is inherited from the base pane.
        table = new UTable(ospfAreaIdTableModel);
        ospfAreasPnl.add(new UScrollPane(table));
        panel.add(ospfAreasPnl);

        // The glue takes up extra space so the table keeps its size.
        panel.add(Box.createVerticalGlue());

        panel.add(Box.createVerticalStrut(5));
        ///////////////////////////// Metrics ////////////////////////////

        // Outer panel for the border.
        JPanel metricBoxPnl = null;

        metricBoxPnl = createHorizontalPanel(null);    // No border.
        metricBoxPnl.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));

        String metricsTitle = "";
        // Label text for the two DCC metric fields comes from the terminology helper, so the
        // wording follows the platform.
        String sdccTerm = tdmTerm.getGeneralTerms(8);
        String ldccTerm = tdmTerm.getGeneralTerms(10);
        metricsTitle = " " + sdccTerm + " Metric: ";

        sdccMetricTF = getTextField(metricBoxPnl, metricsTitle, 4, null, null);
        metricBoxPnl.add(sdccMetricTF);
        
        // LDCC metric
        if (nodeModel.getPlatform().supportsLDCC()) {
            metricsTitle = "  " + ldccTerm + " Metric: ";
            ldccMetricTF = getTextField(metricBoxPnl, metricsTitle, 4, null, null);
            metricBoxPnl.add(ldccMetricTF);
        }
        
        metricBoxPnl.add(Box.createHorizontalGlue());
        panel.add(metricBoxPnl);

        panel.add(Box.createVerticalStrut(5));
        ///////////////////////////// LAN OSPF ////////////////////////////
        // Outer panel for the border.
        JPanel lanBoxPnl;
        lanBoxPnl = createHorizontalPanel(null);
        // One GridBagLayout with three columns and rows 0 to 3 holds all the LAN settings; the
        // constraints object is reused, so gridx and gridy are reset before each component.
        GridBagLayout gbLayout = new GridBagLayout();
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(2, 2, 2, 2);

        // The panel with the OSPF on LAN settings.
        JPanel lanOspfPnl = createHorizontalPanel("OSPF on LAN");

        lanOspfPnl.setLayout(gbLayout);

        // This is the enable/disable check box
        adminCB = new JCheckBox("OSPF active on LAN");
        adminCB.setActionCommand(adminString);
        adminCB.addActionListener(this);
        constraints.gridx = 0;
        constraints.gridy = 0;
        gbLayout.setConstraints(adminCB, constraints);
        lanOspfPnl.add(adminCB);

        // Area ID
        constraints.gridx = 1;
        constraints.gridy = 0;
        // getTextField places the labelled field with the current constraints, here row 0, column
        // 1 next to the check box.
        areaIdTF = getTextField(lanOspfPnl, "LAN Port Area ID: ", 12, gbLayout, constraints);

        // Authentication key
        JPanel authPnl = new JPanel();
        authPnl.setLayout(new BoxLayout(authPnl, BoxLayout.X_AXIS));
        authPnl.add(new JLabel("Authentication Type: "));
        // Starts blank; refreshFromModel sets its text to the current authentication type.
        authButton = new JButton("");
        authButton.setActionCommand(authTypeString);
        authButton.addActionListener(this);
        authPnl.add(authButton);
        constraints.gridx = 0;
        constraints.gridy = 1;
        gbLayout.setConstraints(authPnl, constraints);
        lanOspfPnl.add(authPnl);

        // Router priority
        constraints.gridx = 0;
        constraints.gridy = 2;
        rtrPriorityTF = getTextField(lanOspfPnl, "Router Priority:     ", 4, gbLayout, constraints);

        // Hello interval
        constraints.gridx = 1;
        constraints.gridy = 2;
        helloIntTF = getTextField(lanOspfPnl, "Hello Interval (sec):  ", 8, gbLayout, constraints);

        // Dead interval
        constraints.gridx = 2;
        constraints.gridy = 2;
        deadIntTF = getTextField(lanOspfPnl, "Dead Interval (sec): ", 8, gbLayout, constraints);

        // Transit Delay
        constraints.gridx = 0;
        constraints.gridy = 3;
        transitDelayTF = getTextField(lanOspfPnl, "Transmit Delay (sec): ", 4, gbLayout, constraints);

        // Retransmit interval
        constraints.gridx = 1;
        constraints.gridy = 3;
        retransitIntTF = getTextField(lanOspfPnl, "Retransmit Interval (sec): ", 4, gbLayout, constraints);

        // LAN Metric
        constraints.gridx = 2;
        constraints.gridy = 3;
        metricTF = getTextField(lanOspfPnl, "LAN Metric:              ", 4, gbLayout, constraints);
        lanBoxPnl.add(lanOspfPnl);

        lanBoxPnl.add(Box.createHorizontalGlue());
        panel.add(lanBoxPnl);

        panel.add(Box.createVerticalStrut(5));
        ///////////////////////////// Area Ranges ////////////////////////////
        JPanel areaRangeBoxPnl;
        // supportsOspfAreaRange is always true here, so in practice only isAuthorized decides
        // whether the area range table appears.
        if(supportsOspfAreaRange && isAuthorized){
            areaRangeBoxPnl = createHorizontalPanel("OSPF Area Range Table");

            areaRangeBoxPnl.setPreferredSize(new Dimension(300,150));
            lanBoxPnl.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));

            ospfAreaRangePane = new OspfAreaRangePane("", parent);
            areaRangeBoxPnl.add(ospfAreaRangePane);

            panel.add(areaRangeBoxPnl);
            panel.add(Box.createVerticalGlue());
            panel.add(Box.createVerticalStrut(5));
        }

        ///////////////////////////// Virtual Link ////////////////////////////
        JPanel vlinkBoxPnl;
        if(isAuthorized){
            vlinkBoxPnl = createHorizontalPanel("OSPF Virtual Link Table");
            vlinkBoxPnl.setPreferredSize(new Dimension(300,150));
            lanBoxPnl.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));
    
            ospfVLinkPane = new OspfVLinkPane("", parent);
            vlinkBoxPnl.add(ospfVLinkPane);

            panel.add(vlinkBoxPnl);
        }

        panel.add(new JPanel(new BorderLayout()));

        // In secure mode the OSPF on LAN check box stays disabled
        if(((NodeModelDelegate)getUiModel().getNodeModel()).isSecureMode()){
            adminCB.setEnabled(false);
        }else{
            enableComponent(adminCB);
        }
        enableComponent(areaIdTF);
        enableComponent(rtrPriorityTF);
        enableComponent(helloIntTF);
        enableComponent(deadIntTF);
        enableComponent(transitDelayTF);
        enableComponent(retransitIntTF);
        enableComponent(metricTF);
        enableComponent(authButton);

        registerWithModel();
    }

    /**
     * Wraps the field in a labelled TextPanel and adds it to the panel, using grid constraints
     * only when both layout and constraints are given. Only authorized users get a document
     * listener; for others the field is read-only, so typing can never set a dirty flag.
     */
    private JTextField getTextField(JPanel bigPanel, String title, int cols,
        GridBagLayout gbLayout, GridBagConstraints constraints)
    {
        TextPanel el = new TextPanel(title, cols);
        JTextField tf = el.getTextField();
        if ((gbLayout != null) && (constraints != null)){
            gbLayout.setConstraints(el, constraints);
        }
        bigPanel.add(el);

        if(isUserAuthorized ()){
            tf.getDocument().addDocumentListener(this);
        }else{
            tf.setEditable(false);
        }

        return (tf);
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.OspfPane;
    }

    /**
     * Put up a dialog to ask for the current authentication key.  This is
     * required prior to changing the key or authentication type, but not
     * when the current state is no authentication.
     */
    protected boolean authCheckSucceeded()
    {
        boolean retval = false;
        // The super-user may change the settings without entering
        // an authentication key.
        if (isUserAuthorized(SecurityLevel.SUPERUSER)){
            return(true);
        }
        try{
            // If we have no authentication anyway, the change can be automatically
            // approved.
            if (authTypeInt == 0){
                return(true);
            }
            // If the authentication key has never been set, the change may be
            // done automatically.  At this point, the authentication type cannot
            // be zero anyway.
            if (authKeyStr.equals("")) {
                return(true);
            }
        
            // Put up a dialog to ask for the existing key.
            JPasswordField pf = new JPasswordField();
            Object[] message = {
                "Enter Existing Authentication Key:",
                pf
            };
        
            String okButtonTxt = "OK";
            Object[] options = { okButtonTxt, "Cancel" };
            JOptionPane optsPane = new JOptionPane(
            message, JOptionPane.PLAIN_MESSAGE, JOptionPane.YES_NO_OPTION,
            null, options, options[0]);
        
            // The dialog class needs the pane and the password field.
            ArrayList optsAndPasswds = new ArrayList();
            optsAndPasswds.add(optsPane);
            optsAndPasswds.add(pf);
    
            AuthKeyDialog dia =
                AuthKeyDialog.instance(this, true, "Authentication Key Entry", optsAndPasswds);
    
            try{
                dia.show();
        
                // Take action depending on which button was clicked
                if(optsPane.getValue().equals(okButtonTxt)){
                    String pwIn = new String(pf.getPassword());
                    // The typed key is compared as plain text with the stored key.
                    if (pwIn.equals(authKeyStr)){
                        retval = true;
                    } else {
                        ErrorMsg.displayError(this, EMC.EID_AUTH_KEY_MISMATCH);
                    }
                }
            }catch(Exception e){
                db.printStackTrace(e);
                ErrorMsg.displayError(this, EMC.EID_AUTH_ERROR);
            }
        }catch(Exception e)
        {
            db.printStackTrace(e);
            ErrorMsg.displayError(this, EMC.EID_AUTH_ERROR);
        }
        return(retval);
    }

    /**
     * Checks the dirty values in a fixed order and stops at the first failure, showing one error
     * and returning false; a true result lets the apply step run.
     */
    public boolean onValidate()
    {
        String adr;

        // DCC metrics: range 1..65535
        if(sdccMetricDirty) {
            try{
                int metric = Integer.parseInt(sdccMetricTF.getText());
                if(metric < 1 || metric > 65535){
                    ErrorMsg.displayError(OspfPane.this, EMC.EID_DCC_METRIC_RANGE);
                    return(false);
                }
            } catch (NumberFormatException nfe) {
                ErrorMsg.displayError(OspfPane.this, EMC.EID_INVALID_DCC_METRIC);
                return(false);
            }
        }

        if(ldccMetricDirty) {
            try{
                int metric = Integer.parseInt(ldccMetricTF.getText());
                if(metric < 1 || metric > 65535){
                    ErrorMsg.displayError(OspfPane.this, EMC.EID_DCC_METRIC_RANGE);
                    return(false);
                }
            } catch (NumberFormatException nfe) {
                ErrorMsg.displayError(OspfPane.this, EMC.EID_INVALID_DCC_METRIC);
                return(false);
            }
        }

        // The LAN area id is only checked when OSPF on LAN is active.
        if(adminCB.isSelected()){
            adr = areaIdTF.getText().trim();

            if(areaIdDirty){
                try{
                    // Parsed only to validate; the result is discarded and the exception message
                    // goes into the error text.
                    InetUtil.makeIpAddr(adr);
                }catch(Exception e){
                    ErrorMsg.displayError(OspfPane.this, EMC.EID_INVALID_IP_ADDR_PARAM_1, e.getMessage());
                    return(false);
                }
            }

            // Put up warnings about ospf ON LAN
            if(adminDirty){
                if(!SellatixDialog.yesNoDialog(this, "<html>"+EMC.WID_OSPF_ON_LAN+"</html>\nAre you sure you wish to continue?", "Enable OSPF on the LAN?")) {
                    return(false);
                }
            }

            // Runs even when the area id was not edited, since DCC area ids edited in the table
            // can also clash with the LAN id.
            if(!validateForOspfOnLan(adr)){
                return(false);
            }
        }

        // acceptable range: 0..255
        if(rtrPriorityDirty){
            try{
                int priority = Integer.parseInt(rtrPriorityTF.getText());
                if(priority < 0 || priority > 255){
                    ErrorMsg.displayError(OspfPane.this, EMC.EID_ROUTER_PRIORITY_RANGE);
                    return(false);
                }
            }catch(NumberFormatException nfe){
                ErrorMsg.displayError(OspfPane.this, EMC.EID_INVALID_ROUTER_PRIORITY);
                return(false);
            }
        }

        // Hello: 1..65535; dead: non-zero and greater than hello
        if(helloIntDirty || deadIntDirty){
            int hello = 0;
            int dead = 0;
            try{
                hello = Integer.parseInt(helloIntTF.getText());
                if(hello < 1 || hello > 65535){
                    ErrorMsg.displayError(OspfPane.this, EMC.EID_HELLO_INTVL_RANGE);
                    return(false);
                }
            }catch(NumberFormatException nfe){
                ErrorMsg.displayError(OspfPane.this, EMC.EID_INVALID_HELLO_INTVL);
                return(false);
            }

            try{
                dead = Integer.parseInt(deadIntTF.getText());
                if(dead < 1){
                    ErrorMsg.displayError(OspfPane.this, EMC.EID_INVALID_DEAD_INTVL);
                    return(false);
                }
            }catch(NumberFormatException nfe){
                ErrorMsg.displayError(OspfPane.this, EMC.EID_INVALID_DEAD_INTVL);
                return(false);
            }

            // Hello needs to always be less than dead.
            if (hello >= dead){
                ErrorMsg.displayError(OspfPane.this, EMC.EID_DEAD_LESS_THAN_HELLO);
                return(false);
            }
        }

        // Range 1..3600
        if(transitDelayDirty){
            try{
                int tranDelay = Integer.parseInt(transitDelayTF.getText());
                if (tranDelay < 1 || tranDelay > 3600){
                    ErrorMsg.displayError(OspfPane.this, EMC.EID_LAN_TRANSMIT_RANGE);
                    return(false);
                }
            }catch(NumberFormatException nfe){
                ErrorMsg.displayError(OspfPane.this, EMC.EID_INVALID_LAN_TRANSMIT);
                return(false);
            }
        }

        // Range 1..3600
        if(retransitIntDirty){
            try{
                int interval = Integer.parseInt(retransitIntTF.getText());
                if(interval < 1 || interval > 3600){
                    ErrorMsg.displayError(OspfPane.this, EMC.EID_RETRANSIT_RANGE);
                    return(false);
                }
            }catch(NumberFormatException nfe){
                ErrorMsg.displayError(OspfPane.this, EMC.EID_INVALID_RETRANSIT);
                return(false);
            }
        }

        // LAN metric range 1..65535, the same as the DCC metrics.
        if(metricDirty){
            try{
                int metric = Integer.parseInt(metricTF.getText());
                if(metric < 1 || metric > 65535){
                    ErrorMsg.displayError(OspfPane.this, EMC.EID_LAN_METRIC_RANGE);
                    return(false);
                }
            } catch (NumberFormatException nfe) {
                ErrorMsg.displayError(OspfPane.this, EMC.EID_INVALID_LAN_METRIC);
                return(false);
            }
        }
        return(true);
    }

    /**
     * Check that the specified OSPF area Id, if applied to the LAN, would
     * not conflict with the DCC area ids.  Return true if there are no
     * problems or false if some condition prevents the OSPF on LAN from
     * being enabled.
     */
    private boolean validateForOspfOnLan(String adr)
    {
        IIpAddr aid;
        int lanId = 0;
        int dccId = 0;

        // First, convert the LAN area id to an int for comparision.
        lanId = InetUtil.parseDottedString(adr);

        // Second, make sure the area Ids for the DCCs do not match the LAN
        // or contain broadcast address zero.
        if(areaIdTableData != null){
            synchronized(areaIdTableData){
                for(int i = 0; i < areaIdTableData.size(); i++){
                    aid = ((IDccOspfArea)(areaIdTableData.get(i))).getAreaId();
                    dccId = InetUtil.makeIpV4(aid);

                    // Check that the DCC area Id is not 0.0.0.0 or identical to the lan ID.
                    if (dccId == 0){
                        ErrorMsg.displayError(OspfPane.this, EMC.EID_OSPF_LAN_NO_DCC_BCAST);
                        return(false);
                    } else if (dccId == lanId) {
                        ErrorMsg.displayError(OspfPane.this, EMC.EID_OSPF_LAN_DCC_IDS_DIFFERENT);
                        return(false);
                    }
                }
            }
        }
        return(true);
    }

    /**
     * There's an area Id violation.  The exception doesn't tell us which
     * ports conflict, so the message describes the BLSR area id requirement.
     */
    private String getDccBlsrExceptionMsg(){
        String retStr;

        retStr = "Both the East and West ports in a " + BLSR_TERM + " must have the same OSPF Area ID. \n";
        retStr += "This Area ID change does not meet this requirement.  Include both East and \n";
        retStr += "West " + BLSR_TERM + " ports in the OSPF Area ID change and try again.";
        return(retStr);
    }

    /**
     * Variables are set by refreshFromModel or documentModified in event the change was
     * made by the user.
     */
    public void applyChangesToModel() throws Exception
    {
        OspfLanConfig ospfLan = ospfLanConfigModel.getLanOspfConf();
        boolean modelDirty = false;

        boolean lanEnable = adminCB.isSelected();
        String adr = areaIdTF.getText().trim();

        if (db.on()){
            db.println("adminCB.isSelected(): " + lanEnable);
            if(lanEnable){
                db.println("dotted areaID: " + InetUtil.parseDottedString(adr));
            }else{
                db.println("dotted areaID: " + adr);
            }
        }

        // Written only when the box was toggled and its state now differs from the model, so
        // toggling off and back on changes nothing.
        if(adminDirty && ospfLan.getIfAdminStat() != lanEnable){
            ospfLan.setIfAdminStat(lanEnable);
            modelDirty = true;
        }

        if(authTypeDirty){
            ospfLan.setAuthType(authTypeInt);
            modelDirty = true;
        }
        if(authStringDirty){
            ospfLan.setAuthKey(authKeyStr);
            modelDirty = true;
        }

        // The area id is set only while enabling; when disabled, whatever area id the config
        // already holds is left alone.
        if(areaIdDirty && lanEnable){
            ospfLan.setAreaId(InetUtil.makeIpAddr(adr));
            modelDirty = true;
        }

        if(rtrPriorityDirty){
            // The char cast fits because onValidate limits the priority to 0..255.
            ospfLan.setIfRtrPriority((char)Integer.parseInt(rtrPriorityTF.getText()));
            modelDirty = true;
        }

        if(helloIntDirty){
            ospfLan.setIfHelloInterval(Integer.parseInt(helloIntTF.getText()));
            modelDirty = true;
        }

        if(deadIntDirty){
            ospfLan.setIfRtrDeadInterval(Integer.parseInt(deadIntTF.getText()));
            modelDirty = true;
        }

        if(transitDelayDirty){
            // The short casts fit because onValidate limits both values to 1..3600.
            ospfLan.setIfTransitDelay((short)Integer.parseInt(transitDelayTF.getText()));
            modelDirty = true;
        }

        if(retransitIntDirty){
            ospfLan.setIfRetransitInterval((short)Integer.parseInt(retransitIntTF.getText()));
            modelDirty = true;
        }

        if(metricDirty){
            ospfLan.setIfMetric(Integer.parseInt(metricTF.getText()));
            modelDirty = true;
        }

        // DCC metrics are set directly on the model.
        if(sdccMetricDirty){
            int metric = Integer.parseInt(sdccMetricTF.getText());
            ospfLanConfigModel.setDccMet(eDccType.IF_SDCC, metric);
        }
        if(ldccMetricDirty){
            int metric = Integer.parseInt(ldccMetricTF.getText());
            ospfLanConfigModel.setDccMet(eDccType.IF_LDCC, metric);
        }
        
        if(modelDirty){
            // Don't set area id if disabling, could be null.
            if (!lanEnable){
                try{
                    ospfLanConfigModel.setLanOspfConf(ospfLan);
                }catch (LanRipAlreadyRun ri){
                    ErrorMsg.displayError(this, EMC.EID_OSPF_RIP_ACTIVE_ON_LAN);
                }catch (DuplicateOspfAreaId doaie){
                    ErrorMsg.displayError(this, EMC.EID_DUPLICATE_OSPF_AREA_ID);
                }catch (OspfMetricZero omz){
                    ErrorMsg.displayError(this, EMC.EID_OSPF_METRIC_ZERO);
                }catch (StandbyTccNotReady ready){
                    ErrorMsg.displayError(this, EMC.EID_STBY_CONTROLLER_NOT_RDY_PARAM_1,
                        pci.getControlCardName());
                }catch(Exception e){
                    ErrorMsg.displayError(this, EMC.EID_INVALID_IP_ADDR_PARAM_1,
                        e.getMessage());
                }
            }
        }

        ///////////////////////////////////////////////////////////////////////////
        //  DCC OSPF Area Ids.
        ///////////////////////////////////////////////////////////////////////////
        if(dccAreaIdDirty){
            synchronized(areaIdTableData){
                if(areaIdTableData != null && areaIdTableData.size() > 0){
                    IDccOspfArea[] dynamicSetTable = new IDccOspfArea[areaIdTableData.size()];
                    for(int i = 0; i < areaIdTableData.size(); i++){
                        dynamicSetTable[i] = (IDccOspfArea)areaIdTableData.get(i);
                        if (db.on())
                            db.println("Set #"+i+" DCC="+dynamicSetTable[i].getDccIndex()+", AID="+
                                InetUtil.makeDottedString(dynamicSetTable[i].getAreaId()));
                    }
                    try{
                        ospfLanConfigModel.setDccOspfAreaId(dynamicSetTable);
                    }catch (DuplicateDccNum dndn){
                        ErrorMsg.displayError(this, EMC.EID_DUPLICATE_DCC_PARAM_1, dndn.getMessage());
                    }catch (DccHasBlsr dhb){
                        ErrorMsg.displayError(this, EMC.EID_DCC_HAS_BLSR_PARAM_2, BLSR_TERM, getDccBlsrExceptionMsg());
                    }catch (DuplicateOspfAreaId doaie){
                        ErrorMsg.displayError(this, EMC.EID_DUPLICATE_OSPF_AREA_ID);
                    }catch (DccNumOutOfRange dnoore){
                        ErrorMsg.displayError(this, EMC.EID_DCC_NUM_OUT_OF_RANGE);
                    }catch (DccBackBoneArea dbba){
                        ErrorMsg.displayError(this, EMC.EID_DCC_BACK_BONE_AREA);
                    }catch (StandbyTccNotReady ready){
                        ErrorMsg.displayError(this, EMC.EID_STBY_CONTROLLER_NOT_RDY_PARAM_1,
                            pci.getControlCardName());
                    }catch(Exception e){
                        throw(e);
                    }
                }
            }
        }

        // Set area Id afterwards
        if(modelDirty){
            // Enabling path. A default area range entry is requested only if the user turned the
            // box on in this session (adminDirty with createEntry) and the area range pane exists.
            if (lanEnable){
                try{
                    ospfLanConfigModel.setLanOspfConf(ospfLan);

                    if(adminDirty && createEntry && ospfAreaRangePane != null){
                        ospfAreaRangePane.createEntryIfEmptyTable();
                    }

                }catch (LanRipAlreadyRun ri){
                    ErrorMsg.displayError(this, EMC.EID_OSPF_RIP_ACTIVE_ON_LAN);
                }catch (Exception e) {
                    throw(e);
                }
            }
        }

        if(db.on()) db.println("apply..." );
    }

    /**
     * Copies the model into every widget. The setText calls fire document events that set dirty
     * flags, so all flags are cleared at the end. If anything throws, the exception is rethrown
     * before that point and the flags keep their previous values.
     */
    public void refreshFromModel() throws Exception
    {
        try{
            // Cleared first so that a refresh can never leave a pending request for a default area
            // range entry.
            createEntry = false;

            OspfLanConfig ospfLan  = ospfLanConfigModel.getLanOspfConf();
            int metric;

            metric = ospfLanConfigModel.getDccMet(eDccType.IF_SDCC);
            sdccMetricTF.setText(String.valueOf(metric));

            if(ldccMetricTF != null) 
            {
                metric = ospfLanConfigModel.getDccMet(eDccType.IF_LDCC);
                ldccMetricTF.setText(String.valueOf(metric));
            }

            if(db.on()) db.println("refresh: lanconfig is " + ospfLan.getIfAdminStat());

            // In secure mode the check box stays disabled
            if(((NodeModelDelegate)getUiModel().getNodeModel()).isSecureMode()){
                adminCB.setEnabled(false);
                adminCB.setSelected(ospfLan.getIfAdminStat());
            }else{
                // The box selection is refreshed from the model in both modes.
                adminCB.setSelected(ospfLan.getIfAdminStat());
            }
            IIpAddr area = ospfLan.getAreaId();
            if (area != null)
                areaIdTF.setText(InetUtil.makeDottedString(area));
            else
                areaIdTF.setText("");

            authTypeInt = ospfLan.getAuthType();
            // The stored type indexes authChoices to pick the button label.
            authButton.setText(authChoices[authTypeInt]);
            authKeyStr = ospfLan.getAuthKey();

            // Runs after areaIdTF.setText: that setText fires documentModified, which calls
            // enableAdmin(FROM_PERFORMED) and may set createEntry, and this call with FROM_REFRESH
            // clears it again. It also makes the fields' enabled state follow the refreshed check
            // box.
            enableAdmin(FROM_REFRESH);

            if(db.on()) db.println("router priority refresh is " + ospfLan.getIfRtrPriority());
            rtrPriorityTF.setText(String.valueOf(ospfLan.getIfRtrPriority()));
            helloIntTF.setText(String.valueOf(ospfLan.getIfHelloInterval()));
            deadIntTF.setText(String.valueOf(ospfLan.getIfRtrDeadInterval()));
            transitDelayTF.setText(String.valueOf(ospfLan.getIfTransitDelay()));
            retransitIntTF.setText(String.valueOf(ospfLan.getIfRetransitInterval()));
            metricTF.setText(String.valueOf(ospfLan.getIfMetric()));

            ///////////////////////////////////////////////////////////////////////////
            //  DCC OSPF Area Ids.
            ///////////////////////////////////////////////////////////////////////////
            int dccIndex;
            String areaIdStr;
            // The list is rebuilt from the model's objects, and the table is told to reload only
            // after the loop.
            areaIdTableData.clear();

            IDccOspfArea[] dccOspfAreaIdArray = ospfLanConfigModel.getDccOspfAreaIdArray();

            synchronized(areaIdTableData){
                if (dccOspfAreaIdArray != null){
                    for(int i=0; i < dccOspfAreaIdArray.length; i++){
                        dccIndex = dccOspfAreaIdArray[i].getDccIndex();
                        areaIdStr = InetUtil.makeDottedString(dccOspfAreaIdArray[i].getAreaId());
                        if (db.on()) db.println("Refresh #"+i+" has DCC "+dccIndex+
                            " and Area ID "+areaIdStr);
                        areaIdTableData.add(dccOspfAreaIdArray[i]);
                    }
                }
            }
            ospfAreaIdTableModel.fireTableDataChanged();
        }
        // Trap by the parent.
        catch (Exception e)
        {
            throw(e);
        }
        authStringDirty = false;
        authTypeDirty = false;
        metricDirty = false;
        retransitIntDirty = false;
        transitDelayDirty = false;
        deadIntDirty = false;
        helloIntDirty = false;
        rtrPriorityDirty = false;
        areaIdDirty = false;
        adminDirty = false;
        ldccMetricDirty = false;
        sdccMetricDirty = false;
        dccAreaIdDirty = false;

        if(db.on()) db.println("refresh..." );
    }

    /**
     * Called for every insert, remove or attribute change in a listened field; it marks the whole
     * pane dirty plus the one flag for the field whose document changed.
     */
    protected void documentModified(DocumentEvent evt)
    {
        setDirty();

        // Mark only the field whose document changed.
        Document doc = evt.getDocument();
        if(doc == areaIdTF.getDocument()){
            // Typing an area id re-runs enableAdmin as a user action, so with the box selected it
            // also sets createEntry.
            areaIdDirty = true;
            enableAdmin(FROM_PERFORMED);
        }
        else if(doc == rtrPriorityTF.getDocument()){
            rtrPriorityDirty = true;
        }
        else if(doc == helloIntTF.getDocument()){
            helloIntDirty = true;
        }
        else if(doc == deadIntTF.getDocument()){
            deadIntDirty = true;
        }
        else if(doc == transitDelayTF.getDocument()){
            transitDelayDirty = true;
        }
        else if(doc == retransitIntTF.getDocument()){
            retransitIntDirty = true;
        }
        else if(doc == metricTF.getDocument()){
            metricDirty = true;
        }
        else if(doc == sdccMetricTF.getDocument()){
            sdccMetricDirty = true;
        }
        else if(doc == ldccMetricTF.getDocument()){
            ldccMetricDirty = true;
        }
    }

    public void changedUpdate(DocumentEvent evt)
    {
        documentModified(evt);
    }
    public void insertUpdate(DocumentEvent evt)
    {
        documentModified(evt);
    }
    public void removeUpdate(DocumentEvent evt)
    {
        documentModified(evt);
    }

    /**
     * adminCB being null means the widgets were never built, so the first entry runs init(). Later
     * entries only re-apply the secure-mode rule to the check box. The nested panes are entered
     * before super.enteringPage().
     */
    public void enteringPage() throws Exception
    {
        if(adminCB == null){
            // The UI is built on first entry
            init();
        }else{
            // In secure mode the check box stays disabled
            if(((NodeModelDelegate)getUiModel().getNodeModel()).isSecureMode()){
                adminCB.setEnabled(false);
            }else{
                enableComponent(adminCB);
            }
        }
        if(supportsOspfAreaRange && ospfAreaRangePane != null){
            ospfAreaRangePane.enteringPage();
        }
        if(ospfVLinkPane != null){
            ospfVLinkPane.enteringPage();
        }
        super.enteringPage();
    }

    /**
     * The base pane leaves first, then the nested panes are told to leave so they stop writing
     * their changes.
     */
    public void leavingPage() throws Exception
    {
        super.leavingPage();
        // Stop all of the children from trying to write their stuff
        if(supportsOspfAreaRange && ospfAreaRangePane != null){
            ospfAreaRangePane.leavingPage();
        }
        if(ospfVLinkPane != null){
            ospfVLinkPane.leavingPage();
        }
    }

    /**
     * Releases the nested panes, stops observing the LAN config model and drops the table data.
     * nodeModel is nulled only after super.destroy(), which comes after the rest.
     */
    public void destroy()
    {
        if(supportsOspfAreaRange && ospfAreaRangePane != null){
            ospfAreaRangePane.destroy();
            ospfAreaRangePane = null;
        }
        if(ospfVLinkPane != null){
            ospfVLinkPane.destroy();
            ospfVLinkPane = null;
        }
        
        if(ospfLanConfigModel != null){
            ospfLanConfigModel.deleteObserver(this);
            ospfLanConfigModel = null;
        }

        // Cause the models to be released
        areaIdTableData.clear();
        ospfAreaIdTableModel = null;
        
        super.destroy();

        nodeModel = null;
    }

    /**
     * The LAN fields and auth button are enabled only when the check box is selected and the user
     * is authorized. createEntry ends up true only for a selected box reached from a user action.
     */
    private void enableAdmin(int from)
    {
        boolean enabled = adminCB.isSelected();
        areaIdTF.setEnabled(enabled && isUserAuthorized());
        rtrPriorityTF.setEnabled(enabled && isUserAuthorized());
        helloIntTF.setEnabled(enabled && isUserAuthorized());
        deadIntTF.setEnabled(enabled && isUserAuthorized());
        transitDelayTF.setEnabled(enabled && isUserAuthorized());
        retransitIntTF.setEnabled(enabled && isUserAuthorized());
        metricTF.setEnabled(enabled && isUserAuthorized());
        authButton.setEnabled(enabled && isUserAuthorized());

        // When disabled with several DCC entries, scan the area ids
        // for the first one that differs.
        if(!enabled && areaIdTableData != null && areaIdTableData.size() > 1){

            String areaId = InetUtil.makeDottedString(
                ((IDccOspfArea)areaIdTableData.get(0)).getAreaId());
            for(int i=1; i<areaIdTableData.size(); i++){
                // Stop at the first difference.
                if(!areaId.equals(
                    InetUtil.makeDottedString(
                        ((IDccOspfArea)areaIdTableData.get(i)).getAreaId()))){
                    break;
                }
            }
        }

        // Only when user presses enable.
        if(enabled && from == FROM_PERFORMED){
            createEntry = true;
        }else{
            createEntry = false;
        }
    }

    /**
     * Handles two commands: toggling OSPF on the LAN, and editing the authentication type and key.
     */
    public void actionPerformed (ActionEvent event)
    {
        String cmd = event.getActionCommand();
        // Toggling marks the pane and adminDirty and updates the field enabling. When the box is
        // now selected, both DCC metric fields are reset to fixed defaults and marked dirty, so
        // the next apply sends them.
        if(cmd.equals(adminString)){
            setDirty();
            adminDirty = true;
            enableAdmin(FROM_PERFORMED);
            
            // Default metric values
            if(adminCB.isSelected()) {
                sdccMetricTF.setText("100");
                sdccMetricDirty = true;
                
                if(ldccMetricTF != null) 
                {
                    ldccMetricTF.setText("33");
                    ldccMetricDirty = true;
                }
            }
            if(db.on()) {
                db.println("admincb: "+adminCB.isSelected());
                db.println("createEntry: "+createEntry);
            }
        }else if(cmd.equals(authTypeString)){
            // The edit dialog opens only after authCheckSucceeded; a failed check is only logged.
            if(authCheckSucceeded()){
                try{
                    final JPasswordField pf1 = new JPasswordField();
                    final JPasswordField pf2 = new JPasswordField();
                    final JComboBox authType = new JComboBox(authChoices);
                    // Choosing "No Authentication" (index 0) clears and disables both key fields;
                    // any other type enables them.
                    authType.addActionListener(
                        new ActionListener(){
                            public void actionPerformed(ActionEvent e){
                                boolean noAuth = (authType.getSelectedIndex() == 0? true: false);
                                if (noAuth){
                                    pf1.setText("");
                                    pf2.setText("");
                                }
                                pf1.setEnabled(!noAuth);
                                pf2.setEnabled(!noAuth);
                            }
                        }
                    );
                    // Preselects the stored type and starts the first key field empty.
                    authType.setSelectedIndex(authTypeInt);
                    pf1.setText("");

                    Object[] message = {
                        "Authentication Type",
                        authType,
                        "Enter Authentication Key",
                        pf1,
                        "Confirm Authentication Key",
                        pf2
                    };
        
                    String okButtonTxt = "OK";
                    Object[] options = { okButtonTxt, "Cancel" };
                    JOptionPane optsPane = new JOptionPane(
                    message, JOptionPane.PLAIN_MESSAGE, JOptionPane.YES_NO_OPTION,
                    null, options, options[0]);
        
                    // The dialog class needs the pane, the fields and the combo box.
                    ArrayList optsAndPasswds = new ArrayList();
                    // The dialog receives, in order, the option pane, both key fields and the type
                    // combo box.
                    optsAndPasswds.add(optsPane);
                    optsAndPasswds.add(pf1);
                    optsAndPasswds.add(pf2);
                    optsAndPasswds.add(authType);
            
                    AuthEditDialog dia = AuthEditDialog.instance(this, true, "Edit Authentication Key", optsAndPasswds);
            
                    try{
                        dia.show();
                
                        // Take action depending on which button was clicked
                        if(optsPane.getValue().equals(okButtonTxt)){
                            authTypeInt = authType.getSelectedIndex();
                            authKeyStr = String.valueOf(pf1.getPassword());
                            authButton.setText(authChoices[authTypeInt]);
                            setDirty();
                            authTypeDirty = true;
                            authStringDirty = true;
                        }
                    }catch(Exception e){
                        db.printStackTrace(e);
                    }
                    
                }catch(Exception e){
                    db.println("auth check succeeded, but setting failed.");
                    db.printStackTrace(e);
                }
            }else{
                db.println("Authentication failed.");
            }
        }
    }
}
