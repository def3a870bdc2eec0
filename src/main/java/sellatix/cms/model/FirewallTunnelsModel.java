/*
 * Gives each node a firewall IP tunnel model by plugging three value objects into the TunnelsModel
 * base: one reads the node's firewall tunnel list, one adds a tunnel and one deletes a tunnel.
 * Each value object goes through the node delegate's remote node reference, and add and delete
 * cast their argument to sIpTunnel. The constructor is private, so getInstance is the only way to
 * get a model. getInstance creates the model lazily and keeps one per node delegate in a named
 * singleton collection.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sIpTunnel;
import sellatix.cms.idl.Node.eNodeUpdate;
import sellatix.cms.idl.Node.xMaxTunnels;
import sellatix.cms.idl.Node.xTunnelExists;

public class FirewallTunnelsModel extends TunnelsModel {
    private FirewallTunnelsModel( NodeModelDelegate nmd ) {
        super( nmd, nmd.getChildDebug(FirewallTunnelsModel.class), eNodeUpdate.FIREWALL_TNL_UPDATE );

        _getTunnels = new GetFirewallTunnels( nmd );

        _addTunnel = new AddFirewallTunnel( nmd );

        _deleteTunnel = new DeleteFirewallTunnel( nmd );
}

    /**
     * Synchronized so that two first-time callers for the same node cannot both miss the lookup
     * and register two different models.
     */
    public static synchronized FirewallTunnelsModel getInstance( NodeModelDelegate node ) {
        // The collection is looked up by name only on the first call and is then kept in a static
        // field shared by all nodes.
        if( _singletons == null )
            _singletons = ModelSingletonCollection.getMSCInstanceByName( "FirewallTunnelsModel" );

        FirewallTunnelsModel rv = (FirewallTunnelsModel)_singletons.get( node );
        
        if( rv == null ) {
            rv = new FirewallTunnelsModel( node );
            
            _singletons.add( node, rv );
        }
        
        return rv;
    }
    
    private class GetFirewallTunnels extends CachedValue {
        GetFirewallTunnels( NodeModelDelegate n ) {
            super( n, "Node.getFirewallTunnels" );
        }

        protected Object getValue() {
            return node.getNodeRef().getFirewallTunnels();
        }

        public Object outer() {
            return FirewallTunnelsModel.this;
        }
    }

    private class AddFirewallTunnel extends NonCachedValue {
        AddFirewallTunnel( NodeModelDelegate n ) {
            super( n, "Node.addFirewallTunnel" );
        }

        /**
         * The declared tunnel-exists and max-tunnels exceptions come from the remote add call and
         * pass unchanged to the caller.
         */
        protected void setValue(Object val) throws xTunnelExists, xMaxTunnels {
            node.getNodeRef().addFirewallTunnel( (sIpTunnel)val );
        }

        public Object outer() {
            return FirewallTunnelsModel.this;
        }
    }

    private class DeleteFirewallTunnel extends NonCachedValue {
        DeleteFirewallTunnel( NodeModelDelegate n ) {
            super( n, "Node.deleteFirewallTunnel" );
        }

        /**
         * A value that is not an sIpTunnel fails here with a ClassCastException before any remote
         * call is made.
         */
        protected void setValue(Object val) {
            node.getNodeRef().deleteFirewallTunnel( (sIpTunnel)val );
        }
        public Object outer() {
            return FirewallTunnelsModel.this;
        }
    }

    private static ModelSingletonCollection _singletons;
}
