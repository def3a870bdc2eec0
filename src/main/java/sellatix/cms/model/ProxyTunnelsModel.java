/*
 * Supplies the proxy-tunnel variant of TunnelsModel for one node. The constructor gives the parent
 * the PROXY_TNL_UPDATE update kind and installs three objects in the parent's fields: one fetches
 * the node's proxy tunnels, one adds a tunnel and one deletes a tunnel. Each calls the matching
 * operation on the node reference. getInstance keeps one instance per node in a shared named
 * collection.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sIpTunnel;
import sellatix.cms.idl.Node.eNodeUpdate;
import sellatix.cms.idl.Node.xMaxTunnels;
import sellatix.cms.idl.Node.xTunnelExists;

public class ProxyTunnelsModel extends TunnelsModel {

  private static ModelSingletonCollection _singletons;

  private ProxyTunnelsModel(NodeModelDelegate delegate) {
    super(delegate, delegate.getChildDebug(ProxyTunnelsModel.class),
          eNodeUpdate.PROXY_TNL_UPDATE);

    this._getTunnels = new GetProxyTunnels(delegate);
    this._addTunnel = new AddProxyTunnel(delegate);
    this._deleteTunnel = new DeleteProxyTunnel(delegate);
  }

  /**
   * Creates the instance on the first request for a node; the lock keeps two threads from creating
   * two.
   */
  public static synchronized ProxyTunnelsModel getInstance(NodeModelDelegate node) {
    if (_singletons == null) {
      _singletons = ModelSingletonCollection.getMSCInstanceByName("ProxyTunnelsModel");
    }

    ProxyTunnelsModel singleton = (ProxyTunnelsModel)_singletons.get(node);
    if (singleton == null) {
      singleton = new ProxyTunnelsModel(node);
      _singletons.add(node, singleton);
    }

    return singleton;
  }

  private class DeleteProxyTunnel extends NonCachedValue {
    DeleteProxyTunnel(NodeModelDelegate node) {
      super(node, "Node.deleteProxyTunnel");
    }

    protected void setValue(Object value) {
      node.getNodeRef().deleteProxyTunnel((sIpTunnel)value);
    }

    public Object outer() { return ProxyTunnelsModel.this; }
  } // end of private class DeleteProxyTunnel

  private class AddProxyTunnel extends NonCachedValue {
    AddProxyTunnel(NodeModelDelegate node) {
      super(node, "Node.addProxyTunnel");
    }
    /**
     * xTunnelExists and xMaxTunnels from the node reference pass straight out of setValue to its
     * caller.
     */
    protected void setValue(Object value) throws xTunnelExists,
             xMaxTunnels {
      node.getNodeRef().addProxyTunnel((sIpTunnel)value);
    }

    public Object outer() { return ProxyTunnelsModel.this; }
  } // end of private class AddProxyTunnel

  /**
   * Unlike the add and delete objects, this one extends CachedValue, and its getValue takes no
   * reference.
   */
  private class GetProxyTunnels extends CachedValue {
    GetProxyTunnels(NodeModelDelegate node) {
      super(node, "Node.getProxyTunnels");
    }

    protected Object getValue() {
      return node.getNodeRef().getProxyTunnels();
    }

    public Object outer() { return ProxyTunnelsModel.this; }
  } // end of private class GetProxyTunnels
}
