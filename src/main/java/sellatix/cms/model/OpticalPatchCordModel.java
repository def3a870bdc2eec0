/*
 * Keeps one model per node that fronts the node's remote optical patch cord object, forwarding
 * add, remove, lookup, in-use and automatic-connection calls through small wrapper objects. Each
 * public operation converts the IDL x-exceptions it expects into the model's own exception types
 * and sends any other UserException through NodeModelDelegate.doUnknown. The full list and the
 * per-card lists sit in cached wrappers, refreshed when the node's dispatcher reports a patch cord
 * list change of update type 1. Callers obtain the instance with getInstance, call init to
 * register for those events, and call dispose to deregister; OptLinkModel objects are built from
 * the cached full list.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.OpticsTopology.OpticalPatchCord;
import sellatix.cms.idl.OpticsTopology.sOpticalPatchCord;
import sellatix.cms.idl.OpticsTopology.xBusy;
import sellatix.cms.idl.OpticsTopology.xCannotPerform;
import sellatix.cms.idl.OpticsTopology.xDuplicatedPatchCord;
import sellatix.cms.idl.OpticsTopology.xEndPointInUse;
import sellatix.cms.idl.OpticsTopology.xEndPointIncompatible;
import sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class OpticalPatchCordModel extends Model implements IOpticalPatchCordModel  {

	/**
	 * Each wrapper packs its arguments into an int[] {from, to} or an Integer and forwards them to
	 * the remote reference; AddPatchCord, DelPatchCord, GetPatchCord, InUsePatchCord and
	 * CreateAutomaticConnection are NonCachedValue, while GetPatchCordByCard and GetAllPatchCords
	 * are CachedValue.
	 */
	private AddPatchCord addPatchCordRef;
	private DelPatchCord delPatchCordRef;
	private GetPatchCord getPatchCordRef;
	private GetPatchCordByCard getPatchCordByCardRef;
	private InUsePatchCord inUsePatchCordRef;

	private GetAllPatchCords getAllPatchCordsRef;
	private CreateAutomaticConnection createAutomaticConnectionRef;

	private NodeModelDelegate nmd;
	/**
	 * Shared by every node's instance; fetched by the name opticalPatchCordModel on the first
	 * getInstance call and keyed by node delegate.
	 */
	private static ModelSingletonCollection opticalPatchCordModelSingletons;
	/**
	 * Null until init runs, and stays null if the node has no dispatcher; dispose checks it before
	 * deregistering.
	 */
	private EventDispatcher dispatcher;

	/**
	 * Private so that instances come only from getInstance; each wrapper gets the node delegate
	 * and a label naming this class and the operation.
	 */
	private OpticalPatchCordModel(NodeModelDelegate nmd) {
		super(nmd.getChildDebug(OpticalPatchCordModel.class));
		this.nmd = nmd;
		index = 0;
		addPatchCordRef = new AddPatchCord(this.nmd, "OpticalPatchCordModel::AddPatchCord");
		delPatchCordRef = new DelPatchCord(this.nmd, "OpticalPatchCordModel::DelPatchCord");
		getPatchCordRef = new GetPatchCord(this.nmd, "OpticalPatchCordModel::GetPatchCord");
		getPatchCordByCardRef = new GetPatchCordByCard(this.nmd, "OpticalPatchCordModel::GetPatchCordByCard");
		inUsePatchCordRef = new InUsePatchCord(this.nmd, "OpticalPatchCordModel::InUsePatchCord");
		getAllPatchCordsRef = new GetAllPatchCords(this.nmd, "OpticalPatchCordModel::GetAllPatchCords");
		createAutomaticConnectionRef  = new CreateAutomaticConnection(this.nmd, "OpticalPatchCordModel::CreateAutomaticConnection");
	}
	
	/**
	 * Needed after getInstance before any event-driven refresh can happen, since the constructor
	 * does not register with the dispatcher.
	 */
	public void init() {
		super.init0();
		dispatcher = nmd.getDispatcher();
		if (dispatcher != null) {
			// update type 1: local update
			dispatcher.addObserver(ObjectType.ObjectOpticalPatchCordList, 
								   1, this);
		}
	}
	
	/**
	 * Class-level synchronization makes the lookup and the insert one step, so two threads asking
	 * for the same node get the same object. A newly created instance is returned without init
	 * having been called.
	 */
	public static synchronized OpticalPatchCordModel getInstance(NodeModelDelegate nodeModel) {
   		if (opticalPatchCordModelSingletons == null) {
      		opticalPatchCordModelSingletons = ModelSingletonCollection.getMSCInstanceByName("opticalPatchCordModel");
   		}
   		OpticalPatchCordModel opticalPatchCordModel = (OpticalPatchCordModel)opticalPatchCordModelSingletons.get(nodeModel);
   		if (opticalPatchCordModel == null) {
      		opticalPatchCordModel = new OpticalPatchCordModel(nodeModel);
      		opticalPatchCordModelSingletons.add(nodeModel, opticalPatchCordModel);
   		}
   		return opticalPatchCordModel;
	}

	public INodeModel getNodeModel() {
		return nmd;
	}

	/** observer update */
	public void update(Observable arg0, Object arg1) {
		// Both arguments are ignored; any notification from the dispatcher triggers a refresh.
		updateLocal();
	}
	
	protected void  updateLocal() {
		// Only the two cached wrappers are updated, as the non-cached ones hold no stored result;
		// setChanged is called before delegating to Model.updateLocal.
		getAllPatchCordsRef.update();
		getPatchCordByCardRef.update();
		setChanged();
		super.updateLocal();
	}

    public void addOpticalLink(int from, int to) 
    	throws FeatureUnsupported, NoSuchInterface, EndPointInUse, 
		   	EndPointIncompatible, DuplicatedPatchCord {
		// The ends are packed as {from, to}, which AddPatchCord unpacks in that order. The
		// specific catches must precede UserException, which IDL exceptions extend in the CORBA
		// Java mapping, or the compiler rejects them as unreachable.
		try {
	    	addPatchCordRef.set(new int[] {from, to});
		} catch (xFeatureUnsupported e) {
	    	throw new FeatureUnsupported(e);
		} catch (xNoSuchInterface e) {
	    	throw new NoSuchInterface(e);
		} catch (xEndPointInUse e) {
	    	throw new EndPointInUse(e);
		} catch (xEndPointIncompatible e) {
	    	throw new EndPointIncompatible(e);
		} catch (xDuplicatedPatchCord e) {
	    	throw new DuplicatedPatchCord(e);
		} catch (UserException e) {
	   		throw NodeModelDelegate.doUnknown(db, "addOpticalLink", e);
		}
    }

	/**
	 * Add an OpticalPatchCord. The direction used is <from,to>.
	 * @param fromPortModel from PortModel
	 * @param toPortModel to PortModel
	 * @throws FeatureUnsupported
	 * @throws NoSuchInterface
	 * @throws EndPointInUse
	 * @throws EndPointIncompatible
	 * @throws DuplicatedPatchCord
	 */
    public void addOpticalLink (PortModel fromPortModel, PortModel toPortModel)
    	throws FeatureUnsupported, NoSuchInterface, EndPointInUse, 
			EndPointIncompatible, DuplicatedPatchCord {
		addOpticalLink(fromPortModel.getIndex(), toPortModel.getIndex());
	}

    public void deleteOpticalLink(int from, int to)
		throws FeatureUnsupported, NoSuchInterface, Busy, NoSuchPatchCord {
		// Same packing and translation as addOpticalLink, with xBusy and xNoSuchPatchCord as the
		// expected failures.
		try {
	    	delPatchCordRef.set(new int[] {from, to});
		} catch (xFeatureUnsupported e) {
	    	throw new FeatureUnsupported(e);
		} catch (xNoSuchInterface e) {
	    	throw new NoSuchInterface(e);
		} catch (xBusy e) {
	    	throw new Busy(e);
		} catch (xNoSuchPatchCord e) {
	    	throw new NoSuchPatchCord(e);
		} catch (UserException e) {
	    	throw NodeModelDelegate.doUnknown(db, "deleteOpticalLink", e);
		}
    }

    /** Delete a optical patch cord. */
    public void deleteOpticalLink(PortModel fromPortModel, PortModel toPortModel)
		throws FeatureUnsupported, NoSuchInterface, Busy, NoSuchPatchCord {
		deleteOpticalLink(fromPortModel.getIndex(), toPortModel.getIndex());
    }
	
    /** Delete a optical patch cord. */
	public void deleteOpticalLink (sOpticalPatchCord link)
		throws FeatureUnsupported, NoSuchInterface, Busy, NoSuchPatchCord {
		// Passes link.to as the first argument and link.from as the second; a struct with from=3,
		// to=8 produces a remove(8, 3) request.
		deleteOpticalLink(link.to, link.from);		
	}

	/**
	 * Get a optical patch cord.
	 * @param from from port index
	 * @param to to port index
	 */
    public sOpticalPatchCord getOpticalLink(int from, int to)
		throws FeatureUnsupported, NoSuchInterface, NoSuchPatchCord {
	    sOpticalPatchCord ret = null;
		try {
	    	// Each call reaches the remote object, as GetPatchCord keeps no stored result.
	    	ret = (sOpticalPatchCord)getPatchCordRef.get(new int[] {from, to});
		} catch (xFeatureUnsupported e) {
	    	throw new FeatureUnsupported(e);
		} catch (xNoSuchInterface e) {
	    	throw new NoSuchInterface(e);
		} catch (xNoSuchPatchCord e) {
	    	throw new NoSuchPatchCord(e);
		} catch (UserException e) {
	    	throw NodeModelDelegate.doUnknown(db, "getOpticalLink", e);
		}
		return ret;
    }

	/**
	 * Get a optical patch cord.
	 * @param fromPortModel from PortModel
	 * @param toPortModel to PortModel
	 * @throws FeatureUnsupported
	 * @throws NoSuchInterface
	 * @throws NoSuchPatchCord
	 * @return optical patch cord interface representation
	 */
	public sOpticalPatchCord getOpticalLink (PortModel fromPortModel, PortModel toPortModel)
		throws FeatureUnsupported, NoSuchInterface, NoSuchPatchCord {
		return getOpticalLink(fromPortModel.getIndex(), toPortModel.getIndex());
	}
	
    /** Checks if optical patch cord is in use. */
    public boolean opticalLinkInUse(int from, int to)
		throws FeatureUnsupported, NoSuchInterface, NoSuchPatchCord {
		boolean ret = false;
		try {
	    	// InUsePatchCord wraps the remote boolean in a Boolean because getValue returns
	    	// Object; here it is unwrapped again.
	    	ret = ((Boolean) inUsePatchCordRef.get(new int[] {from, to})).booleanValue();
		} catch (xFeatureUnsupported e) {
	    	throw new FeatureUnsupported(e);
		} catch (xNoSuchInterface e) {
	    	throw new NoSuchInterface(e);
		} catch (xNoSuchPatchCord e) {
	    	throw new NoSuchPatchCord(e);
		} catch (UserException e) {
	    	throw NodeModelDelegate.doUnknown(db, "opticalLinkInUse", e);
		}
		return ret;
    }

    /** Checks if optical patch cord is in use. */
    public boolean opticalLinkInUse(PortModel fromPortModel, PortModel toPortModel)
		throws FeatureUnsupported, NoSuchInterface, NoSuchPatchCord {
		return opticalLinkInUse(fromPortModel.getIndex(), toPortModel.getIndex());
    }

	/**
	 * Get all OpticalPatchCords.
	 * @throws FeatureUnsupported
	 * @return optical patch cord list
	 */
    private sOpticalPatchCord[] getAllOpticalLink ()
		throws FeatureUnsupported {
		// Served through the GetAllPatchCords cache; only xFeatureUnsupported is expected from the
		// remote listing.
		sOpticalPatchCord[] ret = null;
		try {
	    	ret = (sOpticalPatchCord[]) getAllPatchCordsRef.get();
		} catch (xFeatureUnsupported e) {
	    	throw new FeatureUnsupported(e);
		} catch (UserException e) {
	    	throw NodeModelDelegate.doUnknown(db, "getAllOpticalLink", e);
		}
		return ret;
    }

	/**
	 * Get all OpticalPatchCord models.
	 * @throws FeatureUnsupported
	 * @return optical patch cord model list
	 */
	public OptLinkModel[] getAllOptLinkModel() throws FeatureUnsupported {
		// A fresh OptLinkModel is built per struct on every call, so state or list ids set on
		// models from an earlier call are not carried over; each starts CONNECTED or UNDEFINED
		// according to its port indexes. An empty list gives an empty array.
		sOpticalPatchCord[] opl = getAllOpticalLink();
		ArrayList optLnks = new ArrayList();
		for (int i = 0; i < opl.length; i++) {
	    	optLnks.add(new OptLinkModel(this, opl[i]));
		}
		return (OptLinkModel[]) optLnks.toArray(new OptLinkModel[0]);
    }

    public IOptLinkModel[] getIOptLinkModels() throws FeatureUnsupported {
    	return getAllOptLinkModel();
    }
    
	/**
	 * Linear scan over a newly built model array returning the first model whose struct index
	 * matches; for example with indexes 4, 9, 12 a request for 9 returns the second model, and a
	 * request for 7 throws NoSuchPatchCord.
	 */
	public OptLinkModel getOptLinkModelByIndex(int opticalPatchCordIndex) 
		throws FeatureUnsupported, NoSuchPatchCord {
		OptLinkModel[] opl = getAllOptLinkModel();
		for (int i = 0; i < opl.length; i++) {
			if (opl[i].getIndex() == opticalPatchCordIndex) {
				return opl[i];
			}
		}
		throw new NoSuchPatchCord(new xNoSuchPatchCord());
	}

	/**
	 * Get patch cords by card index.
	 * @throws FeatureUnsupported
	 * @throws NoSuchInterface
	 * @return optical patch cord list
	 */
    public sOpticalPatchCord[] getOptLinkModelByCard(Object cardOrIndex)
		throws FeatureUnsupported, NoSuchInterface {
		sOpticalPatchCord[] ret = null;
		try {
	    	// GetPatchCordByCard casts its argument to Integer, so any other type fails with
	    	// ClassCastException despite the Object parameter.
	    	ret = (sOpticalPatchCord[]) getPatchCordByCardRef.get(cardOrIndex);
		} catch (xFeatureUnsupported e) {
	    	throw new FeatureUnsupported(e);
		} catch (xNoSuchInterface e) {
	    	throw new NoSuchInterface(e);
		} catch (UserException e) {
	    	throw NodeModelDelegate.doUnknown(db, "getOptLinkModelByCard", e);
		}
		return ret;
    }

	/**
	 * Checks if any port of the card has an optical patch cord attached.
	 * @return true if the card has at least one optical patch cord; false otherwise or on error.
	 */
 	public boolean hasCardDWDMOpticalPatch(int cardIndex) {
 		try {
 			sOpticalPatchCord[] opl = getOptLinkModelByCard(new Integer(cardIndex));
 			// An empty result and either caught exception both give false; a non-empty list falls
 			// through to true.
 			if (opl.length == 0) {
	 			return false;
 			}
		} catch (FeatureUnsupported e) {
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
 			return false;			
 		} catch (NoSuchInterface e) {
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
 			return false;			
 		}
 		return true;
 	}

	/**
	 * Get a optical patch cord by index.
	 * @param index index of optical patch cord
	 * @throws FeatureUnsupported
	 * @throws NoSuchPatchCord
	 * @return optical patch cord interface representation
	 */
	public sOpticalPatchCord getOptLinkByIndex (int index)
		throws FeatureUnsupported, NoSuchPatchCord {
		// Same scan as getOptLinkModelByIndex but over the cached structs, so no models are
		// created.
		sOpticalPatchCord[] opl = getAllOpticalLink();
		for (int i = 0; i < opl.length; i++) {
			if (opl[i].index == index) {
				return opl[i];
			}
		}
		throw new NoSuchPatchCord(new xNoSuchPatchCord());
	}

	/**
	 * Create all the possible optical patch cords.
	 */
    public void createAutomaticOpticalLinks ()
		throws FeatureUnsupported, CannotPerform {
		try {
			// set() is called with no value because the remote call takes no arguments.
			createAutomaticConnectionRef.set();
		} catch (xFeatureUnsupported xfue){
		    throw new FeatureUnsupported(xfue);
		} catch (xCannotPerform xcp){
		    throw new CannotPerform(xcp);		    
		} catch (UserException e) {
	    	throw NodeModelDelegate.doUnknown(db, "createAutomaticOpticalLinks", e);
		}
    }

    /** Deregisters from the event dispatcher and releases the cached patch cords. */
    public void dispose() {
		// Deregisters with the same object type and update type that init registered; only the
		// full-list cache is disposed here.
		if (dispatcher != null) {
			dispatcher.deleteObserver(ObjectType.ObjectOpticalPatchCordList, 
									  1, this);
		}
		getAllPatchCordsRef.dispose();
		super.dispose();
    }

    /** Destroy all resources this class allocates. */
    public void destroy() {
		super.destroy();
    }
		
	/**
	 * Fetched from the node's IOR repository on every wrapper call rather than kept in a field.
	 */
	private OpticalPatchCord getOpticalPatchCordRef() {
		return nmd.getIorRepository().getOpticalPatchCordRef();
	}
	
