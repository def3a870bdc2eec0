/*
 * Serves StsRoll requests by forwarding every operation to a separately supplied StsRollOperations
 * object, so the implementation need not extend the skeleton. StsRollPOA._invoke decodes each call
 * and invokes these methods; user exceptions thrown by the delegate pass back through them and are
 * written as exception replies. The delegate can be swapped at runtime through the setter.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;

import org.omg.PortableServer.POA;

public class StsRollPOATie extends StsRollPOA {
    private StsRollOperations _delegate;

    private POA _poa;

    public StsRollPOATie(StsRollOperations delegate) {
        _delegate = delegate;
    }

    public StsRollPOATie(StsRollOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }

    public StsRoll _this() {
        return StsRollHelper.narrow(_this_object());
    }

    public StsRoll _this(org.omg.CORBA.ORB orb) {
        return StsRollHelper.narrow(_this_object(orb));
    }

    public StsRollOperations _delegate() {
        return _delegate;
    }

    public void _delegate(StsRollOperations delegate) {
        _delegate = delegate;
    }

    /**
     * Returns the POA given to the two-argument constructor, or the Servant default when none was
     * supplied.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    public sStsPathDef rollToPath() {
        return _delegate.rollToPath();
    }

    public void rollCancel() throws xRollNotConnected {
        _delegate.rollCancel();
    }

    public sStsPathDef rollFromPath() {
        return _delegate.rollFromPath();
    }

    public sStsPathDef rollPath() {
        return _delegate.rollPath();
    }

    public void destroyRoll() throws xConnectionInRoll {
        _delegate.destroyRoll();
    }

    public int connectionIndex() {
        return _delegate.connectionIndex();
    }

    /**
     * All four declared exceptions propagate unchanged to _invoke, which writes each with its own
     * helper.
     */
    public void rollComplete() throws xNoRollCondition, xNoRollValidSignal, xInvalidRollMode, xRollNotConnected {
        _delegate.rollComplete();
    }

    public boolean setRollControlled() {
        return _delegate.setRollControlled();
    }

}
