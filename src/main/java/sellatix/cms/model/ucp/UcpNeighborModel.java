package sellatix.cms.model.ucp;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sNeighbor;
import sellatix.cms.idl.Ucp.sRsvpNeighborConfig;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.Ucp.xNeighborInUse;
import sellatix.cms.idl.Ucp.xNoSuchNeighbor;
import sellatix.cms.idl.Ucp.xNodeNameTooLong;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.Model;
import sellatix.cms.model.NeighborInUse;
import sellatix.cms.model.NoSuchNeighbor;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NodeNameTooLong;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Client-side model of one UCP neighbor, keyed by nIndex; writes go to the server first, and local
 * fields change only after the server accepts them.
 */
public class UcpNeighborModel extends Model {
    private NodeModelDelegate  node;
    private UcpNeighbors       parent;    
   
    private DeleteNeighbor deleteNeighbor;
    private RsvpNeighborConfig rsvpNeighborConfig;
    private NeighborName neighborName;
    private NeighborInfo neighborInfo;
    private EventDispatcher dispatcher;
    private short nIndex;
    
    /**
     * NodeId
     */
    private int nodeId;
    /**
     * Neighbor name.
     */
    private String  name;
    /**
     * Neighbor discovery
     */
    private boolean ndEnable; 
    /**
     * Rsvp Configuration
     */
    private sRsvpNeighborConfig rsvpConfig;
    
    /**
     * The fields are copied from the server snapshot; the helper values created below perform all
     * later server reads and writes.
     */
    public UcpNeighborModel(NodeModelDelegate node,
			UcpNeighbors parent,
			sNeighbor ai,
			SDebug debug)
    {
	super(node.getChildDebug(UcpNeighborModel.class));
	this.node = node;
	this.parent = parent;
	
	nIndex = ai.index;
	nodeId = ai.nodeId;
	name = ai.name;
	ndEnable = ai.ndEnable;
	rsvpConfig = ai.rsvpConfig;
	
        deleteNeighbor = new DeleteNeighbor( node, "UcpNeighborModel::deleteNbr");
	rsvpNeighborConfig = new RsvpNeighborConfig
	    (node, "UcpNeighborModel::rsvpConfig" );
	neighborName = new NeighborName
	    (node, "UcpNeighborModel::neighborName" );
	neighborInfo = new NeighborInfo
		(node, "UcpNeighborModel::neighborInfo" );

	dispatcher=null;
    }

    public INodeModel getNodeModel()
    {
	return node;
    }
    
    /**
     *  Sets the rsvp neighbor configuration.
     *  <p>
     *  If invalid parameters are detected, this model is also
     *  re-synchronized.
     *
     *  @param  rsvpConfig	The desired settings for the
     *					RSVP neighbor.
     *  @exception  NoSuchNeighbor	Neighbor does not exist on server. 
     *  @exception  InvalidParams	A requested parameter is invalid.  
     *					Note: If this exception is thrown, 
     *					the model is also re-synchronized. 
     *					All neighbor parameters are reset to
     *					what they are on the server. 
     */
    public void setRsvpConfig( sRsvpNeighborConfig rsvpConfig)
 		throws NoSuchNeighbor,
		       InvalidParams
    {
	// The server call receives the index boxed as an Integer and narrowed back to short in
	// RsvpNeighborConfig.setValue, so the array order must stay index first, then configuration.
	try {
	    Object[] oa = { new Integer(nIndex), rsvpConfig };
	    rsvpNeighborConfig.set(oa);
	    // This is reached only when set returns normally, so a rejected configuration never
	    // replaces the local copy.
	    this.rsvpConfig = rsvpConfig;
	} catch (xNoSuchNeighbor nsn) {
	    throw new NoSuchNeighbor(AnnotatedException.getString(nsn));
		
	} catch (xInvalidParams ip) {
	    // On invalid parameters the whole model is reloaded from the server and observers are told
	    // before the exception is rethrown, which resets every field, not only rsvpConfig.
	    this.setChanged();
	    this.updateLocal();
	    throw new InvalidParams(AnnotatedException.getString(ip));
	} catch (UserException e) {
	  db.printStackTrace(e);
	}
    }

