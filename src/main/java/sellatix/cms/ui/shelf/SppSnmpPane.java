/*
 * Provisioning tab that lists a node's SNMP trap destinations, lets authorized users create and
 * delete them, and edits node-wide flags for SNMP sets, SNMP proxy and, on 454/455 shelves,
 * generic MIB use. The controls are built lazily on the first enteringPage. refreshFromModel fills
 * the sorted list and check boxes from the NodeModelDelegate. Check box clicks set per-flag dirty
 * markers, which applyChangesToModel turns into model calls, asking for confirmation before any
 * flag is switched off. The list selection drives the shared SnmpEditPane, which also validates
 * and applies the selected destination's fields.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Node.sSnmpTrapDestination;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.MaxSnmpDestinations;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SppSnmpPane extends NodeProvPane
            implements ActionListener, ListSelectionListener {
    /**
     * Labels for the buttons and check boxes; actionPerformed identifies controls by object
     * reference, not by these strings.
     */
    public static final String CREATE = "Create...";
    public static final String DELETE = "Delete...";
    public static final String ALLOW_SNMP_SETS = "Allow SNMP Sets";
    public static final String ALLOW_SNMP_PROXY = "Allow SNMP Proxy";
    public static final String USE_GENERIC_MIB = "Use Generic Mib";

    protected static final SDebug db =
            new SDebug(AbstractShelfProvPane.db, "SppSnmpPane");

    /**
     * Holds sSnmpTrapDestination objects in SnmpComparator order, so list indexes match positions
     * in the sorted copy built by refreshFromModel.
     */
    private DefaultListModel tdListModel;
    private JList tdList;
    private JButton createPB;
    private JButton deletePB;
    private JCheckBox allowSetsCB;
    private JCheckBox allowProxyCB;
    private JCheckBox useGenericMibCB;
    /**
     * Set by applyChangesToModel when a disable confirmation was declined, so queryRemainDirty
     * reports that the page still has unapplied flags.
     */
    private boolean remainDirty;
    private boolean allowSetsDirty;
    private boolean allowProxyDirty;
    private boolean useGenericMibDirty = false;
    /**
     * Read from the model only when the platform supports secure mode; otherwise it stays false
     * and canDisplay and canEdit depend on security levels alone.
     */
    private boolean isSecure = false;

    SnmpEditPane editPane;

    public SppSnmpPane(String c, TabbedView parent) {
        super(c, parent);
    }

    private void init() {
        if (db.on()) db.println("<init>: start");

        // isSecure must be set before the controls are created, because the create methods call
        // canEdit to decide whether controls are enabled or added.
        NodeModelDelegate nmd = getNMD();
        if (nmd.getPlatform().isSecureModeSupported())
                isSecure = nmd.isSecureMode();

        GridBagPanel gbp = new GridBagPanel();

        gbp.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        gbp.fillBoth();
        gbp.add(createTrapDestPane(), 0, 1);

        gbp.fillBoth();
        gbp.add(createEditPane(), 1, 1);
        gbp.fillHorizontal();
        gbp.anchorCenter();

        GridBagPanel gbpl = new GridBagPanel();
        gbpl.inset(30, 0);
        gbpl.add(createSNMPSetPane(), 0, 1);
        gbpl.add(createSNMPProxyPane(), 1, 1);

        // Only 454/455 shelves get the generic MIB pane; elsewhere useGenericMibCB stays null,
        // which is why applyChangesToModel and refreshFromModel repeat this check before touching
        // it.
        if (pci.is454() || pci.is455()) {
                gbpl.add(createUseGenericMibPane(), 2, 1);
        }

        gbp.addRemainder(gbpl, 0, 2);

        add(new UScrollPane(gbp));

        registerWithModel();

        if (db.on()) db.println("<init>: finish");
    }

    private JPanel createTrapDestPane() {
        JPanel ret = new JPanel(new BorderLayout());
        ret.setBorder(BorderFactory.createTitledBorder("Trap Destinations"));

        tdListModel = new DefaultListModel();
        tdList = new JList(tdListModel);
        tdList.setCellRenderer(new SnmpListCellRenderer());
        // Single selection lets getSelectedIndex and getSelectedValue name exactly one destination
        // for deleting and editing.
        tdList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tdList.setVisibleRowCount(6);
        tdList.setMinimumSize(new Dimension(100, 10));
        tdList.addListSelectionListener(this);

        ret.add(new UScrollPane(tdList), BorderLayout.CENTER);
        ret.add(getButtonBar(), BorderLayout.SOUTH);

        return ret;
    }

    private JPanel createEditPane() {
        JPanel ret = new JPanel(new BorderLayout());
        editPane = new SnmpEditPane(this);
        ret.add(editPane, BorderLayout.CENTER);
        ret.setBorder(BorderFactory.createTitledBorder("Selected Destination"));

        return ret;
    }

    private JPanel createSNMPSetPane() {
        allowSetsCB = new JCheckBox(ALLOW_SNMP_SETS);
        allowSetsCB.addActionListener(this);

        JPanel p = new JPanel();
        p.setLayout(new BorderLayout());
        p.add(allowSetsCB, BorderLayout.CENTER);

        if (!canEdit()) allowSetsCB.setEnabled(false);

        return p;
    }

    private JPanel createSNMPProxyPane() {
        allowProxyCB = new JCheckBox(ALLOW_SNMP_PROXY);
        allowProxyCB.addActionListener(this);

        JPanel p = new JPanel();
        // The check box is created and wired either way but is added only when the shelf can
        // proxy; otherwise the user cannot click it, so allowProxyDirty stays false.
        if (pci.isSnmpProxyCapable()) {
            p.setLayout(new BorderLayout());
            p.add(allowProxyCB, BorderLayout.CENTER);
            if (!canEdit())
                    allowProxyCB.setEnabled(false);
        }
        return p;
    }

    private JPanel createUseGenericMibPane() {
        useGenericMibCB = new JCheckBox(USE_GENERIC_MIB);
        useGenericMibCB.addActionListener(this);

        JPanel p = new JPanel();
        if (pci.is454() || pci.is455()) {
                p.setLayout(new BorderLayout());
                p.add(useGenericMibCB, BorderLayout.CENTER);
                if (!canEdit())
                        useGenericMibCB.setEnabled(false);
        }
        return p;
    }

    private JPanel getButtonBar() {
        createPB = new JButton(CREATE);
        deletePB = new JButton(DELETE);

        // Without edit rights the bar stays empty, and the buttons are never wired or shown.
        JPanel ret = createHorizontalPanel(null);
        if (canEdit()) {
            createPB.addActionListener(this);
            deletePB.addActionListener(this);
            // Delete starts disabled until valueChanged or refreshFromModel sees a selected row.
            deletePB.setEnabled(false);
            ret.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
            ret.add(createPB);
            ret.add(deletePB);
        }

        return ret;
    }

    private void enableDelete(int index) {
        // Needs both a selection and display rights; an index of -1 (no selection) disables the
        // button.
        deletePB.setEnabled(index >= 0 && canDisplay());
    }

    private void enableDelete() {
        enableDelete(tdList.getSelectedIndex());
    }

    public void valueChanged(ListSelectionEvent e) {
        // Intermediate events fired while the selection is still being dragged are skipped. If the
        // edit pane throws on the new destination, the list is moved back to the destination the
        // pane still holds, so list and pane stay in step.
        if (!e.getValueIsAdjusting()) {
            enableDelete();
            try {
                editPane.setTrapDest((sSnmpTrapDestination)tdList.getSelectedValue());
            } catch (Exception ex) {
                if (db.on()) db.printStackTrace(ex);
                tdList.setSelectedValue(editPane.getTrapDest(), true);
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();

        if (src == createPB) {
            SnmpCreationDialog.instance(this).show();
        } else if (src == deletePB) {
            // Reached only with a selection, because deletePB is enabled only when the selected
            // index is 0 or more.
            sSnmpTrapDestination sstd = (sSnmpTrapDestination) tdList.getSelectedValue();
            IIpAddr ia = IpAddrFactory.getIIpAddr(sstd.ipAddress);
            String ip4 = InetUtil.makeDottedString(ia);

            if (SellatixDialog.yesNoDialog(this,
                    "Really delete \"" + ip4 + "\"?",
                    "Delete Trap Destination?")) {
                            try {
                                // The edit pane is cleared first so it does not keep showing the
                                // destination being removed. The list row is removed only after
                                // the model call returns; if the model throws, the row stays and
                                // an error is shown.
                                editPane.setTrapDest(null);
                                getNMD().deleteSnmpTrapDestination(
                                    IpAddrFactory.getIpAddr(ia));
                                tdListModel.removeElement(sstd);
                            } catch (Exception ex) {
                                if (db.on()) db.printStackTrace(ex);
                                ErrorMsg.displayError(this, EMC.EID_FAIL_DELETE_TRAP);
                            }
            }
        } else if (src == allowSetsCB) {
            allowSetsDirty = true; setDirty();
        } else if (src == allowProxyCB) {
            allowProxyDirty = true; setDirty();
        } else if (src == useGenericMibCB) {
            useGenericMibDirty = true; setDirty();
        }
    }

    public boolean onValidate() {
        // InvalidData shows its own message as detail; any other exception gets a generic
        // validation error. Returning false reports that validation failed.
        try {
            validateFields();
        } catch (InvalidData ex) {
            ErrorMsg.displayError(this, EMC.EID_INVALID_SNMP_DESTINATION_PARAM_1, ex.getMessage());
            return false;
        } catch (Exception ex) {
            if (db.on()) db.printStackTrace(ex);
            ErrorMsg.displayError(this, EMC.EID_VALIDATION_ERROR);
            return false;
        }
        return true;
    }

    public void applyChangesToModel()
            throws MaxSnmpDestinations, UnsupportedOperation, ConfigError {
        if (db.on()) db.println("applyChangesToModel");

        NodeModelDelegate nmd = getNMD();
        // Each flag becomes an enable or disable action only when its dirty marker is set.
        // Example: the sets box was clicked and left unchecked, so disableSets is true; if the
        // user answers No, allowSetsDirty stays true and remainDirty is set below.
        boolean tmp = allowSetsCB.isSelected();
        boolean enableSets = allowSetsDirty && tmp;
        boolean disableSets = allowSetsDirty && !tmp;
        tmp = allowProxyCB.isSelected();
        boolean enableProxy = allowProxyDirty && tmp;
        boolean disableProxy = allowProxyDirty && !tmp;
        // tmp is reset to false so shelves without the generic MIB box treat it as unselected;
        // useGenericMibDirty can only be true where the box exists.
        tmp = false;
        if (pci.is454() || pci.is455()) {
            tmp = useGenericMibCB.isSelected();
        }
        boolean enableGenericMib = useGenericMibDirty && tmp;
        boolean disableGenericMib = useGenericMibDirty && !tmp;

        if (enableSets) {
            nmd.allowSnmpSets(allowSetsCB.isSelected());
            allowSetsDirty = false;
        } else if (disableSets) {
            if (SellatixDialog.yesNoDialog(this, "Warning: All SNMP sets will be disabled.\nApply changes anyway?",
                        "Confirmation Dialog")) {
                nmd.allowSnmpSets(allowSetsCB.isSelected());
                allowSetsDirty = false;
            }
        }

        if (enableProxy) {
            nmd.allowSnmpProxy(allowProxyCB.isSelected());
            allowProxyDirty = false;
        } else if (disableProxy) {
            if (SellatixDialog.yesNoDialog(this, "Warning: All SNMP proxies will be disabled.\nApply changes anyway?",
                        "Confirmation Dialog")) {
                nmd.allowSnmpProxy(allowProxyCB.isSelected());
                allowProxyDirty = false;
            }
        }

        if (enableGenericMib) {
            // tmp still holds the generic MIB box state from the assignment above.
            nmd.setGenericMib(tmp);
            useGenericMibDirty = false;
        } else if (disableGenericMib) {
            if (SellatixDialog.yesNoDialog(this, "Warning: Use Generic Mib will be disabled.\nApply changes anyway?",
                        "Confirmation Dialog")) {
                nmd.setGenericMib(tmp);
                useGenericMibDirty = false;
            }
        }

        // Any declined confirmation leaves its dirty marker set, so remainDirty is true.
        remainDirty = allowSetsDirty || allowProxyDirty || useGenericMibDirty;

        // The selected destination's edits are applied even when a flag change was declined.
        editPane.applyChangesToModel();
    }

    public void enteringPage() throws Exception {
        // Change the cursor to an hourglass.
        try {
            setCursor(Cursor.WAIT_CURSOR);

            // Both buttons are null only before init has run, so the controls are built once, on
            // first entry.
            if (createPB == null && deletePB == null) {
                init();
            }
        } finally {
            // Return cursor to the default.
            setCursor(Cursor.DEFAULT_CURSOR);
        }
        super.enteringPage();
    }

    public void refreshFromModel() throws InvalidData {
        NodeModelDelegate nmd = getNMD();
        // Returns early without calling resetDirty when there is no model or the node is
        // disconnected.
        if (nmd == null) {
            if (db.on()) db.println("Node Model is null in SppSnmpPane::refresh()");
            return;
        } else if (!nmd.getConnectionState()) {
            if (db.on()) db.println("SppSnmpPane::refresh(): node is disconnected");
            return;
        }

        if (canDisplay()) {
            // Sorting works on a new ArrayList, leaving the model's collection in its own order.
            List l = new ArrayList(nmd.getSnmpTrapDestinations());

            Collections.sort(l, new SnmpComparator());
            // Existing rows are reused: setSize trims or pads the model, then each row is
            // overwritten. Example: 5 old rows and 3 destinations leave 3 rows, all replaced.
            tdListModel.setSize(l.size());
            int i = 0;
            for (Iterator itt = l.iterator(); itt.hasNext(); i++)
                tdListModel.setElementAt(itt.next(), i);

            int index = tdList.getSelectedIndex();
            enableDelete(index);
            try {
                // The edit pane gets the destination at the row that is still selected. If it
                // throws, the selection reverts as in valueChanged.
                editPane.setTrapDest((sSnmpTrapDestination)(index >= 0 ? l.get(index) : null));
            } catch (Exception ex) {
                tdList.setSelectedValue(editPane.getTrapDest(), true);
            }

            editPane.refreshFromModel();

            allowSetsCB.setSelected(nmd.allowSnmpSets());
            if (pci.isSnmpProxyCapable()) {
                allowProxyCB.setSelected(nmd.allowSnmpProxy());
            }

            if (pci.is454() || pci.is455()) {
                useGenericMibCB.setSelected(nmd.getGenericMib());
            }
        }

        // Runs whether or not the user may view the page.
        resetDirty();
    }

    // couple of security level checks
    private boolean canDisplay() {
        if (isUserAuthorized(SecurityLevel.SUPERUSER)) return true;
        if (isSecure) return false;
        if (!isUserAuthorized(SecurityLevel.PROVISIONING) &&
                !isUserAuthorized(SecurityLevel.MAINTENANCE) &&
                !isUserAuthorized(SecurityLevel.RETRIEVE)) {
            return false;
        }
        return true;
    }

    /**
     * Editing needs superuser rights, or provisioning rights when not in secure mode.
     */
    private boolean canEdit() {
        if (isUserAuthorized(SecurityLevel.SUPERUSER)) return true;
        if (isSecure) return false;
        if (isUserAuthorized(SecurityLevel.PROVISIONING)) return true;
        return false;
    }

    protected boolean queryRemainDirty() { return remainDirty; }

    protected void validateFields() throws InvalidData {
        editPane.validateFields();
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.SppSnmpPane;
    }

    /**
     * Casts the UI model's node model; refreshFromModel handles a null result.
     */
    public NodeModelDelegate getNMD() { return (NodeModelDelegate)getUiModel().getNodeModel(); }
}
