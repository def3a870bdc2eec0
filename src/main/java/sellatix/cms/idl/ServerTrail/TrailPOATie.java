/*
 * Serves a Trail without subclassing TrailPOA by forwarding each of the nine operations,
 * unchanged, to a TrailOperations delegate, together with any declared exceptions it throws. The
 * delegate can be swapped at run time through _delegate(TrailOperations). A POA given to the
 * constructor overrides the servant's default POA.
 */
package sellatix.cms.idl.ServerTrail;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xPathInUse;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class TrailPOATie extends TrailPOA {

    /**
     * Must be non-null before any request is dispatched, since every operation calls it directly.
     */
    private TrailOperations _delegate;

    /**
     * Null when the one-argument constructor is used, which makes _default_POA fall back to the
     * superclass.
     */
    private POA _poa;

    public TrailPOATie(TrailOperations delegate) {
        this._delegate = delegate;
    }

    public TrailPOATie(TrailOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    /**
     * Returns this servant's reference typed as Trail through TrailHelper.narrow.
     */
    public Trail _this() {
        return TrailHelper.narrow(_this_object());
    }

    public Trail _this(ORB orb) {
        return TrailHelper.narrow(_this_object(orb));
    }

    public TrailOperations _delegate() {
        return this._delegate;
    }

    public void _delegate(TrailOperations delegate) {
        // Requests dispatched after this call go to the new delegate.
        this._delegate = delegate;
    }

    public POA _default_POA() {
        if (_poa != null) return _poa;
        else return super._default_POA();
    }

    public StsTrailCTP[] getStsTrailCTPs() {
        return _delegate.getStsTrailCTPs();
    }

    public StsTrailCTP getStsTrail(sStsPathDef toEnd) throws xInvalidPath {
        return _delegate.getStsTrail(toEnd);
    }

    public StsTrailCTP createStsTrailCTP(sStsPathDef fromEnd, sStsPathDef toEnd, String szTrailName, sServerTrailId id10, String szCustomerName, eServerTrailProtection protection, eCircuitSize size, short fromSectionTtl) throws xPathInUse, xInvalidPath, xProvisionError {
        // Arguments and exceptions pass through untouched, since the skeleton has already decoded
        // the arguments from the request.
        return _delegate.createStsTrailCTP(fromEnd, toEnd, szTrailName, id10, szCustomerName, protection, size, fromSectionTtl);
    }

    public VtTrailCTP createVtTrailCTP(sVtDef fromEnd, sVtDef toEnd, String szTrailName, sServerTrailId id10, String szCustomerName, eServerTrailProtection protection, eCircuitSize size, short fromSectionTtl) throws xPathInUse, xInvalidPath, xProvisionError {
        return _delegate.createVtTrailCTP(fromEnd, toEnd, szTrailName, id10, szCustomerName, protection, size, fromSectionTtl);
    }

    public sServerTrailId[] getServerTrailIds() {
        return _delegate.getServerTrailIds();
    }

    public VtTrailCTP getVtTrailCTP(sServerTrailId id10) {
        return _delegate.getVtTrailCTP(id10);
    }

    public VtTrailCTP[] getVtTrailCTPs() {
        return _delegate.getVtTrailCTPs();
    }

    public StsTrailCTP getStsTrailCTP(sServerTrailId id10) {
        return _delegate.getStsTrailCTP(id10);
    }

    public VtTrailCTP getVtTrail(sVtDef toEnd) throws xInvalidPath {
        return _delegate.getVtTrail(toEnd);
    }
}
