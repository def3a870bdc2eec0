/*
 * Wraps a remote STS circuit part, reached through the abstract getCircuitPart, behind one
 * CachedValue holder per attribute, so reads and writes go through the holders rather than
 * straight to CORBA. Each holder's getValue fetches from the remote object, and its setValue
 * writes back; read-only holders leave setValue empty. updateLocal refetches the holders,
 * setAttributes seeds them from bulk item structs, and update applies change notifications either
 * by a full refresh or by writing single values in. Public getters turn CORBA UserExceptions into
 * logged messages and sentinel returns such as null, -1 or -2.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.SonetTopology.StsCircuitPart;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.sStsConnectionItem;
import sellatix.cms.idl.SonetTopology.sVtAditItem;
import sellatix.cms.idl.SonetTopology.xConnectionInLoopback;
import sellatix.cms.idl.SonetTopology.xTestAccessActive;
import sellatix.cms.model.event.AttributeValue;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Subclasses supply the remote object through getCircuitPart; every holder calls it on each fetch
 * or write, so it must return a usable reference whenever a holder is read or set.
 */
public abstract class HoCircuitPartModel extends ConnectionModel implements IHoCircuitPartModel
{
	/**
	 * Writes go straight to the remote setConnectionName, which may raise xInvalidCircuitName;
	 * setConnectionName turns that into the model's InvalidCircuitName.
	 */
	private class ConnectionName extends CachedValue
	{
		public ConnectionName(NodeModelDelegate delegate, String type)
		{super(delegate,type);}
		protected Object getValue()throws UserException{return getCircuitPart().getConnectionName();}
		protected void setValue(Object value)throws UserException{getCircuitPart().setConnectionName((String)value);}
	}

	private class ServiceState extends CachedValue
	{
		public ServiceState(NodeModelDelegate delegate, String type){super(delegate,type);}
		protected Object getValue()throws UserException	{
			if (db.on) 
				db.println("Making CORBA call to get serviceState");
			return getCircuitPart().getServiceState();
		}
		
		// read-only value
		protected void setValue(Object value){}
		protected Object cloneValue(){return CloneHelper.clone((sServiceState)value);}
	}

	private class AdminState extends CachedValue
	{
		public AdminState(NodeModelDelegate delegate, String type){super(delegate,type);}
		protected Object getValue()throws UserException	{ return getCircuitPart().adminState();}
		/**
		 * Every write sends the EDSTATE_ED command along with the new state.
		 */
		protected void setValue(Object value)throws UserException{getCircuitPart().setAdminState((eAdminState)value,eEdAdminStateCmd.EDSTATE_ED);}
		protected Object cloneValue(){return CloneHelper.clone(((eAdminState)value));}
	}

	private class CircuitId extends CachedValue
	{
		public CircuitId(NodeModelDelegate delegate, String type){super(delegate,type);}
		protected Object getValue() throws UserException
		{ 
			if (db.on) 
				db.println("Making CORBA call to get circuitId");
			return getCircuitPart().circuitId();
		}
		protected void setValue(Object value)throws UserException{getCircuitPart().circuitId((sCircuitId)value);}
		public Object outer(){return HoCircuitPartModel.this;}
	}

	private class ConnectionType extends CachedValue
	{
		public ConnectionType(NodeModelDelegate delegate, String type){super(delegate,type);}
		protected Object getValue()throws UserException{return getCircuitPart().connectionType();}
		// read-only value
		protected void setValue(Object value)throws UserException{}
		public Object outer(){return HoCircuitPartModel.this;}
	}
	
	private class PathWidth extends CachedValue
	{
		public PathWidth(NodeModelDelegate delegate, String type){super(delegate,type);}
		/**
		 * Boxes the remote short so it fits the Object-typed holder; getPathWidth unboxes it
		 * again.
		 */
		protected Object getValue()throws UserException{return new Short(getCircuitPart().pathWidth());}
		protected void setValue(Object value)throws UserException{}
		public Object outer(){return HoCircuitPartModel.this;}
	}

	private class ObjIndex extends CachedValue
	{
		public ObjIndex(NodeModelDelegate delegate, String type){super(delegate,type);}
		protected Object getValue()throws UserException{return new Integer(getCircuitPart().objIndex());}
		protected void setValue(Object value)throws UserException{}
		public Object outer(){return HoCircuitPartModel.this;}
	}