    /**
     *  Renames the neighbor. 
     *
     *  @param  name	The new name of the neighbor.  
     *  @exception  NoSuchNeighbor	Neighbor does not exist on server. 
     *  @exception  NodeNameTooLong	The requested name is too long.        
     */
    public void rename(String name)
	 	throws NoSuchNeighbor,
		       NodeNameTooLong
    {
	try {
	    // The array layout must match NeighborName.setValue: index, then name.
	    Object[] oa = { new Integer(nIndex),  name };
	    neighborName.set(oa);
	    this.name = name;
	} catch (xNoSuchNeighbor nsn) {
	    throw new NoSuchNeighbor(AnnotatedException.getString(nsn));
		
	} catch (xNodeNameTooLong ip) {
	    throw new NodeNameTooLong(AnnotatedException.getString(ip));
	} catch (UserException e) {
	  db.printStackTrace(e);
	}
    }
    
    /** 
     *   Returns nodeId of Neighbor.
     *   @return Node Id of neighbor.
     */
    public int getNodeId() {
	return nodeId;
    }
    
    /** 
     *   Returns index of Neighbor.
     *   @return the neighbors index
     */
    public short getNbrIndex() {
	return nIndex;
    }
    
    /** 
     *   Returns the name of the neighbor.
     *   @return the name of the neighbor
     */
    public String getName() {
	return name;
    }
    
    /**
     *  Returns whether neighbor discovery is enabled for this 
     *  neighbor node.
     *  @return boolean
     */
    public boolean getNdEnable() {
	return ndEnable;
    }

    /**
     *  Returns the RSVP configuration of this neighbor node.
     *  @return the RSVP neighbor configuration
     *	@see	sRsvpNeighborConfig
     */
    public sRsvpNeighborConfig getNeighborConfig() {
	return rsvpConfig;
    }
    
    protected void updateLocal() 
    {
	// If the neighbor has vanished or the read fails, the old values stay, but observers are still
	// notified by the base class.
	try {
	    sNeighbor ai = (sNeighbor)neighborInfo.get();
	    nodeId = ai.nodeId;
	    name = ai.name;
	    ndEnable = ai.ndEnable;
	    rsvpConfig = ai.rsvpConfig;
	} catch (xNoSuchNeighbor e) {
	    db.printStackTrace(e);
        } catch (UserException e) {
	  db.printStackTrace(e);
        }

	super.updateLocal();
    }
    
    public void update(Observable change, Object info) 
    {
        if (change instanceof CmsObservable)
        {
            IObjectMessageInfo ni = (IObjectMessageInfo) info;
            int ut = ni.getUpdateType();
            switch (ut) {
            // Update type 1 is a change: setChanged has to come first so that the refresh notifies
            // observers.
            case 1:
                if (db.on())
                    db.println
                        (getClass().getName() +
			 " update(): CHANGED");
                setChanged();
                updateLocal();
                break;
            // Update type 0 is a deletion made elsewhere: the parent drops this model before it
            // unregisters itself.
            case 0:
                if( db.on() )
                    db.println( getClass().getName() + "::update(): DELETED");
                if( parent != null && node != null)
                    parent.remove(this);
                dispose();
                break;
	    // Update type 2 is only logged; unknown types are ignored silently.
	    case 2:
	        if (db.on())
	            db.println
	                (getClass().getName() +
	        	 " update(): STRUCTURE CHGD");
              break;
            
        }
    }
    }
    /** 
	Registers this model with the node's event dispatcher. <br>
    */
    public void init() {
        super.init0();
	// The dispatcher is stored so that dispose can remove the same registration; without one, no
	// events are received.
	dispatcher  = node.getDispatcher();
        if( dispatcher != null)
	    dispatcher.addObserver(
	        ObjectType.ObjectUcpNeighbor, nIndex, this );	
    }
    
