/*
 * Provisioning pane that shows a table of the HO models taken at one index from a set of line
 * interfaces. The constructor stores the lines and index, resolves the HO models, builds the table
 * around a table model the subclass supplies, and then registers for updates. Every table model
 * event runs tableChanged, which sets or clears the pane's dirty flag. A change notice from an HO
 * model refreshes that one row. Delete and structure notices, showing the page, and OCN or
 * Ethernet line updates rebuild the HO array and reset the table model. Update passing is on only
 * between entering and leaving the page.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmHoModel;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Collection;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public abstract class AbstractHoProvPane extends NodeProvPane
implements TableModelListener
{

    protected AbstractHoProvTableModel dataModel = null;

    protected TdmHoModel[] hoModels = null;

    protected InterfaceModel[] lineModels = null;

    /**
     * Passed to getHO to pick which HO of each line is shown. It is kept so the HO list can be
     * rebuilt whenever the lines change.
     */
    protected int indexOfHo = 0; //zero based current HO


    protected Runnable addDeleteThread = null;

    protected static final SDebug db =
        new SDebug("AbstractHoProv");

    /**
     * Created lazily by getObsMgr. While it is null nothing has been registered, and
     * deregisterForUpdates and initializeLines check for null so they don't create a manager only
     * to remove from it.
     */
    private ObservableManager _obsMgr = null;

    public AbstractHoProvPane(String label, TabbedView tabs,
                              InterfaceModel[] lines, int indexOfHo)
    {
        super(label, tabs);

        lineModels = lines;
        this.indexOfHo = indexOfHo;
        // hoModels must exist before initializeTable and registerWithModel, because tableChanged
        // iterates it and registration adds it to the manager.
        hoModels = getHO(lineModels, indexOfHo);
        initializeTable();
        registerWithModel();
    }

protected ObservableManager getObsMgr()
{
// Built on the first call, and every later call returns the same manager.
if(_obsMgr == null) _obsMgr = new ObservableManager(this, true);
return _obsMgr;

}
protected abstract AbstractHoProvTableModel getHoProvTableModel();

    public abstract void applyChangesToModel()
        throws Exception;

    //override this method to add any columns to the table
    protected void initColumns()
    {
        return;
    }

    protected void initializeTable()
    {
        TableModel nullModel = null;

        TableColumn col = null;

        // Subclass factory. The returned model must already have columnNames filled in, because
        // column 0 is looked up by its name below.
        dataModel = getHoProvTableModel(); //factory method
        // The pane listens before the table exists, so every later model event reaches
        // tableChanged.
        dataModel.addTableModelListener(this);
        table = new UTable(dataModel);
        UScrollPane jsp = new UScrollPane(table);

        // the table is always "in synch"
        col = table.getColumn(dataModel.columnNames[0]);
        // Column 0 gets a plain text editor and a preferred width of 150. Subclasses configure the
        // other columns in initColumns.
        col.setCellEditor(new DefaultCellEditor(new JTextField()));
        col.setPreferredWidth(150);

        initColumns();
        // Set after initColumns so that the configured columns and editors survive a structure
        // change signalled later by the model.
        table.setAutoCreateColumnsFromModel(false);
        add(jsp, BorderLayout.CENTER);

    }

    /**
     * Returns a combo box listing the given attributes that the user cannot type into.
     */
    protected JComboBox getComboBoxFor(Attribute[] vals)
    {
        // The true editorComponent is always a combo box,
        // but can display text
        JComboBox on = new JComboBox(vals);

        on.setEditable(false);

        return on;
    }

    public Attribute[] getAttributeArray(String attr)
    {
        return dataModel.getAttributeMap().getAttributeArray(attr);
    }

    /**
     * Checks each row of hoModels against each column and marks the pane dirty at the first dirty
     * cell. The flag is cleared only when no cell is dirty. With 4 HOs and 5 columns, one event
     * costs up to 20 checks.
     */
    public void tableChanged(TableModelEvent f)
    {
        // cheap way to say is-anything-dirty?

        for (int i = 0; i < hoModels.length; i++)
        {
            for (int j = 0; j < dataModel.getColumnCount(); j++)
            {
                if (dataModel.isDirty(i, j))
                {
                    if (db.on())
                    {
                        db.println(
                            "setting dirty (" + i + "," + j +
                            ")");
                    }

                    setDirty();
                    return;
                }
            }
        }

        resetDirty();
    }

    //observer interface implementation
    protected void changeMessage(Observable updateFrom, Object updateObject)
    {
        if (db.on())
        {
            db.println("got a changed message from " + updateFrom);
        }

        // The sender is matched by its position in hoModels, and that position is the table row to
        // refresh. -1 means the sender is not a current HO.
        final int changeIndex =
            java.util.Arrays.asList(hoModels).indexOf(updateFrom);

        if (changeIndex != -1)
        {
            requestRefresh(updateFrom, new Runnable()
            {
                public void run()
                {
                    // changeIndex is final so that this anonymous Runnable can capture it.
                    dataModel.refreshLineFromModel(changeIndex);
                }
            });
        }
        else
        {
            if(db.on())db.println("Error in finding the changed line in response to update");
        }
    }

    /**
     * The HO array and table model are rebuilt before the superclass handles the delete, so its
     * repaint sees the new rows.
     */
    protected void deleteMessage(Observable updateFrom, Object deletedObject)
    {
        if (db.on())
        {
            db.println("got a delete message from " + updateFrom);
        }

        //set newly created/deleted line
        initializeLines();

        //repaint and refresh compatible shared fields
        super.deleteMessage(updateFrom, deletedObject);

    }

