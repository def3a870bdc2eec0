/*
 * Builds the ring management page on first entry: a sortable table of BlsrRingModel rows read from
 * a ring data source, plus Create, Edit, Delete and Upgrade buttons. Listeners are attached in
 * enteringPage and detached in leavingPage, so the pane reacts to table, selection and mouse
 * events only while shown. Every action, table change and settled selection change ends in
 * syncButtons, which enables the ring buttons only when exactly one non-null ring row is selected.
 * An upgrade attempt sets a flag that makes the next entry replace the data source instead of
 * reusing it. Column preferences are restored on entry and saved on leave and destroy.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingDataSource;
import sellatix.cms.model.blsr.BlsrRingManager;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.blsr.BlsrUnprovisionException;
import sellatix.cms.model.blsr.ExistingProtectionSwitchException;
import sellatix.cms.model.blsr.LockOutSpanException;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.circuits.ByNameTable;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The "main" page for the management of BLSRs.  This page displays a table
 * view of the BLSRs along with buttons for managing them.  From this page,
 * users can create, delete, edit and upgrade BLSRs.  In addition, the
 * RingCreationDialog (to create BLSRs) and the RingEditDialog (to edit
 * BLSRs) are accessed from here.
 */
public class BlsrRingsPane extends AbstractPane implements ActionListener, TableModelListener, 
ListSelectionListener, MouseListener {

    /**
     * Filled on the first enteringPage from the node's terminology and used to word every
     * confirmation and error message.
     */
    private String BLSR_TERM;

    // constants used for the action events/button labels.
    public static String CREATE = "Create...";
    /**
     * Button labels; actionPerformed tells buttons apart by source object, not by these strings.
     */
    public static final String DELETE = "Delete";
    public static final String EDIT = "Edit...";
    public static final String UPGRADE = "Upgrade to 4-Fiber...";

    private UScrollPane scrollPane;

    private JPanel      buttons;
    private JButton     createPB, deletePB, editPB, upgradePB;

    /**
     * Wraps the data source; each row's ring object is read back from column 0 by the selection,
     * delete, edit and upgrade code.
     */
    private SortableRowTableModel model;
    private BlsrRingDataSource    source;
    /**
     * Guards the one-time build in enteringPage, and destroy releases source and model only when
     * it is true.
     */
    private boolean               inited = false;

    private TDMTerminology tdmTerm; // we'll get this from the NodeModel
    // at enteringPage - from uiModel

    // set true once the user attempts a 2F to 4F upgrade: the data source is rebuilt on the next entry
    private boolean a2FTo4FUpgradeAttempted = false;

    // debug stuff
    private static final SDebug db = new SDebug("BlsrRingsPane");

    /**
     * Builds no components here; the table, source and buttons are created on the first
     * enteringPage, so table is null until then.
     */
    public BlsrRingsPane(String name, IModel uiModel, TabbedView tabbedView) {
        super(name, uiModel, tabbedView);
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
    }


    public void enteringPage() {
        if (db.on)
            db.println(">>> enteringPage()");
        if (!inited) {
            if (db.on())
                db.println("initializing");
            // Needs the node model to be available at first entry, since the terminology is taken
            // from it.
            tdmTerm = getUiModel().getNodeModel().getTDMTerminology();
            BLSR_TERM = tdmTerm.getRingTerms(1);
            buttons = getButtonPane();
            source = new BlsrRingDataSource();
            model = new SortableRowTableModel(source, BlsrRingColumnRenderer.createTableRenderers(0), BlsrRingModel.class);
            table = new ByNameTable(model);
            setLayout(new BorderLayout());
            scrollPane = new UScrollPane(table);
            // Blit mode copies already-painted pixels while scrolling instead of repainting the
            // whole viewport.
            scrollPane.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
            this.add(scrollPane, java.awt.BorderLayout.CENTER);
            this.add(buttons, BorderLayout.SOUTH);
            inited = true;
        } else if (a2FTo4FUpgradeAttempted) {
            // don't reuse the existing blsr data source - do a full refresh instead
            BlsrRingManager.instance().remove();
            BlsrRingDataSource freshSource = new BlsrRingDataSource();
            // The model is switched to the new source before the field is replaced, so the table
            // and the field refer to the same source afterwards.
            model.setDataSource(freshSource);
            source = freshSource;
            a2FTo4FUpgradeAttempted = false; // reset to originial state
        }
        // Registered on every entry and removed in leavingPage; the two calls must stay paired or
        // each listener would be added more than once.
        table.addMouseListener(this);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(this);
        model.addTableModelListener(this);
        // Resyncs on entry because the selection or the whole data source may have changed while
        // the page was hidden.
        syncButtons();
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
        if (db.on)
            db.println("<<< enteringPage()");
    }

    /**
     * Undoes exactly the registrations made in enteringPage and saves the current column layout.
     */
    public void leavingPage() throws Exception {
        if (db.on)
            db.println(">>> leavingPage()");
        table.removeMouseListener(this);
        table.getSelectionModel().removeListSelectionListener(this);
        model.removeTableModelListener(this);
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        if (db.on)
            db.println("<<< leavingPage()");
    }

    /**
     * Only logs; nothing is reloaded here.
     */
    public void refresh() {
        if (db.on())
            db.println("refresh called");
    }

    /**
     * Saves column preferences, then, if the page was built, destroys the data source and drops
     * the model and table references before the superclass teardown.
     */
    public void destroy() {
        if (db.on)
            db.println(">>> destroy()");
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        if (inited) {
            if (null != source)
                source.destroy();
            if (null != model) {
                model.removeTableModelListener(this);
                model = null;
            }
            if (null != table)
                table = null;
        }
        super.destroy();
        if (db.on)
            db.println("<<< destroy()");
    }

    /**
     * Dispatches on the button that fired; syncButtons runs after every branch because creating,
     * deleting, editing or upgrading can change the selected ring or its state.
     */
    public void actionPerformed(ActionEvent e) {
        if (db.on)
            db.println(">>> actionPerformed(e=" + e + ")");
        Object src = e.getSource();
        if (src == createPB) {
            startRingCreationWizard();
        } else if (src == deletePB) {
            BlsrRingModel ring = null;
            try {
                // A ClassCastException leaves ring null, so nothing is deleted.
                ring = (BlsrRingModel) table.getValueAt(table.getSelectedRow(), 0);
            } catch (ClassCastException ex) {
                if (db.on)
                    db.println("ClassCastException caught trying to delete a BlsrRingModel: " + ex);
            }

            // can delete a ring
            if (null != ring) {
                // A ring with a protection operation is refused before any confirmation is shown.
                if (ring.hasProtectionOp()) {
                    ErrorMsg.displayError(BlsrRingsPane.this, NEMC.EID_CANNOT_DELETE_RING_MSG);
                } else {
                    // For a ring named R1 with DRI circuits the text reads "Are you sure you want
                    // to delete the <term> named R1?", then the DRI note, then "OK to continue?".
                    StringBuffer sBuf = new StringBuffer();
                    sBuf.append("Are you sure you want to delete the ");
                    sBuf.append(BLSR_TERM);
                    sBuf.append(" named ");
                    sBuf.append(ring.getRingName());
                    sBuf.append("?\n");
                    // show the word "NOTE:" so the user can tell
                    // that the following remarks are noteworthy
                    boolean appendOKToContinue = false;
                    if (ring.hasDriConnections()) {
                        sBuf.append("\nNOTE: There is at least one DRI circuit on this ");
                        sBuf.append(BLSR_TERM);
                        sBuf.append(".\n");
                        appendOKToContinue = true;
                    }
                    // The PCA note appears only for four-fiber rings that carry PCA connections.
                    if (ring.hasPCAConnections() && ring.getBlsrRingInfo().isFourFiber()) {
                        sBuf.append("\nNOTE: If you proceed, PCA circuits on this ");
                        sBuf.append(BLSR_TERM);
                        sBuf.append(" will display ");
                        sBuf.append("PARTIAL status,\n");
                        sBuf.append("but PCA traffic will ");
                        sBuf.append("still flow.\n");
                        appendOKToContinue = true;
                    }
                    // The closing question is added only when at least one note was appended.
                    if (appendOKToContinue) {
                        sBuf.append("\nOK to continue?");
                    }

                    String msg = sBuf.toString();
                    // The ring is deleted only if the user answers yes; each known deletion
                    // failure maps to its own error message.
                    if (sellatix.util.gui.SellatixDialog.yesNoDialog(this, msg, "Confirm Ring Deletion")) {
                        try {
                            ring.delete();
                        } catch (ExistingProtectionSwitchException x) {
                            ErrorMsg.displayError(this, NEMC.EID_EXISTING_PROTECTION_SWITCH_PARAM_1, BLSR_TERM);
                        } catch (LockOutSpanException x) {
                            ErrorMsg.displayError(BlsrRingsPane.this, NEMC.EID_CANNOT_DELETE_RING_MSG);
                        } catch (BlsrUnprovisionException x) {
                            // Lists each node that could not be unprovisioned on its own line as
                            // the first message parameter.
                            BlsrNode[] nodes = x.getBlsrNodes();
                            StringBuffer sb = new StringBuffer();

                            for (int i = 0; i < nodes.length; i++)
                                sb.append(nodes[i] + "\n");

                            ErrorMsg.displayError(this, NEMC.EID_NODES_COULD_NOT_BE_UNPROVISIONED_PARAM_2, sb, BLSR_TERM);
                        }
                    }
                }
            }
        } else if (src == editPB) {
            editBlsrAtRow(table.getSelectedRow());
        } else if (src == upgradePB) {
            startRingUpgradeWizard();
        }
        this.syncButtons();
        if (db.on)
            db.println("<<< actionPerformed(e=" + e + ")");
    }

    /**
     * Reads the ring at the given view row from column 0 and shows the dialog returned by
     * RingEditDialog.instance for it; a cast failure leaves ring null and nothing opens.
     */
    private void editBlsrAtRow(int row) {
        if (db.on)
            db.println(">>> editBlsrRowAt(row=" + row + ")");
        BlsrRingModel ring = null;
        try {
            ring = (BlsrRingModel) table.getValueAt(row, 0);
        } catch (ClassCastException ex) {
            if (db.on)
                db.println("ClassCastException caught trying to edit a BlsrRingModel: " + ex);
        }

        if (null != ring) { // can edit a ring
            RingEditDialog.instance(ring).setVisible(true);
        }
        if (db.on)
            db.println("<<< editBlsrRowAt(row=" + row + ")");
    }

    /**
     * Starts the process of creating a Ring.
     */
    private void startRingCreationWizard() {
        // Shows the creation dialog for the current node model, passing along the terminology read
        // at first entry.
        RingCreationDialog.instance(this, getUiModel().getNodeModel(), 0, tdmTerm).show();
        if (db.on)
            db.println("<<< startRingCreationWizard()");
    }

    /**
     * Runs the checks in order: upgradeable state, then ring speed, then non-upgradable nodes. The
     * first check that fails shows its error, and the upgrade dialog opens only when all of them
     * pass.
     */
    private void startRingUpgradeWizard() {
        if (db.on)
            db.println(">>> startRingUpgradeWizard()");
        BlsrRingModel ring = (BlsrRingModel) table.getValueAt(table.getSelectedRow(), 0);
        if (ring != null) {
            try {
                BlsrRingManager.instance();
                if (!ring.isRingInUpgradeableState()) {
                    ErrorMsg.displayError(this, NEMC.EID_CANT_UPGRAGE_RING_PARAM_1, "A " + BLSR_TERM + " that is being deleted cannot be upgraded.");

                } else if (!ring.isRingSpeedAdequateForUpgrade()) {
                    ErrorMsg.displayError(this, NEMC.EID_INADEQUATE_RING_SPEED_FOR_UPGRADE_PARAM_2, tdmTerm.getTermForPhysicalLink(2), BLSR_TERM);
                } else if (ring.getNonUpgradableNodes().length > 0) {
                    BlsrNode[] nonUpgNodes = ring.getNonUpgradableNodes();
                    StringBuffer nodeSBuf = new StringBuffer();
                    boolean isFourFiberNode = false;
                    for (int i = 0; i < nonUpgNodes.length; i++) {
                        nodeSBuf.append(nonUpgNodes[i].getNodeModel().getName());
                        // If any listed node is already four-fiber, the four-fiber-maximum message
                        // is chosen over the general non-upgradable one.
                        if (!isFourFiberNode) {
                            if (nonUpgNodes[i].isFourFiber()) {
                                isFourFiberNode = true;
                            }
                        }
                        if (i + 1 < nonUpgNodes.length) {
                            nodeSBuf.append(", ");
                        }
                    }
                    if (isFourFiberNode) {
                        ErrorMsg.displayError(this, NEMC.EID_ONE_FOUR_FIBER_MAX_PARAM_2,
                                              BLSR_TERM, nodeSBuf);
                    } else {
                        ErrorMsg.displayError(this, NEMC.EID_NON_UPGRADEABLE_NODES_PARAM_2,
                                              BLSR_TERM, nodeSBuf);
                    }
                } else {
                    RingUpgradeDialog.instance(this, ring).show();
                    // Set once the dialog has been shown, whatever its outcome, so the next
                    // enteringPage rebuilds the data source.
                    a2FTo4FUpgradeAttempted = true;
                }
            } catch (IllegalStateException e) {
                ErrorMsg.displayError(this, NEMC.EID_CANT_UPGRAGE_RING_PARAM_1, e.getMessage());
            } catch (AbstractCmsIOException e) {
                String msg = e.getMessage();
                // Falls back to toString when the exception has no message, so the error text is
                // never "null".
                if (msg == null)
                    msg = e.toString();
                ErrorMsg.displayError(this, NEMC.EID_CANT_UPGRAGE_RING_PARAM_1, "Communication failure: " + msg);
            }
        }
        if (db.on)
            db.println("<<< startRingUpgradeWizard()");
    }

    /**
     * Creates the four buttons with this pane as their listener. Edit is additionally gated by the
     * MAINTENANCE level. Delete, Edit and Upgrade start disabled until syncButtons sees a
     * selection, and the help button sits to the east of the action buttons.
     */
    private JPanel getButtonPane() {
        if (db.on)
            db.println(">>> getButtonPane()");
        createPB = makeActionButton(CREATE);
        deletePB = makeActionButton(DELETE);
        editPB = makeActionButton(EDIT);
        upgradePB = makeActionButton(UPGRADE);
        enableComponent(editPB, getUiModel(), SecurityLevel.MAINTENANCE);
        enableComponent(createPB);
        deletePB.setEnabled(false);
        editPB.setEnabled(false);
        upgradePB.setEnabled(false);

        JPanel buttons = createHorizontalPanel(null);

        buttons.setLayout(new BorderLayout());
        JPanel actionButtons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        JPanel helpButtons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));

        actionButtons.add(createPB);
        actionButtons.add(editPB);
        actionButtons.add(deletePB);
        actionButtons.add(upgradePB);
        helpButtons.add(new CSHelpButton(NetCSHelpConst.BlsrRingsPane));

        buttons.add(actionButtons, BorderLayout.CENTER);
        buttons.add(helpButtons, BorderLayout.EAST);

        if (db.on)
            db.println("<<< getButtonPane()");
        return buttons;
    }

    /**
     * Each button shares this pane as its ActionListener, which is why actionPerformed compares
     * sources.
     */
    private JButton makeActionButton(String label) {
        JButton button = new JButton(label);
        button.addActionListener(this);
        enableComponent(button);
        return button;
    }

    /**
     * Logs the event type only when debugging, with any code other than delete, update or insert
     * shown as UNKNOWN. It then resyncs, since the selected row's ring may have changed or been
     * removed.
     */
    public void tableChanged(TableModelEvent e) {
        if (db.on)
            db.println(">>> tableChanged(e=" + e + ")");
        if (db.on()) {
            db.println("\nTableModelEvent recieved: " + e);
            int type = e.getType();
            String typeStr = "UNKNOWN";
            switch (type) {
            case TableModelEvent.DELETE:
                typeStr = "DELETE";
                break;
            case TableModelEvent.UPDATE:
                typeStr = "UPDATE";
                break;
            case TableModelEvent.INSERT:
                typeStr = "INSERT";
                break;
            }
            db.println("type=" + typeStr + ", first row=" + e.getFirstRow() + ", last row=" + e.getLastRow());
        }
        syncButtons();
        if (db.on)
            db.println("<<< tableChanged(e=" + e + ")");
    }

    public void valueChanged(ListSelectionEvent e) {
        if (db.on)
            db.println(">>> valueChanged()");
        if (db.on())
            db.println("ListSelectionEvent received: " + e + "  getValueIsAdjusting is: " + e.getValueIsAdjusting());
        // Skips events fired while the selection is still being adjusted, so the buttons are
        // updated once it settles.
        if (!e.getValueIsAdjusting())
            syncButtons();
        if (db.on)
            db.println("<<< valueChanged()");
    }

    /**
     * Create does not depend on the selection. With exactly one selected non-null ring, Edit and
     * Delete are enabled and Upgrade follows isUpgradableTo4Fiber. For example, one selected ring
     * that is not upgradable gives Edit and Delete on and Upgrade off. No selection, several
     * selected rows, a null cell or a table that is not built yet disables all three.
     */
    private void syncButtons() {
        if (db.on)
            db.println(">>> syncButtons()");
        // the create button does not depend on the selection
        enableComponent(createPB);

        // the table selection determines the other buttons
        if (table != null) {
            if (db.on)
                db.println("table is not null...");
            if (table.getSelectedRowCount() == 1) {
                BlsrRingModel ring = (BlsrRingModel) table.getValueAt(table.getSelectedRow(), 0);
                if (db.on)
                    db.println("There is one row selected (ring = " + ring + ")");
                if (ring != null) {
                    if (db.on)
                        db.println("The ring is not null...");
                    editPB.setEnabled(true);
                    enableComponent(deletePB);
                    if (ring.isUpgradableTo4Fiber()) {
                        enableComponent(upgradePB);
                    } else {
                        upgradePB.setEnabled(false);
                    }
                } else {
                    disableAllButtons();
                }
            } else {
                disableAllButtons();
            }
        } else {
            disableAllButtons();
        }
        if (db.on)
            db.println("<<< syncButtons()");
    }

    /**
     * Leaves the Create button as it is; only the selection-dependent buttons are turned off.
     */
    private void disableAllButtons() {
        if (db.on)
            db.println(">>> disableAllButtons()");
        editPB.setEnabled(false);
        deletePB.setEnabled(false);
        upgradePB.setEnabled(false);
        if (db.on)
            db.println("<<< disableAllButtons()");
    }
    
    // method for MouseListener
    public void mouseClicked(MouseEvent e) {
        // Only double clicks act; rowAtPoint gives -1 below the last row, and then nothing
        // happens.
        if (e.getClickCount() == 2) {
            int viewRow = table.rowAtPoint(e.getPoint());
            if (viewRow != -1) {
                // The row is selected before editing so the table selection, and the buttons
                // synced from it, match the ring being edited.
                table.setRowSelectionInterval(viewRow, viewRow);
                editBlsrAtRow(viewRow);
            }
        }
    }

    // empty MouseListener implementations
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
}