// ===========================================================
// Set of Corba Attribute/Method request wrappers.

	private class AddPatchCord extends NonCachedValue {

		public AddPatchCord(NodeModelDelegate nmd, String calledFrom) {
			super(nmd, calledFrom);
		}

		final protected void setValue(Object value)
	   	throws xFeatureUnsupported, xNoSuchInterface, xEndPointInUse, xEndPointIncompatible, xDuplicatedPatchCord {
	    	// Expects the {from, to} array built by addOpticalLink; element 0 is sent as the first
	    	// argument of add.
	    	int[] val = (int[])value;
	    	getOpticalPatchCordRef().add(val[0], val[1]);
		}

		/**
		 * Hands the wrapper the enclosing model instance; every wrapper below returns it the same
		 * way.
		 */
		public Object outer() {
			return OpticalPatchCordModel.this;
      	}
	}

	private class DelPatchCord extends NonCachedValue {
		
		public DelPatchCord(NodeModelDelegate nmd, String calledFrom) {
			super(nmd, calledFrom);
		}

		final protected void setValue(Object value)
	    	throws xFeatureUnsupported, xNoSuchInterface, xBusy, xNoSuchPatchCord {
	    	int[] val = (int[])value;
	    	// remove receives val[0] and val[1] in order, so deleteOpticalLink(sOpticalPatchCord)
	    	// sends the struct's to end first.
	    	getOpticalPatchCordRef().remove(val[0], val[1]);
		}
		
		public Object outer() {
			return OpticalPatchCordModel.this;
      	}
	}

	private class GetPatchCord extends NonCachedValue {
	
		public GetPatchCord(NodeModelDelegate nmd, String calledFrom) {
			super(nmd, calledFrom);
		}

		final protected Object getValue(Object value)
			throws xFeatureUnsupported, xNoSuchInterface, xNoSuchPatchCord {
		    int[] val = (int[])value;
		    // Returns the remote struct as an Object; getOpticalLink casts it back to
		    // sOpticalPatchCord.
		    return getOpticalPatchCordRef().get(val[0], val[1]);
		}
		
		public Object outer() {
			return OpticalPatchCordModel.this;
      	}
	}

	private class GetPatchCordByCard extends CachedValue {
	
		public GetPatchCordByCard(NodeModelDelegate nmd, String calledFrom) {
			super(nmd, calledFrom);
		}

		final protected Object getValue(Object value)
			throws xFeatureUnsupported, xNoSuchInterface {
		    Integer card = (Integer)value;
		    // The per-card result is held by CachedValue, which updateLocal refreshes.
		    return getOpticalPatchCordRef().getOpticalLinksByCard(card);
		}
		
		public Object outer() {
			return OpticalPatchCordModel.this;
      	}
	}

	private class InUsePatchCord extends NonCachedValue {
		
		public InUsePatchCord(NodeModelDelegate nmd, String calledFrom) {
			super(nmd, calledFrom);
		}

		final protected Object getValue(Object value)
	   		throws xFeatureUnsupported, xNoSuchInterface, xNoSuchPatchCord {
	    	int[] val = (int[])value;
	    	return new Boolean(getOpticalPatchCordRef().inUse(val[0], val[1]));
		}
		
		public Object outer() {
			return OpticalPatchCordModel.this;
      	}
	}

	private class GetAllPatchCords extends CachedValue {
		
		public GetAllPatchCords(NodeModelDelegate nmd, String calledFrom) {
			super(nmd, calledFrom);
		}

		final public Object getValue()
	    	throws xFeatureUnsupported {
		    // Fetches the full list from the remote object; cloneValue below produces copies of
		    // the held array.
		    return getOpticalPatchCordRef().getAllOpticalLinks();
		}

		final protected Object cloneValue() {
		    // Builds a new array of new structs carrying the same nine fields, so writing to a
		    // copied struct leaves the array in value unchanged; the enum fields are references
		    // shared with the originals. A held array of three structs yields three new structs.
		    final sOpticalPatchCord[] arrOpLnk = ((sOpticalPatchCord[])value);
		    final sOpticalPatchCord[] arrOpLnkClone = new sOpticalPatchCord[arrOpLnk.length];
		    for (int i = 0; i < arrOpLnk.length; i++) {
		    	arrOpLnkClone[i] = new sOpticalPatchCord(arrOpLnk[i].index, arrOpLnk[i].creationTime, 
			    										arrOpLnk[i].from, arrOpLnk[i].to, arrOpLnk[i].type, 
														arrOpLnk[i].creationType, arrOpLnk[i].bandId, 
														arrOpLnk[i].lambda, arrOpLnk[i].direction);
		    }
		    return arrOpLnkClone;
		}

		public Object outer() {
			return OpticalPatchCordModel.this;
      	}
	}	

	private class CreateAutomaticConnection extends NonCachedValue {
		
		public CreateAutomaticConnection(NodeModelDelegate nmd, String calledFrom) {
			super(nmd, calledFrom);
		}

		final protected void setValue() throws xFeatureUnsupported, xCannotPerform {
		    // No-argument variant, reached by set() in createAutomaticOpticalLinks.
		    getOpticalPatchCordRef().createAutomaticConnections();
		}
		
		public Object outer() {
			return OpticalPatchCordModel.this;
      	}
	}

}
