/*
 * Builds the node's LMP tab from three sub-panes: control channels, TE links and data links. Each
 * sub-pane gets the LMP model instance for the node's model delegate. The TE link pane only
 * re-reads and shows its rows. The data link pane reads the selected rows, opens a creation, edit
 * or deletion dialog and calls the data link model when the dialog reports OK. Any LmpException is
 * shown by its error id and the table is refreshed after every action.
 */
package sellatix.cms.ui.shelf.lmp;

import sellatix.cms.idl.Lmp.sDataLinkAttrs;
import sellatix.cms.model.LmpCtrlChannelModels;
import sellatix.cms.model.LmpDataLinkModels;
import sellatix.cms.model.LmpException;
import sellatix.cms.model.LmpTeLinkModels;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The LMP tab of a node: its control channels, its traffic engineering links and its data links,
 * each on a sub-tab built the first time the LMP tab is shown.
 */
public class SppLmpPane extends AbstractSubTabbedPane {
    public SppLmpPane(String name, TabbedView parent) {
        super(name, parent);
    }

    protected void createSubTabs() {
        NodeModelDelegate nmd = (NodeModelDelegate) getUiModel().getNodeModel();
        // Added in tab order; subTabs is passed as each sub-pane's parent view.
        subTabs.add(new CtrlChannelPane("Control Channels", LmpCtrlChannelModels.getInstance(nmd), subTabs));
        subTabs.add(new TeLinkPane("TE Links", LmpTeLinkModels.getInstance(nmd), subTabs));
        subTabs.add(new DataLinkPane("Data Links", LmpDataLinkModels.getInstance(nmd), subTabs));
    }

    public void enteringPage() throws Exception {
        // init runs on the first entry only; later entries do nothing here.
        if (!_inited) {
            init();
        }
    }

    /** Read-only list of the node's TE links. */
    private static class TeLinkPane extends AbstractPane {
        private final TeLinkDataSource ds;
        private SortableRowTableModel tm;

        TeLinkPane(String name, LmpTeLinkModels model, TabbedView parent) {
            super(name, parent);
            ds = new TeLinkDataSource(model);
            // The renderers and the row class come from the data source itself.
            tm = new SortableRowTableModel(ds, ds.getRenderers(), ds.getRowObjectClass());
            table = new UTable(tm);
            tm.initTable(table);
            setLayout(new BorderLayout());
            add(new UScrollPane(table), BorderLayout.CENTER);
            JPanel help = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
            help.add(new CSHelpButton(CSHelpConst.LmpTeLinkPane));
            add(help, BorderLayout.SOUTH);
        }

        public void enteringPage() throws Exception {
            refresh();
            TablePropertyMgr.getColumnPrefs(table, getClass().getName());
        }

        public void leavingPage() throws Exception {
            TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        }

        public void refresh() {
            try {
                // On LmpException the error is shown by its id and the table keeps its previous
                // rows.
                ds.refreshFromModel();
            } catch (LmpException e) {
                ErrorMsg.displayError(this, e.getEid());
            }
        }

        public void destroy() {
            // The data source is disposed and the model released before the superclass cleans up.
            ds.dispose();
            tm.release();
            super.destroy();
        }

        public CSHelpID getHelpID() {
            return CSHelpConst.LmpTeLinkPane;
        }
    }

    /** The node's data links, with Create, Edit and Delete. */
    private static class DataLinkPane extends AbstractPane implements ActionListener, ListSelectionListener {
        private final LmpDataLinkModels model;
        private final DataLinkDataSource ds;
        private final SortableRowTableModel tm;
        private final JButton createButton = new JButton("Create...");
        private final JButton editButton = new JButton("Edit...");
        private final JButton deleteButton = new JButton("Delete...");

