/*
 * Keeps one cached copy of a node's optical type per node delegate and tells observers when it
 * changes. getInstance finds or creates the instance in a named ModelSingletonCollection keyed by
 * the delegate. init registers it with the delegate's event dispatcher for DwdmOpticalSetup object
 * events. An update of type 1 from a CmsObservable refreshes the cached value through updateLocal
 * and notifies observers with CHANGED. dispose unregisters the listener and releases the cache;
 * the inner cached value reads the type from the delegate's IOR repository and ignores writes.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.OpticsTopology.DwdmOpticalSetup;
import sellatix.cms.idl.OpticsTopology.eNodeOpticalType;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.Observable;
import java.util.Observer;

import org.omg.CORBA.UserException;

public class DwdmNodeTypeModel extends Model implements Observer {

	private NodeModelDelegate nmd;
	private boolean init = false;
	protected static final SDebug db = new SDebug("DwdmNodeTypeModel");
	private NodeOpticalType nodeOpticalType;
	private EventDispatcher dispatcher;
	private static ModelSingletonCollection dwdmNodeTypeModelSingletons;

	private DwdmNodeTypeModel(NodeModelDelegate nmdl) {
		super(db);
		this.nmd = nmdl;
		index = 0;
		nodeOpticalType = new NodeOpticalType("NodeOpticalType");
	}
	
	/**
	 * Synchronized so that two callers asking for the same delegate cannot both create an
	 * instance; the collection itself is looked up lazily on the first call.
	 */
	public static synchronized DwdmNodeTypeModel getInstance(NodeModelDelegate nmd) {
		if (dwdmNodeTypeModelSingletons == null) {
			dwdmNodeTypeModelSingletons = ModelSingletonCollection.getMSCInstanceByName("DwdmNodeTypeModel");
		}
		DwdmNodeTypeModel model = (DwdmNodeTypeModel)dwdmNodeTypeModelSingletons.get(nmd);
		if (model == null) {
			model = new DwdmNodeTypeModel(nmd);
			dwdmNodeTypeModelSingletons.add(nmd, model);
		}
		return model;
	}

	/**
	 * Refreshes the cached optical type before the superclass does its own local update.
	 */
	protected void updateLocal() {
		nodeOpticalType.update();
		super.updateLocal();
	}
	
	public synchronized void update(Observable obs, Object arg) {
		if (db.on()) {
			db.println("Got update from " + obs + " arg=" + arg);
		}
		
		if (obs instanceof CmsObservable) {
			// When the source is a CmsObservable, arg must implement IObjectMessageInfo, or this
			// cast throws ClassCastException.
			int et = ((IObjectMessageInfo)arg).getUpdateType();
			if (db.on()) {
				db.println("update(): this=" + this.toString() + ", From=" +
					   obs + ", arg=" + EnumStrings.getStrings(eUpdateType.class)[et]);
			}
			
			switch (et) {
				case 1:
					updateLocal();
					setChanged();
					notifyObservers(ModelUpdateType.CHANGED);
					break;
				default:
					break;
					
			}
		}
		else if (db.on()) {
			db.println("update(): Unrecognized Observable = " + obs + ", arg = " + arg);
		}
	}
	
	/**
	 * A UserException while reading the cached value returns 0, so callers cannot tell a failed
	 * read from a type whose value is 0.
	 */
	public int getNodeOpticalType() {
		try {
			return ((eNodeOpticalType)nodeOpticalType.get()).value();	
		}
		catch (UserException ex) {
			return 0;	
		}
	}
	
	public void init() {
		super.init0();
		dispatcher = nmd.getDispatcher();
		if (dispatcher != null) {
			// No dispatcher means no events arrive, so the cached value is never refreshed through
			// update.
			dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, 6, this);
		}
	}

	public void dispose() {
		if (dispatcher != null) {
			// Uses the same object type and 6 as the registration in init, so the same listener
			// entry is removed.
			dispatcher.deleteObserver(ObjectType.ObjectDwdmOpticalSetup, 6, this);	
		}
		nodeOpticalType.dispose();
		super.dispose();
		return;
	}
	
	public void destroy() {
		super.destroy();
	}
	
	public INodeModel getNodeModel() {
		return nmd;	
	}
	
	private DwdmOpticalSetup getDwdmOpticalSetupRef() {
		return nmd.getIorRepository().getDwdmOpticalSetupRef();
	}
	
	/**
	 * Inner class, so it reaches the enclosing instance's nmd both for its superclass and for
	 * getDwdmOpticalSetupRef; the empty setValue makes the cached value read-only.
	 */
	class NodeOpticalType extends CachedValue {
		public NodeOpticalType(String debugName) {
			super(nmd, debugName);
		}

		protected void setValue(Object value)
			throws UserException {
			//does nothing
		}
	
		protected Object getValue() throws UserException {
			return getDwdmOpticalSetupRef().getNodeOpticalType();
		}
	}
	
}