    public void delete() throws NeighborInUse,
						NoSuchNeighbor
    {
    // The parent forgets the neighbor and the model is disposed only after the server delete
    // succeeds; server errors are rethrown as model exceptions.
    try {
	    Object[] oa = { new Integer(nIndex) };
	    deleteNeighbor.set(oa);
	    if( parent != null && node != null)
	        parent.remove(this);
	    dispose();
} catch (xNeighborInUse niu) {
	    throw new NeighborInUse(AnnotatedException.getString(niu));
		
	} catch (xNoSuchNeighbor ip) {
	    throw new NoSuchNeighbor(AnnotatedException.getString(ip));
	} catch (UserException e) {
	  db.printStackTrace(e);
	}    
	// On success this is a second dispose; dispose tolerates that, since dispatcher removal runs
	// again for an observer that is already gone.
	dispose();
    }

    public void destroy()
    {
		super.destroy();
    }

    /** 
	Disposes this neighbor model.
    */
    public void dispose()
    {
        if( dispatcher != null )
          dispatcher.deleteObserver(
	      ObjectType.ObjectUcpNeighbor, nIndex, this);
           super.dispose();
    }
    


    protected void printString(SDebug debug)
    {
        debug.print("NeighborIdx: " + nIndex + " NodeId: " + nodeId + 
                    " NeighborName: " + name); 
        if (ndEnable)
          debug.println(" ndEnable: TRUE "); 
        else
          debug.println(" ndEnable: FALSE "); 
        // Assumes rsvpConfig is non-null, as received from the server or passed to setRsvpConfig.
        debug.println("RsvpNeighborConfig:: HelloEnable: " + rsvpConfig.helloEnable +
                      " HelloInterval: " + rsvpConfig.helloInterval +
                      " refreshReduxEnabled: " + rsvpConfig.refreshReduxEnabled +
                      " NumRxmts: " + rsvpConfig.numRxmts);
        printObservers();
    }

    /**
     * Inner class - Get value from Corba Server
     */
    private class NeighborInfo 
	extends NonCachedValue
    {
        public NeighborInfo(NodeModelDelegate node, String label) 
        {
            super(node, label);
        }
        /**
         * Fetches the neighbor fresh from the server on each call, keyed by nIndex.
         */
        protected Object getValue() throws UserException 
        {
            return ((node.getIorRepository().getUcpNeighborsRef()).get(nIndex));
        }
        public Object outer()
        {
	    return UcpNeighborModel.this;
        }
    }

    /**
     * Inner class - Set Neighbor Name via Corba Server
     */
    private class NeighborName 
	extends NonCachedValue
    {

        public NeighborName( NodeModelDelegate node, String label) 
        {
            super(node, label);  
        }

        protected void setValue(Object val) throws UserException 
        {
    	    Object[] oa = (Object[])val;
   	    node.getIorRepository().getUcpNeighborsRef().rename( 
                        (short)((Integer)oa[0]).intValue(),
                        (String)oa[1]);
        }
	
        public Object outer()
        {
	    return UcpNeighborModel.this;
        }
      }  


    /**
     * Inner class - Set Rsvp Neighbor Config via Corba Server
     */
    private class RsvpNeighborConfig 
	extends NonCachedValue
    {

        public RsvpNeighborConfig(NodeModelDelegate node, String label) 
        {
            super(node, label);  
        }

        protected void setValue(Object val) throws UserException 
        {
    	    Object[] oa = (Object[])val;
   	    node.getIorRepository().getUcpNeighborsRef().setRsvpConfig( 
                        (short)((Integer)oa[0]).intValue(),
                        (sRsvpNeighborConfig)oa[1]);
        }
	
        public Object outer()
        {
	  return UcpNeighborModel.this;
        }
      }  

     
    /**
     * Inner class - Delete the neighbor via Corba Server
     */
    private class DeleteNeighbor
        extends NonCachedValue
    {

        public DeleteNeighbor(NodeModelDelegate node, String label)
        {
            super(node, label);
        }

        protected void setValue(Object val) throws UserException
        {
            Object[] oa = (Object[])val;
            // The index travels as an Integer inside the array and is narrowed back to the
            // server's short index.
            node.getIorRepository().getUcpNeighborsRef().delete(
                        (short)((Integer)oa[0]).intValue());
        }

	public Object outer() 
	{
	    return UcpNeighborModel.this;
	}
    }
}