        DataLinkPane(String name, LmpDataLinkModels model, TabbedView parent) {
            super(name, parent);
            this.model = model;
            ds = new DataLinkDataSource(model);
            tm = new SortableRowTableModel(ds, ds.getRenderers(), ds.getRowObjectClass());
            table = new UTable(tm);
            tm.initTable(table);
            // The data source is given the table model after initTable has set up the table.
            ds.setTableModel(tm);
            table.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            table.getSelectionModel().addListSelectionListener(this);

            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
            buttons.add(createButton);
            buttons.add(editButton);
            buttons.add(deleteButton);
            createButton.addActionListener(this);
            editButton.addActionListener(this);
            deleteButton.addActionListener(this);
            JPanel help = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
            help.add(new CSHelpButton(CSHelpConst.LmpDataLinkPane));
            JPanel south = new JPanel(new BorderLayout());
            south.add(buttons, BorderLayout.CENTER);
            south.add(help, BorderLayout.EAST);

            setLayout(new BorderLayout());
            add(new UScrollPane(table), BorderLayout.CENTER);
            add(south, BorderLayout.SOUTH);
            // Sets the initial state: with no rows selected, edit and delete start disabled.
            manageButtons();
        }

        private void manageButtons() {
            // Example: authorized with two rows selected gives create and delete enabled and edit
            // disabled; without authorization all three are disabled.
            boolean user = isUserAuthorized();
            int selected = table.getSelectedRowCount();
            createButton.setEnabled(user);
            editButton.setEnabled(user && selected == 1);
            deleteButton.setEnabled(user && selected > 0);
        }

        public void valueChanged(ListSelectionEvent e) {
            // Events sent while the selection is still changing, such as during a drag, are
            // skipped; buttons update once it settles.
            if (!e.getValueIsAdjusting()) manageButtons();
        }

        private DataLinkDataSource.Info[] getSelectedRows() {
            int[] rows = table.getSelectedRows();
            DataLinkDataSource.Info[] out = new DataLinkDataSource.Info[rows.length];
            for (int i = 0; i < rows.length; i++) {
                out[i] = (DataLinkDataSource.Info) tm.getValueAt(rows[i], 0);
            }
            // Sorted by Info's natural ordering, so the edit dialogs and the deletions run in that
            // order rather than in selection order.
            Arrays.sort(out);
            return out;
        }

        private static sDataLinkAttrs toAttrs(DataLinkDataSource.Info info) {
            // Copies the type, the local TE link id, the local port id and the remote data link id
            // into the attribute struct.
            return new sDataLinkAttrs(info.getType(), info.getLocalTeLinkId(), info.getLocalPortId(),
                                      info.getRemoteDataLinkId());
        }

        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();
            try {
                if (src == createButton) {
                    DataLinkCreationDialog d = DataLinkCreationDialog.getCreationDialog(this, ds);
                    d.show();
                    // A data link is created only when the dialog reports OK.
                    if (d.ok()) model.createDataLink(toAttrs(d.getValues()));
                } else if (src == editButton) {
                    DataLinkDataSource.Info[] infos = getSelectedRows();
                    // One edit dialog per selected row; an LmpException from set ends the loop, so
                    // later rows are not offered, and the outer catch shows the error.
                    for (int i = 0; i < infos.length; i++) {
                        DataLinkEditDialog d = DataLinkEditDialog.getEditDialog(this, ds, infos[i]);
                        d.show();
                        if (d.ok()) infos[i].getModel().set(toAttrs(d.getValues()));
                    }
                } else if (src == deleteButton) {
                    DataLinkDataSource.Info[] infos = getSelectedRows();
                    DataLinkDeletionDialog d = DataLinkDeletionDialog.getDeletionDialog(this, ds, infos);
                    d.show();
                    if (d.ok()) {
                        for (int i = 0; i < infos.length; i++) {
                            // Each deletion, keyed by local port id, has its own catch, so one
                            // failure is reported and the remaining links are still deleted.
                            try {
                                model.deleteDataLink(infos[i].getLocalPortId());
                            } catch (LmpException ex) {
                                ErrorMsg.displayError(this, ex.getEid());
                            }
                        }
                    }
                }
            } catch (LmpException ex) {
                ErrorMsg.displayError(this, ex.getEid());
            }
            // Runs after every action, including one that failed, so the table shows the model's
            // current state.
            refresh();
        }

        public void enteringPage() throws Exception {
            refresh();
            TablePropertyMgr.getColumnPrefs(table, getClass().getName());
        }

        public void leavingPage() throws Exception {
            TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        }

        public void refresh() {
            ds.refreshFromModel();
            // The buttons are updated after the reload, since the selected rows may have changed
            // or gone.
            manageButtons();
        }

        public void destroy() {
            ds.dispose();
            tm.release();
            super.destroy();
        }

        public CSHelpID getHelpID() {
            return CSHelpConst.LmpDataLinkPane;
        }
    }
}
