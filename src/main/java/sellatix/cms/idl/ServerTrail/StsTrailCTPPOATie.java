/*
 * Lets a class that only implements StsTrailCTPOperations serve as an StsTrailCTP servant: the
 * inherited _invoke dispatches to these overrides, and each of them forwards to _delegate.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.PortableServer.POA;

public class StsTrailCTPPOATie
	extends StsTrailCTPPOA
{
	private StsTrailCTPOperations _delegate;
	/**
	 * Optional POA; when it is null, _default_POA falls back to the servant default.
	 */
	private POA _poa;
	public StsTrailCTPPOATie(StsTrailCTPOperations delegate) {
		_delegate = delegate;
	}
	public StsTrailCTPPOATie(StsTrailCTPOperations delegate, POA poa) {
		_delegate = delegate;
		_poa = poa;
	}
	public StsTrailCTP _this() {
		return StsTrailCTPHelper.narrow(_this_object());
	}
	public StsTrailCTP _this(org.omg.CORBA.ORB orb) {
		return StsTrailCTPHelper.narrow(_this_object(orb));
	}
	public StsTrailCTPOperations _delegate() {
		return _delegate;
	}
	/**
	 * Replaces the object that receives all later forwarded calls.
	 */
	public void _delegate(StsTrailCTPOperations delegate) {
		_delegate = delegate;
	}
	public POA _default_POA() {
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	/**
	 * getTrailCTPData comes from TrailCTPOperations and is forwarded like the rest.
	 */
	public sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData getTrailCTPData(){
		return _delegate.getTrailCTPData();
	}
	public  void destroyStsTrailCTP(){
		_delegate.destroyStsTrailCTP();
	}
	public sellatix.cms.idl.SonetMedia.sStsPathDef getTrailCTPEnd(){
		return _delegate.getTrailCTPEnd();
	}
	public sellatix.cms.idl.SonetMedia.sStsPathDef getTrailCTPStart(){
		return _delegate.getTrailCTPStart();
	}
	public  boolean inUse(){
		return _delegate.inUse();
	}
}
