/*
 * Tie form of the StsTopologyUpgrade servant: each operation dispatched by
 * StsTopologyUpgradePOA._invoke lands here and is forwarded unchanged to a held
 * StsTopologyUpgradeOperations object. The implementation therefore need not extend the POA class.
 * A POA given to the two-argument constructor takes priority in _default_POA. Replacing the
 * delegate with _delegate(StsTopologyUpgradeOperations) redirects all later calls without
 * reactivating the servant.
 */
package sellatix.cms.idl.SonetTopology;

public class StsTopologyUpgradePOATie extends StsTopologyUpgradePOA {
    /**
     * Receives every forwarded call; while it is null each operation throws NullPointerException.
     */
    private StsTopologyUpgradeOperations _delegate;
    /**
     * Null when the one-argument constructor is used, so _default_POA falls back to the inherited
     * root POA.
     */
    private org.omg.PortableServer.POA _poa;

    public StsTopologyUpgradePOATie(StsTopologyUpgradeOperations delegate) {
        this._delegate = delegate;
    }

    public StsTopologyUpgradePOATie(StsTopologyUpgradeOperations delegate, org.omg.PortableServer.POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public StsTopologyUpgrade _this() {
        return StsTopologyUpgradeHelper.narrow(_this_object());
    }

    public StsTopologyUpgrade _this(org.omg.CORBA.ORB orb) {
        return StsTopologyUpgradeHelper.narrow(_this_object(orb));
    }

    public StsTopologyUpgradeOperations _delegate() {
        return _delegate;
    }

    public void _delegate(StsTopologyUpgradeOperations delegate) {
        this._delegate = delegate;
    }

    /**
     * An explicit POA wins; otherwise the inherited Servant choice, the ORB's root POA, is used.
     */
    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }

    public eConnectionType getOldConnectionType() {
        return _delegate.getOldConnectionType();
    }

    public boolean isMasterNode() {
        return _delegate.isMasterNode();
    }

    public sellatix.cms.idl.Circuits.sCircuitId[] getTempCircuitIdList() {
        return _delegate.getTempCircuitIdList();
    }

    public sellatix.cms.idl.SonetMedia.sStsPathDef[] getOldStsPathDefList() {
        return _delegate.getOldStsPathDefList();
    }

    public sConnCreateAttrs getNewConnCreateAttrs() {
        return _delegate.getNewConnCreateAttrs();
    }

    /**
     * xStateTransitionNotAllowed from the delegate passes through unchanged, and _invoke turns it
     * into an exception reply.
     */
    public void setTopologyUpgradeState(eTopologyUpgradeState newState) throws xStateTransitionNotAllowed {
        _delegate.setTopologyUpgradeState(newState);
    }

    public eTopologyUpgradeType getUpgradeType() {
        return _delegate.getUpgradeType();
    }

    /**
     * The value is passed through as a signed int; _invoke writes it on the wire as unsigned.
     */
    public int getConnectionIndex() {
        return _delegate.getConnectionIndex();
    }

    public boolean convert() {
        return _delegate.convert();
    }

    public sConnCreateAttrs getOldConnCreateAttrs() {
        return _delegate.getOldConnCreateAttrs();
    }

    public void destroy() {
        _delegate.destroy();
    }

    public eTopologyUpgradeState getTopologyUpgradeState() {
        return _delegate.getTopologyUpgradeState();
    }

    public sellatix.cms.idl.Circuits.sCircuitId getOldCircuitId() {
        return _delegate.getOldCircuitId();
    }

    public sellatix.cms.idl.SonetMedia.sStsPathDef[] newStsPathdefList() {
        return _delegate.newStsPathdefList();
    }

    public eConnectionType getNewConnectionType() {
        return _delegate.getNewConnectionType();
    }
}
