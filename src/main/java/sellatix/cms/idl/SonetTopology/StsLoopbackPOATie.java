/*
 * Serves StsLoopback requests by forwarding each operation to a separately supplied
 * StsLoopbackOperations object, so the implementation need not subclass the skeleton. The
 * inherited _invoke decodes the call and invokes the methods here, which pass straight to the
 * current delegate, and the delegate can be replaced at runtime.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.SonetMedia.sStsPathDef;

import org.omg.PortableServer.POA;

public class StsLoopbackPOATie extends StsLoopbackPOA {
    private StsLoopbackOperations _delegate;

    private POA _poa;

    public StsLoopbackPOATie(StsLoopbackOperations delegate) {
        _delegate = delegate;
    }

    public StsLoopbackPOATie(StsLoopbackOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }

    public StsLoopback _this() {
        return StsLoopbackHelper.narrow(_this_object());
    }

    public StsLoopback _this(org.omg.CORBA.ORB orb) {
        return StsLoopbackHelper.narrow(_this_object(orb));
    }

    public StsLoopbackOperations _delegate() {
        return _delegate;
    }

    public void _delegate(StsLoopbackOperations delegate) {
        _delegate = delegate;
    }

    /**
     * Uses the POA given to the two-argument constructor when one was supplied, otherwise falls
     * back to the Servant default.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    public int connectionIndex() {
        return _delegate.connectionIndex();
    }

    public void destroy() throws xInvalidState {
        _delegate.destroy();
    }

    public sStsPathDef loopbackPath() {
        return _delegate.loopbackPath();
    }

}