	/**
	 * Holds the admin states the remote object reports as reachable; validateNewAdminStateEnum
	 * searches this array.
	 */
	class ValidAdminStateTransitions extends CachedValue
	{
		public ValidAdminStateTransitions(NodeModelDelegate delegate, String type){super(delegate,type);}
		protected Object getValue()throws UserException{return getCircuitPart().validStates();}
		protected Object cloneValue(){return CloneHelper.clone((eAdminState[])value);}
	}

	protected AdminState adminState;
	protected ServiceState serviceState;
	protected ConnectionName connectionName;
	protected CircuitId circuitId;
	protected ConnectionType connectionType;
	protected PathWidth pathWidth;
	protected ObjIndex objIndex;
	protected ValidAdminStateTransitions validAdminStateTransitions;
	/**
	 * Lazily built text for toString; once set it is reused until dispose resets it to null, so
	 * later attribute changes do not show in it.
	 */
	private String myString;

	public HoCircuitPartModel(NodeModelDelegate nmd,Connections cs)
	{
		// Uses the class object to get this class's child debug channel.
		this(nmd, cs,
			nmd.getChildDebug(HoCircuitPartModel.class));
	}
	
	/**
	 * The holders take nmd, so they are created after the parent constructor has run; each gets a
	 * type string as its label.
	 */
	public HoCircuitPartModel(NodeModelDelegate nmd,Connections cs,SDebug db)
	{
		super(nmd, cs, db);
		adminState = new AdminState(nmd,"HoCircuitPart.adminState");
		serviceState = new ServiceState(nmd,"HoCircuitPart.serviceState");
		connectionName = new ConnectionName(nmd,"HoCircuitPart.adminState");
		circuitId = new CircuitId(nmd,"HoCircuitPart.circuitId");
		connectionType = new ConnectionType(nmd,"HoCircuitPart.connectionType");
		objIndex = new ObjIndex(nmd,"HoCircuitPart.objIndex");
		pathWidth = new PathWidth(nmd,"HoCircuitPart.pathWidth");
		validAdminStateTransitions = new ValidAdminStateTransitions(nmd,"HoCircuitPart.validAdminStateTransitions");
		myString = null;
	}
	
	protected abstract StsCircuitPart getCircuitPart();
	
	public void init(){super.init();}

	/**
	 * Releases the holders listed here, clears the cached toString text, then lets the parent
	 * dispose.
	 */
	public void dispose()
	{
		adminState.dispose();
		serviceState.dispose();
		connectionName.dispose();
		circuitId.dispose();
		connectionType.dispose();
		pathWidth.dispose();
		
		validAdminStateTransitions.dispose();
		myString = null;

		super.dispose();
	}

	public void destroy(){
		super.destroy();
	}
	
	/**
	 * Refetches the holders, then calls setChanged before the parent step, because
	 * Observable.notifyObservers does nothing unless the changed flag is set.
	 */
	protected void updateLocal()
	{
		if (db.on) db.println("HoCircuitPartModel.updateLocal()");
		adminState.update();
		serviceState.update();
		connectionName.update();
		circuitId.update();
		connectionType.update();
		pathWidth.update();
		validAdminStateTransitions.update();
		
		setChanged();
		super.updateLocal();
	}

	protected ObjectType getObjectType(){return ObjectType.ObjectStsConnection;}
	
	/**
	 * Converts the cached CORBA circuit id struct into the model's ICircuitId; on a UserException
	 * it logs and returns null.
	 */
	public ICircuitId getCircuitId(){
		try{
			return CircuitIdFactory.getICircuitId((sCircuitId)circuitId.get());
		}
		catch (UserException ue){
			db.println("HoCircuitPartModel.getCircuitId(): caught CORBA UserException");
			db.printStackTrace(ue);
		}
		return null;
	}

	/**
	 * Converts back to the CORBA struct before writing through the holder; a UserException is only
	 * logged, so callers cannot tell the write failed.
	 */
	public void setCircuitId(ICircuitId cid) 
	{
		try 
		{circuitId.set(CircuitIdFactory.getCircuitId(cid));
		} 
		catch(org.omg.CORBA.UserException ue) 
		{
			db.println("HoCircuitPartModel.setCircuitId(): caught CORBA UserException");
			db.printStackTrace(ue);
		}
	}

