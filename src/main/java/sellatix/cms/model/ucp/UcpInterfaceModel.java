/*
 * Mirrors one UCP interface held by a remote CORBA service, caching the neighbor index, CC id,
 * data link and read-write attributes from the sUcpInterface it is built with. Writes, deletes and
 * refreshes go through three NonCachedValue helpers that call the node's UcpInterfaces reference,
 * and CORBA user exceptions are mapped to model exceptions. After construction, init must run to
 * register with the node's event dispatcher, which then delivers change messages to update;
 * dispose undoes that registration. A local delete and a deleted event both drop the model from
 * its owning UcpInterfaces.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sDataLink;
import sellatix.cms.idl.Ucp.sUcpInterface;
import sellatix.cms.idl.Ucp.sUcpInterfaceRw;
import sellatix.cms.idl.Ucp.xInterfaceInUse;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.Ucp.xNoSuchUcpInterface;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceInUse;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.Model;
import sellatix.cms.model.NoSuchUcpInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Represents an UcpInterface.
 * 
 */

public class UcpInterfaceModel extends Model
{
    /**
     * Source of the IOR repository, the dispatcher and the debug object for every remote call.
     */
    private NodeModelDelegate    node;
    /**
     * Owning collection; its remove drops both this model and the link model with the same index.
     */
    private UcpInterfaces        parent; 

    // cached fields
    private short                neighborIndex;
    private int                  ccId;
    private sDataLink            dataLink;
    private sUcpInterfaceRw      rwAttributes;

    /**
     * Copied from sui.index just like the inherited index, but InterfaceInfo reads by ifIdx while
     * set, delete and observer registration use index.
     */
    private int                  ifIdx;
    private Attributes           attributes;
    private DeleteInterface      deleteInterface;
    private InterfaceInfo        interfaceInfo;
    /**
     * Stays null until init, so dispose only unregisters when init actually found a dispatcher.
     */
    private EventDispatcher      dispatcher;

    public UcpInterfaceModel( NodeModelDelegate node, UcpInterfaces parent, 
                              sUcpInterface sui, SDebug debug )
    {
        // The debug object comes from the node's child debug for this class, not from the debug
        // argument.
        super( 
                 node.getChildDebug( 
                                    UcpInterfaceModel.class) );
        this.node        = node;
        this.parent      = parent;

        index            = sui.index;
        ifIdx            = sui.index;
        neighborIndex    = sui.neighborIndex; 
        dataLink         = sui.dataLink;
        ccId             = sui.ccId;
        rwAttributes     = sui.rwAttributes;

        attributes       = new Attributes( node, "UcpInterfaces::attributes");
        deleteInterface  = new DeleteInterface( node, "UcpInterfaces::deleteIf");

        interfaceInfo    = new InterfaceInfo( node, "UcpInterface::interfaceInfo");

        dispatcher       = null;
    }

    public INodeModel getNodeModel() { return node; }
    
    /**
     * The remote call runs first and the cached rwAttributes change only after it succeeds. On
     * xInvalidParams the cache is reloaded from the server and observers are flagged before
     * rethrowing, so listeners see the server's real values. Other user exceptions are only
     * logged, leaving the cache as it was and the caller unaware.
     */
    public void setAttributes( sUcpInterfaceRw rwAttributes)
        throws NoSuchUcpInterface, InvalidParams
    {
        try
        {
            // Arguments travel as an Object[]; Attributes.setValue unpacks args[0] as the Integer
            // index and args[1] as the new attributes.
            attributes.set( new Object[] { new Integer( index), rwAttributes});
            this.rwAttributes = rwAttributes;
        }
        catch( xNoSuchUcpInterface xnsui) 
        {
            throw new NoSuchUcpInterface( AnnotatedException.getString(xnsui));
        }
        catch( xInvalidParams xip)
        {
            setChanged();
            updateLocal();
            throw new InvalidParams( AnnotatedException.getString(xip));
        }
        catch(org.omg.CORBA.UserException e)
        {
            db.printStackTrace(e);
        }
    }
        
    public short getNeighborIndex( ) { return neighborIndex; }
    public int getCcId( ) { return ccId; }
    public int getIndex( ) { return index; }

    public sDataLink getDataLink( ) { return dataLink; }

    public sUcpInterfaceRw getUcpInterfaceRw( ) { return rwAttributes; }

    /**
     * Registers under the interface object type and this index, so dispatcher messages for this
     * interface reach update.
     */
    public void init()
    {
        super.init0();
        dispatcher = node.getDispatcher();
        if (dispatcher != null) {
            dispatcher.addObserver(ObjectType.ObjectUcpInterface, index, this);
        }
    }

    /**
     * Local removal and dispose happen only after the remote delete succeeds; on xInterfaceInUse
     * the model stays cached and registered.
     */
    public void delete()
        throws InterfaceInUse 
    {
        try
        {
            deleteInterface.set( new Object[] { new Integer( index)});
            if (parent != null && node != null) {
                parent.remove( this);
            }
            dispose();
        }
        catch( xInterfaceInUse xiu) 
        {
            throw new InterfaceInUse( AnnotatedException.getString(xiu));
        }
        catch(org.omg.CORBA.UserException e)
        {
            db.printStackTrace(e);
        }
    }

