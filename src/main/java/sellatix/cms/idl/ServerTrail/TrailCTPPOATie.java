/*
 * Serves an object that only implements TrailCTPOperations by forwarding getTrailCTPData to a
 * replaceable delegate, and uses the POA given to the constructor when there is one.
 */
package sellatix.cms.idl.ServerTrail;

import sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class TrailCTPPOATie extends TrailCTPPOA {

    private TrailCTPOperations _delegate;

    private POA _poa;

    public TrailCTPPOATie(TrailCTPOperations delegate) {
        this._delegate = delegate;
    }

    public TrailCTPPOATie(TrailCTPOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public TrailCTP _this() {
        return TrailCTPHelper.narrow(_this_object());
    }

    public TrailCTP _this(ORB orb) {
        return TrailCTPHelper.narrow(_this_object(orb));
    }

    public TrailCTPOperations _delegate() {
        return this._delegate;
    }

    public void _delegate(TrailCTPOperations delegate) {
        this._delegate = delegate;
    }

    /**
     * With no POA from the constructor, falls back to the servant's default.
     */
    public POA _default_POA() {
        if (_poa != null) return _poa;
        else return super._default_POA();
    }

    public sTrailCTPData getTrailCTPData() {
        // The delegate must be set before the first request reaches this method.
        return _delegate.getTrailCTPData();
    }
}
