/*
 * Shows overhead circuits in a sortable table whose table, buttons and row source are built only
 * on the first enteringPage. Each refresh copies the circuits from the shared manager into the row
 * source (all of them, or only the node's) and then re-enables the buttons. Manager notifications
 * are turned into refreshes on the Swing event thread. The buttons open the creation, edit and
 * search dialogs, or delete the selected circuits after a confirmation and a pre-check. destroy
 * unregisters from the manager and releases the model only if init ran.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OhCircuitManager;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Table of the overhead circuits of the network, or of those that use one node when the pane is
 * given a node, with buttons to create, edit, delete and search circuits. The table follows the
 * overhead circuit manager.
 */
public class OhCircuitsPane extends AbstractPane implements ActionListener, ListSelectionListener {
    private static final String CREATE = "Create...";
    private static final String EDIT = "Edit...";
    private static final String DELETE = "Delete...";
    private static final String SEARCH = "Search...";

    /**
     * Fixed at construction; null selects manager.getCircuits(), any other node selects
     * manager.getCircuits(node) in refresh.
     */
    private final INodeModel node;
    /**
     * Shared manager instance; init adds this pane as its observer and destroy removes it, so both
     * must run to avoid a stale observer.
     */
    private final OhCircuitManager manager = OhCircuitManager.instance();
    private CircuitRows rows;
    private SortableRowTableModel model;
    private UScrollPane scrollPane;
    private JButton createButton, editButton, deleteButton, searchButton;
    /**
     * Guards refresh, update, leavingPage and destroy, since rows, model, table and buttons exist
     * only once init has run.
     */
    private boolean inited = false;

    private static final SDebug db = new SDebug("OhCircuitsPane");

    /**
     * @param node the node whose circuits are listed, or null for every circuit of the network
     */
    public OhCircuitsPane(String name, INodeModel node, TabbedView parent) {
        super(name, parent);
        this.node = node;
    }

