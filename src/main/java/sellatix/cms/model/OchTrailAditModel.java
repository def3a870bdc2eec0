/*
 * Wraps one remote OchTrailAdit reference as a local, observable connection model. Each remote
 * attribute sits in an inner value object whose getValue and setValue call the reference; the
 * public getters cast the result and turn a CORBA UserException into a log entry plus a fallback
 * return. A model is built either from the bare reference or from an sOchTrailAditItem snapshot,
 * whose fields setAttributes pushes in through setValueExternally. The trunk port is found from
 * the first path's port entity index, and the model registers itself as an observer of that port's
 * interface model. dispose drops that link before ConnectionModel cleanup, and destroy clears the
 * remote reference, after which every remote-backed value access throws.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.SonetTopology.OchTrailAdit;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.sOchTrailAditItem;
import sellatix.cms.idl.SonetTopology.sOchncPathDef;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xConnectionInLoopback;
import sellatix.cms.idl.SonetTopology.xTestAccessActive;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Connection model for one OchTrailAdit; the node delegate and Connections collection go to
 * ConnectionModel, and most attribute access goes through the inner value classes at the end of
 * the class.
 */
public class OchTrailAditModel extends ConnectionModel  implements IOchTrailAditModel 
{
	/**
	 * Remote object behind every inner value class; destroy sets it to null, and
	 * getOchTrailAditRef then throws instead of returning it.
	 */
	private OchTrailAdit aditRef = null;
	private Paths paths = null;
	private InUse inUse = null;
	private ObjIndex objIndex;
	private Destroy destroy = null;
	private CircuitId circuitId;
	private ConnectionType connectionType;
	private AdminState adminState;
	private ServiceState serviceState;
	private ConnectionName connectionName = null;
	/**
	 * Holds -1 until getEntityIndex first reads the port entity index from the first path.
	 */
	private int entityIndex = -1;
	/**
	 * Set lazily by getPortModel, and set back to null when the interface model reports DELETED or
	 * the model is disposed.
	 */
	private IPortModel trunkPort;
    
    public OchTrailAditModel( NodeModelDelegate node, OchTrailAdit aditRef, Connections ochtrailadits )
    {
        super( node, ochtrailadits, node.getChildDebug( OchTrailAditModel.class ) );
        this.aditRef = aditRef;

		destroy = new Destroy( node, "OchTrailAditModel.destroy" );
		objIndex = new ObjIndex( node, "OchTrailAditModel.objIndex" );
		circuitId = new CircuitId( node, "OchTrailAditModel.circuitId" );
		connectionType = new ConnectionType( node, "OchTrailAditModel.connectionType" );
		adminState = new AdminState( node, "OchTrailAditModel.adminState" );
		serviceState = new ServiceState( node, "OchTrailAditModel.serviceState" );
		connectionName = new ConnectionName( node, "OchTrailAditModel.connectionName" );
		paths = new Paths( node, "OchTrailAditModel.paths" );
		inUse = new InUse( node, "OchTrailAditModel.inUse" );			

		// The value objects must already exist here, since getPortModel reads paths through them;
		// with the snapshot constructor this runs before setAttributes seeds any values.
		getPortModel(); // to add as observer in the InterfaceModel
		
    }
	
	public OchTrailAditModel( NodeModelDelegate node, sOchTrailAditItem adit, Connections adits )
	{
		this( node, adit.adit, adits );
		// Seeds the value objects from the snapshot delivered with the item, after the delegated
		// constructor has built them.
		setAttributes(adit);
	}

	public void init()
	{
		super.init(); // ConnectionModel init
	}

	public void setAttributes(sOchTrailAditItem adit)
	{
		adminState.setValueExternally(adit.adminState);
		serviceState.setValueExternally(adit.serviceState);
		circuitId.setValueExternally(adit.circuitId);
		connectionName.setValueExternally(adit.name);
		connectionType.setValueExternally(adit.connectionType);
		objIndex.setValueExternally(adit.objIndex);
		// Raw sOchncPathDef[] goes in here; Paths.setValueExternally turns it into model objects
		// before storing.
		paths.setValueExternally(adit.paths);		
	}
	
	protected void updateLocal()
	{
		if(db.on)
		{
			db.println("OchTrailAditModel Update Local called:"+Integer.toHexString(index));
		}
		adminState.update();
		serviceState.update();
		circuitId.update();
		connectionType.update();
		connectionName.update();
		paths.update();
		// Marks the model changed after the value objects refresh, so the notification sent from
		// ConnectionModel.updateLocal reaches observers.
		setChanged();
		super.updateLocal();
	
	}
	/**
	 * Observer links to the trunk port's interface model are removed before ConnectionModel disposes, so no more
	 * updates arrive for a disposed model.
	 */
	public void dispose()
	{
		adminState.dispose();
		serviceState.dispose();
		circuitId.dispose();
		connectionType.dispose();
		connectionName.dispose();
		paths.dispose();
		if (trunkPort != null) {
			trunkPort.getInterfaceModel().deleteObserver(this);
			trunkPort = null;
		}
		super.dispose(); // ConnectionModel dispose
	}

