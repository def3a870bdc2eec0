/*
 * Swing pane that shows one table row per FCMR line, with the port name, ingress idle filtering
 * and maximum frame size, backed by FcmrPortEnhancedFCFiconTableModel. The table and its data
 * model are built lazily on the first enteringPage, so until then the pane holds only the line
 * model array. Once built, the pane observes each line model, and a change message queues a
 * refresh that finds that model's position in lineModels and has the data model reload that row.
 * Cell edits come back through tableChanged, which copies the data model's dirty state onto the
 * pane, and applyChangesToModel pushes edited rows and turns failures into error dialogs.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.CircuitExists;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SpinCellEditor;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class FcmrPortEnhancedFCFiconPane extends NodeProvPane implements TableModelListener, PropertyChangeListener {
    /**
     * Stays null until the first enteringPage and again after destroy, so every path that can run
     * before a visit checks it.
     */
    private FcmrPortEnhancedFCFiconTableModel dataModel = null; 
    /**
     * Array position is the row index: refreshLine maps an observed model to its row by searching
     * this array. It is replaced as a whole by refreshMyLines.
     */
    private FcmrLineModel[] lineModels = null;
    /**
     * When true, only the view column is removed in customizedProvPane; the model still serves
     * index INGRESS_FILTERING, so model indices do not shift.
     */
    private boolean removeIngressFilter;

    public FcmrPortEnhancedFCFiconPane(String name, TabbedView parentView, FcmrLineModel[] lineModels) {
        this(name, parentView, lineModels, false);
    }

    public FcmrPortEnhancedFCFiconPane(String name, TabbedView parentView, 
        FcmrLineModel[] lineModels, boolean removeIngressFilter) {
        // The super. prefix calls NodeProvPane's registerWithModel, not the override below, so the
        // line models are not observed until init runs.
        super(name, parentView);
        this.lineModels = lineModels;
        super.registerWithModel();
        this.removeIngressFilter = removeIngressFilter;
    }

    /**
     * Order matters: the data model must exist before the UTable is built on it, and before
     * customizedProvPane looks columns up by dataModel.columnNames.
     */
    private void init() {
        setDataModel();
        table = new UTable(dataModel);
        UScrollPane scrollPane = new UScrollPane(table);
        customizedProvPane();
        registerWithModel();
        add(scrollPane);
    }

    public void enteringPage() throws Exception {
        if (dataModel == null) {
           init();
        }
        super.enteringPage();
        if (db.on())
            db.println("FcmrPortEnhancedFCFiconPane::enteringPage!");
        // Saved column preferences are reapplied on every entry; leavingPage stores them under the
        // same class-name key.
        TablePropertyMgr.getColumnPrefs(table,this.getClass().getName());
    }

    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(table,this.getClass().getName());
        if(db.on())
            db.println ("FcmrPortLineProvPane::leavingPage!");
        super.leavingPage();
    }
 
    /**
     * Columns are looked up by header name rather than view position, so the lookups after a
     * removed ingress column still find the right columns.
     */
    protected void customizedProvPane() { 
        TableColumn column;
        int width = 75;

        //set some properties of the table 
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setCellSelectionEnabled(true);

        //set column size and property and put some special column render and editor
        //port column has special renderer
        column = table.getColumn(dataModel.columnNames[FcmrPortEnhancedFCFiconTableModel.LINENUMBER_INDEX]);
        column.setPreferredWidth(width*2);
        column.setCellRenderer(PORT_CELL_RENDERER);

        //may need to remove the ingress filter  column
        column = table.getColumn(dataModel.columnNames[FcmrPortEnhancedFCFiconTableModel.INGRESS_FILTERING]);

        if (removeIngressFilter) {
            table.removeColumn(column);
        } else {
            column.setPreferredWidth(width);
        }

        //add a spin editor for the maximum frame size
        SpinCellEditor sp = new SpinCellEditor(this, 
            FcmrPortEnhancedFCFiconTableModel.FRAME_SIZE_INCREMENT, 
            FcmrPortEnhancedFCFiconTableModel.MIN_FRAME_SIZE,
            FcmrPortEnhancedFCFiconTableModel.MAX_FRAME_SIZE);

        column = table.getColumn(dataModel.columnNames[FcmrPortEnhancedFCFiconTableModel.FRAME_SIZE]);
        column.setCellEditor(sp);
        column.setPreferredWidth(width);

        //hook for subclasses to prepare additional columns
        prepareColumns();

        //set the size of the columns in the table
        table.sizeColumnsToFit(-1);
        //add any user-modified preference for this component 
        TablePropertyMgr.getColumnPrefs(table,this.getClass().getName());
    }

    /**
     * Empty by default; runs after the built-in columns are configured and before the table is
     * sized.
     */
    protected void prepareColumns() {  
    }

    protected void setDataModel() {
        dataModel = new FcmrPortEnhancedFCFiconTableModel(this, lineModels); 
        // Listening here is what routes each edit to tableChanged and so to the pane's dirty flag.
        dataModel.addTableModelListener(this);
    }

    /**
     * Non-editable, so the user can pick only one of the listed Attribute values.
     */
    private UComboBox getComboBoxFor(Attribute[] list) {
        //create combo
        UComboBox combo = new UComboBox(list);

        //make combo boxes non-editable
        combo.setEditable(false);

        return combo;
    }

    protected AttributeMaps getAttributeMap() {
        return ElementDefaults.getAttributeMap(uiModel);
    }

    protected Attribute[] getAttributeArray(String name) {
        return getAttributeMap().getAttributeArray(name);
    }

    /**
     * Each call must be matched by unRegisterWithModel before lineModels is replaced, or the old
     * models keep notifying this pane.
     */
    protected void registerWithModel() {
        for (int i = 0; i < lineModels.length; i++) {
            lineModels[i].addObserver(this);
        }
    }

    protected void unRegisterWithModel() {
        for (int i = 0; i < lineModels.length; i++) {
            lineModels[i].deleteObserver(this);
        }
    }

    protected void changeMessage(Observable ob, Object info) {
        // The observable is captured in the Runnable so the refresh later knows which line
        // changed; requestRefresh decides when it runs.
        Runnable r = getRefreshThread(ob);
        super.requestRefresh(ob, r);
    }

    private Runnable getRefreshThread(final Observable ob) {
        Runnable r = new Runnable() {
            public void run() {
                refreshLine(ob);
            }
        };
        return r;
    }

    protected void refreshLine(Observable ob) {
        // indexOf compares with equals and gives -1 when the model is no longer in the array, for
        // example after refreshMyLines swapped the set.
        int viewIndex = Arrays.asList(lineModels).indexOf(ob);
        if (viewIndex != -1) {
            if (db.on())
                db.println("Refreshing Line " + viewIndex);
            // Null when the pane has not been visited yet or was destroyed; then there is no row
            // to update.
            if (dataModel != null)
                dataModel.refreshLineFromModel(viewIndex);
        } else {
            if (db.on())
                db.println("In FcmrPortEnhancedFCFiconPane change Message cannot find Model " + ob);
        }
    }

    /**
     * Observers are dropped first, and the pane stops listening before the data model releases its
     * arrays.
     */
    public void destroy() {
        unRegisterWithModel();
        if (dataModel != null) {
           dataModel.removeTableModelListener(this);
           dataModel.destroy();
           dataModel = null;
        }
        TablePropertyMgr.setColumnPrefs(table,this.getClass().getName());
        super.destroy();
    }

    public void tableChanged(TableModelEvent e) {
        // Dirtiness is recomputed from the whole model, so unticking a box that was just ticked
        // can clear the pane's dirty flag.
        if (dataModel.isDirty()) {
            setDirty();
        } else {
            resetDirty();
        }
    }

    protected boolean queryRemainDirty() {
        return true;
    }

    /**
     * The pane is marked clean only when every dirty row was applied. On a failure, no exception
     * escapes: rows written before the failure are already clean in the data model, and the rest
     * stay dirty.
     */
    public void applyChangesToModel() throws Exception {
        StringBuffer failMsg = new StringBuffer();

        try {
            dataModel.applyToModel();
            resetDirty();
        } catch (CircuitExists e) {
           ErrorMsg.displayError(this,EMC.EID_PORT_RATE_PROV_ERROR);
           if (db.on())
              db.printStackTrace(e);
        } catch (InvalidState e) {
           // The message is filled with "not " plus the node terminology's term for the disabled
           // admin state.
           ErrorMsg.displayError(this,EMC.EID_CURR_PORT_STATE_DISALLOWS_CHANGE_PARAM_1,
                  new StringBuffer().append("not ").append(AdminState.getAdminTermDSBLD(getUiModel().getNodeModel().getTDMTerminology())).toString());
           if (db.on())
              db.printStackTrace(e);
        } catch (Exception e) {
           ErrorMsg.displayDetailed(this,EMC.EID_FAIL_APPLY_CHANGES, e.getMessage());
           if (db.on())
              db.printStackTrace(e);
        }
    }

    public void refreshFromModel() throws Exception {
        // Drops every cached line and all edit flags, so unapplied edits are lost.
        dataModel.refreshFromModel();
        resetDirty();
    }

    /**
     * Replaces the column's editor with a non-editable combo of the attribute values listed for
     * type, then fits its width.
     */
    protected void setAttrCellEditor(int column, String type) {
        TableColumn col = table.getColumn(dataModel.columnNames[column]);
        UComboBox c = getComboBoxFor(getAttributeArray(type));
        col.setCellEditor(new DefaultCellEditor(c));
        col.sizeWidthToFit();
    }

    public CSHelpID getHelpID () {
        return CSHelpConst.FcmrPortEnhancedFCFiconPane;
    }

    private static final SDebug db = new SDebug("FcmrPortEnhancedFCFiconPane");

    protected void refreshMyLines(Object obj) {
        if(obj instanceof DwdmLineUpdate) {
          //found the thing to refresh
          DwdmLineUpdate lu = (DwdmLineUpdate)obj;

          if(db.on())
            db.println("Received DwdmLineUpdate...");

          // Lines with undefined media are filtered out before they become rows.
          FcmrLineModel[] filteredModels = FcmrLineModel.filterUndefinedMedia(lu.getFcmrLineModels());

          //only re-register when the data model already exists
          if(dataModel != null) {
            //unregister for updates from old models
            unRegisterWithModel();
            // The swap sits between unregister and register so observers move from the old set to
            // the new one without a gap or a leftover.
            lineModels = filteredModels;

            //register for updates from new models
            registerWithModel();

            //this destroys the cache stored within the data model.
            dataModel.refreshMyLines(filteredModels);
          } else {
            //this is when the pane was only created not visited yet
            //so just set the line models
            lineModels = filteredModels;
          }

        } else {
          if(db.on())
            db.println("refreshMyLines received " + obj);
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }

}
