/*
 * Shows network rolls in a sortable table and lets the user complete, force valid signal, finish
 * or cancel the selected rolls in bulk. The UI is built on the first enteringPage call. The scope
 * combo box (network, node or card) picks the context that RollDataSource uses to supply rows.
 * Selection changes and table UPDATE events both recompute which action buttons are enabled from
 * the selected rolls. A button press collects the selected rolls that allow the action and passes
 * them, with an operation code, to RollManager.editBulkRoll, showing a dedicated error message for
 * each failure type.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CannotCancelRoll;
import sellatix.cms.model.FailedBulkRoll;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidRollMode;
import sellatix.cms.model.NoRollCondition;
import sellatix.cms.model.NoRollValidSignal;
import sellatix.cms.model.RollNotConnected;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SiblingRollNotComplete;
import sellatix.cms.model.circuits.RollDataSource;
import sellatix.cms.ncp.NetRoll;
import sellatix.cms.ncp.PortGrouping;
import sellatix.cms.ncp.RollManager;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class RollsPane extends AbstractPane implements ActionListener,
        ListSelectionListener, TableModelListener {

    /**
     * Debug logger used to print why a selected roll cannot take an action while the buttons are
     * being synced.
     */
    private static SDebug db = new SDebug("RollsPane");
    /**
     * The button labels double as command strings: getSelectedRolls matches its argument against
     * them with equals and lowercases it into its error text, e.g. "Cannot perform finish on
     * following rolls:".
     */
    private static final String SCOPE_LABEL = "Scope:",
            SCOPE_NET = "Network",
            SCOPE_NODE = "Node",
            SCOPE_CARD = "Card",

            COMPLETE = "Complete",
            FORCE_COMPLETE = "Force Valid Signal",
            FINISH = "Finish",
            CANCEL = "Cancel",

            ALL = "All",

            WARN_TITLE = "Cancel Dual Rolls",
            WARN_MSG = "Cancelling dual rolls with a valid signal can cause a traffic hit.\n\n" +
                    "If both rolls have a valid signal, " +
                    "to return to original paths, it is\n" +
                    "recommended to complete rolls and roll back to original paths.\n\n" +
                    "Continue with cancellation?",
            FORCE_MSG = "For rolls in dual roll mode, if one of the two rolls has a valid\n" +
                    "signal, both rolls must be selected and cancelled together.";

    /**
     * Starts with only Network and Node; setDefaultRollScope adds Card when the page model is a
     * module model.
     */
    private JComboBox scopeCB;

    private UScrollPane scrollPane;

    private JButton completePB,
            forceCompletePB,
            finishPB,
            cancelPB;

    private SortableRowTableModel rollTableModel;

    private RollDataSource rollDataSource;
    /**
     * Guards the one-time UI build in enteringPage and the teardown in destroy; destroy resets it,
     * so a later enteringPage would build everything again.
     */
    private boolean inited = false; // lazy initialization

    /* call one time at construction
     */
    public RollsPane(String tabLabel, IModel pageModel, TabbedView pageView) {
        super(tabLabel, pageModel, pageView);
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
    }

    /**
     * called each time the pane is displayed; builds the UI the first time.
     * View interface implemenation.
     */
    public void enteringPage() {
        // getButtonPanel must run first because it creates scopeCB, which setDefaultRollScope and
        // getCurrentRollScope read.
        if (!inited) {
            setLayout(new BorderLayout());
            JPanel buttonPanel = getButtonPanel();

            // Runs before the data source exists, so the selection changes it makes fire
            // actionPerformed while rollDataSource is still null.
            setDefaultRollScope();
            rollDataSource = new RollDataSource(getCurrentRollScope());

            rollTableModel = new SortableRowTableModel(
                    rollDataSource, RollColumnRenderer.createTableRenderers(), NetRoll.class);

            // Lets tableChanged re-sync the buttons when the data source reports changed roll
            // states.
            rollTableModel.addTableModelListener(this);

            table = new ByNameTable(rollTableModel);

            table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            scrollPane = new UScrollPane(table,
                    UScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    UScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // Multiple-interval selection plus this listener means the buttons reflect every
            // selected row, not just the lead row.
            table.getSelectionModel().addListSelectionListener(this);

            add(scrollPane, BorderLayout.CENTER);
            add(buttonPanel, BorderLayout.SOUTH);
            inited = true;
        } else {
            // On later visits the data source that leavingPage disabled is re-enabled rather than
            // rebuilt.
            rollDataSource.setEnabled(true);
        }

        // Column preferences are keyed by class name; they are restored on each entry and saved in
        // leavingPage and destroy.
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());

        // Reapplied on every entry, so the data source follows the combo selection. On the first
        // entry this repeats the scope given to the constructor.
        rollDataSource.setRollScope(getCurrentRollScope());

        syncButtonsUsingSelectedRoll();

    }

    /**
     * called each time a page is switched away from.
     * View interface implemenation.
     */
    public void leavingPage() {
        // Pairs with setEnabled(true) in enteringPage so the data source is inactive while the
        // pane is hidden.
        rollDataSource.setEnabled(false);

        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
    }

    private JPanel getButtonPanel() {
        completePB = makeActionButton(COMPLETE);
        forceCompletePB = makeActionButton(FORCE_COMPLETE);
        finishPB = makeActionButton(FINISH);
        cancelPB = makeActionButton(CANCEL);

        JPanel p = createHorizontalPanel(null);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        buttonPanel.add(completePB);
        buttonPanel.add(forceCompletePB);
        buttonPanel.add(finishPB);
        buttonPanel.add(cancelPB);

        p.add(buttonPanel);
        p.add(Box.createHorizontalGlue());

        JPanel scopePanel = new JPanel();

        // Card is not listed here; it is added only for a module page model.
        scopeCB = new JComboBox(new Object[]{SCOPE_NET, SCOPE_NODE});
        scopeCB.addActionListener(this);

        scopePanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        scopePanel.add(new JLabel(SCOPE_LABEL, JLabel.RIGHT));
        scopePanel.add(scopeCB);
        scopePanel.add(new CSHelpButton(NetCSHelpConst.RollsPane));

        p.add(scopePanel);
        return p;
    }

    /**
     * All four buttons and the combo box share this pane as listener; actionPerformed tells them
     * apart by comparing the event source by identity.
     */
    private JButton makeActionButton(String label) {
        JButton button = new JButton(label);
        button.addActionListener(this);
        enableComponent(button);
        return button;
    }

    /**
     * Notification from TableModel that a cell has changed.
     * <p/>
     * Since this is a response to the RollDataSource notifying 0 or more cells
     * have changed, it is expected this is implemented as a coarse update,
     * ie, if any cells change, all cells change.
     * TableModelListenner interface Implementation.
     */
    public void tableChanged(TableModelEvent e) {
        // Only UPDATE events re-sync, so inserted or deleted rows do not by themselves change
        // button state.
        if (e.getType() == TableModelEvent.UPDATE) {
            syncButtonsUsingSelectedRoll();
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        // Skips intermediate events while a mouse drag is still adjusting and syncs once the
        // selection settles.
        if (!e.getValueIsAdjusting()) {
            syncButtonsUsingSelectedRoll();
        }
    }

    /**
     * All four buttons are disabled first. For each selected row, each predicate that returns true
     * sets its flag, so a button ends up enabled if any selected roll allows that action. Example:
     * one roll that can be cancelled plus one that can be finished enables Cancel and Finish only.
     * A predicate that throws counts as not allowed.
     */
    private void syncButtonsUsingSelectedRoll() {

        completePB.setEnabled(false);
        forceCompletePB.setEnabled(false);
        cancelPB.setEnabled(false);
        finishPB.setEnabled(false);

        if (table.getSelectedRowCount() > 0) {
            boolean aCanComplete = false;
            boolean fCanComplete = false;
            boolean aCanFinish = false;
            boolean aCanCancel = false;

            NetRoll netRoll = null;

            // A button is enabled when at least one selected roll allows the action
            int[] rowIdx = table.getSelectedRows();
            for (int i = 0; i < rowIdx.length; i++) {
                netRoll = (NetRoll) rollTableModel.getValueAt(rowIdx[i], 0);

                // A pending exception text is shown once and then cleared. The early return leaves
                // every button disabled, even when other selected rows would allow actions.
                if (netRoll.getExceptionString().length() > 0) {
                    ErrorMsg.displayDetailed(this, NEMC.EID_ERROR_DURING_CIRCUIT_PROCESSING, netRoll.getExceptionString());
                    netRoll.clearExceptionString();
                    return;
                }
                try {
                    if (netRoll.canBeCancelled()) {
                        aCanCancel = true;
                    }
                } catch (Exception e) {
                    if (db.on()) {
                        db.println("Reason for cannot cancel roll: " + e.getMessage());
                    }
                }
                try {
                    if (netRoll.canBeCompleted()) {
                        aCanComplete = true;
                    }
                } catch (Exception e) {
                    if (db.on()) {
                        db.println("Reason for cannot complete roll: " + e.getMessage());
                    }
                }
                try {
                    if (netRoll.canBeForceCompleted()) {
                        fCanComplete = true;
                    }
                } catch (Exception e) {
                    if (db.on()) {
                        db.println("Reason for cannot force valid signal: " + e.getMessage());
                    }
                }
                try {
                    if (netRoll.canBeFinished()) {
                        aCanFinish = true;
                    }
                } catch (Exception e) {
                    if (db.on()) {
                        db.println("Reason for cannot finish roll: " + e.getMessage());
                    }
                }
            }
            if (aCanComplete) {
                enableComponent(completePB);
            }
            if (fCanComplete) {
                enableComponent(forceCompletePB);
            }
            if (aCanFinish) {
                enableComponent(finishPB);
            }
            if (aCanCancel) {
                enableComponent(cancelPB);
            }
        }
    }

    /**
     * A module model selects Card, and a node model selects Node. Any other model selects Network
     * and disables the combo box, so the user cannot change the scope. These setSelectedItem calls
     * fire actionPerformed before rollDataSource exists.
     */
    private void setDefaultRollScope() {
        IModel uiModel = getUiModel();
        if (uiModel instanceof IModuleModel) {
            scopeCB.setEnabled(true);
            scopeCB.addItem(SCOPE_CARD);
            scopeCB.setSelectedItem(SCOPE_CARD);
        } else if (uiModel instanceof INodeModel) {
            scopeCB.setEnabled(true);
            scopeCB.setSelectedItem(SCOPE_NODE);
        } else {
            scopeCB.setEnabled(false);
            scopeCB.setSelectedItem(SCOPE_NET);
        }
    }

    /**
     * Network maps to null, meaning no context. Node maps to the node model of the UI model, and
     * Card maps to the UI model itself. An unrecognized item also yields null.
     */
    private IModel getCurrentRollScope() {
        Object selectedItem = scopeCB.getSelectedItem();

        IModel uiContext = null; // unnecessary
        if (SCOPE_NET.equals(selectedItem)) {
            uiContext = null;
        } else if (SCOPE_NODE.equals(selectedItem)) {
            uiContext = getUiModel().getNodeModel();
        } else if (SCOPE_CARD.equals(selectedItem)) {
            uiContext = getUiModel();
        }
        return uiContext;
    }

    /**
     * button callbacks.
     */
    public void actionPerformed(ActionEvent e) {
        Object o = e.getSource();
        // The null check skips scope changes fired by setDefaultRollScope during the first build,
        // before the data source is created.
        if (o == scopeCB && rollDataSource != null) {
            rollDataSource.setRollScope(getCurrentRollScope());
            return;
        }

        // Bulk roll operations: 0 = complete, 1 = finish, 2 = cancel, 3 = force valid signal
        if (o == completePB) {
            // The pressed button stays disabled until the next sync from a selection change or an
            // UPDATE event.
            completePB.setEnabled(false);
            editSelectedRolls(getSelectedRolls(COMPLETE), 0);
        } else if (o == forceCompletePB) {
            forceCompletePB.setEnabled(false);
            editSelectedRolls(getSelectedRolls(FORCE_COMPLETE), 3);
        } else if (o == cancelPB) {
            cancelPB.setEnabled(false);
            // Cancel alone passes through getValidDualRolls, which may drop dual rolls with a
            // valid signal before the bulk edit.
            editSelectedRolls(getValidDualRolls(getSelectedRolls(CANCEL)), 2);
        } else if (o == finishPB) {
            finishPB.setEnabled(false);
            editSelectedRolls(getSelectedRolls(FINISH), 1);
        }
    }

    /**
     * Method to find the rolls that can be cancelled. The
     * rules for cancelling rolls in a Dual roll and Dual roll mode
     * with the valid signal are below
     * 1) If both the rolls with a valid signal are selected, then give a warning
     * message and if the user chooses to continue, then cancel the selected rolls
     * 2) If only one of the rolls with the valid signal is selected, then give a
     * warning message
     */
    private NetRoll[] getValidDualRolls(NetRoll[] allRolls) {
        LinkedList rollList = new LinkedList();

        boolean warningGiven = false;
        boolean confirmationGiven = false;
        boolean continueCancel = false;

        // A roll that is not dual-with-valid-signal is kept. One whose sibling is also selected
        // triggers a single yes/no prompt whose answer applies to every such roll, so a pair is
        // kept or dropped together. One whose sibling is not selected is dropped, with a single
        // information dialog. Example: A, its sibling B and a plain roll C are selected and the
        // user answers No; the result is [C].
        for (int i = 0; i < allRolls.length; i++) {
            if (allRolls[i].isDualRollWithValidSignal()) {

                if (isBothRollsSelected(allRolls[i], allRolls)) {
                    if (!confirmationGiven) {
                        continueCancel = SellatixDialog.yesNoDialog(this, WARN_MSG, WARN_TITLE);
                        confirmationGiven = true;
                    }
                    if (continueCancel) {
                        rollList.add(allRolls[i]);
                    }
                } else {
                    // If a roll with valid signal is selected and its sibling is not
                    // selected then give a warning message
                    if (!warningGiven) {
                        SellatixDialog.infoDialog(this, FORCE_MSG, WARN_TITLE);
                        warningGiven = true;
                    }
                }

            } else {
                rollList.add(allRolls[i]);
            }
        }

        // When rolls were dropped, the buttons are re-synced from the selection. The bulk edit
        // still runs, possibly with an empty array.
        if ((confirmationGiven && !continueCancel) || warningGiven) {
            syncButtonsUsingSelectedRoll();
        }

        return (NetRoll[]) rollList.toArray(new NetRoll[0]);
    }

    private boolean isBothRollsSelected(NetRoll roll, NetRoll[] allRolls) {
        // The sibling is matched by reference, so it must be the very NetRoll object that the
        // table returned.
        NetRoll siblingRoll = roll.getSiblingRoll();
        for (int j = 0; j < allRolls.length; j++) {
            if (siblingRoll == allRolls[j]) {
                return true;
            }
        }

        return false;
    }

    /**
     * The operation code follows the mapping listed in actionPerformed. The wait cursor covers the
     * blocking call, and the finally block restores the default cursor on every exit. Each known
     * roll exception shows its own error id. Any other exception is only printed, with no dialog.
     */
    private void editSelectedRolls(NetRoll[] rolls, int operation) {
        uiToolkit.setCursor(java.awt.Cursor.WAIT_CURSOR);
        try {
            RollManager.instance().editBulkRoll(rolls, operation);
        } catch (InvalidRollMode i) {
            ErrorMsg.displayError(this, NEMC.EID_INVALID_ROLL_MODE_PARAM_1, i.getMessage());
            return;
        } catch (NoRollCondition s) {
            ErrorMsg.displayError(this, NEMC.EID_ROLL_NOT_READY_PARAM_1, s.getMessage());
            return;
        } catch (RollNotConnected c) {
            ErrorMsg.displayError(this, NEMC.EID_ROLL_NOT_CONNECTED_PARAM_1, c.getMessage());
            return;
        } catch (SiblingRollNotComplete e) {
            ErrorMsg.displayError(this, NEMC.EID_SIBLING_ROLL_NOT_COMPLETE_PARAM_1, e.getMessage());
            return;
        } catch (CannotCancelRoll e) {
            ErrorMsg.displayError(this, NEMC.EID_CANNOT_CANCEL_ROLL_PARAM_1, e.getMessage());
            return;
        } catch (NoRollValidSignal e) {
            ErrorMsg.displayError(this, NEMC.EID_ROLL_NOT_VALID_SIGNAL_PARAM_1, e.getMessage());
            return;
        } catch (FailedBulkRoll e) {
            e.printStackTrace();
            ErrorMsg.displayError(this, NEMC.EID_EDIT_BULK_ROLL_FAILED_PARAM_1, e.getMessage());
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            uiToolkit.setCursor(java.awt.Cursor.DEFAULT_CURSOR);
        }
    }

    /**
     * A missing table yields an empty array. An empty selection shows an error naming the command
     * and yields an empty array. Otherwise the selected rolls, possibly expanded with port-group
     * rolls, are filtered by the command's predicate. Rejected rolls are listed in one error
     * dialog, and the allowed ones are returned in row order.
     */
    public NetRoll[] getSelectedRolls(String strCommand) {
        if (table == null) return new NetRoll[]{};

        int[] selectedRows = table.getSelectedRows();
        if (selectedRows.length == 0) {
            ErrorMsg.displayError(this, NEMC.EID_NO_ROLLS_SELECTED_PARAM_1, strCommand + " roll");
            return new NetRoll[]{};
        }
        NetRoll[] curRolls = new NetRoll[selectedRows.length];

        for (int i = 0; i < selectedRows.length; i++) {
            curRolls[i] = (NetRoll) rollTableModel.getValueAt(selectedRows[i], 0);
        }
        NetRoll[] actualRolls = curRolls;
        // Non-SONET rolls also pull in their port-group rolls; failures are ignored
        if (!isSonetType(actualRolls)) {
            try {
                actualRolls = PortGrouping.addPGRolls(curRolls);
            } catch (Exception e) {
            }
        }

        NetRoll[] cancelRolls = new NetRoll[actualRolls.length];
        int cntr = 0;
        // cancelRolls runs parallel to actualRolls: a null slot marks a roll the command does not
        // permit or whose predicate threw. Example: three rolls where the middle one cannot be
        // finished give cntr 2, validRolls [r0, r2] and errRolls [r1].
        for (int i = 0; i < cancelRolls.length; i++) {
            NetRoll nr = actualRolls[i];
            try {
                // && binds tighter than ||, so each command is paired with its own predicate, and
                // short-circuiting evaluates only that command's predicate. ALL accepts every roll
                // without checking any predicate.
                if (strCommand.equals(CANCEL) && nr.canBeCancelled() || strCommand.equals(COMPLETE) && nr.canBeCompleted() ||
                        strCommand.equals(FORCE_COMPLETE) && nr.canBeForceCompleted() || strCommand.equals(FINISH) && nr.canBeFinished() ||
                        strCommand.equals(ALL)) {
                    cancelRolls[i] = nr;
                    cntr++;
                }
            } catch (Exception e) {
            }
        }
        NetRoll[] validRolls = new NetRoll[cntr];
        NetRoll[] errRolls = new NetRoll[actualRolls.length - cntr];
        int cntrValid = 0;
        int cntrErr = 0;

        for (int i = 0; i < actualRolls.length; i++) {
            if (cancelRolls[i] != null)
                validRolls[cntrValid++] = cancelRolls[i];
            else
                errRolls[cntrErr++] = actualRolls[i];
        }
        if (errRolls.length != 0) {
            StringBuffer buff = new StringBuffer();
            buff.append("Cannot perform ");
            buff.append(strCommand.toLowerCase());
            buff.append(" on following rolls:");
            for (int i = 0; i < errRolls.length; i++) {
                // The network element name appears on both the RollFrom and RollTo sides, each
                // followed by the slash-separated circuit end.
                buff.append("\nRollFrom = ");
                buff.append(errRolls[i].getNetElement().getName());
                buff.append("/");
                buff.append(NetRoll.slashSeparatedStr(errRolls[i].getRollFromCktEnd()));
                buff.append(", RollTo = ");
                buff.append(errRolls[i].getNetElement().getName());
                buff.append("/");
                buff.append(NetRoll.slashSeparatedStr(errRolls[i].getRollToCktEnd()));
            }
            ErrorMsg.displayError(this, NEMC.EID_ROLL_ERROR_PARAM_1, buff.toString());
        }
        return validRolls;
    }

    /**
     * The first non-null roll with a node model decides the result for the whole array. An empty
     * array, or one with no node models, counts as SONET, which skips port-group expansion.
     */
    private boolean isSonetType(NetRoll[] rolls) {
        INodeModel node = null;
        for (int r = 0; r < rolls.length; r++) {
            NetRoll roll = rolls[r];
            if(roll != null)
                node = roll.getNodeModel();
            if (node != null) {
                return node.getFramingTypeObj().isSonet();
            }
        }
        return true;
    }

    public void refresh() {
    }

    public void destroy() {
        // Preferences are saved before teardown. The data source and table model are released only
        // if the UI was built.
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        if (inited){
            rollDataSource.dispose();
            rollTableModel.release();
            inited = false;
        }
        super.destroy();
    }
}
