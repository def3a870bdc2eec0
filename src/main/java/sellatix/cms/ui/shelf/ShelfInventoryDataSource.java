/*
 * Supplies the rows of the shelf inventory table from the manufactured entities of one chassis, or
 * of every chassis of a node. resetFromNodeModel collects the entities and registers them, their
 * slots and the chassis models with an ObservableManager. refreshFromModel then wraps each entity
 * in a row object, sorts the rows by entity index and notifies listeners. update triggers a reset
 * or a refresh directly. While updates are blocked, processBlockedEvent folds events into a state
 * code that is later passed to refreshFromModel(int). User edits are checked by validateData and
 * written back by applyToModel.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.ChassisModels;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.DataSourceControl;
import sellatix.util.BlockingModeController;
import sellatix.util.ComparisonUtil;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ShelfInventoryDataSource extends AbstractRowDataSource
												implements Observer, DataSourceControl, BlockingModeController
{
	private NodeModelDelegate nmd;
	private IChassisModel chassis;
	/**
	 * Set only by resetFromNodeModel. refreshFromModel and update read it without a null check, so
	 * a reset must run before either of them.
	 */
	private List entities;
	/**
	 * Replaced as a whole on each refresh; it is null before the first refresh and after
	 * disposeDataSource.
	 */
	private ShelfInventoryRowObject[] rowObjects;
	private ObservableManager observableManager;

	/**
	 * State codes returned by processBlockedEvent. A reset implies a refresh, so NEEDS_RESET
	 * outranks NEEDS_REFRESH.
	 */
	private static final int NEEDS_REFRESH   = 1;
	private static final int NEEDS_RESET     = 2;

	private static final SDebug db = new SDebug(ShelfInventoryPane.db, "ShelfInventoryDataSource");

	public ShelfInventoryDataSource(NodeModelDelegate nmd)
	{
		this(nmd, null);
	}

	public ShelfInventoryDataSource(NodeModelDelegate nmd, IChassisModel chassis)
	{
		this.nmd = nmd;
		this.chassis = chassis;
		observableManager = new ObservableManager(this, true);
		// Events that arrive while the manager is blocking are routed to processBlockedEvent
		// instead of update.
		observableManager.setBlockingModeController(this);
	}

	public Object getObjectAtRow(int row)
	{
		try
		{
			// An out-of-range row returns null instead of throwing.
			return rowObjects != null ? rowObjects[row] : null;
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			if (db.on())
				db.println("getObjectAtRow " + row + " out of bounds");
			return null;
		}
	}

	public int getRowCount()
	{
		return rowObjects != null ? rowObjects.length : 0;
	}

	public Collection getAllObjects()
	{
		return rowObjects != null ? Arrays.asList(rowObjects) : new ArrayList();
	}

	public void refreshFromModel(int limit) throws Exception
	{
		// -1 or NEEDS_RESET rebuilds the entity list first; NEEDS_REFRESH or any other value only
		// rebuilds the rows.
		if (limit == -1 || limit == NEEDS_RESET)
			resetFromNodeModel();
		refreshFromModel();
	}

	private void resetFromNodeModel()
	{
		db.config("resetFromNodeModel invoked");

		// clear observables
		observableManager.setObservable(null);

		// get chassis models
		List slots = new ArrayList();
		entities = new ArrayList();
		IChassisModel[] chassisModels;
		// A data source built for one chassis covers only that chassis; otherwise it covers every
		// chassis of the node.
		if (chassis != null)
			chassisModels = new IChassisModel[] {chassis};
		else
			chassisModels = (IChassisModel[]) nmd.getChassisModels();

		// get mfg entities and slots (class type 2) from the chassis models
		for (int i = 0; i < chassisModels.length; i++)
		{
			entities.addAll(chassisModels[i].getMfgEntities());
			// The chassis is dropped from the rows, but it is still observed through the next
			// step.
			entities.remove(chassisModels[i]);
			slots.addAll(chassisModels[i].getDescendantsOfClassType(2));
			// listen to the chassis model itself as well
			observableManager.addObservable((Model)chassisModels[i]);
		}

		// on a multishelf node also listen to the chassis models collection
		if (nmd.isMultishelf())
		{
			ChassisModels chassisModelsInstance = nmd.getChassisModelsInstance();
			observableManager.addObservable(chassisModelsInstance);
		}

		if (entities != null && entities.size() != 0)
		{
			if (db.on)
				db.println("resetFromNodeModel: " + entities.size() + " rows");
			observableManager.addObservable((Model[])entities.toArray(new Model[entities.size()]));
		}
		else
		{
			if (db.on)
				db.println("Can't get mfgd entities!");
		}
		if (slots != null && slots.size() != 0)
		{
			if (db.on)
				db.println("resetFromNodeModel: " + slots.size() + " slots");
			observableManager.addObservable((Model[])slots.toArray(new Model[slots.size()]));
		}
		else
		{
			if (db.on)
				db.println("Can't get slots!");
		}
	}

	public void refreshFromModel()
	{
		db.config("refreshFromModel invoked");

		ShelfInventoryRowObject[] newObjects = new ShelfInventoryRowObject[entities.size()];

		for (int i = 0; i < entities.size(); i++)
		{
			if (db.on)
				db.println(entities.get(i).toString());
			newObjects[i] = new ShelfInventoryRowObject((MfgEntityModel)entities.get(i));
		}

		// Rows are sorted by entity index; a row with a null entity sorts first.
		Arrays.sort(newObjects, new Comparator()
		{
			public boolean equals(Object obj) {return obj == this;}
			public int compare(Object o1, Object o2)
			{
				ShelfInventoryRowObject io1 = (ShelfInventoryRowObject)o1;
				ShelfInventoryRowObject io2 = (ShelfInventoryRowObject)o2;
				if (io1.entity != null)
					if (io2.entity != null)
						return ComparisonUtil.compare(io1.entity.getIndex(), io2.entity.getIndex());
					else
						return 1;
				else
					return -1;
			}
		});

		this.rowObjects = newObjects;
		// Listeners are notified only after the new array is in place.
		fireDataSourceChanged();
	}

	public IObservableManager getObservableManager()
	{
		if (db.on)
			db.println("getObservableManager: state = " + observableManager.getBlockingModeControllerState());
		return observableManager;
	}

	public boolean isDirty()
	{
		ShelfInventoryRowObject ruo;

		for(int x = 0; x < getRowCount(); x++)
		{
			ruo = rowObjects[x];
			if(ruo != null && ruo.isDirty())
				return true;
		}
		return false;
	}

	/**
	 * Each flag is cleared only after its write succeeds. If a setter throws, that row stays dirty
	 * and the later rows are not processed. The admin state flag is cleared even when the value
	 * matches the model.
	 */
	public void applyToModel() throws Exception
	{
		ShelfInventoryRowObject cur;
		for (int x = 0; x < rowObjects.length; x++)
		{
			cur = rowObjects[x];
			if (!cur.isDirty())
				continue;
			// dirty flag 0: user code
			if (cur.isDirty(0))
			{
				cur.entity.setInventoryCode(cur.getUserCode());
				cur.setDirty(0, false);
			}
			// dirty flag 1: admin state
			if (cur.isDirty(1))
			{
				if (cur.adminStateChanged())
					cur.entity.setAdminState(cur.getAdminState().getAdminStateEnum());
				cur.setDirty(1, false);
			}
		}
	}

	/**
	 * Shows at most one dialog: the loop stops at the first row whose admin state edit moves it
	 * out of service. Answering no returns false.
	 */
	public boolean validateData()
	{
		ShelfInventoryRowObject cur;
		StringBuffer buf = new StringBuffer();
		for (int x = 0; x < rowObjects.length; x++)
		{
			cur = rowObjects[x];
			if (cur.isDirty(1) &&
				AdminState.isTransitionToOOS(cur.getAdminState().getAdminStateEnum(),
											 cur.getAdminStateFromModel().getAdminStateEnum()))
			{
				buf.append("Action may be service affecting.").append('\n');
				break;
			}
		}
		if (buf.length() != 0)
		{
			buf.append("Apply changes?");
			if (!SellatixDialog.yesNoDialog(getFrame(), buf.toString(), "Confirmation Dialog"))
				return false;
		}
		return true;
	}

	/**
	 * Does nothing; dirtiness is tracked per row object.
	 */
	public void setDirty(boolean isDirty) {}

	public void disposeDataSource()
	{
		if (entities != null)
			entities.clear();
		rowObjects = null;
	}

	public void update(Observable obs, Object event)
	{
		// obs can be an entity model if the status changes or a slot model if it developed/lost an entity model
		if (db.on)
		{
			try
			{
				db.println("update: src = " + obs + ", evt = " + event);
			}
			catch (Exception e)
			{
				db.warning("Attempted to access an EntityModel which no longer exists");
			}
		}
		// An observable that is not a tracked entity (a slot, a chassis, or the chassis
		// collection), or a DELETED event, means the set of entities may have changed, so it is
		// rebuilt before the refresh.
		if (entities.indexOf(obs) == -1 || event == ModelUpdateType.DELETED)
			resetFromNodeModel();
		refreshFromModel();
	}

	public int processBlockedEvent(Observable obs, Object event, int state)
	{
		if (db.on)
			db.println("processBlockedEvent: src " + obs + ", event = " + event + ", previousState = " + state);
		if (entities.indexOf(obs) == -1 || event == ModelUpdateType.DELETED)
			return NEEDS_RESET;
		// Example: with state 0, an entity change gives NEEDS_REFRESH (1). A nonzero state is
		// kept, so an earlier NEEDS_RESET (2) is not downgraded. A slot event always gives
		// NEEDS_RESET.
		return state == 0 ? NEEDS_REFRESH : state;
	}

	protected Frame getFrame()
	{
		return nmd.getUiToolkit().getApplicationFrame();
	}
}