    /**
     * Re-reads the interface from the server by ifIdx; the index itself is never refreshed. On a
     * user exception the old values remain, and super.updateLocal still runs either way.
     */
    public void updateLocal()
    {
        sUcpInterface             sui = null;
        try
        {
            sui = (sUcpInterface) interfaceInfo.get();
            neighborIndex    = sui.neighborIndex; 
            dataLink         = sui.dataLink;
            ccId             = sui.ccId;
            rwAttributes     = sui.rwAttributes;
        }
        catch (xNoSuchUcpInterface e) 
        {
            db.printStackTrace( e);
        }
        catch(org.omg.CORBA.UserException e)
        {
            db.printStackTrace( e);
        }
        super.updateLocal();
        return;
    }
    
    @Override
    public void update(Observable o, Object arg)
    {
        // The arg is cast to IObjectMessageInfo without a check, so any CmsObservable sender must
        // pass that type.
        if( (o instanceof CmsObservable) == false) return;

        IObjectMessageInfo      info = (IObjectMessageInfo) arg;

        // update types: 0 = deleted, 1 = changed, 2 = structure changed
        switch( info.getUpdateType()) {
            // A structure change is only logged here; no fields are reloaded.
            case 2:
                if( db.on()) { db.println( this.getClass().getName() + " update(): STRUCTURE CHGD");}
                break;
            case 1:
                if( db.on()) { db.println( this.getClass().getName() + " update(): CHANGED");}
                setChanged();
                updateLocal();
                break;
            // Same local cleanup as delete but with no remote call, since the server reported the
            // interface already gone.
            case 0:
                if( db.on()) { db.println( this.getClass().getName() + "::update(): DELETED");}
                if (parent != null && node != null) {
                    parent.remove( this);
                }
                dispose();
                break;
        }
        return;
    }

    public void destroy() { super.destroy(); }
    /**
     * Unregisters with the same object type and index that init used, so the dispatcher stops
     * calling update.
     */
    public void dispose()
    {
        if (dispatcher != null)
            dispatcher.deleteObserver(ObjectType.ObjectUcpInterface, index, this);

        super.dispose();
        return;
    }

    /**
     * Dumps the cached fields; tnaAddr type values 0 and 1 print ipAddr, 2 prints the nsap
     * address, anything else prints UNKNOWN.
     */
    protected void printString( SDebug dbg)
    {
        dbg.println( "NeighborIdx: " + neighborIndex + " CCId: " + ccId + " IfIdx: " + ifIdx);
        dbg.println( "DataLink:: Index: " + dataLink.index + " LocalIfId: " + dataLink.localIfId + 
                        " RemoteIfId: " + dataLink.remoteIfId);
        dbg.println( "UcpInterfaceRw:: CoreNetworkId: " + rwAttributes.coreNetworkId);
        dbg.print( "UcpInterfaceRw:: CoerNetworkId: " + rwAttributes.coreNetworkId + " TnaAddr:: ") ;
        if( rwAttributes.tnaAddr.type.value() == 0)
            dbg.println( "Type: IPV4 IpAddr: " + rwAttributes.tnaAddr.ipAddr.addr);
        else if( rwAttributes.tnaAddr.type.value() == 1)
            dbg.println( "Type: IPV6 IpAddr: " + rwAttributes.tnaAddr.ipAddr.addr);
        else if( rwAttributes.tnaAddr.type.value() == 2)
            dbg.println( "Type: NSAP NsapAddr: " + rwAttributes.tnaAddr.nsap.addr);
        else
            dbg.println( "Type: UNKNOWN");
    }

    /**
     * Write-only helper; setValue expects an Object[] of {Integer index, sUcpInterfaceRw}.
     */
    private class Attributes extends NonCachedValue
    {
        public Attributes( NodeModelDelegate node, String name) { super( node, name); }
        protected void setValue( Object obj) throws UserException
        {
            Object[] args = (Object[]) obj;
            node.getIorRepository().getUcpInterfacesRef()
                    .setAttributes( ((Integer)args[0]).intValue(), (sUcpInterfaceRw)args[1]);
        }
        
        public Object outer() { return UcpInterfaceModel.this; }
    }

    /**
     * Write-only helper; setValue expects an Object[] holding just the Integer index.
     */
    private class DeleteInterface extends NonCachedValue
    {
        public DeleteInterface( NodeModelDelegate node, String name) { super( node, name); }
        protected void setValue( Object obj) throws UserException
        {
            Object[] args = (Object[]) obj;
            node.getIorRepository().getUcpInterfacesRef()
                    .delete( ((Integer)args[0]).intValue());
        }
        
        public Object outer() { return UcpInterfaceModel.this; }
    }

    /**
     * Read-only helper; updateLocal casts its result to sUcpInterface.
     */
    private class InterfaceInfo extends NonCachedValue
    {
        public InterfaceInfo( NodeModelDelegate node, String name) { super( node, name); }
        protected Object getValue() throws UserException
        {
            return node.getIorRepository()
                      .getUcpInterfacesRef().get( ifIdx);
        }

        public Object outer() { return UcpInterfaceModel.this; }
    }

    /* ================ static method to load class ====================== */
 
}