	/**
	 * Returns the eConnectionType's int value, or -1 after a logged UserException; printString and
	 * toString use this result as an array index.
	 */
	public int getConnectionType()
	{
		try{return ((eConnectionType)connectionType.get()).value();}
		catch (UserException ue){db.println("HoCircuitPartModel.getConnectionType(): caught CORBA UserException"); db.printStackTrace(ue);}
		return -1;
	}
	
	public short getPathWidth(){try{return ((Short)pathWidth.get()).shortValue();}catch (UserException ue){db.println("HoCircuitPartModel.getPathWidth(): caught CORBA UserException"); db.printStackTrace(ue);}return -1;}	
	public int getObjIndex(){try{return ((Integer)objIndex.get()).intValue();}catch (UserException ue){db.println("HoCircuitPartModel.getObjIndex(): caught CORBA UserException"); db.printStackTrace(ue);}return -1;}	

	/**
	 * Looks up the entity whose index equals this part's objIndex and returns its shelf. If no
	 * entity matches, it logs at fine level and returns 1. If getObjIndex failed, the lookup is
	 * made with -1.
	 */
	public int getShelfId()
	{
		EntityTableModel entityTable = nmd.getEntityTableModel();
		try
		{
			EntityModel e = (EntityModel) entityTable.getEntityModelByIndex(getObjIndex());
			return e.getShelfId();
		}
		catch(AbstractCmsNoSuchEntityException e){db.fine("no such entity for "+getObjIndex()); return 1;}
	}


	/**
	 * Loads every attribute an STS connection item carries into the holders through
	 * setValueExternally, bypassing setValue.
	 */
	public void setAttributes(sStsConnectionItem p1)
	{
		adminState.setValueExternally(p1.adminState);
		serviceState.setValueExternally(p1.serviceState);
		circuitId.setValueExternally(p1.circuitId);
		connectionName.setValueExternally(p1.name);
		connectionType.setValueExternally(p1.connectionType);
		objIndex.setValueExternally(new Integer(p1.objIndex));
		pathWidth.setValueExternally(new Short(p1.pathWidth));
	}

	/**
	 * A VT ADIT item carries only admin state, service state, circuit id and object index, so
	 * name, connection type and path width keep their earlier values.
	 */
	public void setAttributes(sVtAditItem p1)
	{
		adminState.setValueExternally(p1.adminState);
		serviceState.setValueExternally(p1.serviceState);
		circuitId.setValueExternally(p1.circuitId);
		objIndex.setValueExternally(new Integer(p1.objIndex));
	}

	public String getConnectionName()
	{
		try{return (String)connectionName.get();}catch(UserException ue){db.println("UserException caught in CircuitModel::setName"); db.printStackTrace(ue);}return null;
	}

	/**
	 * xInvalidCircuitName is caught before the general UserException so it is rethrown as
	 * InvalidCircuitName; any other UserException is only logged.
	 */
	public void setConnectionName(String name) throws InvalidCircuitName
	{
		try{connectionName.set(name);}
		catch(xInvalidCircuitName e){throw new InvalidCircuitName(e);}
		catch(UserException ue){db.println("UserException caught in CircuitModel::setName"); db.printStackTrace(ue);}
	}

