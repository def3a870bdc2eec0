/*
 * Shows a one-row amplifier mode table with system type and control mode columns, backed by an
 * AmpliModeTableModel that the pane also listens to. Construction runs init, which builds the
 * model, wraps a JTable in a scroll pane, installs the column editors and restores the saved
 * column preferences. Model change notifications arrive through update, which hands a refresh of
 * the table row to requestRefresh. Column preferences are saved under the class name on leaving
 * the page and on destroy, and read again on entering it.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class AmpliModeMaintenancePane extends NodeProvPane implements TableModelListener {
    /**
     * Cast from getUiModel in init; getAttributeArray looks up its attribute map through this
     * model.
     */
    protected OpticsModuleModel eqpmtModel;
    protected AbstractOpticsLineModel[] lineModels;
    protected int numLines;

    /**
     * Cleared only as the last step of init, so enteringPage runs init again when an earlier run
     * did not reach the end.
     */
    private boolean notInited = true;
    private AmpliModeTableModel dataModel;

    public AmpliModeMaintenancePane(String name, TabbedView parentView) {
        super(name, parentView);
        init();
    }

    protected void init() {
        eqpmtModel = (OpticsModuleModel)getUiModel();
        numLines = 1;
        
        // Created before the table and before prepareColumns, because the JTable constructor and
        // getComboBoxForSystemType both read it.
        dataModel = new AmpliModeTableModel();
        dataModel.addTableModelListener(this);

        table = new JTable(dataModel);
        UScrollPane scroll = new UScrollPane(table);
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        // Single cells can be selected, but whole rows and columns cannot.
        table.setCellSelectionEnabled(true);

        prepareColumns();
        registerWithModel();
        add(scroll, BorderLayout.CENTER);
        // Column preferences, keyed by this class name, are read only once the columns have been
        // prepared.
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());

        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        notInited = false;
    }

    protected void prepareColumns() {

        // Columns are looked up by header text from AmpliModeTableModel.columnNames, and
        // JTable.getColumn throws IllegalArgumentException for a name not in the view.
        TableColumn column = table.getColumn(AmpliModeTableModel.columnNames[AmpliModeTableModel.SYSTEM_TYPE_INDEX]);
        column.setCellEditor(new DefaultCellEditor(getComboBoxForSystemType()));
        column.setPreferredWidth(90);
        
        column = table.getColumn(AmpliModeTableModel.columnNames[AmpliModeTableModel.CONTROL_MODE_INDEX]);
        column.setCellEditor(new DefaultCellEditor(new JTextField()));
        column.setPreferredWidth(180);
    }
    
    protected void setAttrCellEditor(int col, String attrName) {
        setAttrCellEditor(col, attrName, -1);
    }

    /**
     * A width of -1 copies the width left by sizeWidthToFit into the preferred width, and any
     * other value skips that step without being applied. If the attribute map has no entry for
     * attrName, a warning is logged and the column is dropped from the view instead.
     */
    protected void setAttrCellEditor(int col, String attrName, int width) {
        TableColumn column = table.getColumn(AmpliModeTableModel.columnNames[col]);

        try {
            Attribute[] a = getAttributeArray(attrName);

            column.setCellEditor(
                new DefaultCellEditor(getComboBoxFor(a)));
            column.sizeWidthToFit();
            if (width == -1) {
                column.setPreferredWidth(column.getWidth());
            }
        }
        catch(NoSuchElementException e) {
            db.println("WARNING: cannot find attributes for "+attrName+"\n"+
                "Please edit ElementDefaults.java");
            table.removeColumn(column);
        }
    }

    /**
     * Removes the column from the view only, and the table model still reports it.
     */
    protected void removeColumn(int col) {
        TableColumn column = table.getColumn(AmpliModeTableModel.columnNames[col]);
        table.removeColumn(column);            
    }

    protected JComboBox getComboBoxFor(Attribute[] attr) {
        JComboBox comboBox = new JComboBox(attr);
        comboBox.setEditable(false);
        return comboBox;
    }

    /**
     * Looks the attributes up in the ElementDefaults map for eqpmtModel and turns a null result
     * into NoSuchElementException, which setAttrCellEditor catches.
     */
    public Attribute[] getAttributeArray(String name) throws NoSuchElementException {
        Attribute[] a = ElementDefaults.getAttributeMap(eqpmtModel).getAttributeArray(name);
        if (a == null) {
            throw new NoSuchElementException();
        }
        
        return a;
    }
    
    protected JComboBox getComboBoxForSystemType() {
        JComboBox comboBox = new JComboBox(dataModel.getSystemTypeStrings());
        comboBox.setEditable(false);
        return comboBox;
    }

    protected boolean queryRemainDirty() {
        return true;
    }

    public void applyChangesToModel() throws Exception {
        resetDirty();
    }

    public void tableChanged(TableModelEvent e) {
    }
    
    
//========================================================================
// Handle table refreshes.
//========================================================================	

    public void update(Observable o, Object arg) {
        // Only an Integer argument equal to ModelUpdateType.CHANGED triggers a refresh, and other
        // notifications are ignored.
        if ((arg instanceof Integer) && ((Integer)arg).equals(ModelUpdateType.CHANGED)) {
            if (db.on()) {
                db.println("Got an Update Message for " + o);
            }
            // The refresh is wrapped in a Runnable and passed to requestRefresh rather than run
            // here.
            requestRefresh(o, getRefreshThread(o));
        }
    }

    private Runnable getRefreshThread(final Observable o) {
        return new Runnable() {
            public void run() {
                refreshLine(o);
            }
        };
    }

    protected void refreshLine(Observable o) {
        if (db.on()) {
            db.println("Refreshing Line 1");
        }
        dataModel.refreshLineFromModel(1);
    }

    protected void registerWithModel() {
        for(int i=0;i<numLines;i++) {
        }
    }

    public void destroy() {
        for(int i=0;i<numLines;i++) {
        }
        
        // Column preferences are saved before super.destroy tears the pane down.
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.destroy();
    }

    public void refreshFromModel() throws Exception {
        if (db.on()) {
            db.println("refreshing ");
        }
        dataModel.refreshFromModel();
        // Dirty state is cleared after the table is refreshed from the model, and
        // applyChangesToModel clears it the same way without writing anything.
        resetDirty();
    }
    
    public void enteringPage() throws Exception {
        if (notInited) {
            init();
        }
        
        // Column preferences are read again after the base class has handled page entry.
        super.enteringPage();
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    public void leavingPage() throws Exception {
        // Preferences are saved before the base class handles leaving, so the next enteringPage
        // can restore them.
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.leavingPage();
    }

    static protected final SDebug db = new SDebug("AbstractOadmParametersProvPane");
    
  
}
