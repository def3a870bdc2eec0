/*
 * Presents the node-wide OSI settings as an editable tab: the network entity title with a button
 * to change the primary area address, a routing-mode radio group, and spinners for the L1 and L2
 * LSP buffer sizes. The four sub-model fields are null until enteringPage fills them, so
 * refreshFromModel, onValidate, applyChangesToModel and changePAA depend on enteringPage having
 * run first. While the page is shown, every change in an observed sub-model reaches update, which
 * requests a refresh. refreshFromModel copies model state into the widgets, and user edits mark
 * the pane dirty. onValidate checks the buffer sizes against the LAPD minimum MTU and compares
 * area addresses, and applyChangesToModel writes back only the values that differ from the model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sRouter;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.DuplicateAreaAddress;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.LapdTermModel;
import sellatix.cms.model.NoSuchRouter;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.RouterModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SubnetModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.SpinPropertyEditor;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The pane is its own listener: radio buttons and the address button report to actionPerformed,
 * and spinner edits report to propertyChange.
 */
public class SppOsiMainPane extends NodeProvPane implements ActionListener, PropertyChangeListener, IOsiConstants {
    private JLabel nsapAddrLB;
    private JButton changeAddrJB;
    private JCheckBox partitionRepairCB;
    private JRadioButton esRB;
    private JRadioButton l1RB;
    private JRadioButton l1l2RB;
    private SpinPropertyEditor l1LspBufferSizeS;
    private SpinPropertyEditor l2LspBufferSizeS;
    /**
     * Node sub-models, fetched again on each enteringPage and set back to null by destroy; each
     * non-null one observes this pane from enteringPage until leavingPage.
     */
    private LapdTermModel lapdModel;
    private OsiModel osiModel;
    private SubnetModel subnetModel;
    private RouterModel routerModel;

    /**
     * The default privilege level is set before init, because init takes each control's enabled
     * state from isUserAuthorized at construction time.
     */
    public SppOsiMainPane(String tabText, TabbedView parentView) {
        super(tabText, parentView);
        setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
        init();
    }

    private void init() {
        JPanel top = new JPanel(new BorderLayout());
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        JPanel addrPanel = new JPanel(new BorderLayout());
        addrPanel.add(new JLabel(getNSAPTerm()), BorderLayout.WEST);
        nsapAddrLB = new JLabel("");
        nsapAddrLB.setFont(OsiHelper.FIXED_WIDTH_FONT);
        addrPanel.add(nsapAddrLB, BorderLayout.CENTER);
        changeAddrJB = new JButton("Change Primary Area Address...");
        changeAddrJB.addActionListener(this);
        addrPanel.add(changeAddrJB, BorderLayout.EAST);
        panel.add(addrPanel);
        panel.add(Box.createVerticalGlue());
        panel.add(Box.createVerticalStrut(5));
        ButtonGroup ospfBG = new ButtonGroup();
        esRB = new JRadioButton("End System");
        // Each editable control starts enabled only for an authorized user; refreshFromModel later
        // narrows this according to the routing mode.
        esRB.setEnabled(isUserAuthorized());
        l1RB = new JRadioButton("Intermediate System Level 1");
        l1RB.setEnabled(isUserAuthorized());
        l1l2RB = new JRadioButton("Intermediate System Level 1/Level 2");
        l1l2RB.setEnabled(isUserAuthorized());
        l1LspBufferSizeS = new SpinPropertyEditor("L1 LSP Buffer Size", 1, 512, 1500);
        l1LspBufferSizeS.setEnabled(isUserAuthorized());
        l2LspBufferSizeS = new SpinPropertyEditor("L2 LSP Buffer Size", 1, 512, 1500);
        l2LspBufferSizeS.setEnabled(isUserAuthorized());
        // figure out what routing modes this version of the software
        // supports.
        int[] modes = ((NodeModelDelegate) getUiModel().getNodeModel()).getPlatform().getOsiModes();
        // The platform's mode list decides which radio buttons exist in the layout, so a mode the
        // platform does not list never gets a button or a spinner row.
        JComponent[] components = new JComponent[2 * modes.length];
        // Each platform mode gets one row, with its radio button on the left and either a spinner
        // or a blank label on the right. For example, modes {0,1,2} give three rows: End System
        // with a blank cell, Level 1 with the L1 spinner, and Level 1/Level 2 with the L2 spinner.
        JPanel panelRB = new JPanel(new GridLayout(modes.length, 2));
        panelRB.setBorder(BorderFactory.createTitledBorder("Node Routing Mode"));
        for (int i = 0; i < modes.length; i++) {
            JRadioButton rb = null;
            SpinPropertyEditor spe = null;
            // 0 = end system, 1 = level 1, 2 = level 1/level 2
            switch (modes[i]) {
                case 0:
                    rb = esRB;
                    break;
                case 1:
                    rb = l1RB;
                    spe = l1LspBufferSizeS;
                    break;
                case 2:
                    rb = l1l2RB;
                    spe = l2LspBufferSizeS;
                    break;
                default:
                    // An unknown mode is only logged; rb stays null, so nothing is added for it.
                    db.severe("Unknown routing mode:" + modes[i]);
                    break;
            }
            if (rb != null) {
                rb.addActionListener(this);
                ospfBG.add(rb);
                JPanel rbPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
                rbPanel.add(rb);
                panelRB.add(rbPanel);
                JPanel spePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
                // The blank label fills the right-hand cell so that rows without a spinner stay
                // aligned in the two-column grid.
                if (spe == null) {
                    spePanel.add(new JLabel(" "));
                } else {
                    // Spinner edits reach propertyChange, and that method does nothing except mark
                    // the pane dirty.
                    spe.addPropertyChangeListener(this);
                    spePanel.add(spe);
                }
                panelRB.add(spePanel);
            }
        }
        panel.add(panelRB);
        panel.add(Box.createVerticalGlue());
        panel.add(Box.createVerticalStrut(5));
        // placeholder checkbox, never added to the layout
        partitionRepairCB = new JCheckBox();
        top.add(panel, BorderLayout.NORTH);
        top.add(new JPanel(), BorderLayout.CENTER);
        // The whole form sits at the top of a scroll pane sized to the standard tabbed-view
        // dimension, with an empty panel taking up the remaining space.
        UScrollPane uSerialScrollPane = new UScrollPane(top);
        uSerialScrollPane.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
        this.add(uSerialScrollPane);
    }

