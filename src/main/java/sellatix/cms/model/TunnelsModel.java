/*
 * Keeps a cached copy of one node's IP tunnel list and keeps it current. init registers this model
 * with the node's event dispatcher for system-object messages of the given update type, and update
 * refreshes the cache for message types 0, 1 and 2. addTunnel and deleteTunnel write through
 * one-shot values and then refresh the cache at once. Tunnel-specific errors reach the caller
 * unchanged, and other user exceptions are turned into the node's doUnknown result. dispose
 * removes the registration that init made.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sIpTunnel;
import sellatix.cms.idl.Node.eNodeUpdate;
import sellatix.cms.idl.Node.xMaxTunnels;
import sellatix.cms.idl.Node.xTunnelExists;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class TunnelsModel extends Model {

    // ----------------------------------------------------------------------
    //                          Member Data
    // ----------------------------------------------------------------------
    private NodeModelDelegate _node;
    /**
     * Holds the tunnel list. updateLocal refreshes it, and so do addTunnel and deleteTunnel, so
     * getTunnels reads the latest state.
     */
    protected CachedValue _getTunnels;
    protected NonCachedValue _addTunnel;
    protected NonCachedValue _deleteTunnel;

    /**
     * The same update type is used to add the observer in init and to remove it in dispose, so the
     * registration can be found again.
     */
    private eNodeUpdate _updateType;
    private EventDispatcher _dispatcher;

    // ----------------------------------------------------------------------
    //                          Constructor
    // ----------------------------------------------------------------------
    protected TunnelsModel( NodeModelDelegate node, SDebug db, eNodeUpdate updateType ) {
        super( db );
        index = 0;
        _node = node;
        _updateType = updateType;
        _dispatcher = null;
    }

    /*
     * Provides access to the associated node model.
     */
    public INodeModel getNodeModel() {
        return _node;
    }

    private NodeModelDelegate getNode() {
        return _node;
    }

        // ----------------------------------------------------------------------
    //                          Model Methods
    // ----------------------------------------------------------------------
    public void init() {
        // The dispatcher is fetched only once. If the node has none, the model still initialises
        // but gets no update messages.
        if( _dispatcher == null ) {
            _dispatcher = getNode().getDispatcher();
        }
        if( _dispatcher != null ) {
            _dispatcher.addObserver( ObjectType.ObjectSystem, _updateType.value(), this );
        }

        _getTunnels.init();
        super.init0();
    }

    protected void updateLocal() {
        // The cache is refreshed before the change flag is set and before the base update step
        // runs, so the base step works with the new list.
        _getTunnels.update();
        setChanged();
        super.updateLocal();
    }

    public void update(Observable obs, Object obj) {
        // The message is assumed to be an IObjectMessageInfo. Types 0, 1 and 2 refresh the list,
        // and every other type is ignored.
        switch( ((IObjectMessageInfo)obj).getUpdateType() ) {
            case 0:
            case 1:
            case 2:
                updateLocal();
                break;
            default:
        }
    }

    public void dispose() {
        // Clearing the field keeps a second dispose from deregistering twice, and a later init
        // fetches the dispatcher again.
        if( _dispatcher != null ) {
            _dispatcher.deleteObserver( ObjectType.ObjectSystem, _updateType.value(), this );
            _dispatcher = null;
        }
        _getTunnels.dispose();
        super.dispose();
    }

    public void destroy() {
        super.destroy();
    }

    // ----------------------------------------------------------------------
    //                      Tunnels Management methods
    // ----------------------------------------------------------------------
    /**
     * Gets the current set of IP Tunnels for this node.
     */
    public sIpTunnel[] getTunnels() {
        try {
            return (sIpTunnel[])_getTunnels.get();
        } catch ( UserException e ){
            throw getNode().doUnknown( db, "getTunnels", e );
        }
    }

    /**
     * adds a new IP tunnel to the set for this node. Addition is immediate.
     */
    public void addTunnel(sIpTunnel t) throws xTunnelExists, xMaxTunnels {
        try {
            _addTunnel.set( t );
            // Refreshing here makes the new tunnel show up in getTunnels without waiting for a
            // node event.
            _getTunnels.update();
        } catch(  xTunnelExists xe ) {
            throw xe;
        } catch( xMaxTunnels xmt ) {
            throw xmt;
        } catch( UserException e ) {
            throw getNode().doUnknown( db, "addTunnels", e );
        }
    }

    /**
     * deletes an IP tunnel.  Deletion is immediate.
     */
    public void deleteTunnel(sIpTunnel t) {
        try {
            _deleteTunnel.set( t );
            // As with add, the cache is reread right after the delete so readers see the removal.
            _getTunnels.update();
        } catch( UserException e ) {
            throw getNode().doUnknown( db, "deleteTunnels", e );
        }
    }
}
