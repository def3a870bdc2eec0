/*
 * Keeps a client-side copy of one UCP interface: its port, TNA address, local interface id and
 * core network id. The constructor fills these from an sUcpInterface record and looks up the port
 * in the node's entity table by the record's index. Call init after construction to register with
 * the node's dispatcher, keyed by interface type and index. Event callbacks to update then either
 * re-fetch the record from the server through InterfaceInfo or, on deletion, detach from the
 * parent and unregister. Dispose undoes the registration made by init.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sTnaAddr;
import sellatix.cms.idl.Ucp.sUcpInterface;
import sellatix.cms.idl.Ucp.xNoSuchUcpInterface;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class UcpLinkModel extends Model 
                          implements IUcpLinkModel {

    private NodeModelDelegate  node;
    private UcpInterfaces      parent;
    private PortModel          port;
    private short              coreNetworkId;
    private sTnaAddr           tnaAddr;
    private int localIfId, ifIdx;
    private InterfaceInfo      interfaceInfo;
    private EventDispatcher    dispatcher;  

    public UcpLinkModel(NodeModelDelegate node,
			UcpInterfaces parent, sUcpInterface sui,
			SDebug debug)
    {
	super(node.getChildDebug(UcpLinkModel.class));
	this.node = node;
	this.parent = parent;
	this.port = null;

	try {
	    // If no entity has this index, the exception is swallowed and port stays null, so getPort
	    // returns null.
	    port = (PortModel)node.getEntityTableModel().
		getEntityModelByIndex(sui.index);
	} catch (AbstractCmsNoSuchEntityException e){
	}

	tnaAddr =  sui.rwAttributes.tnaAddr;
	localIfId = sui.dataLink.localIfId;
	coreNetworkId = sui.rwAttributes.coreNetworkId;
	ifIdx = sui.index;
        // The inherited index is set equal to ifIdx and is the key used to register and unregister
        // with the dispatcher.
        index = sui.index;
        interfaceInfo = new InterfaceInfo(node, "UcpLinkModel::interfaceInfo()");
        // Dispatcher stays null until init runs, so disposing an uninitialised model skips
        // unregistering.
        dispatcher=null;
    }


    public INodeModel getNodeModel()
    {
	return node;
    }

    public IPortModel getPort()
    {
	return port;
    }


    public short getCoreNetworkId()
    {
	return coreNetworkId;
    }


    public ITnaAddr getTnaAddr() 
    {
	// Wraps the stored IDL address in a new ITnaAddr on every call.
	return TnaAddrFactory.getITnaAddr(tnaAddr);
    }


    public int getLocalIfId()
    {
	return localIfId;
    }

    /*! Initializes the model and registers it with the node's
       event dispatcher for interface updates. */
    public void init() {
        super.init0();
        dispatcher = node.getDispatcher();
        if (dispatcher != null)
            dispatcher.addObserver(
                ObjectType.ObjectUcpInterface, index, this );
    }

    public void updateLocal() 
    {
	try {
	    // Fetches the current record from the server; if it fails with a user exception, the three
	    // fields keep their old values.
	    sUcpInterface sui = (sUcpInterface)interfaceInfo.get();
	    tnaAddr =  sui.rwAttributes.tnaAddr;
	    localIfId = sui.dataLink.localIfId;
	    coreNetworkId = sui.rwAttributes.coreNetworkId;
	} catch (xNoSuchUcpInterface xnsui) {
        } catch (UserException e) {
        }
	// Runs even when the fetch failed.
	super.updateLocal();
    }


    public void update(Observable change, Object info) 
    {
        if (change instanceof CmsObservable)
        {
            IObjectMessageInfo ni = (IObjectMessageInfo) info;
            // Update type 1 means this interface changed, 0 means it was deleted, and 2 (structure
            // change) only logs.
            int ut = ni.getUpdateType();
            switch (ut) {
            case 1:
                if (db.on())
                    db.println
                        (getClass().getName() +
			 " update():    " + "thisCHANGED");
                // The model is marked changed before the refresh.
                setChanged();
                updateLocal();
                break;

            case 0:
                if (db.on())
                    db.println
                        (getClass().getName() +
			 "::update():    " + "this DELETED");
                if( parent != null && node != null)
                    parent.removeLink( this);
                dispose();
                break;

            case 2:
                if (db.on())
                    db.println
                        (getClass().getName() +
			 " update():    " + "STRUCTURE CHANGED");
                break;

            default:
                if (db.on())
                    db.println
                        (getClass().getName() +
			 "update():    " + "UNKNOWN NE UPDATE TYPE" + ut);
            } 
        }
    }

    public void destroy()
    {
	super.destroy();
    }

    /** 
	Disposes this link model.
    */
    public void dispose()
    {
        if (dispatcher != null) 
            dispatcher.deleteObserver(
		ObjectType.ObjectUcpInterface, index, this);
        super.dispose();
    }


    protected void printString(SDebug debug)
    {
        // Calls into port, which is null when the constructor's lookup found no entity.
        debug.println("Port entIdx: " + port.getEntityIndex() +
                      " CoreNetworkId: " + coreNetworkId);
        debug.println("LocalIfId: " + localIfId + " ifIdx: " + ifIdx);
        printObservers();
    }

   /**
     * Inner class - Get value from Corba Server
     */
    private class InterfaceInfo 
	extends NonCachedValue
    {
	public InterfaceInfo(NodeModelDelegate node, String label) 
	{
	    super(node, label);
	}

	protected Object getValue() throws UserException 
	{
	    // Queries the node's UCP interfaces reference by ifIdx on each call, with no caching.
	    return ((node.getIorRepository().getUcpInterfacesRef()).get(ifIdx));
	}
	
        public Object outer()
	{
	    return UcpLinkModel.this;
	}
    }
}