    /**
     * The label reads "Main Network Entity Title:" when the router model reports more than one OSI
     * router, and "Network Entity Title:" otherwise.
     */
    private String getNSAPTerm() {
        String term = "Network Entity Title:";
        if (((NodeModelDelegate) getUiModel().getNodeModel()).getRouterModel().getOsiRouters().length > 1) {
            term = "Main " + term;
        }
        return term;
    }

    /**
     * Converts the area address text to bytes and applies it to router 1 immediately, outside the
     * dirty/apply cycle. A duplicate address gets its own error message; any other exception, such
     * as text OsiHelper cannot convert, is shown with its message instead of being thrown.
     */
    protected void changePAA(String paa) {
        try {
            routerModel.changePAA(1, OsiHelper.getAreaAddressBytes(paa));
        } catch (DuplicateAreaAddress dupAA) {
            ErrorMsg.displayError(this, EMC.EID_MAA_DUPLICATED_AREA_ADDR);
        } catch (Exception ex) {
            ErrorMsg.displayError(this, EMC.EID_INVALID_CONFIG_PARAM_1, ex.getMessage());
        }
    }

    /**
     * A radio click recomputes which spinners can be edited: the L1 size in Level 1 or Level
     * 1/Level 2 mode, and the L2 size only in Level 1/Level 2 mode, in both cases only for an
     * authorized user. The address button opens a dialog preloaded with the first entry of router
     * 1's area address list.
     */
    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();
        if ((source == l1l2RB) || (source == l1RB) || (source == esRB)) {
            // only allow entry of LSP buffer size for appropriate routing modes:
            l1LspBufferSizeS.setEnabled((l1RB.isSelected() || l1l2RB.isSelected()) && isUserAuthorized());
            l2LspBufferSizeS.setEnabled(l1l2RB.isSelected() && isUserAuthorized());
            // and flag that something is now dirty...
            setDirty();
        } else if (source == changeAddrJB) {
            OsiAreaAddressDialog dialog = new OsiAreaAddressDialog(this, false);
            dialog.setAreaAddress(OsiHelper.getAreaAddressString(routerModel.getRouter(1).addrList[0]));
            dialog.show();
        }
    }

    public void propertyChange(PropertyChangeEvent pce) {
        setDirty();
    }

    /**
     * Replaces the contents of every widget with the model's current state, so any values entered
     * but not yet applied are discarded.
     */
    public void refreshFromModel() throws Exception {
        db.fine("refreshFromModel()");
        // The address button can be used only while router 1 is enabled.
        changeAddrJB.setEnabled(isUserAuthorized() && routerModel.getEnabled(1));
        // If getSystemNSAP returns an empty array, the zeroing step below indexes -1 and throws.
        byte[] clnpAddr = osiModel.getSystemNSAP();
        // zero the last byte before the NSAP
        // is formatted to be displayed to the user.
        clnpAddr[clnpAddr.length - 1] = 0;
        nsapAddrLB.setText(OsiHelper.getNsapString(clnpAddr) + "      ");
        // enable the level 1/level 2 CLNS Partition repair if we are allowed
        // to change config
        // and if we are already at level 1/level 2 support.
        partitionRepairCB.setEnabled(isUserAuthorized() && (osiModel.getRoutingMode() == 2));
        // check if end system routing mode should be enabled:
        // - only if all non-main routers are disabled and no subnets added to any non-main router and at most
        // one subnet on the main router
        sRouter[] routers = routerModel.getRouterList();
        boolean okToSetEndSystem = true;
        boolean noOtherSubnets = true;
        // Index 0 of the router list is skipped, and array index i is passed as router number i +
        // 1 when its subnets are requested. The loop stops at the first enabled router or the
        // first router with subnets. For example, with router 2 disabled but holding one subnet,
        // okToSetEndSystem stays true and noOtherSubnets becomes false.
        for (int i = 1; i < routers.length; i++) {
            if (routers[i].enabled) {
                okToSetEndSystem = false;
                break;
            }
            if (subnetModel.getSubnetList((short) (i + 1)).length != 0) {
                noOtherSubnets = false;
                break;
            }
        }
        // more than one subnet on the main router.
        boolean onlyMainSubnet = subnetModel.getSubnetList((short) 1).length > 1;
        // For example, two subnets on router 1 make onlyMainSubnet true, which greys out End
        // System even when it is the current mode.
        esRB.setEnabled(isUserAuthorized() && okToSetEndSystem && noOtherSubnets && !onlyMainSubnet);
        // rb defaults to esRB, so a routing mode other than 0, 1 or 2 selects End System and
        // leaves the spinners' enabled state as it was.
        JRadioButton rb = esRB;
        switch (osiModel.getRoutingMode()) {
            case 0:
                l1LspBufferSizeS.setEnabled(false);
                l2LspBufferSizeS.setEnabled(false);
                rb = esRB;
                break;
            case 1:
                rb = l1RB;
                l1LspBufferSizeS.setEnabled(isUserAuthorized());
                l2LspBufferSizeS.setEnabled(false);
                break;
            case 2:
                rb = l1l2RB;
                l1LspBufferSizeS.setEnabled(isUserAuthorized());
                l2LspBufferSizeS.setEnabled(isUserAuthorized());
                break;
        }
        rb.setSelected(true);
        l1LspBufferSizeS.setValue(new Short(osiModel.getL1LspBufferSize()));
        l2LspBufferSizeS.setValue(new Short(osiModel.getL2LspBufferSize()));
        partitionRepairCB.setSelected(osiModel.getPartitionRepair());
    }

    // convert from the returned short value from the numeric spinner into a short interpretable by other
    // methods (usually OsiModel.setXXX() )
    private short spinnerToShort(SpinPropertyEditor spinner) {
        // The value is converted through its string form, so a spinner value that is not numeric
        // or falls outside the short range throws NumberFormatException.
        String tmp = spinner.getValue().toString();
        return (new Short(tmp)).shortValue();
    }

    /**
     * Shows the first error found and returns false; otherwise it returns true. The checks run in
     * order: the L1 size in Level 1 mode, both sizes in Level 1/Level 2 mode, then area addresses.
     * For example, with a minimum MTU of 1000, Level 1 selected and an L1 size of 1200, the first
     * check fails.
     */
    public boolean onValidate() {
        boolean res = true;
        // check if one of the LSP Buffer size exceeds
        // the minMTU index
        short minMTU = lapdModel.getMinMTU();
        if (l1RB.isSelected() && (spinnerToShort(l1LspBufferSizeS) > minMTU)) {
            ErrorMsg.displayError(this, EMC.EID_LSP_EXCEED_MTU_PARAM_3, "L1", l1LspBufferSizeS.getValue(),
                    (new Short(minMTU)).toString());
            return false;
        }
        if (l1l2RB.isSelected() && ((spinnerToShort(l1LspBufferSizeS) > minMTU) || (spinnerToShort(l2LspBufferSizeS) > minMTU))) {
            ErrorMsg.displayError(this, EMC.EID_LSP_EXCEED_MTU_PARAM_3, "Max", l1LspBufferSizeS.getValue(),
                    (new Short(minMTU)).toString());
            return false;
        }
        // check if all routers have the same area address.
        // ONLY IF L1 is selected while the node is in L1/L2.
        if (l1RB.isSelected() && (osiModel.getRoutingMode() == 2)) {
            // This check runs only when the selection moves from Level 1/Level 2 down to Level 1.
            // Every enabled router other than router 1 must then share an area address with router
            // 1, and disabled routers are skipped.
            sRouter[] routers = routerModel.getRouterList();
            for (int i = 0; i < routers.length; i++) {
                // only check non main routers and if they're really enabled.
                if ((routers[i].routerNumber == 1) || (!routers[i].enabled)) {
                    continue;
                }
                try {
                    if (!routerModel.routersHaveSameAreaAddress(1, routers[i].routerNumber)) {
                        ErrorMsg.displayError(this, EMC.EID_OSI_AREA_NOT_SAME);
                        return false;
                    }
                } catch (NoSuchRouter nsr) {
                    // A missing router is only logged; validation continues with the next router
                    // and does not fail.
                    db.severe("ERROR: enclosing loop is broken, attempted to access router #" + routers[i].routerNumber
                            + " which does not exist.");
                }
            }
        }
        return res;
    }

    /**
     * The selected radio button maps to mode 1 or 2, or to 0 when neither is selected, and each
     * setter is called only when its value differs from the model. The L1 size is written in every
     * mode, but the L2 size only in Level 1/Level 2 mode.
     */
    public void applyChangesToModel() throws Exception {
        int mode = 0; // end system by default
        if (l1RB.isSelected()) {
            mode = 1;
        } else if (l1l2RB.isSelected()) {
            mode = 2;
        }
        if (osiModel.getRoutingMode() != mode) {
            osiModel.setRoutingMode(mode);
        }
        short lspSize = spinnerToShort(l1LspBufferSizeS);
        if (osiModel.getL1LspBufferSize() != lspSize) {
            osiModel.setL1LspBufferSize(lspSize);
        }
        if (l1l2RB.isSelected()) {
            lspSize = spinnerToShort(l2LspBufferSizeS);
            if (osiModel.getL2LspBufferSize() != lspSize) {
                osiModel.setL2LspBufferSize(lspSize);
            }
        }
        if (partitionRepairCB.isSelected() != osiModel.getPartitionRepair()) {
            osiModel.setPartitionRepair(partitionRepairCB.isSelected());
        }
    }

    /**
     * Any change in an observed sub-model asks for a refresh of this pane instead of updating the
     * widgets directly; both arguments are ignored.
     */
    public void update(Observable o, Object arg) {
        db.fine("update: start");
        requestRefresh(this, null);
    }

    /**
     * Observers are registered before the superclass's page-entry handling runs.
     */
    public void enteringPage() throws Exception {
        osiModel = ((NodeModelDelegate) getUiModel().getNodeModel()).getOsiModel();
        subnetModel = ((NodeModelDelegate) getUiModel().getNodeModel()).getSubnetModel();
        routerModel = ((NodeModelDelegate) getUiModel().getNodeModel()).getRouterModel();
        lapdModel = ((NodeModelDelegate) getUiModel().getNodeModel()).getLapdModel();
        if (osiModel != null) {
            osiModel.addObserver(this);
        }
        if (subnetModel != null) {
            subnetModel.addObserver(this);
        }
        if (routerModel != null) {
            routerModel.addObserver(this);
        }
        if (lapdModel != null) {
            lapdModel.addObserver(this);
        }
        super.enteringPage();
    }

    /**
     * Observers are removed after the superclass's page-exit handling, but the model references
     * are kept; destroy also clears them.
     */
    public void leavingPage() throws Exception {
        super.leavingPage();
        if (osiModel != null) {
            osiModel.deleteObserver(this);
        }
        if (subnetModel != null) {
            subnetModel.deleteObserver(this);
        }
        if (routerModel != null) {
            routerModel.deleteObserver(this);
        }
        if (lapdModel != null) {
            lapdModel.deleteObserver(this);
        }
    }

    /**
     * Unregisters from each sub-model that is still set and clears its reference before the
     * superclass teardown, so calling it after leavingPage does no harm.
     */
    public void destroy() {
        if (osiModel != null) {
            osiModel.deleteObserver(this);
            osiModel = null;
        }
        if (subnetModel != null) {
            subnetModel.deleteObserver(this);
            subnetModel = null;
        }
        if (routerModel != null) {
            routerModel.deleteObserver(this);
            routerModel = null;
        }
        if (lapdModel != null) {
            lapdModel.deleteObserver(this);
            lapdModel = null;
        }
        super.destroy();
    }

    /**
     * Looks up attribute definitions by name in the default attribute map for this node's model.
     */
    protected Attribute[] getAttributeFor(String attribName) {
        return (ElementDefaults.getAttributeMap(getUiModel().getNodeModel()).getAttributeArray(attribName));
    }

    /**
     * Wraps a new checkbox in a left-aligned row, adds it to the given panel and sends its clicks
     * to actionPerformed, which ignores sources it does not recognise.
     */
    private JCheckBox addCheckBox(JPanel panel, String label) {
        JPanel subPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        JCheckBox chkbox = new JCheckBox(label);
        subPanel.add(chkbox);
        chkbox.addActionListener(this);
        panel.add(subPanel);
        return chkbox;
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.OsiMainPane;
    }

}
