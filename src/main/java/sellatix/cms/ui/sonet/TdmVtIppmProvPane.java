/*
 * Serves a provisioning pane that lists the lower-order (VT) interfaces carried on a set of lines,
 * with a checkbox per row to enable IPPM. getVts climbs two layers from the line models, first to
 * higher-order models and then to lower-order ones, and hands the result to a TdmVtIppmTableModel.
 * Edits stay in that table model, and tableChanged turns its dirty cells into the pane's dirty
 * state. applyChangesToModel then writes only the dirty IPPM cells back to the VT models. An
 * ObservableManager watches the VT, higher-order and line models. Registration is removed before
 * those arrays are rebuilt and added again afterwards, and passing is switched on and off as the
 * page is entered and left.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class TdmVtIppmProvPane extends NodeProvPane implements TableModelListener
{

    /**
     * Holds the rows shown and any unapplied edits; its rows are built from the same array as
     * loModels, so row i is loModels[i].
     */
    private TdmVtIppmTableModel dataModel = null;

    private TdmLoModel[] loModels = null;

    /**
     * Set as a side effect of getVts and used only to register or deregister observables.
     */
    private TdmHoModel[] hoModels = null;

    private InterfaceModel[] lineModels;

    /**
     * Layer index passed to both upward lookups in getVts.
     */
    private int indexOfLos = 0;

    private ObservableManager _obsMgr;

    /**
     * The VT models are derived before the table model is built because the table model takes them
     * as its rows. Observables are first registered when initializeVts runs, for example when the
     * pane is shown.
     */
    public TdmVtIppmProvPane(String title, TabbedView tabs, InterfaceModel[] ocnModels,
                             int layerIndex)
    {
        super(title, tabs);
        lineModels = ocnModels;
        indexOfLos = layerIndex;

        loModels = getVts(lineModels);
        _obsMgr = new ObservableManager(this, true);
        INodeModel nodeModel = getUiModel().getNodeModel();
        dataModel = new TdmVtIppmTableModel(nodeModel,loModels);
        dataModel.addTableModelListener(this);
        table = new UTable(dataModel);

        UScrollPane sp = new UScrollPane(table);
        // Column 0 is named by the node's terminology, so the header is read back from the table
        // model instead of being written here.
        TableColumn column = table.getColumn(dataModel.columnNames[0]);
        column.setCellEditor(new DefaultCellEditor(new JTextField()));
        column.setPreferredWidth(225);
        add(sp, "Center");
        registerWithModel();
    }

    /**
     * Only rows whose IPPM cell is dirty are written. Rows before a failing row have already been
     * applied when the exception is thrown.
     */
    public void applyChangesToModel() throws Exception
    {
        if (loModels == null)
        {
            return;
        }

        for (int i = 0; i < loModels.length; i++)
        {
            try
            {
                db.fine("Setting Enable IPPM");

                if (dataModel.isDirty(i, TdmVtIppmTableModel.ENABLE_IPPM_INDEX))
                {
                    loModels[i].setVtIppmEnabled(dataModel.getVtIppmEnabled(i));
                }
            }
            catch (NoSuchInterface nsi
            )
            {
                // Refresh the table upon failure
                refreshFromModel();
                // The message uses a one-based row number; a failure at index 2 reports row 3. The
                // refresh just before it drops all unapplied edits and dirty flags.
                throw new AnnotatedException(
                        "Error applying changes to row " + (i + 1),
                        nsi);
            }
            catch (WrongInterfaceType wit
            )
            {
                // Refresh the table upon failure
                refreshFromModel();

                throw new AnnotatedException(
                        "Error applying changes to row " + (i + 1),
                        wit);
            }
        } // for
    }

    /**
     * Scans every cell and stops at the first dirty one. After a full refresh clears the flags,
     * the event from that refresh reaches here and leaves the pane clean.
     */
    public void tableChanged(TableModelEvent tme)
    {
        for (int i = 0; i < loModels.length; i++)
        {
            for (int j = 0; j < dataModel.getColumnCount(); j++)
            {
                if (dataModel.isDirty(i, j))
                {
                    if (db.on())
                    {
                        db.println("setting dirty (" + i + "," + j + ")");
                    }

                    setDirty();
                    return;
                }
            }
        }
        resetDirty();
    }

    protected void changeMessage(Observable source, Object arg)
    {
        if (loModels == null)
        {
            return;
        }
        // indexOf matches by equals, so a notice from a higher-order or line model gives -1 and no
        // row is refreshed.
        final int changeIndex = Arrays.asList(loModels).indexOf(source);

        if (db.on())
        {
            db.println("Processing changed from " + 
                       source + 
                       ", Changed line is " + 
                       changeIndex);
        }

        // Refresh the row only if the changed model is one of our VTs
        if (changeIndex != -1)
        {
            // Only the changed row's cached flag and dirty state are cleared; the work is passed
            // to requestRefresh as a Runnable.
            requestRefresh(source,
                    new Runnable() {
                        public void run()
                        {
                            dataModel.refreshVtFromModel(changeIndex);
                        }

                    });
        }
    }

    /**
     * Deletes re-initialize all VTs.
     *
     * @param source an <code>Observable</code> value
     * @param arg an <code>Object</code> value
     */
    protected void deleteMessage(Observable source, Object arg)
    {
        initializeVts();
    }

    /**
     * Deregisters before loModels and hoModels are replaced so the old observables are the ones
     * removed, then registers the new ones before updating the table.
     */
    protected synchronized void initializeVts()
    {
        deregisterForUpdates();
        loModels = getVts(lineModels);
        registerForUpdates();
        dataModel.setLoModel(loModels);
    }

    /**
     * Returns an empty array when either upward lookup finds nothing or the result cannot be
     * stored as TdmLoModel. When no higher-order models are found, hoModels keeps its previous
     * value.
     */
    private TdmLoModel[] getVts(InterfaceModel[] dsOneModels)
    {
        TdmLoModel[] tempLoModel = new TdmLoModel[0];

        Collection tempHo = InterfaceModel.getHigherLayerModels(dsOneModels,
                indexOfLos);
        if (tempHo.size() == 0)
        {
            return tempLoModel;
        }

        hoModels = (TdmHoModel []) tempHo.toArray(new TdmHoModel[0]);

        for (int i = 0; i < hoModels.length; i++) {
            // Each higher-order model updates its layer indexes before the lookup of its own
            // higher layers.
            hoModels[i].updateLayerIndexes();
        }

        Collection temp = InterfaceModel.getHigherLayerModels(hoModels,
                                                              indexOfLos);

        if (temp.size() == 0)
        {
            return tempLoModel;
        }

        try
        {
            tempLoModel = (TdmLoModel []) temp.toArray(new TdmLoModel[0]);
        }
        catch (Exception e)
        {
            // Ignore this error
            if (db.on())
            {
                db.println("Error in getting LOs for DS1");
            }
        }
        return tempLoModel;
    }

    public void destroy()
    {
        // Stops listening before the base class tears the pane down.
        deregisterForUpdates();
        super.destroy();
    }

    private void registerForUpdates()
    {
        _obsMgr.addObservable(loModels);
        _obsMgr.addObservable(hoModels);
        _obsMgr.addObservable(lineModels);
    }

    private void deregisterForUpdates()
    {
        _obsMgr.removeObservable(loModels);
        _obsMgr.removeObservable(hoModels);
        _obsMgr.removeObservable(lineModels);
    }

    /**
     * Reloads the data model and clears the dirty state.
     *
     * @exception Exception if an error occurs
     */
    public void refreshFromModel() throws Exception
    {
        if (db.on())
        {
            db.println("refreshing Data Model " + dataModel);
        }

        dataModel.refreshFromModel();
        resetDirty();
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.TdmVtIppmProvPane;
    }

    /**
     * Rebuilds the VT list every time the pane is shown, so the rows match the current layering.
     */
    public void setShowing(boolean show) throws Exception
    {
        if (show)
        {
            initializeVts();
        }

        super.setShowing(show);
    }

    public void enteringPage() throws Exception
    {
        super.enteringPage();

        // Notices are passed on only while this page is active.
        _obsMgr.setPassing(true);

        //restore table column prefs
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    public void leavingPage() throws Exception
    {
        _obsMgr.setPassing(false);

        //save table column prefs
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());

        super.leavingPage();
    }

    protected void refreshMyLines(Object eventData)
    {
        if (eventData instanceof OcnLineUpdate)
        {
            // Deregisters while lineModels still holds the old lines, so their observers are
            // removed before the new lines replace them.
            deregisterForUpdates();
            lineModels = (InterfaceModel[]) ((OcnLineUpdate)eventData).getModels();
            initializeVts();
            registerForUpdates();
        }
    }

    private static final SDebug db = new SDebug(
            "TdmVtIppmProvPane");
}
