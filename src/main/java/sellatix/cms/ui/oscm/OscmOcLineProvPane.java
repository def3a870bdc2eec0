/*
 * Builds an editable table of the optics module's TDM line settings and writes accepted edits back
 * to the line models. The constructor stores the node framing type, then initProvPane creates the
 * table model and UTable. customizeProvPane and prepareColumns assign editors and hide columns,
 * and registerWithModel subscribes the pane to the line models. Model notifications refresh one
 * row through requestRefresh, and table events mirror the model's dirty flag. applyChangesToModel
 * asks for confirmation on state, media or loopback changes before writing, and column preferences
 * are loaded on entry and saved on leave or destroy.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InService;
import sellatix.cms.model.InvalidLoopbackProvision;
import sellatix.cms.model.InvalidQuality;
import sellatix.cms.model.InvalidSoakTime;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.SyncProvBusy;
import sellatix.cms.model.SyncProvError;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.SoakTimeCellEditor;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class OscmOcLineProvPane extends NodeProvPane
                                   implements TableModelListener,
                                              PropertyChangeListener {

    /**
     * Assigned in the constructor before initProvPane runs, so prepareColumns reads the real
     * framing type rather than the default 0.
     */
    protected final int framingType;
    protected OscmOcLineTableModel dataModel;
    protected OpticsModuleModel eqpmtModel;
    protected TdmLineModel[] lineModels ;
    /**
     * Bounds the observer loops; initProvPane sets it to 1, so only lineModels[0] is registered
     * and unregistered.
     */
    protected int numLines;

    public OscmOcLineProvPane(String paneName, TabbedView parentView) {
        super(paneName, parentView);
        // Must be read before initProvPane, because prepareColumns branches on framingType.
        framingType = parentView.getUiModel().
                      getNodeModel().getFramingType();
        initProvPane();
    }

    protected void initProvPane()
    {
          // The UI model must be an OpticsModuleModel; any other type throws ClassCastException
          // here.
          eqpmtModel = (OpticsModuleModel) getUiModel();
        lineModels = ((OpticsModuleModel)getUiModel()).getTdmLineModels();
            numLines = 1;

        // getDataModel passes lineModels to the table model, so lineModels has to be assigned
        // first.
        dataModel = getDataModel();
        // Table events reach tableChanged, which keeps the pane's dirty flag in step with the
        // model.
        dataModel.addTableModelListener(this);

        table = new  UTable(dataModel);

        UScrollPane sp = new UScrollPane(table);
        add(sp, BorderLayout.CENTER);

        // Columns are configured before observers are added, so a model update cannot refresh a
        // table that is half set up.
        customizeProvPane();
        registerWithModel();
    }

    protected void customizeProvPane()
    {
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setCellSelectionEnabled(true);        

        // Columns are looked up by header name; JTable.getColumn throws IllegalArgumentException
        // for a name already removed from the view, so each column may be removed only once.
        TableColumn col = table.getColumn(dataModel.columnNames[0]);
        col.setPreferredWidth(90);
        col.setCellRenderer(PORT_CELL_RENDERER);

        TableColumn col2 = table.getColumn(dataModel.columnNames[1]);
        col2.setCellEditor( new DefaultCellEditor(new FixedLengthField(32)));
        col2.setPreferredWidth(150);

        // Column indexes refer to the model's columns, so removing one from the view does not
        // shift the indexes used later.
        removeColumn(7);

        // Define PJ Monitor Combo
        TableColumn col3 = table.getColumn(dataModel.columnNames[11]);
        // The combo offers 0 up to the line's high-order path count, and the renderer shows 0 as
        // "Off" in the table cell.
        col3.setCellEditor(new DefaultCellEditor(getPJMonitorCombo()));
        col3.setCellRenderer(new SonetMonitorCellRenderer());

        // Define AdminState Combo
        TableColumn col4 = table.getColumn(dataModel.columnNames[2]);
        // The ANSI flag comes from the node framing type, and the list comes from
        // getAdminStatesNoDSBLD.
        AdminState[] states = AdminState.getAdminStatesNoDSBLD(AdminState.isANSI(getUiModel().getNodeModel().getFramingType()));
        JComboBox cb4 = new JComboBox(states);
        cb4.setEditable(false);
        col4.setCellEditor(new DefaultCellEditor(cb4));
        col4.sizeWidthToFit();

        // Define Soak Time Editor
        TableColumn col5 = table.getColumn(dataModel.columnNames[14]);
        // The soak time editor receives this pane, which implements PropertyChangeListener;
        // propertyChange marks the pane dirty.
        col5.setCellEditor(new SoakTimeCellEditor(this));
        col5.sizeWidthToFit();

        // Do some fancier work on the individual columns
        prepareColumns();

        // Load Column Prefs
        TablePropertyMgr.getColumnPrefs( table, this.getClass().getName());       
    }

    /**
     * handles particular columns.
     */
    protected void prepareColumns()
    {
        // Columns 12 and 13 are always hidden; column 6 and the attribute columns may be hidden
        // below.
        removeColumn(12);
        removeColumn(13);

        // the BLSR column is shown only when the slot's manufacturing data contains "AS"
        boolean showBlsr = false;
        // Only an OC48 line card can show the BLSR column; every other equipment type leaves
        // showBlsr false.
        if(eqpmtModel.getEqType() == eEqType._OC48_LINE_CARD) {
            int slot = eqpmtModel.getSlot();
            ArrayList mfgData = eqpmtModel.getNodeModel().getMfgData(eqpmtModel.getShelfId());
            // The slot is 1-based and the list is 0-based, so slot 3 reads entry 2; a slot of 0 or
            // less skips the check.
            if (slot > 0) {
                String mfgEntry = (String) mfgData.get(slot - 1);
                if (mfgEntry != null && mfgEntry.indexOf("AS") != -1) {
                    showBlsr = true;
                }
            }
        }

        // The BLSR editor is installed before the visibility decision, so the column is fully
        // configured whenever it stays.
        TableColumn col = table.getColumn(dataModel.getColumnName(6));
        col.setCellEditor(new DefaultCellEditor(getComboBoxFor(OscmOcLineTableModel.blsrAttrs)));
        col.sizeWidthToFit();
        if (!showBlsr) {
            removeColumn(6);
        }

        // When the attribute map has no entry for the name, setAttrCellEditor hides the column
        // instead.
        setAttrCellEditor(4, "declareSfBerLevel");
        setAttrCellEditor(5, "declareSdBerLevel");

        TableColumn col15 = table.getColumn(dataModel.columnNames[15]);
        // NE type "15327" or SONET framing gets a combo of sdhSonetAttrs; otherwise a null editor
        // makes JTable fall back to its default editor for the column class.
        if (eqpmtModel.getNodeModel().getNeType().equals("15327")) {
            col15.setCellEditor(new DefaultCellEditor(getComboBoxFor(OscmOcLineTableModel.sdhSonetAttrs)));
        } else if (FramingType.getFramingType(framingType).isSonet()) {
            col15.setCellEditor(new DefaultCellEditor(getComboBoxFor(OscmOcLineTableModel.sdhSonetAttrs)));
        } else {
            col15.setCellEditor(null);
        }
        col15.sizeWidthToFit();
    }

    /**
     * sets attribute cell editor on column
     * @param colIdx table column to operate on
     * @param attrMethodName attribute set to use
     */
    protected void setAttrCellEditor(int colIdx,String attrMethodName){
        // The lookup sits outside the try, so a column already removed throws
        // IllegalArgumentException, not NoSuchElementException.
        TableColumn col = table.getColumn(dataModel.columnNames[colIdx]);
        try {
            Attribute[] attrs = getAttributeArray(attrMethodName);
            col.setCellEditor(new DefaultCellEditor(getComboBoxFor(attrs)));
            col.sizeWidthToFit();
            // The fitted width becomes the preferred width, so later layout keeps the size that
            // fits the combo.
            col.setPreferredWidth(col.getWidth());
        } catch(NoSuchElementException ex) { // attr map had no mapping for this
            if(db.on()) {
                db.println("Warning: cannot find attributes for "+attrMethodName);
            }
            // With no attribute set for the name, the column is hidden rather than left without
            // choices.
            table.removeColumn(col);
        }
    }
    /**
     * Converts a model column index to its header name, then removes that column from the view
     * only.
     */
    protected void removeColumn(int colIndex){
        TableColumn col = table.getColumn(dataModel.getColumnName(colIndex));
        table.removeColumn(col);
    }

    private JComboBox getComboBoxFor(Attribute[] attrs) {
        JComboBox cb = new JComboBox(attrs);
        cb.setEditable(false);
        return cb;
    }

    private JComboBox getPJMonitorCombo() {
        // Stays 0 if reading the count fails, leaving "Off" as the only choice after an error
        // dialog.
        int numHo = 0;
        try {
            // Only the first line model is consulted; for numHo 3 the combo holds 0, 1, 2 and 3.
            numHo = lineModels[0].numHo();
        } catch (Exception ex) {
            db.println("Caught exception in getPJMonitorCombo");
            SDebug.printStackTrace(ex);
            ErrorMsg.displayError(this, EMC.EID_FAIL_NBR_HOS_FOR_LINE);
        }

        JComboBox cb = new JComboBox();
        if (db.on()){
            db.println("Num Ho = " + numHo);
        }
        for(int i = 0; i <= numHo;i++){
            cb.addItem(new Integer(i));
        }
        cb.setRenderer(new PJMonitorListCellRenderer());
        return cb;
    }

    /**
     * Shows 0 as "Off" in the drop-down list; SonetMonitorCellRenderer does the same in the table
     * cell, so list and cell agree.
     */
    class PJMonitorListCellRenderer extends DefaultListCellRenderer {

        public PJMonitorListCellRenderer(){
            super();
        }

        public Component getListCellRendererComponent(JList list, Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            Object cellVal = value; // used to transform Zero to 'off'
            if (value instanceof Integer && ((Integer)value).intValue() == 0) {
                cellVal = "Off";
            }
            return super.getListCellRendererComponent(list, cellVal, index, isSelected, cellHasFocus);
        }
    }

    class SonetMonitorCellRenderer extends DefaultTableCellRenderer {

        public SonetMonitorCellRenderer(){
            super();
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object object,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int column) {
            Object cellVal = object; // used to transform Zero to 'off'
            if (object instanceof Integer && ((Integer)object).intValue() == 0) {
                cellVal = "Off";
            }
            return super.getTableCellRendererComponent(table, cellVal, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Called by initProvPane after lineModels is set; subclasses can override it to supply another
     * table model.
     */
    protected OscmOcLineTableModel getDataModel(){
        INodeModel nm = parentTV.getUiModel().getNodeModel();
        return new OscmOcLineTableModel(nm, lineModels);
    }

    protected AttributeMaps getAttributeMap() {
        return ElementDefaults.getAttributeMap(parentTV.
                                                              getUiModel());
    }

    /**
     * Turns a null lookup result into NoSuchElementException, which setAttrCellEditor catches to
     * hide the column.
     */
    public Attribute[] getAttributeArray(String methodName)
        throws NoSuchElementException
    {
        Attribute[] attrs=null;
        attrs=getAttributeMap().getAttributeArray(methodName);
        if (attrs==null) throw new NoSuchElementException();
        return attrs;
    }

    protected boolean queryRemainDirty() {
        return true;
    }

    public void applyChangesToModel()
        throws InvalidLoopbackProvision, InvalidSoakTime, InService, NoSuchInterface,
               WrongInterfaceType, UnsupportedOperation, ConfigError,
               AnnotatedException, SyncProvError, SyncProvBusy, InvalidQuality
    {

        // Gathers one line per pending risky change; the dialog appears only when at least one
        // applies.
        StringBuffer warnBuf= new StringBuffer();
        if (dataModel.adminStateChangedToFormOfOOS()) {
           warnBuf.append(AdminState.getBaseOosWarning(terms)).append('\n');
        }
        if (dataModel.mediaChanged()) {
           warnBuf.append("Some lines have their media changed.").append('\n');
        }
        if (dataModel.needRemoveLoopback()) {
           warnBuf.append("Some lines will be removed from loopback " +
                  "since their new state does not allow loopback.").append('\n');
        }

        if (warnBuf.length()!=0) {
          warnBuf.append(getApplyString());

          boolean ans=SellatixDialog.yesNoDialog(this,
                                  warnBuf.toString(),
                                  "Confirmation Dialog");
          // Declining returns without applying or clearing dirty, so the edits stay pending.
          if (ans==false) {
                return;
          }
        }

        // If applyToModel throws, resetDirty is skipped and the pane stays dirty.
        dataModel.applyToModel();
        resetDirty();
    }

    public void tableChanged(TableModelEvent evt) {
        // Every table event copies the model's dirty state, so undoing an edit also clears the
        // pane's dirty flag.
        if (dataModel.isDirty()) setDirty();
        else resetDirty();
    }

    public void update(Observable _model, Object obj) {
        // Only an Integer equal to ModelUpdateType.CHANGED triggers a refresh; other notifications
        // are ignored.
        if (obj instanceof Integer && ((Integer)obj).equals(ModelUpdateType.CHANGED)){
            if (db.on()){
                db.println("Got an Update Message for " + _model);
            }
            requestRefresh(_model, getRefreshThread(_model));
        }
    }

    private Runnable getRefreshThread( final Observable _model) {
        return new Runnable() {
            public void run() {
                refreshLine(_model);
            }
        };
    }

    protected void refreshLine(Observable _model) {
        // Finds the row by position of the notifying model in lineModels; a model not in the array
        // is only logged.
        int modelIdx = Arrays.asList( lineModels ).indexOf( _model );
        if ( modelIdx != -1 ) {

            if ( db.on() ) db.println( "Refreshing Line " + modelIdx );

            dataModel.refreshLineFromModel( modelIdx );
        } else {
           if ( db.on() ) db.println( "In TdmLineProvPane changeMessage cannot find Model " + _model );
        }
    }

    protected void registerWithModel()
    {
        for ( int r = 0; r < numLines; ++ r ) {
            lineModels[ r ].addObserver( this );
        }
    }

    protected void unRegisterWithModel()
    {
        for ( int r = 0; r < numLines; ++ r ) {
            lineModels[ r ].deleteObserver( this );
        }
    }

    /**
     * Observers are removed and column preferences saved before the superclass tears the pane
     * down.
     */
    public void destroy() {
        unRegisterWithModel();
        TablePropertyMgr.setColumnPrefs( table, this.getClass().getName());   
        super.destroy();
    }

    /**
     * Reloads every row from the models and clears the dirty flag, dropping unapplied edits.
     */
    public void refreshFromModel() {
        dataModel.refreshFromModel();
        resetDirty();
    }

    protected static final SDebug db = new SDebug("SonetLineProvPane");

    /**
     * Any property change from the soak time editor marks the pane dirty.
     */
    public void propertyChange(PropertyChangeEvent p1) {
        setDirty(); 
    }

    public void enteringPage() throws Exception
    {
        super.enteringPage();
        if (db.on()){
            db.println("SonetLineProvPane::enteringPage!");
        }
        TablePropertyMgr.getColumnPrefs( table, this.getClass().getName());  
    }

    public void leavingPage() throws Exception
    {
        // Preferences are saved before super.leavingPage, while the table still holds the user's
        // layout.
        TablePropertyMgr.setColumnPrefs( table, this.getClass().getName());
        if (db.on()){
            db.println("SonetLineProvPane::leavingPage!");
        }
        super.leavingPage();
    }

    public CSHelpID getHelpID(){
        return CSHelpConst.OscmOcLineProvPane;
    }
}
