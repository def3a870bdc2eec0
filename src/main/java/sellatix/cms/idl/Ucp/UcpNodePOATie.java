/*
 * Delegation form of the skeleton: a caller wraps any UcpNodeOperations implementation instead of
 * subclassing. The inherited _invoke dispatches into the six methods here, and each passes its
 * call unchanged to the current delegate. A POA given to the constructor overrides the default
 * POA.
 */
package sellatix.cms.idl.Ucp;

import org.omg.PortableServer.POA;

/** 
        UCP Node.

        Controls global node configuration

    **/
public class UcpNodePOATie extends UcpNodePOA {

    //  Constructor
    public UcpNodePOATie(UcpNodeOperations delegate) {
        this._delegate = delegate;
    }

    public UcpNodePOATie(UcpNodeOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public UcpNode _this() {
        return UcpNodeHelper.narrow(_this_object());
    }

    public UcpNode _this(org.omg.CORBA.ORB orb) {
        return UcpNodeHelper.narrow(_this_object(orb));
    }

    public UcpNodeOperations _delegate() {
        return _delegate;      
    }

    /**
     * The delegate can be swapped while the servant is running, and later requests go to the new
     * object. If it is left null, every forwarded operation throws NullPointerException.
     */
    public void _delegate(UcpNodeOperations delegate) {
        _delegate = delegate;      
    }

    /**
     * Prefers the POA passed to the two-argument constructor. With the one-argument constructor
     * _poa stays null and the inherited default is used.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        else {
            return super._default_POA();
        }
    }

    public int nodeId() {
        return _delegate.nodeId(); 
    }

    public void setRsvpNodeConfig(sRsvpNodeRw rsvpConfig)
        throws xInvalidParams { 
        // Declared exceptions from the delegate pass up to _invoke, which turns them into
        // exception replies.
        _delegate.setRsvpNodeConfig(rsvpConfig); 
    }

    public void setNodeId(int nodeId)
        throws xInvalidParams, xNodeIdInUse { 
        _delegate.setNodeId(nodeId); 
    }

    public sRsvpNodeRw rsvpConfig() {
        return _delegate.rsvpConfig(); 
    }

    public void setRetryConfig(sCircuitRetryRw config)
        throws xInvalidParams { 
        _delegate.setRetryConfig(config); 
    }

    public sCircuitRetryRw retryConfig() {
        return _delegate.retryConfig(); 
    }

    private UcpNodeOperations _delegate;

    private POA _poa;
}
