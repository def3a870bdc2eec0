/*
 * Exposes a network interface's line reach and line wavelength settings, and the lists of reaches
 * and wavelengths, by delegating to a CORBA General reference obtained through the node model. The
 * two single values are read and written through CachedValue objects held in an OpticsProvExtAttrs
 * state that is looked up per slot. The four lists come from inner NonCachedValue subclasses built
 * once in the constructor, each calling the reference with this model's index. IDL exceptions are
 * rethrown as the matching local exceptions, and any other UserException goes through doUnknown.
 * Update messages of type 1 refresh the attribute state and mark the model changed before the
 * superclass handles them.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eReach;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.If.General;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.EnumStrings;

import java.lang.reflect.Field;
import java.util.Observable;

import org.omg.CORBA.UserException;

public 
class OpticsProvExtModel extends InterfaceDelegateModel implements IOpticsProvExtModel { 

	// Child Models

	//  these are non-cached, so create a Model per request, not static
	private  GetAllReachList getAllReachList;
	/**
	 * Like getAllReachList above, these are assigned only in the constructor, and the list getters
	 * rely on them being set; each holder's getValue queries the interface reference with this
	 * model's index.
	 */
	private  GetReachList getReachList;
	private  GetAllWavelengthList getAllWavelengthList;
	private  GetWavelengthList getWavelengthList;

	// Attribute Holders
	private AbstractPersistableModelState attrs;

	// Updates from the CMS
	public void update(Observable Model, Object arg) {
		// arg must implement IObjectMessageInfo, or this cast throws ClassCastException before any
		// other check; when debugging is on, updateType is also used as an index into the
		// eUpdateType name table.
		int updateType = ((IObjectMessageInfo)arg).getUpdateType();
		if (db.on())
			db.println("update(): this=" + toString() + ",From=" + Model + ", arg=" +
					EnumStrings.getStrings(eUpdateType.class)[updateType]);
		// -1 means no sequence number: it stays -1 for a plain IObjectMessageInfo, and a reported
		// 0 is folded to -1 as well, so updateLocal never receives 0 from here.
		long updateSeqNum = -1;
		if (arg instanceof ObjectMessageInfo)
			updateSeqNum = ((ObjectMessageInfo)arg).getUpdateSeqNum();
		if (updateSeqNum == 0) updateSeqNum = -1;
		switch (updateType) {
			// Only update type 1 is acted on; every other value is logged and otherwise ignored.
			case 1: {
				if (db.on()) db.println("update(): this CHANGED");
				updateLocal(updateSeqNum);
				break;
			}
			default: if (db.on()) db.println("update(): UNKNOWN NE UPDATE TYPE" + updateType);
		}
	}

	/**
	 * Refreshes the slot's attribute state first so observers read current values, then sets the
	 * changed flag; java.util.Observable delivers notifications only while that flag is set, so
	 * setChanged must come before the superclass call, which the debug text says notifies
	 * observers.
	 */
	protected void updateLocal(long updateSeqNum) {
		if (db.on()) db.println("updateLocal(): will notifyObservers(CHANGED)");
		getOpticsProvExtAttrs().update(updateSeqNum);
		setChanged();
		super.updateLocal(updateSeqNum);
	}


	/////// Status Methods

	// basic dispose()
	public void dispose() {
		int persistType = _getPersistType();
		// Unlike getOpticsProvExtAttrs, this always derives the slot type from the persist type,
		// even when getSlotNum() is -1.
		int slotType = getModelType(persistType);
		stopObserving(); // stop model update messages before child models disposed...
		dispose(slotType);
	}

	public void destroy() {
		int persistType = _getPersistType();
		int slotType = getModelType(persistType);
		// The superclass is torn down before destroy(slotType), the reverse of dispose, where
		// stopObserving comes first; the slot type is computed before both calls.
		super.destroy();
		destroy(slotType);

	}
	


	////////////////////////////// ManagedObject methods

	// CORBA Methods - delegating access to the remote IDL object...
	// IDL exceptions are wrapped in the matching local exceptions.

	public eReach[] getAllLineReaches() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		// The specific IDL exceptions are caught before UserException, their CORBA superclass, so
		// each maps to its local counterpart and only other user exceptions reach doUnknown; the
		// same pattern repeats in each accessor below.
		try {
			// get() returns Object; the array comes from General.getAllPPMReachList through
			// GetAllReachList.getValue.
			return (eReach[]) getAllReachList.get();
		} catch (xNoSuchInterface xe) {
			throw new NoSuchInterface(xe);
		} catch (xWrongInterfaceType xe) {
			throw new WrongInterfaceType(xe);
		} catch (xUnsupportedOperation xe) {
			throw new UnsupportedOperation(xe);
		} catch (UserException e) {
			throw doUnknown("getAllLineReaches", e);			
		}
	}

	public eReach[] getLineReaches() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		try {
			// Unlike getAllLineReaches, this reads getPPMReachList; the two wavelength getters
			// likewise pair getAllPPMWavelengthList with getWavelengthList.
			return (eReach[]) getReachList.get();
		} catch (xNoSuchInterface xe) {
			throw new NoSuchInterface(xe);
		} catch (xWrongInterfaceType xe) {
			throw new WrongInterfaceType(xe);
		} catch (xUnsupportedOperation xe) {
			throw new UnsupportedOperation(xe);
		} catch (UserException e) {
			throw doUnknown("getLineReaches", e);
		}
	}

	public eWavelength[] getAllLineWavelengths() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		try {
			return (eWavelength[]) getAllWavelengthList.get();
		} catch (xNoSuchInterface xe) {
			throw new NoSuchInterface(xe);
		} catch (xWrongInterfaceType xe) {
			throw new WrongInterfaceType(xe);
		} catch (xUnsupportedOperation xe) {
			throw new UnsupportedOperation(xe);
		} catch (UserException e) {
			throw doUnknown("getAllLineWavelengths", e);
		}
	}

	public eWavelength[] getLineWavelengths() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		try {
			return (eWavelength[]) getWavelengthList.get();
		} catch (xNoSuchInterface xe) {
			throw new NoSuchInterface(xe);
		} catch (xWrongInterfaceType xe) {
			throw new WrongInterfaceType(xe);
		} catch (xUnsupportedOperation xe) {
			throw new UnsupportedOperation(xe);
		} catch (UserException e) {
			throw doUnknown("getLineWavelengths", e);
		}
	}

	/**
	 * Support is probed by reading the wavelength and discarding it, and xUnsupportedOperation
	 * becomes false instead of an exception, so callers can test this before calling
	 * getLineWavelength or setLineWavelength.
	 */
	public boolean isLineWavelengthSupported() throws NoSuchInterface, WrongInterfaceType {
		try {
			getLineWavelengthCV().get();		
			return true;
		} catch (xUnsupportedOperation xe) {
			return false;
		} catch (xNoSuchInterface xe) {
			throw new NoSuchInterface(xe);
		} catch (xWrongInterfaceType xe) {
			throw new WrongInterfaceType(xe);		
		} catch (UserException e) {
			throw doUnknown("isLineWavelengthSupported", e);
		}
	}

	/**
	 * Same probe as isLineWavelengthSupported, applied to the reach value.
	 */
	public boolean isLineReachSupported() throws NoSuchInterface, WrongInterfaceType {
		try {
			getLineReachCV().get();		
			return true;
		} catch (xUnsupportedOperation xe) {
			return false;
		} catch (xNoSuchInterface xe) {
			throw new NoSuchInterface(xe);
		} catch (xWrongInterfaceType xe) {
			throw new WrongInterfaceType(xe);		
		} catch (UserException e) {
			throw doUnknown("isLineReachSupported", e);
		}
	}

	public eReach getLineReach() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		try {
			// The CachedValue comes from the attribute state of the current slot, so which slot's
			// reach is returned depends on getSlotNum() at the time of the call.
			return (eReach)getLineReachCV().get();
		} catch (xNoSuchInterface xe) {
			throw new NoSuchInterface(xe);
		} catch (xWrongInterfaceType xe) {
			throw new WrongInterfaceType(xe);		
		} catch (xUnsupportedOperation xe) {
			throw new UnsupportedOperation(xe);
		} catch (UserException e) {
			throw doUnknown("getLineReach", e);
		}
	}

	public void setLineReach(eReach lineReach) throws NoSuchInterface, ConfigError, WrongInterfaceType, UnsupportedOperation {
		try {
			// Writes go through the same CachedValue as reads; a set can also raise xConfigError,
			// which only the setters map to ConfigError.
			getLineReachCV().set(lineReach);
		} catch (xNoSuchInterface xe) {
			throw new NoSuchInterface(xe);
		} catch (xConfigError xe) {
			throw new ConfigError(xe);
		} catch (xWrongInterfaceType xe) {
			throw new WrongInterfaceType(xe);		
		} catch (xUnsupportedOperation xe) {
			throw new UnsupportedOperation(xe);
		} catch (UserException e) {
			throw doUnknown("setLineReach", e);
		}
	}

	public eWavelength getLineWavelength() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		try {
			return (eWavelength)getLineWavelengthCV().get();
		} catch (xNoSuchInterface xe) {
			throw new NoSuchInterface(xe);
		} catch (xWrongInterfaceType xe) {
			throw new WrongInterfaceType(xe);		
		} catch (xUnsupportedOperation xe) {
			throw new UnsupportedOperation(xe);
		} catch (UserException e) {
			throw doUnknown("getLineWavelength", e);
		}
	}

	public void setLineWavelength(eWavelength lineWavelength) throws NoSuchInterface, ConfigError, WrongInterfaceType, UnsupportedOperation {
		try {
			getLineWavelengthCV().set(lineWavelength);
		} catch (xNoSuchInterface xe) {
			throw new NoSuchInterface(xe);
		} catch (xConfigError xe) {
			throw new ConfigError(xe);
		} catch (xWrongInterfaceType xe) {
			throw new WrongInterfaceType(xe);		
		} catch (xUnsupportedOperation xe) {
			throw new UnsupportedOperation(xe);
		} catch (UserException e) {
			throw doUnknown("setLineWavelength", e);
		}
	}

	/////////////////////////////// Other Methods
  

	// re-package a type
	static public IOpticsProvExtModel[] getModels(ISupportsOpticsProvExtModel[] ref) {
		// Builds a parallel array of the same length, with one model per input in order; an empty
		// input yields an empty array, and a null array or a null element throws
		// NullPointerException.
		IOpticsProvExtModel[] Model = new IOpticsProvExtModel[ref.length] ;
		for (int i = 0; i < ref.length; i++) {
			Model[i] = ref[i].getOpticsProvExtModel();
		}
		return Model;
	}

	public sInterface getInfo() throws NoSuchInterface {
		// The info is taken from the parent interface model, not from this model's own state.
		return getIfModel().getInfo();
  }

	private CachedValue getLineReachCV() {
		return getOpticsProvExtAttrs().getLineReach();
	}

	private CachedValue getLineWavelengthCV() {
		return getOpticsProvExtAttrs().getLineWavelength();
	}

	// get the OpticsProvExtAttrs for the specified slot
	// (or -1 for aggregate)...
	private OpticsProvExtAttrs getOpticsProvExtAttrs() {
		// The persist type is the OpticsProvExtAttrs cookie, and the slot type stays -1
		// (aggregate) when getSlotNum() is -1; retrieveAttrs must return an OpticsProvExtAttrs, or
		// the cast throws ClassCastException.
		int persistType = _getPersistType();
		// generate the slot dependent PersistType...
		int slotType = -1;
		if (getSlotNum() != -1) {
			slotType = getModelType(persistType);
		}
		return (OpticsProvExtAttrs)retrieveAttrs(slotType, persistType);
	}

	// this model's class
	private static Class _me() { return OpticsProvExtModel.class; }

	// the attributes class to use for peristence...
	private static Class _state() { return sellatix.cms.model.OpticsProvExtAttrs.class; }

	private int _getPersistType() {
		// Every persist-type comparison in this class treats this cookie as the only recognised
		// type.
		return OpticsProvExtAttrs.getCookie();
	}

	// ------------- CHANGE THIS CODE FOR METHOD ATTRIBUTE INTERFACES ------

	// get all the Attributes fields using simple introspection...
	static public Field[] getAttrFields(Class intf) {
		// Introspects fields using this model class together with OpticsProvExtAttrs as the state
		// class.
		return getAttrsFields(intf, _me(), _state());
	}

	// return the _state class for this persistence type...
	protected Class state(int persistType) {
		Class stateClass = null;
		// Exactly one persist type is valid; any other value throws IllegalArgumentException.
		if (persistType == _getPersistType()) {
			stateClass = _state();
		} else {
			throw new IllegalArgumentException("state error: unrecognized persistType: " +
				persistType);
		}
		return stateClass;
	}

	// initialize the attrs value
	// note: the type is -1 for master
	protected AbstractPersistableModelState createInitialStateValue(int persisType) {
		// Accepts -1 as well as the cookie, so the master state is also an OpticsProvExtAttrs; any
		// other type yields null.
		if ((persisType == -1) || (persisType == _getPersistType())) {
			return createInitialStateValue(_state());
		}
		return null;
	}

	// access the attrs variable depending on attrsType...
	protected AbstractPersistableModelState getAttrsField(int persistType) {
		// This local shadows the attrs field; only a matching persist type returns the field, and
		// anything else returns null.
		AbstractPersistableModelState attrs = null;
		if (persistType == _getPersistType()) {
			attrs = this.attrs;
		}
		return attrs;
	}
	// and the setter
	protected void setAttrsField(AbstractPersistableModelState state, int persistType) {
		// The state is stored when the type matches, or when it is already an OpticsProvExtAttrs
		// whatever the type. A null state with -1 first unlinks the old state from its model, and
		// every other combination leaves the field unchanged.
		if ((persistType == _getPersistType())
				|| (state instanceof OpticsProvExtAttrs)) {
			this.attrs = state;
		}  else if  ((persistType == -1) && (state == null)) { // aggregate null
			if (attrs != null) attrs.linkModel(null);
			this.attrs = null;
		}
	}

	// ------------- END CHANGE THIS CODE FOR METHOD ATTRIBUTE INTERFACES ------

	void allAttributesIndicateWriteAccess(long updateSeqNum) {
		// Marks the attribute state of the current slot as written, using the given sequence
		// number.
		OpticsProvExtAttrs attrs = getOpticsProvExtAttrs();
		attrs.indicateWriteAccess(updateSeqNum);
	}

	// convenience method
	General getIfRef() { 
		// The node model must be a NodeModelDelegate; the reference is looked up through its IOR
		// repository on every call, so each inner getValue uses the current one.
		return ((NodeModelDelegate)getNodeModel()).getIorRepository().getIfRef();
	}


	//////////// Internal Model Classes /////////////////
	class GetAllReachList extends NonCachedValue {
		public GetAllReachList(NodeModelDelegate ownerModel,
					String caller) {
			super(ownerModel, caller);
		}
		/**
		 * Runs inside the holder's get(); it queries all reaches for the interface at this model's
		 * index, and the x-exceptions it declares surface through the accessors above.
		 */
		protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType, xUnsupportedOperation {
			Object result = null;
			General ref = OpticsProvExtModel.this.getIfRef();
			result = ref.getAllPPMReachList(OpticsProvExtModel.this.getIndex());
			if (OpticsProvExtModel.this.db.on()) OpticsProvExtModel.this.db.println(" GetAllReachList.getValue(" + result.toString() + ")");
			return result;
		}
		/**
		 * Returns the enclosing model instance.
		 */
		public Object outer() { return OpticsProvExtModel.this; }
	}


	class 	GetReachList extends NonCachedValue {
		public GetReachList(NodeModelDelegate ownerModel,
					String caller) {
			super(ownerModel, caller);
		}
		protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType, xUnsupportedOperation {
			Object result = null;
			General ref = OpticsProvExtModel.this.getIfRef();
			// Same as GetAllReachList, but calls getPPMReachList.
			result = ref.getPPMReachList(OpticsProvExtModel.this.getIndex());
			if (OpticsProvExtModel.this.db.on()) OpticsProvExtModel.this.db.println(" GetReachList.getValue(" + result.toString() + ")");
			return result;
		}
		public Object outer() { return OpticsProvExtModel.this; }
		
	}


	class 	GetAllWavelengthList extends NonCachedValue {
		public GetAllWavelengthList(NodeModelDelegate ownerModel,
					String caller) {
			super(ownerModel, caller);
		}
		protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType, xUnsupportedOperation {
			Object result = null;
			General ref = OpticsProvExtModel.this.getIfRef();
			result = ref.getAllPPMWavelengthList(OpticsProvExtModel.this.getIndex());
			if (OpticsProvExtModel.this.db.on()) OpticsProvExtModel.this.db.println(" GetAllWavelengthList.getValue(" + result.toString() + ")");
			return result;
		}
		public Object outer() { return OpticsProvExtModel.this; }
		
	}


	class 	GetWavelengthList extends NonCachedValue {
		public GetWavelengthList(NodeModelDelegate ownerModel,
					String caller) {
			super(ownerModel, caller);
		}
		protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType, xUnsupportedOperation {
			Object result = null;
			General ref = OpticsProvExtModel.this.getIfRef();
			// Calls getWavelengthList, which, unlike the other three holders, is not a
			// PPM-prefixed method.
			result = ref.getWavelengthList(OpticsProvExtModel.this.getIndex());
			if (OpticsProvExtModel.this.db.on()) OpticsProvExtModel.this.db.println(" GetWavelengthList.getValue(" + result.toString() + ")");
			return result;
		}
		public Object outer() { return OpticsProvExtModel.this; }
		
	}


public 
OpticsProvExtModel(InterfaceModel parentModel // slave
) {
	// init0 runs right after the superclass constructor and before the holders are built;
	// parentModel must be non-null and have a NodeModelDelegate node model, which all four holders
	// share, each tagged with its own caller name.
	super(OpticsProvExtModel.class, parentModel);
	init0();
	NodeModelDelegate nodeModel = (NodeModelDelegate)parentModel.getNodeModel();
	

	getAllReachList =	new GetAllReachList(nodeModel, "OpticsProvExtModel.GetAllReachList");
	getReachList =	new GetReachList(nodeModel, "OpticsProvExtModel.GetReachList");
	getAllWavelengthList =	new GetAllWavelengthList(nodeModel, "OpticsProvExtModel.GetAllWavelengthList");
	getWavelengthList =	new GetWavelengthList(nodeModel, "OpticsProvExtModel.GetWavelengthList");
}

}
