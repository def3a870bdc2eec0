/*
 * Lists the chassis's protection groups in one sorted table and lets the user create, edit and
 * delete them. The table covers electrical groups, 1+1 groups, Y-cable groups and splitters.
 * initModels fetches the two model collections and builds the table model over PgRowDataSource,
 * which reads the shared tableData list under its lock. populateTableData rebuilds that list and
 * re-registers observers on both collections and on every row's model; InnerDsc.refreshFromModel
 * repopulates the whole table. Deletion needs the user's confirmation and is further blocked,
 * through setEditDeleteEnabled, for groups the platform forbids removing.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.DwdmCliLineModel;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OnePlusOneModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.ProtectionGroupModel;
import sellatix.cms.model.ProtectionGroupModels;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.YCableModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.SortableRowTableModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import javax.swing.JDialog;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class SppProtectionPane extends AbstractShelfEditTablePane
{

    /**
     * Source of electrical protection groups; set in initModels and observed so that additions and
     * removals are noticed.
     */
    private ProtectionGroupModels protectionGroupModels = null;
    /**
     * Source of the 1+1, Y-cable and splitter elements, which are looked up by element type.
     */
    private ElementModelsDelegate elementModelsDelegate = null;
    /**
     * Holds the modal create or edit dialog while it is open so destroy can dispose it; null
     * otherwise.
     */
    private JDialog currentDialog = null;
    protected static final SDebug db = new SDebug("SppProtectionPane");

    public SppProtectionPane(String panelName, TabbedView parent)
    {
        super(panelName, parent);
    }

    /**
     * Determines whether the specified 1+1 protection group
     * is switched+ (or pseudo-switched) when the system is online.
     *
     * @param model the 1+1 protection group model to examine
     * @return true if the 1+1 protection group is switched
     */
    private boolean isOPGSwitched(OnePlusOneModel model)
    {
        // Stays false unless the protect entity is a port whose interface is a TDM line; any
        // exception on the way also yields false.
        boolean switched = false;

        try
        {
            // eventhough there may be more than one subclass of OnePlusOneModel,
            // they should all be of similar structure.
            final EntityModel protectionModel = (EntityModel) model.getProtectEntityModel();

            if (protectionModel instanceof PortModel)
            {
                final InterfaceModel interfaceModel = (InterfaceModel) ((PortModel) protectionModel).getInterfaceModel();

                if (interfaceModel instanceof TdmLineModel)
                {
                    // it's In use if it's switched
                    switched = ((TdmLineModel) interfaceModel).isCurrentlyActive();
                }
            }
        }
        catch (Exception ex)
        {
            db.println("Caught exception in isOPGSwitched");
            SDebug.printStackTrace(ex);
        }

        return switched;
    }

    /**
     * Determines whether the specified Y-Cable protection group
     * is switched+ (or pseudo-switched) when the system is online.
     *
     * @param model the y-cable protection group model to examine
     * @return true if the y-cable protection group is switched
     */
    private boolean isYPGSwitched(YCableModel model)
    {
        // Same chain as isOPGSwitched, but the port's interface must be a DWDM client line; any
        // other case or any exception yields false.
        boolean switched = false;

        try
        {
            final EntityModel protectionModel = (EntityModel) model.getProtectEntityModel();

            if (protectionModel instanceof PortModel)
            {
                final InterfaceModel interfaceModel = (InterfaceModel) ((PortModel) protectionModel).getInterfaceModel();

                if (interfaceModel instanceof DwdmCliLineModel)
                {
                    // it's In use if it's switched
                    switched = ((DwdmCliLineModel) interfaceModel).isCurrentlyActive();
                }
            }
        }
        catch (Exception ex)
        {
            db.println("Caught exception in isOPGSwitched");
            SDebug.printStackTrace(ex);
        }

        return switched;
    }

	/**
	 * The platform checks run in order and only the first match applies; a platform matching none
	 * allows every group to be deleted. For example, on a 327 platform a ProtectionGroupModel
	 * named XTCPROTGRP returns false, while any 1+1 or Y-cable model returns true.
	 */
	private boolean isProtectionGroupDeleteable(Model model)
    {
		IPlatform platform = ((NodeModelDelegate)this.getUiModel().getNodeModel()).getPlatform();

		boolean deleteable = true;

		if (platform.is310ma())
		{
			// electrical protection groups cannot be deleted, everything else can
			deleteable = !(model instanceof ProtectionGroupModel);
		}
		else if (platform.is327())
		{
			// the XTC protection group cannot be deleted
			deleteable = !(model instanceof ProtectionGroupModel) || ((ProtectionGroupModel)model).getName().equals("XTCPROTGRP") == false;
		}
		else if (platform.is454() || platform.is455())
		{
			// Y-Cable protection groups of type 5 cannot be deleted, everything else can
			deleteable = !(model instanceof YCableModel) || ((YCableModel)model).getType() != eElementType._SPLITTER;
		}

		return deleteable;
	}

    protected void initModels()
    {
		// Both collections must be set here before populateTableData and registerWithModels use
		// them.
		NodeModelDelegate nmd = (NodeModelDelegate)this.getUiModel().getNodeModel();
		protectionGroupModels = nmd.getProtectionGroupModels();
		elementModelsDelegate = nmd.getElementModelsDelegate();

		PgRowDataSource pgds = new PgRowDataSource();

		model = new SortableRowTableModel( pgds, PgColumnRenderer.createColumnRenderers() );
    }

    protected void localInit()
    {
		super.localInit();

		boolean useOnePlusOneOption = ((NodeModelDelegate)this.getUiModel().getNodeModel()).getPlatform().supportsOnePlusOneOpt();
		if (!useOnePlusOneOption)
        {
			TableColumnModel cm = table.getColumnModel();
			TableColumn c = null;
			// The columns are found through the table model's names at indexes 7 to 9. Removing
			// them from the view's column model does not renumber the table model, so the later
			// indexes stay valid and the data stays in the model.
			cm.removeColumn(table.getColumn(model.getColumnName(7)));  //this is the Switch+ column
			cm.removeColumn(table.getColumn(model.getColumnName(8)));  //this is the Wait To Restore column
			cm.removeColumn(table.getColumn(model.getColumnName(9)));  //this is the Protection Method column
		}
    }

    protected void createTableEntry()
    {
        // The dialog blocks until closed, so currentDialog is non-null only while the user is in
        // it.
        currentDialog = PgCreationDialog.instance(this);
		currentDialog.show(); //shows dialog modally
		currentDialog = null;
    }

    protected void editSelectedTableEntry(int rowIndex)
    {
		// Column 0 holds the whole row object, from which the underlying protection model is
		// taken.
		PgRowObject pgro = (PgRowObject)model.getValueAt(rowIndex, 0);

        currentDialog = new PgEditDialog(
                this, (NodeModelDelegate)this.getUiModel().getNodeModel(), pgro.model, db);
		currentDialog.show(); //shows dialog modally
		currentDialog = null;
    }

    protected void deleteSelectedTableEntry(int rowIndex)
    {
		PgRowObject pgro = (PgRowObject)model.getValueAt(rowIndex, 0);
        ProtectionGroupModel protectionGrpToDelete = null;
        OnePlusOneModel onePlusOneToDelete = null;
        YCableModel yCableToDelete = null;
        // get instance string of protection group
        String theInstanceString = "";

        // One of the three locals is set by the model's type. For any other model type the name
        // stays empty and, after confirmation, nothing is deleted.
        if (pgro.model instanceof ProtectionGroupModel)
        {
            protectionGrpToDelete = (ProtectionGroupModel)pgro.model;
            theInstanceString = protectionGrpToDelete.getName();
        }
        else if(pgro.model instanceof OnePlusOneModel)
        {
            onePlusOneToDelete = (OnePlusOneModel)pgro.model;
            theInstanceString = onePlusOneToDelete.getName();
        }
        else if (pgro.model instanceof YCableModel)
        {
            yCableToDelete = (YCableModel)pgro.model;
            theInstanceString = yCableToDelete.getName();
        }
        String delWarningMsg = EMC.WID_PROT_SWITCH_DELETE_WARNING + "Do you really want to delete the \n"
                + theInstanceString + " Protection Group?";
		boolean answer = SellatixDialog.yesNoDialog(
			this,
            delWarningMsg,
			"Delete Protection Group"
		);
		if( !answer) // if not Y, return
			return;
        // Edit and delete are disabled before the deletion is sent; this method does not turn them
        // back on.
        setEditDeleteEnabled(false);  // delays for transactions...
		try
        {
			// Only the exception specific to each type is handled inside; Busy from any of the
			// deletes reaches the outer handler, and any other exception shows a generic failure
			// message.
			if(protectionGrpToDelete != null)
            {
                try
                {
                    protectionGrpToDelete.delete();
                }
                catch(ResourceInUse rie)
                { // in case GUI didn't realize that the protection group would be in use
                    ErrorMsg.displayError(this, EMC.EID_PROTECT_IN_USE);
                }
                return;
			}
            else if (onePlusOneToDelete != null)
            {
				try {
					onePlusOneToDelete.delete();
				} catch (CmsObjectNotExistException eone) {
					ErrorMsg.displayError(this, EMC.EID_ONE_PLUS_ONE_NOT_EXIST);
				}
                return;
			}
            else if(yCableToDelete != null)
            {
                try
                {
                    yCableToDelete.delete();
                }
                catch(CmsObjectNotExistException cne)
                {
                    ErrorMsg.displayError(this, EMC.EID_Y_CABLE_NOT_EXIST);
                }
                return;
            }
		} catch (Busy b)  {
			ErrorMsg.displayError(this, EMC.EID_TOPO_ELE_IN_USE);
		} catch (Exception e)  {
			db.println ("Caught exception in deleteSelectedTableEntry!");
			if (db.on()) SDebug.printStackTrace (e);
			ErrorMsg.displayError(this, EMC.EID_FAIL_DELETE_PROT_GROUP);
		}
	}

    protected void populateTableData()
    {
        IChassisModel cm = (IChassisModel)this.getUiModel();
        // Models are collected outside the lock. The list is then cleared, refilled and sorted
        // inside one synchronized block, so PgRowDataSource never reads a half-built list. Sorting
        // uses PgRowObject's natural ordering.
        ArrayList allPgEle = new ArrayList();
        db.finest("Retrieving electrical protection groups");
        allPgEle.addAll(Arrays.asList(protectionGroupModels.getProtectionGroupModelArray(cm)));
        db.finest("Retrieving 1+1 protection groups");
        allPgEle.addAll(elementModelsDelegate.getElementsOfType(cm, eElementType.ONE_PLUS_ONE.value()));
        db.finest("Retrieving Y-Cable protection groups");
        allPgEle.addAll(elementModelsDelegate.getElementsOfType(cm, eElementType.Y_CABLE.value()));
        db.finest("Retrieving Splitter protection groups");
        allPgEle.addAll(elementModelsDelegate.getElementsOfType(cm, eElementType.SPLITTER.value()));

        db.finest("Preparing PgRowObject containers count=" + allPgEle.size());

        synchronized (tableData)
        {
            tableData.clear();
            for (int i = 0; i < allPgEle.size(); i++)
            {
                tableData.add(new PgRowObject((Model)allPgEle.get(i),db));
            }
            Collections.sort(tableData);
        }

        // Registration follows the rebuild because it observes the model of every row now in
        // tableData.
        db.finest("Registering...");
        registerWithModels();

        db.finest("Retrieval/update completed");
	}

	protected void registerWithModels()
    {
		IObservableManager manager = getObservableManager();
		// Resetting drops observers of rows that no longer exist before the current set is added.
		manager.reset();
        manager.addObservable(elementModelsDelegate);
        manager.addObservable(protectionGroupModels);
        for (int i = 0; i < tableData.size(); i++)
        {
            manager.addObservable(((PgRowObject)tableData.get(i)).model);
        }
        manager.setActive( true );
    }

    protected void setDataSourceControl()
    {
		setDataSourceControl( new InnerDsc() );
    }

    public void setEditDeleteEnabled( boolean desiredState )
    {
        super.setEditDeleteEnabled(desiredState);
        // After the base class decides, delete is turned off again when the selected row's group
        // may not be removed. A selection index outside the table, such as -1 for no selection,
        // leaves the base decision unchanged.
        if(deleteButton.isEnabled())
        {
            final int row = table.getSelectedRow();
            if(row >= 0 && row < model.getRowCount())
            {
                final PgRowObject pgro = (PgRowObject)model.getValueAt(row, 0);
                if(isProtectionGroupDeleteable(pgro.model) == false)
                {
                    WindowHelper.setEnabled(deleteButton, false);
                }
            }
        }
    }

    public void destroy()
    {
        // Closes a create or edit dialog that is still open when the pane is destroyed.
        if(currentDialog != null)
        {
            try
            {
                currentDialog.dispose();
            }
            catch(java.lang.NullPointerException ex)
            {
            }
        }
        super.destroy();
    }

    public CSHelpID getHelpID() { return CSHelpConst.SppProtectionPane ; }

    /**
     * Exposes tableData to the table model; every read locks the same list that populateTableData
     * rebuilds.
     */
    class PgRowDataSource extends AbstractRowDataSource
    {
        public Object getObjectAtRow(int rowIndex)
        {
            synchronized (tableData)
            {
                return tableData.get(rowIndex);
            }
        }

		public int getRowCount()  {
            synchronized (tableData)
            {
                return tableData.size();
            }
        }

		/**
		 * Returns the shared list itself, so the lock covers only the return, not the caller's
		 * later use of the list.
		 */
		public Collection getAllObjects()  {
            synchronized (tableData)
            {
                return tableData;
            }
        }

        /**
         * Loads the row class by name on first use and caches it in the static field for later
         * calls.
         */
        public Class getRowObjectClass ()  {
            return (pgRowObjectClass == null)
				? pgRowObjectClass = loadClass("sellatix.cms.ui.shelf.PgRowObject") 
				: pgRowObjectClass;
		}

    }

    /**
     * Read-only data source control installed by setDataSourceControl; its refresh rebuilds the
     * whole table rather than updating single rows.
     */
    public class InnerDsc extends AbstractRoDataSourceControl
    {
        public void refreshFromModel() throws Exception
        {
			if (db.on())  db.println ("InnerDsc::refreshFromModel()");
			repopulateTable();
        }

		public IObservableManager getObservableManager () {
			// Created on first request and reused afterwards, bound to the enclosing pane.
			if( dscObservableManager == null )
				dscObservableManager = new ObservableManager(SppProtectionPane.this, true);
			return dscObservableManager;
		}

    }  // inner class InnerDsc
    static Class pgRowObjectClass;

	/**
	 * Turns a missing class into an unchecked error that carries the original exception as its
	 * cause, so callers need not handle a checked exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

}