	public void destroy()
	{
        super.destroy(); // ConnectionModel destroy
		// Cleared after ConnectionModel.destroy, so that step can still reach the remote
		// reference; later accessors get CmsObjectNotExistException.
		aditRef = null;
	}
	
    public OchTrailAdit getOchTrailAditRef()
    {
        if(aditRef == null)
        {
            throw new CmsObjectNotExistException(ErrorMsg.getString(EMC.EID_ERROR_ACCESS_OCHTRAILADIT));
        }
        else
        {
            return aditRef;
        }
        	
    }	

    public void localDestroy()throws Busy
    {
    	try
    	{
    		// Destroy.getValue calls the remote destroy and yields null; the read itself is the
    		// remote operation.
    		destroy.get();
    	}
		catch (xBusy e1)
		{
			throw new Busy(e1);
		}
    	
    	catch (UserException e)
		{
			db.println("OchTrailAditModel.destroy(): caught CORBA UserException");
			db.printStackTrace(e);
		}
    }

    public ICircuitId getCircuitId()
    {
		try
		{
			return CircuitIdFactory.getICircuitId((sCircuitId)circuitId.get());
		}
		catch (UserException e)
		{
			db.println("OchTrailAditModel.getCircuitId(): caught CORBA UserException");
			db.printStackTrace(e);
			// Null means the remote read failed, not that the circuit has no id.
			return null;
		}
    }

    public String getConnectionName()
    {
		try
		{
			return (String)connectionName.get();
		}
		catch (UserException e)
		{
			db.println("OchTrailAditModel.getConnectionName(): caught CORBA UserException");
			db.printStackTrace(e);
			return null;
		}
    }

    public void setConnectionName( String name )throws InvalidCircuitName
    {
    	try
		{
			connectionName.set(name);
		}
    	catch (xInvalidCircuitName e)
		{
			throw new InvalidCircuitName(e);
		}
		catch (UserException e)
		{
			db.println("OchTrailAditModel.setConnectionName(): caught CORBA UserException");
			db.printStackTrace(e);
		}
    }

    /**
     * Returns -1 if the remote read fails.
     */
    public int getObjIndex()
    {
		try
		{
			return ((Integer)objIndex.get()).intValue();
		}
		catch (UserException e)
		{
			db.println("OchTrailAditModel.getObjIndex(): caught CORBA UserException");
			db.printStackTrace(e);
			return -1;
		}
    }
    
	protected ObjectType getObjectType()
	{
		return ObjectType.ObjectOchTrailAdit;
	}

    public void setCircuitId( ICircuitId circuitId )
    {
    	try
    	{
    		// Converts the model id to its IDL struct before the remote write; a failed write is
    		// only logged, so the caller sees a normal return.
    		this.circuitId.set(CircuitIdFactory.getCircuitId(circuitId));
    	}
		catch (UserException e)
		{
			db.println("OchTrailAditModel.setCircuitId(): caught CORBA UserException");
			db.printStackTrace(e);
		}
    }

    public int getConnectionType()
    {
		try
		{
			// Returns the IDL enum's integer value, or -1 if the read fails.
			return ((eConnectionType)connectionType.get()).value();
		}
		catch (UserException e)
		{
			db.println("OchTrailAditModel.getConnectionType(): caught CORBA UserException");
			db.printStackTrace(e);
			return -1;
		}
    }
 
    public int getOptChannel() 
    {
        // Uses only the first OCh path.
        return getPaths()[0].getOptChannel();
    }
    
    public eAdminState getAdminStateEnum ()
    throws AbstractCmsIOException
    {
		try
		{

			return (eAdminState)adminState.get();
		}
		catch (UserException e)
		{
			db.severe("OchTrailAditModel: user exception in getAdminState");
			db.printStackTrace(e);
			return null;
		}
    }
    
	public void setAdminState(eAdminState state)
	throws TestAccessActive, ConnectionInLoopback, AbstractCmsIOException, InvalidState
	{
		try
		{
			adminState.set(state);
		}
		catch(xTestAccessActive ex)
		{
			throw new TestAccessActive(ex);
		}
		catch(xConnectionInLoopback ex)
		{
			throw new ConnectionInLoopback(ex);
		}
		catch(xInvalidState ex)
		{
			// Logs the rejected state value before the exception leaves the method.
			db.println("OchTrailAditModel.setAdminState: state = " + state.value());
			throw new InvalidState(ex);
		}
		catch (UserException e)
		{
			db.severe("OchTrailAditModel: user exception in setAdminState");
			db.printStackTrace(e);
		}

	}