/**
 * Same order as deleteMessage: the HO list is rebuilt before the superclass repaints.
 */
protected void structureChangeMessage(Observable o, Object arg)
{
 if (db.on())
        {
            db.println("got an added message from " + o);
        }

        //set newly created/deleted line
        initializeLines();

        //repaint and refresh compatible shared fields
        super.structureChangeMessage(o,arg);

}


    protected void registerWithModel()
    {
        // This pane's observables are registered before the superclass registers its own.
        registerForUpdates();
        super.registerWithModel();
    }

    protected void registerForUpdates()
    {
        // deregisterForUpdates removes these same two arrays. Both fields must still point at the
        // registered arrays when it runs.
        getObsMgr().addObservable(hoModels);
        getObsMgr().addObservable(lineModels);
    }

    protected void deregisterForUpdates()
    {
        if(_obsMgr != null) {
            _obsMgr.removeObservable(hoModels);
            _obsMgr.removeObservable(lineModels);
        }

    }

    //deregister, reset ho array and data model
    synchronized protected void initializeLines()
    {

        // The old HO models leave the manager before hoModels is replaced, and the new ones are
        // added after. If there is no manager yet, none are added.
        if (_obsMgr != null)
        {
            getObsMgr().removeObservable(hoModels);
        }

        hoModels = getHO(lineModels, indexOfHo);
        if (_obsMgr != null)
        {

            getObsMgr().addObservable(hoModels);
        }

        //setting a new table model clears out the dirty bits
        dataModel.setHoModel(hoModels);
    }

    protected TdmHoModel[] getHO(InterfaceModel[] lines, int ho)
    {
        Collection collHos =
            InterfaceModel.getHigherLayerModels(lines, ho);

        // toArray with an empty TdmHoModel array returns a typed array sized to the collection.
        return (TdmHoModel[])
            (collHos.toArray(new TdmHoModel[0]));
    }

    public void dispose()
    {
        // Observers are removed and the column preferences saved before the superclass releases
        // the pane.
        deregisterForUpdates();
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.dispose();

    }

    //override to add code for Ethernet and OCN panels
    protected void refreshMyLines(Object newLines)
    {
        // Only OCN and Ethernet line updates are handled, and any other object is ignored.
        // Deregistration must run before lineModels is replaced, so that it removes the old
        // arrays.
        if (newLines instanceof OcnLineUpdate ||
            newLines instanceof EtherLineUpdate)
        {
            deregisterForUpdates();

            if (newLines instanceof OcnLineUpdate)
            {
                lineModels = (InterfaceModel[]) ((OcnLineUpdate) newLines).
                    getModels();
            }
            else if (newLines instanceof EtherLineUpdate)
            {
                lineModels = (InterfaceModel[]) ((EtherLineUpdate)newLines).getPosLineModels();
            }

            initializeLines();
                registerForUpdates();

        }


    }

    public void refreshFromModel()
        throws Exception
    {
        if (db.on())
        {
            db.println("refreshing ");
        }

        // Clears the table's per-cell dirty bits and repaints every row, then clears the pane's
        // flag to match.
        dataModel.refreshFromModel();
        resetDirty();
    }

    public void setShowing(boolean c)
        throws Exception
    {

        // Lines are rebuilt only when the page becomes visible. Hiding the page leaves them as
        // they are.
        if (c)
        {
            // reload the lines before the page is shown
            initializeLines();
        }

        super.setShowing(c);
    }

    public void enteringPage()
        throws Exception
    {
        super.enteringPage();
        // Passing is enabled after the superclass enters the page, and in leavingPage it is
        // disabled before the superclass leaves.
        getObsMgr().setPassing(true);
        // Column preferences are saved and restored under the concrete class name, so each
        // subclass keeps its own.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    public void leavingPage()
        throws Exception
    {
        getObsMgr().setPassing(false);
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.leavingPage();
    }


}
