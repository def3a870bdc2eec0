package sellatix.cms.ui;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.util.AnnotatedException;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Settings pane with one table row per line model for its ALS fields. The pane observes every line
 * model and refreshes only the row whose model changed.
 */
public class AlsPane extends NodeProvPane implements TableModelListener {
    private ObservableManager _obsMgr;
    protected AlsTableModel dataModel = null;
    protected InterfaceModel[] lineModels = null;
    protected ModuleModel eqpmtModel = null;
    /**
     * AlsPane - constructor
     *
     * @param title - title for the pane
     */
    public AlsPane (String title, TabbedView tv, InterfaceModel[] ll) {
        super(title, tv );
        eqpmtModel = ( ModuleModel ) getUiModel();
        lineModels = ll;
        init();
    }

    private void init() {
        Object columnNames = null;
        // The table must exist before it is wrapped in the scroll pane and its columns are looked
        // up by header name.
        createTableModel ( lineModels );

        UScrollPane scrollPane = new UScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(200,150));
        TableColumn column = null;
        // Columns are found by header text, so these lookups must match AlsTableModel.columnNames
        // exactly.
        column = table.getColumn(AlsTableModel.columnNames[AlsTableModel.LINENUMBER_INDEX]);
        column.setPreferredWidth(90); //port column is wider
        column.setCellRenderer(PORT_CELL_RENDERER);
        column = table.getColumn(AlsTableModel.columnNames[AlsTableModel.ALSMODE_INDEX]);
        // Mode edits use a non-editable combo filled from the module's "AlsMode" attribute list,
        // so only listed values reach setValueAt.
        column.setCellEditor(new DefaultCellEditor((getComboBoxFor(getAttributeArray("AlsMode")))));
        column.setMinWidth(150);

        add(scrollPane);

        // Runs after the table model exists; lineModels must be non-null here, since the loop
        // reads its length.
        registerWithModel();
    }

    protected void createTableModel(InterfaceModel[] modelList) {
        dataModel = new AlsTableModel(eqpmtModel, modelList);
        dataModel.addTableModelListener(this);
        table = new UTable(dataModel);
    }

    protected JComboBox getComboBoxFor(Attribute[] attrArray) {
        JComboBox comboBox = new JComboBox(attrArray);
        comboBox.setEditable(false);
        return comboBox;
    }

    protected Attribute[] getAttributeArray(String key) {
        return ElementDefaults.getAttributeMap ( eqpmtModel ).getAttributeArray(key);
    }
    /**
     * Always true, so this pane reports that it stays dirty.
     */
    protected boolean queryRemainDirty() {
        return true;
    }
    /**
     * applyChanges
     *
     * Commit the data in the table to the model objects
     */
    public void applyChangesToModel() throws Exception {
        try {
            // The dirty flag is cleared only when every row has been applied; on failure the pane
            // stays dirty.
            dataModel.applyToModel();
            setDirty( false );
        }
        catch ( Exception e ) {
            throw new AnnotatedException("Error applying changes", e);
        }
    }
    /**
     * tableChanged
     *
     * Determine if the table has changed by querying
     * our table model
     */
    public void tableChanged(TableModelEvent e) {
        // Dirty state follows the table model's cell flags, so a change that leaves no flag set
        // returns the pane to clean.
        if(dataModel.isDirty() )
            setDirty();
        else
            resetDirty();
    }

    /**
     * refreshMyLines - 
     * 
     * refresh if there are new lines
     * 
     */
     protected void refreshMyLines( Object arg ){
        InterfaceModel[] newModels = null;

        // Only OCN and DWDM line updates replace the line set; any other argument is ignored.
        if (arg instanceof OcnLineUpdate)  {
            OcnLineUpdate myUpdate = (OcnLineUpdate)arg;
            newModels = (InterfaceModel[])myUpdate.getModels();
        } else if (arg instanceof DwdmLineUpdate)  {
            DwdmLineUpdate myUpdate = (DwdmLineUpdate)arg;
            newModels = myUpdate.getDwdmLineModels();
        }

        if ( newModels != null ) {
            // Observers come off the old models before the array is swapped, because
            // unregisterWithModel walks the current lineModels.
            unregisterWithModel();
            lineModels = newModels;
            registerWithModel();
            // The table model rebuilds its caches and dirty flags for the new lines, so unsaved
            // edits are dropped.
            dataModel.refreshMyLines(lineModels);
        }
    }

    /**
     * When this pane is entered the column preferences need to be restored
     */
    public void enteringPage() throws Exception {
        // Preferences are keyed by concrete class name, so subclasses keep separate column
        // layouts.
        TablePropertyMgr.getColumnPrefs( table, getClass().getName() );
        super.enteringPage();
    }

    /**
     * When this pane is left the column preferences need to be stored
     */
    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs( table, getClass().getName() );
        super.leavingPage();
    }

    /**
     * registerWithModel - register with all models on this pane
     */
    protected void registerWithModel() {
        super.registerWithModel();

        // Register with all line models on this pane.
        for (int i = 0; i < lineModels.length; i++) {
            lineModels[i].addObserver(this);
        }
    }

    /**
     * unregisterWithModel
     */
    protected void unregisterWithModel() {
        // Unregister with all line models.
        for (int i = 0; i < lineModels.length; i++) {
            // Only the line models are unregistered here; super.unregisterWithModel is not called.
            lineModels[i].deleteObserver( this );
        }
    }

    /**
     * dispose - unregisters with models and stores column preferences
     */
    public void dispose() {

        unregisterWithModel();

        TablePropertyMgr.setColumnPrefs( table, getClass().getName() );
        super.dispose();
    }


    /**
     * changeMessage - update this pane if data has changed
     *
     * @param observed The model that has changed
     * @param change The data object that was passed by the model
     */
    protected void changeMessage( Observable observed,  Object change )
    {
        // The refresh runs through requestRefresh and is not done inline inside the observer
        // callback.
        requestRefresh( observed, getRefreshThread(observed) );
    }

    private Runnable getRefreshThread(final Observable observed) {
        Runnable refreshThread = new Runnable() {
            public void run() {
                refreshLine( observed );
            }
        };
        return refreshThread;
    }

    /**
     * refreshLine
     */
    protected void refreshLine( Observable observed ) {
        // indexOf uses equals; a model no longer in lineModels (for example after refreshMyLines)
        // is only logged.
        int index = Arrays.asList( lineModels ).indexOf(observed);
        if( index != -1 ){
            if (db.on()) db.println("Refreshing Line " + index );
            dataModel.refreshLineFromModel( index );
        }
        else {
            if (db.on())  db.println("changeMessage cannot find Model " + observed );
        }
    }

    /**
     * refreshFromModel
     *
     * refresh the table data and reset model state
     */
    public void refreshFromModel() throws Exception {
        if (db.on()) db.println("refreshing ");
        dataModel.refreshFromModel();
        // A full refresh discards all cached edits, so the pane is marked clean.
        resetDirty();
    }
    // debugging support
    private static final SDebug db = new SDebug( "AlsPane" );

    public CSHelpID getHelpID() {
        return CSHelpConst.DwdmLineAlsPane ;
    }
}