	/**
	 * Returns TRUE only if proposed equals an entry of the cached transitions. It returns FALSE if
	 * there is no match or the array is null, and null if fetching the array threw. Example: with
	 * transitions {A, B}, proposing B gives TRUE and proposing C gives FALSE.
	 */
	public Boolean validateNewAdminStateEnum(eAdminState proposed) throws AbstractCmsIOException
	{
		eAdminState[] validTransitions = null;
		try{ validTransitions = (eAdminState[])(validAdminStateTransitions.get());} 
		catch (UserException u) {db.severe("StsCircuitPartModel: user exception in validateNewAdminStateEnum"); db.printStackTrace(u);return null;}
		if (validTransitions == null) 
			return Boolean.FALSE;
		else 
		{
			for (int i=0; i<validTransitions.length; i++)
				if (proposed.equals(validTransitions[i])) 
					return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	/**
	 * Maps the int through eAdminState.from_int and folds the null (failed fetch) result into
	 * false.
	 */
	public boolean validateNewAdminState(int proposed) throws AbstractCmsIOException
	{
		Boolean result = validateNewAdminStateEnum(eAdminState.from_int(proposed));
		if (result == null) 
			return false;
		return result.booleanValue();
	}
	
	public eAdminState getAdminStateEnum() throws AbstractCmsIOException
	{
		eAdminState adminState=null;
		try	{adminState = (eAdminState)this.adminState.get();} 
		catch (UserException u) {db.severe("StsCircuitPartModel: user exception in getAdminState"); db.printStackTrace(u);return null;}
		return adminState;
	}
	
	/**
	 * Specific remote exceptions are caught ahead of the general UserException and rethrown as
	 * model exceptions. Any other UserException is logged and swallowed, so the method returns
	 * normally.
	 */
	public void setAdminState(eAdminState newState)
		throws TestAccessActive, ConnectionInLoopback, AbstractCmsIOException, InvalidState
	{
		try{adminState.set(newState);}
		catch (xTestAccessActive e){throw new TestAccessActive(e);}
		catch (xConnectionInLoopback e){throw new ConnectionInLoopback(e);}
		catch (xInvalidState e){db.println("HoCircuitPartModel.setAdminState: state = "+newState.value()); throw new InvalidState(e);}	
		catch (UserException u){db.severe("StsCircuitPartModel: user exception in setAdminState"); db.printStackTrace(u);}
	}
	
	/**
	 * Maps the cached sServiceState through ServiceStateFactory to its type code; -2 marks a
	 * failed fetch.
	 */
	public int getServiceState() throws AbstractCmsIOException
	{
		try{ return ServiceStateFactory.getServiceState((sServiceState)serviceState.get()).getType();} 
		catch (UserException u) {db.severe("StsCircuitPartModel: user exception in getServiceState"); db.printStackTrace(u);return -2;}
	}

	protected void printString(SDebug db)
	{
		// getConnectionType's result indexes the eConnectionType string table.
		db.println("Connection Type "+EnumStrings.getStrings(eConnectionType.TWOWAY)[getConnectionType()]);
		db.println("CktName =  "+getConnectionName());
		db.println("Observers are :");
		printObservers();
	}

	/**
	 * Builds the text once and keeps it in myString. If building throws, for example from indexing
	 * the string table with -1, it returns the class name without caching, so the next call tries
	 * again.
	 */
	public String toString()
	{
		if (myString != null)
			return myString;
		else
		{
			try 
			{
				myString = "Info on Connection: "+
				"\nConnection Index = "+getIndex()+
				"\n"+"Connection Type = "+EnumStrings.getStrings(eConnectionType.TWOWAY)[getConnectionType()]+
				"\n"+"Connection Name =  "+getConnectionName()+
				"\n";
			} catch (Exception e)
				{return "HoCircuitPartModel";}
			return myString;
		}
	}

	/**
	 * Notifications not sent by a CmsObservable are ignored. Update type 1 means attributes
	 * changed, and any other type is passed to the parent.
	 */
	public void update(Observable o, Object arg)
	{
		if (!(o instanceof CmsObservable))
			return;
		switch (((ObjectMessageInfo)arg).getUpdateType())
		{
			case 1: // attributes changed
			{
				if (db.on()) 
					db.println("HoLoConnectionModel update(): this CHANGED");
				ArrayList m = ((ObjectMessageInfo)arg).getChangedValues();
				// With no listed values nothing can be applied piecewise, so every holder is
				// refetched through updateLocal.
				if (m.isEmpty())
					updateLocal();
				else
				{
					Iterator iter = m.iterator();
					while (iter.hasNext())
					{
						AttributeValue av = (AttributeValue)iter.next();
						switch (av.getName())
						{
							// Only attribute code 0, the service state, is written into its
							// holder; other codes are skipped.
							case 0: // service state
								serviceState.setValueExternally(av.getValue()); 
								break;
							default:
								break;
						}
					}
					// Observers receive a single CHANGED after all listed values have been
					// applied, not one per value.
					setChanged();
					notifyObservers(ModelUpdateType.CHANGED);
				}
				break;
			}
			default:
				super.update(o,arg);
		}
	}
	
}