    private void init() {
        setLayout(new BorderLayout());
        rows = new CircuitRows();
        // getSelectedCircuits and the search action cast column 0 of this model to OhCircuit, so
        // each row's value there must be the circuit object itself.
        model = new SortableRowTableModel(rows, OhCircuitColumnRenderer.createTableRenderers(
            OhCircuitColumnRenderer.BY_NAME), OhCircuit.class);
        table = new UTable(model);
        model.initTable(table);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getSelectionModel().addListSelectionListener(this);
        scrollPane = new UScrollPane(table);
        add(scrollPane, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        buttons.add(createButton = newButton(CREATE));
        buttons.add(editButton = newButton(EDIT));
        buttons.add(deleteButton = newButton(DELETE));
        buttons.add(searchButton = newButton(SEARCH));
        JPanel south = new JPanel(new BorderLayout());
        south.add(buttons, BorderLayout.WEST);
        JPanel help = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        help.add(new CSHelpButton(getHelpID()));
        south.add(help, BorderLayout.EAST);
        add(south, BorderLayout.SOUTH);

        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        // Registered only after the table and buttons exist, and inited is set after it, so a
        // notification that arrives earlier is ignored by update.
        manager.addObserver(this);
        inited = true;
    }

    private JButton newButton(String label) {
        JButton b = new JButton(label);
        b.addActionListener(this);
        return b;
    }

    /** Row source holding the circuits last read from the manager. */
    private class CircuitRows extends AbstractRowDataSource {
        private List circuits = new ArrayList();

        void setCircuits(List list) {
            // Takes a copy of the list, so rows change only on the next setCircuits; the event
            // then makes the table re-read rows and counts.
            circuits = new ArrayList(list);
            fireDataSourceChanged();
        }

        public Object getObjectAtRow(int row) {
            // A row outside 0..size-1 gives null instead of throwing.
            return (row >= 0 && row < circuits.size()) ? circuits.get(row) : null;
        }

        public int getRowCount() {
            return circuits.size();
        }
    }

    public void enteringPage() throws Exception {
        // init runs on the first entry only; every entry then re-reads the circuits before the
        // saved column preferences are applied.
        if (!inited) {
            init();
        }
        refresh();
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    public void leavingPage() throws Exception {
        // Before the first enteringPage no table has been built here, so there is nothing to save.
        if (inited) {
            TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        }
    }

    public void refresh() {
        if (!inited) {
            return;
        }
        rows.setCircuits(node == null ? manager.getCircuits() : manager.getCircuits(node));
        // Run after the rows are replaced, because the search button depends on the new row count.
        syncButtons();
    }

    /** The manager reports circuit changes from any thread; the table is refreshed on the event thread. */
    public void update(Observable o, Object arg) {
        // Notifications from any other Observable are ignored, as are those that arrive before
        // init.
        if (o == manager && inited) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    refresh();
                }
            });
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        syncButtons();
    }

    private void syncButtons() {
        // Example: authorized, three rows selected, ten rows shown gives create, delete and search
        // enabled and edit disabled; edit needs exactly one selected row and does not check
        // authorization.
        boolean authorized = isUserAuthorized();
        int selected = table.getSelectedRowCount();
        createButton.setEnabled(authorized);
        editButton.setEnabled(selected == 1);
        deleteButton.setEnabled(authorized && selected > 0);
        searchButton.setEnabled(model.getRowCount() > 0);
    }

    private OhCircuit[] getSelectedCircuits() {
        int[] selected = table.getSelectedRows();
        OhCircuit[] ckts = new OhCircuit[selected.length];
        for (int i = 0; i < selected.length; i++) {
            // Each selected row index is read through column 0 of the model to get its circuit.
            ckts[i] = (OhCircuit) model.getValueAt(selected[i], 0);
        }
        return ckts;
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src == createButton) {
            OhCircuitCreationDialog dialog = OhCircuitCreationDialog.instance(this);
            // When the pane lists one node's circuits, that node is preset as the source node.
            if (node != null) {
                dialog.setSourceNode(node);
            }
            dialog.setVisible(true);
        } else if (src == editButton) {
            OhCircuit[] ckts = getSelectedCircuits();
            // Checked again here because the selection can differ from the state the button was
            // enabled for.
            if (ckts.length == 1) {
                OhCircuitEditDialog.getInstance(ckts[0]).setVisible(true);
            }
        } else if (src == deleteButton) {
            deleteSelected();
        } else if (src == searchButton) {
            // Collects the circuits in the order the table shows them, for the search dialog.
            Vector inTableOrder = new Vector();
            for (int row = 0; row < model.getRowCount(); row++) {
                inTableOrder.add(model.getValueAt(row, 0));
            }
            OhCircuitSearchDialog.getInstance(this, table, scrollPane, inTableOrder).setVisible(true);
        }
    }

    private void deleteSelected() {
        OhCircuit[] ckts = getSelectedCircuits();
        // An empty selection returns without asking; so does answering no in the warning dialog.
        if (ckts.length == 0 || !SellatixDialog.yesNoWarningDialog(this,
                "Delete the " + ckts.length + " selected overhead circuit(s)?", "Delete Circuits")) {
            return;
        }
        // A null result means every selected circuit passes; otherwise it holds indexes into ckts,
        // e.g. {0, 2} lists the first and third names, one per line, and nothing is deleted.
        int[] failing = manager.deleteCheck(ckts);
        if (failing != null) {
            StringBuffer names = new StringBuffer();
            for (int i = 0; i < failing.length; i++) {
                names.append(ckts[failing[i]].getCircuitName()).append('\n');
            }
            ErrorMsg.displayError(this, NEMC.EID_CIRCUIT_DELETION_ERROR, names.toString());
            return;
        }
        try {
            for (int i = 0; i < ckts.length; i++) {
                // Any open edit window of each circuit is closed before the circuits are deleted.
                OhCircuitEditDialog.closeCircuitWindow(ckts[i]);
            }
            manager.deleteSelectedCircuits(ckts, null);
        } catch (Exception ex) {
            db.printStackTrace(ex);
            // Any exception from closing or deleting is logged and shown with its message, and the
            // refresh below still runs.
            ErrorMsg.displayError(this, NEMC.EID_CIRCUIT_DELETION_ERROR, ex.getMessage());
        }
        refresh();
    }

    public void destroy() {
        // model is null until init, so releasing it and unregistering happen only after init.
        if (inited) {
            manager.deleteObserver(this);
            model.release();
        }
        super.destroy();
    }

    public CSHelpID getHelpID() {
        return NetCSHelpConst.OhCircuitsPane;
    }
}