	public int getServiceState()
	throws AbstractCmsIOException
	{
		try
		{
			// Converts the IDL struct to a service-state model and returns its type code, or -2 if
			// the read fails.
			return ServiceStateFactory.getServiceState((sServiceState)serviceState.get()).getType();
		}
		catch (UserException e)
		{
			db.severe("OchTrailAditModel: user exception in getServiceState");
			db.printStackTrace(e);
			return -2;
		}
	}
	
    public IOchncPathDefModel[] getPaths()
    {
		try
		{
			// Paths stores model objects, whether they came from setValueExternally or a remote
			// read, so this cast holds for both sources.
			return (IOchncPathDefModel[])paths.get();
		}
		catch (UserException e)
		{
			db.println("OchTrailAditModel: user exception in getOchncPaths");
			db.printStackTrace(e);
			return null;
		}
    }
    
	public boolean inUse()
	{
		try
		{
			// InUse is a NonCachedValue, so this read goes through InUse.getValue, which calls the
			// remote inUse; on failure the result is false.
			return ((Boolean)inUse.get()).booleanValue();
		}
		catch (UserException e)
		{
			db.println("OchTrailAditModel: user exception in inUse");
			db.printStackTrace(e);
			return false;
		}
	} 
	
	public int getEntityIndex()
	{
		// Only a non -1 index is kept: if the first path's port entity index is 5, the first call
		// stores 5 and later calls return it without reading paths, but a port index of -1 is read
		// again on every call.
		if(entityIndex == -1)
		{
			entityIndex = getPaths()[0].getPortEntityIdx();
			return entityIndex;
		}
		else
		{
			return entityIndex;
		}
	}
	
	public List getPortModels()
    {
		// A new empty list on each call; this model exposes no port list here.
		return new LinkedList();
	}

    /**
     * Always false: this model never reports a roll.
     */
    public boolean inRoll()
	{
		return false;
	}
    /**
     * Accepts any requested state without checking it.
     */
    public boolean validateNewAdminState(int state)throws AbstractCmsIOException
    {
      return true;  
    }
    
    /**
     *@return the trunk port model associated with the OchTrailAdit
     */
	public IPortModel getPortModel()
	{
		IOchncPathDefModel[] paths = getPaths();  
		// Looks up the port and registers as an observer only while no trunk port is held, so
		// repeated calls do not add the observer again.
		if(trunkPort == null)
		{
			
			if(paths.length != 0)
			{
				try
				{
					// Finds the port by looking up the first path's port entity index in its
					// node's entity table.
					IEntityModel potentialTrunkPort = paths[0].getNodeModel().getEntityTable().getEntityModelByIndex(paths[0].getPortEntityIdx());
					if ( potentialTrunkPort instanceof IPortModel ) {
						trunkPort = (IPortModel) potentialTrunkPort;
					} else {
						// An entity that is not a port leaves trunkPort null, so the next call
						// tries the lookup again.
						db.warning("Port Model for OchTrailAdit is not instance of IPortModel: " +potentialTrunkPort);
					}
				}
				catch(AbstractCmsNoSuchEntityException e)
				{
						db.warning("Cannot get OchTrailAdit port model: " +e.getMessage());
				}
			}
			if(trunkPort != null)
			{
				IInterfaceModel ifaceModel = trunkPort.getInterfaceModel();
				if (db.on()) {
					db.println("getPortModel(): adding as observer to " +ifaceModel );
				}
				// Lets update receive DELETED and CHANGED notices for the trunk port's interface.
				ifaceModel.addObserver(this);
			}
		}
		return trunkPort;
	}
	
	public int getShelfId()
	{
		IPortModel port = getPortModel();
		if(port != null)
		{
			return port.getShelfId();
		}
		else
		{
			// Falls back to shelf 1 when no trunk port could be resolved.
			return 1;
		}
	}
	
	public void update(Observable o,java.lang.Object type)
	{
		// Notices from the trunk interface are handled here; notices from any other source go to
		// ConnectionModel.update.
		if(o instanceof IInterfaceModel)
		{
			if(((Integer)type).equals(ModelUpdateType.DELETED))
			{
				if (db.on())
					db.println("update: type = DELETED (" + trunkPort + ") at "+getConnectionName());
				
				// The observer was added on the interface model (getPortModel), which sent this.
				o.deleteObserver(this);
				// Clearing the port makes the next getPortModel repeat the lookup and register
				// again.
				trunkPort = null;
			}
			else if(((Integer)type).equals(ModelUpdateType.CHANGED))
			{
				if (db.on())
					db.println("node.update: type = CHANGED (" + trunkPort + ") at "+getConnectionName());
			}
			// Every interface notice, DELETED, CHANGED or another type, is passed on to this
			// model's observers with the same type object.
			setChanged();
			notifyObservers(type);
		}
		else
		{
				super.update(o,type);
		}
	}
	
