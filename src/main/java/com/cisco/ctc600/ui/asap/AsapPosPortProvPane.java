/*
 * Provides an editable table of POS port settings, one row per POS line, backed by
 * AsapPosPortTableModel. The constructor builds the table model, then the table, then the column
 * editors, and registers for change messages from the line models last. A change message schedules
 * a refresh of the single matching row; an EtherLineUpdate swaps in a new line array and rebuilds
 * all rows. Edits mark the pane dirty through tableChanged and propertyChange, and
 * applyChangesToModel writes them back, asking for confirmation first when an admin state moves to
 * an out-of-service form.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.model.Model;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.SoakTimeCellEditor;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class AsapPosPortProvPane
        extends NodeProvPane
        implements ItemListener,
        TableModelListener,
        PropertyChangeListener {
    private AsapPosPortTableModel dataModel = null;
    /**
     * Row i of the table corresponds to posLineModels[i]; refreshLine depends on this to map a
     * changed model to its row.
     */
    private AsapPosLineModel[] posLineModels = null;
    /**
     * Created on first use by getObsMgr; dispose checks it for null.
     */
    private ObservableManager obsMgr = null;
    private JComboBox frmTypeCombo;
    /**
     * Maps a column-5 value to the editor UTableExt uses for column 6 in that row.
     */
    private AsapPosPortProvPane.RowEditorModel rowEditorModel;
    private static final SDebug db = new SDebug("AsapPosPortProvPane");

    public AsapPosPortProvPane(String label, TabbedView tabbedView, AsapPosLineModel[] asapPosLines) {
        super(label, tabbedView);
        this.posLineModels = asapPosLines;
        this.dataModel = new AsapPosPortTableModel((AsapModuleModel) this.getUiModel(),
                asapPosLines);
        this.dataModel.addTableModelListener(this);
        this.rowEditorModel = new AsapPosPortProvPane.RowEditorModel();
        this.table = new AsapPosPortProvPane.UTableExt(this.dataModel,
                this.rowEditorModel);
        this.add(new UScrollPane(this.table));
        // Editors are set up after the table exists because columns are looked up on the table by
        // their names.
        this.customizedProvPane();
        this.table.sizeColumnsToFit(-1);
        this.registerWithModel();
    }

    private void customizedProvPane() {
        Object unused = null;
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row is selected.
        this.table.getSelectionModel().setSelectionMode(0);
        TableColumn column = this.table.getColumn(
                this.dataModel.columnNames[1]);
        FixedLengthField nameField = new FixedLengthField();
        column.setCellEditor(new DefaultCellEditor(nameField));
        column.setPreferredWidth(200);
        this.setCellEditorAdminState();
        column = this.table.getColumn(this.dataModel.columnNames[5]);
        // The first three encapsulation/CRC attributes become the keys for the per-row column-6
        // editors, so this array needs at least three entries.
        Attribute[] encapAttrs = this.dataModel.getEncapCrcTypeAttrs();
        Attribute keyAttr0 = encapAttrs[0];
        Attribute keyAttr1 = encapAttrs[1];
        Attribute keyAttr2 = encapAttrs[2];
        this.frmTypeCombo =
                this.getComboBoxFor(this.dataModel.getPosFramingTypeAttrs());
        this.frmTypeCombo.addItemListener(this);
        column.setCellEditor(new DefaultCellEditor(this.frmTypeCombo));
        column.setPreferredWidth(100);
        column = this.table.getColumn(this.dataModel.columnNames[6]);
        encapAttrs = this.dataModel.getEncapCrcTypeAttrs();
        Attribute choice0 = encapAttrs[0];
        Attribute choice1 = encapAttrs[1];
        Attribute choice2 = encapAttrs[2];
        // The choices offered in column 6 depend on the row's value in column 5
        this.rowEditorModel.addEditor(keyAttr0,
                new DefaultCellEditor(this.getComboBoxFor(new Attribute[]{choice0, choice2})));
        this.rowEditorModel.addEditor(keyAttr1,
                new DefaultCellEditor(this.getComboBoxFor(new Attribute[]{choice1, choice2})));
        this.rowEditorModel.addEditor(keyAttr2,
                new DefaultCellEditor(this.getComboBoxFor(new Attribute[]{choice2})));
        column.setPreferredWidth(100);
        // The editor is given this pane, whose propertyChange marks the pane dirty.
        SoakTimeCellEditor soakEditor = new SoakTimeCellEditor(this);
        column = this.table.getColumn(this.dataModel.columnNames[8]);
        column.setCellEditor(soakEditor);
        // Keeps the soak-time column at least 10 pixels wider than the editor's preferred width.
        column.setMinWidth(soakEditor.getPreferredWidth() + 10);
    }

    protected void setCellEditorAdminState() {
        TableColumn column = this.table.getColumn(this.dataModel.columnNames[2]);
        // Starts true so a failed framing-type lookup falls back to the SONET admin-state list.
        boolean isSonet = true;

        try {
            isSonet = Model.getFramingType(this.uiModel.getNodeModel()).isSonet();
        } catch (AnnotatedException e) {
            this.db.fine("Could not get framing type. Assuming SONET");
        }

        AdminState[] adminStates = AdminState.getDefaultAdminStates(isSonet);
        JComboBox box = new JComboBox(adminStates);
        box.setEditable(false);
        column.setCellEditor(new DefaultCellEditor(box));
        // The column is first fitted to its header, then that fitted width becomes its preferred
        // width.
        column.sizeWidthToFit();
        column.setPreferredWidth(column.getWidth());
    }

    public void itemStateChanged(ItemEvent event) {
    }

    public void enteringPage()
            throws Exception {
        super.enteringPage();
        this.db.fine("enteringPage");
        // Lets change messages through while the page is shown and restores the column layout
        // saved under this class name; leavingPage reverses both.
        this.getObsMgr().setPassing(true);
        TablePropertyMgr.getColumnPrefs(this.table,
                this.getClass().getName());
    }

    public void leavingPage()
            throws Exception {
        this.db.fine("leavingPage");
        this.getObsMgr().setPassing(false);
        TablePropertyMgr.setColumnPrefs(this.table,
                this.getClass().getName());
        super.leavingPage();
    }

    private JComboBox getComboBoxFor(Attribute[] attributes) {
        JComboBox box = new JComboBox(attributes);
        box.setEditable(false);
        return box;
    }

    protected void registerWithModel() {
        super.registerWithModel();
        this.getObsMgr().setObservable(this.posLineModels);
    }

    protected ObservableManager getObsMgr() {
        if (this.obsMgr == null) {
            this.obsMgr = new ObservableManager(this, true);
        }

        return this.obsMgr;
    }

    protected void changeMessage(Observable observable, Object message) {
        this.db.fine("Got a ObjChangeMessage for " + observable);
        // The row refresh is not run here but handed to requestRefresh as a Runnable bound to this
        // observable.
        this.requestRefresh(observable, this.getRefreshThread(observable));
    }

    private Runnable getRefreshThread(final Observable observable) {
        return new Runnable() {
            public void run() {
                AsapPosPortProvPane.this.refreshLine(observable);
            }
        };
    }

    private void refreshLine(Observable observable) {
        // indexOf compares with equals and gives -1 when the model is not in the current array,
        // for example after refreshMyLines replaced it; that case is only logged.
        int index = Arrays.asList(this.posLineModels).indexOf(observable);
        if (index != -1) {
            this.db.fine("Refreshing Line " + index);
            this.dataModel.refreshLineFromModel(index);
        } else {
            this.db.fine("Cannot find Model during refreshLine() " + observable);
        }

    }

    protected void refreshMyLines(Object update) {
        // Other update types are ignored. For an EtherLineUpdate the new POS line array replaces
        // the old one, becomes the observed set, and rebuilds every row.
        if (update instanceof EtherLineUpdate) {
            EtherLineUpdate lineUpdate = (EtherLineUpdate) update;
            this.posLineModels = (AsapPosLineModel[]) lineUpdate.getPosLineModels();
            this.getObsMgr().setObservable(this.posLineModels);
            this.db.fine("Refreshing lines, pos lines= " + this.posLineModels.length);
            this.dataModel.refreshMyLines(this.posLineModels);
        }

    }

    public void dispose() {
        // Observers are removed only if a manager was ever created; column prefs are saved either
        // way.
        if (this.obsMgr != null) {
            this.obsMgr.removeObservable(this.posLineModels);
        }

        TablePropertyMgr.setColumnPrefs(this.table,
                this.getClass().getName());
        super.dispose();
    }

    public void propertyChange(PropertyChangeEvent event) {
        this.setDirty();
    }

    public void tableChanged(TableModelEvent event) {
        // With no POS lines nothing is checked and the dirty flag is left as is. Example: with
        // three lines where only row 1 is dirty, the loop calls setDirty at row 1 and returns;
        // with none dirty it reaches resetDirty.
        if (this.posLineModels.length != 0) {
            for (int row = 0; row < this.posLineModels.length; ++row) {
                // Any dirty row in the table marks the pane dirty; if none is dirty, the pane is
                // reset to clean.
                if (this.dataModel.isRowDirty(row)) {
                    this.setDirty();
                    return;
                }
            }

            this.resetDirty();
        }
    }

    protected boolean queryRemainDirty() {
        return true;
    }

    public void applyChangesToModel()
            throws Exception {
        try {
            // Confirmation is asked only when some admin state changed to an out-of-service form;
            // declining returns before applying, so the pane stays dirty.
            if (AdminState.adminStateChangedToFormOfOOS(this.dataModel, this.posLineModels)) {
                StringBuffer message = new StringBuffer();
                message.append(AdminState.getBaseOosWarning(this.terms)).append('\n');
                message.append(AdminState.getSevWarningMsg(this.dataModel,
                        this.posLineModels, false, true)).append("\n\n").append(this.getApplyString(false));
                boolean confirmed = SellatixDialog.yesNoDialog(this, message.toString(), "Confirmation Dialog");
                if (!confirmed) {
                    return;
                }
            }

            this.dataModel.applyToModels();
        } catch (Exception e) {
            if (this.db.on) {
                SDebug.printStackTrace(e);
            }

            throw new AnnotatedException("Error applying changes", e);
        }

        this.resetDirty();
    }

    public void refreshFromModel() {
        this.db.finest("In refreshFromModel");
        this.dataModel.refreshFromModel();
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.AsapPosPortProvPane;
    }

    class UTableExt
            extends UTable {
        private AsapPosPortProvPane.RowEditorModel rowEditorModel;

        public UTableExt(AsapPosPortTableModel model,
                         AsapPosPortProvPane.RowEditorModel rowEditorModel) {
            super(model);
            this.rowEditorModel = rowEditorModel;
        }

        // Column 6 uses an editor chosen by the row's framing type in column 5
        public TableCellEditor getCellEditor(int row, int column) {
            // Column 6 is matched on the model index and column 5 is read at its current view
            // index, so the lookup still works after columns are reordered; a value with no
            // registered editor yields null.
            return this.convertColumnIndexToModel(column) != 6 ? super.getCellEditor(row, column) : this.rowEditorModel.getEditor((Attribute) this.getValueAt(row, this.convertColumnIndexToView(5)));
        }
    }

    class RowEditorModel {
        /**
         * Raw map keyed by Attribute equality; a second editor for the same key replaces the
         * first.
         */
        private Map data = new HashMap();

        public RowEditorModel() {
        }

        public void addEditor(Attribute attribute, TableCellEditor editor) {
            this.data.put(attribute, editor);
        }

        public TableCellEditor getEditor(Attribute attribute) {
            return (TableCellEditor) this.data.get(attribute);
        }

        /**
         * Clears and drops the map; a second call does nothing because of the null check.
         */
        public void destroy() {
            if (this.data != null) {
                this.data.clear();
                this.data = null;
            }

        }
    }
}
