/*
 * Shows one editable cell for the card's backplane throughput, edited through a combo of the rates
 * the table model lists. The pane observes the module model and mirrors the table model's dirty
 * flag into its own. On apply it asks for confirmation before the table model writes the rate.
 * Column preferences are read at setup and saved when the pane leaves the page or is destroyed.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class Ds3xm12CardMtcPane extends NodeProvPane implements TableModelListener {
    protected ModuleModel model = null;
    protected Ds3xm12CardMtcTableModel dataModel;
    protected int numLines;

    /**
     * Never assigned in the shown code, so 0 is passed to the table model, whose constructor does
     * not use it.
     */
    protected int thresholdLayer;

    public Ds3xm12CardMtcPane(String label, TabbedView tv) {
        super(label, tv);
        // The table model casts this same object to Ds3xmModuleModel, so it has to be of that type
        // as well.
        model = (Ds123ModuleModel) tv.getUiModel();
        this.init();
    }

    protected void init() {
        dataModel = getDataModel(thresholdLayer);
        dataModel.addTableModelListener(this);
        table = new JTable(dataModel);
        UScrollPane scrollPane = new UScrollPane(table);
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setCellSelectionEnabled(true);
        TableColumn column = table.getColumn(Ds3xm12CardMtcTableModel.columnNames[0]);
        // The editor is a non-editable combo of the rates the table model reports, so only a
        // listed rate can be picked.
        column.setCellEditor(new DefaultCellEditor(getComboBoxForBackplane()));
        column.setPreferredWidth(90);
        registerWithModel();
        add(scrollPane, BorderLayout.CENTER);
        // Saved column preferences are read only after the table, editor and default width are in
        // place.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    protected void registerWithModel() {
        if (model != null) {
            model.addObserver(this);
        }
    }

    protected JComboBox getComboBoxForBackplane() {
        JComboBox box = new JComboBox(dataModel.getBackplaneStrings());
        box.setEditable(false);
        return box;
    }

    public void dispose() {
        if (model != null) {
            model.deleteObserver(this);
        }
    }

    public void leavingPage() throws Exception {
        if (table != null) {
            TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        }
        super.leavingPage();

    }

    public void enteringPage() throws Exception {
        dataModel.refreshFromModel();
    }

    public void refreshFromModel() throws Exception {
        dataModel.refreshFromReset();
    }

    public void destroy() {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.destroy();
    }

    /**
     * Mirrors the table model's single dirty flag: setValueAt sets it, and any refresh or apply
     * clears it.
     */
    public void tableChanged(TableModelEvent e) {
        if (dataModel.isDirty()) {
            setDirty();
        } else {
            resetDirty();
        }
    }

    public void update(Observable obs, Object obj) {
        // Acts only on an Integer equal to CHANGED. It repaints at once, then queues refreshLine,
        // which drops any pending choice and rereads the module.
        if (obj instanceof Integer && ((Integer) obj).equals(ModelUpdateType.CHANGED)) {
            if (db.on()) {
                db.println("Got an Update Message for " + obs);
            }
            dataModel.fireTableDataChanged();
            requestRefresh(obs, getRefreshThread(obs));
        }
    }

    private Runnable getRefreshThread(final Observable ob) {
        return new Runnable() {
            public void run() {
                refreshLine(ob);
            }
        };
    }

    /*
     * Runs on the refresh thread. The pane has a single row, so row 0 is always refreshed.
     */
    protected void refreshLine(Observable ob) {
        int row = 0;
        try {
            dataModel.refreshLineFromModel(row);
        } catch (Exception e) {
            // The row is reported as 1, counting from one.
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_REFRESH_ROW_PARAM_1, "1", e.toString());
            if (db.on()) SDebug.printStackTrace(e);
        }
    }

    public void applyChangesToModel() throws Exception {
        // On yes, the rate is written and the dirty state cleared; if applyToModel throws, the
        // exception propagates and the pane stays dirty. On no, refresh is called instead.
        if (SellatixDialog
                .yesNoDialog(
                        this,
                        "WARNING:  Backplane upgrades may cause\ntraffic hits of greater than 50ms.\n\nDo you want to Continue?",
                        "Backplane Rate Change")) {
            dataModel.applyToModel();
            resetDirty();
        } else {
            refresh();
        }

    }

    protected Ds3xm12CardMtcTableModel getDataModel(int thresholdLayer) {
        return new Ds3xm12CardMtcTableModel(model, thresholdLayer);
    }

    protected static final SDebug db = new SDebug("Ds3xm12CardMtcPane");

    public String getHelpIDString() {
        return "Ds3xm12CardMtcPane";
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.Ds3xm12CardMtcPane;
    }
}
