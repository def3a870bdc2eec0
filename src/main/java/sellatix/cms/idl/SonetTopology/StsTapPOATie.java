/*
 * Tie form of the StsTap servant: it holds a StsTapOperations implementation and forwards each
 * operation to it, so the implementation need not extend StsTapPOA. StsTapPOA._invoke reads the
 * request, calls the forwarding method here, and the delegate does the work. A POA given at
 * construction overrides the default POA.
 */
package sellatix.cms.idl.SonetTopology;

public class StsTapPOATie extends StsTapPOA {
    /**
     * Target of every forwarded call; it can be replaced at run time, and while it is null each
     * operation throws NullPointerException.
     */
    private StsTapOperations _delegate;
    /**
     * Null when the one-argument constructor is used, which makes _default_POA fall back to the
     * inherited choice.
     */
    private org.omg.PortableServer.POA _poa;

    public StsTapPOATie(StsTapOperations delegate) {
        this._delegate = delegate;
    }

    public StsTapPOATie(StsTapOperations delegate, org.omg.PortableServer.POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public StsTap _this() {
        return StsTapHelper.narrow(_this_object());
    }

    public StsTap _this(org.omg.CORBA.ORB orb) {
        return StsTapHelper.narrow(_this_object(orb));
    }

    public StsTapOperations _delegate() {
        return _delegate;
    }

    public void _delegate(StsTapOperations delegate) {
        this._delegate = delegate;
    }

    /**
     * The inherited Servant implementation returns the ORB's root POA.
     */
    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }

    public eTestAccessMode testAccessMode() {
        return _delegate.testAccessMode();
    }

    public sellatix.cms.idl.SonetMedia.sStsPathDef tapA() {
        return _delegate.tapA();
    }

    public sellatix.cms.idl.SonetMedia.sStsPathDef tapB() {
        return _delegate.tapB();
    }

    public sellatix.cms.idl.SonetMedia.sStsPathDef pathE() {
        return _delegate.pathE();
    }

    public void setTestAccessMode(eTestAccessMode newMode) throws xInvalidTapMode, xConnectionInService, xTapNotConnected {
        _delegate.setTestAccessMode(newMode);
    }

    public void destroy() {
        _delegate.destroy();
    }

    public sellatix.cms.idl.SonetMedia.sStsPathDef pathF() {
        return _delegate.pathF();
    }

    public void connectTestAccess(sellatix.cms.idl.SonetMedia.sStsPathDef sPathDef, eTestAccessMode tMode) throws xInvalidPath, xDropsExceedMax, xInvalidTapMode, xConnectionInService, xConnectionInRoll, xWrongConnectionType, xPathInUse, xConnectionInTestAccess, xBusy, xConnectionInLoopback {
        _delegate.connectTestAccess(sPathDef, tMode);
    }

    public short tapNumber() {
        return _delegate.tapNumber();
    }
}