	protected void printString( SDebug db )
	{
		IOchncPathDefModel [] ochPaths = getPaths();
		db.println("Connection Type "+ 
				   EnumStrings.getStrings(eConnectionType.TWOWAY)[getConnectionType()]);
		db.println("CktName =  "+ getConnectionName());
		db.println("Observers are :");
		printObservers();
		db.println("OchTrail Adit Path = "+ ochPaths[0]);
		
	}

	private class AdminState extends CachedValue
	{
		public AdminState( NodeModelDelegate node, String name )
		{
			super( node, name );
		}
	 
		protected Object getValue()throws UserException
		{
			return getOchTrailAditRef().adminState();
		}
	 
		protected void setValue( Object v )throws UserException
		{
			// Each admin-state write sends EDSTATE_ED as the command along with the new state.
			getOchTrailAditRef().setAdminState(( eAdminState )v,eEdAdminStateCmd.EDSTATE_ED);
		}
	 
		protected Object cloneValue()
		{
			return CloneHelper.clone(( eAdminState )value );
		}
	}
	private class InUse extends NonCachedValue
	{
		public InUse( NodeModelDelegate node, String name )
		{
			super( node, name );
		}
		
		protected Object getValue() throws UserException
		{
			// Wraps the remote boolean, since the value objects hand back Object.
			boolean f = getOchTrailAditRef().inUse();
			return new Boolean(f);
		}
	}
	private class ServiceState extends CachedValue
	{
		public ServiceState( NodeModelDelegate node, String name )
		{
			super( node, name );
		}
		protected Object getValue()throws UserException
		{
			return getOchTrailAditRef().getServiceState();
		}
		protected Object cloneValue()
		{
			return CloneHelper.clone(( sServiceState )value );
		}
		
	}
	private class Destroy extends NonCachedValue
	{
		public Destroy( NodeModelDelegate node, String name )
		{
			super( node, name );
		}
		protected Object getValue()throws UserException
		{
			// The remote destroy is a side effect of the read; null is returned only to fill the
			// Object result.
			getOchTrailAditRef().destroy();
			return null;
		}
	}
	private class Paths extends CachedValue
	{
		public Paths( NodeModelDelegate node, String name )
		{
			super( node, name );
		}
		protected Object getValue()throws UserException
		{
			return OchncPathDefModelFactory.getIOchncPathDefArray(node,(getOchTrailAditRef().paths()));
		}
		/**
		 * Called from setAttributes with raw IDL path definitions; converting them here keeps the
		 * stored value the same type getValue returns.
		 */
		public void setValueExternally( Object extValue )
		{
			super.setValueExternally(
					OchncPathDefModelFactory.getIOchncPathDefArray
					(node,(sOchncPathDef [])extValue));
		}
		protected Object cloneValue()
		{
			return CloneHelper.clone(( IOchncPathDefModel [])value );
		}
	}
	private class ObjIndex extends CachedValue
	{
		public ObjIndex( NodeModelDelegate node, String name )
		{
			super( node, name );
		}
		protected Object getValue()throws UserException
		{
			// Boxes the remote int; getObjIndex unboxes it.
			Integer i = new Integer(getOchTrailAditRef().objIndex());
			return i;
		}
	}
	private class ConnectionName extends CachedValue
	{
		public ConnectionName( NodeModelDelegate node, String name)
		{
			super( node, name );
		}
		protected Object getValue() throws UserException
		{
			return getOchTrailAditRef().getConnectionName();
		}
	    protected void setValue( Object newConnectionname ) throws UserException
	    {
	    	getOchTrailAditRef().setConnectionName(( String )newConnectionname );
	    }
	}
	private class CircuitId extends CachedValue
	{
		public CircuitId( NodeModelDelegate node, String name )
		{
			super( node, name );
		}
		protected Object getValue()throws UserException
		{
			return getOchTrailAditRef().circuitId();
		}
		/**
		 * Called when circuitId.set runs, with the sCircuitId that setCircuitId built.
		 */
		protected void setValue( Object newValue )throws UserException
		{
			getOchTrailAditRef().circuitId(( sCircuitId )newValue);
		}
	}
	private class ConnectionType extends CachedValue
	{
		public ConnectionType( NodeModelDelegate node, String name )
		{
			super( node, name );
		}
		/**
		 * Only getValue is defined: there is no remote write path for the connection type here.
		 */
		protected Object getValue() throws UserException
		{
			return getOchTrailAditRef().connectionType();
		}
	
	}
}
