/*
 * Implements the VtAditPOA skeleton by forwarding each operation unchanged to a separate
 * VtAditOperations object, so the implementation does not have to extend the skeleton itself.
 * Requests arrive through the inherited _invoke, which calls these methods, and their results or
 * exceptions return there to be marshalled. Because each call reads the delegate field at the
 * moment it runs, replacing it with _delegate(...) redirects later requests. The optional POA
 * given at construction overrides the default one.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.OnsError.eProvDataErrorHolder;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.sStsPathDef;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class VtAditPOATie extends VtAditPOA {
	/**
	 * Read on every forwarded call, so a replacement takes effect for the next request.
	 */
	private VtAditOperations _delegate;
	/**
	 * Stays null when the one-argument constructor is used.
	 */
	private POA _poa;

	public VtAditPOATie(VtAditOperations delegate) {
		this._delegate = delegate;
	}

	public VtAditPOATie(VtAditOperations delegate, POA poa) {
		this._delegate = delegate;
		this._poa = poa;
	}

	public VtAdit _this() {
		return VtAditHelper.narrow(_this_object());
	}

	public VtAdit _this(ORB orb) {
		return VtAditHelper.narrow(_this_object(orb));
	}

	public VtAditOperations _delegate() {
		return this._delegate;
	}

	public void _delegate(VtAditOperations delegate) {
		this._delegate = delegate;
	}

	/**
	 * Prefers the POA supplied to the constructor and falls back to the inherited default when
	 * none was given.
	 */
	public POA _default_POA() {
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

	public sVtPathInfo[] getConnectedPaths() {

		return _delegate.getConnectedPaths();
	}

	public sVtPathInfo[] getAvailableVts(eVtPathWidth width) {

		return _delegate.getAvailableVts(width);
	}

	public int objIndex() {

		return _delegate.objIndex();
	}

	public sCircuitId circuitId() {

		return _delegate.circuitId();
	}

	public eAdminState adminState() {

		return _delegate.adminState();
	}

	/**
	 * The holders are passed straight through; the delegate stores its results in them, and
	 * _invoke then writes those values into the reply.
	 */
	public boolean addConnectedPath(sVtDefHolder path,
			eProvDataErrorHolder whyPathNotUsable) {

		return _delegate.addConnectedPath(path, whyPathNotUsable);
	}

	public short pathWidth() {

		return _delegate.pathWidth();
	}

	public void setAdminState(eAdminState state, eEdAdminStateCmd direction)
			throws xTestAccessActive, xConnectionInLoopback, xInvalidState,
			xNoSuchConnection, xConnectionInRoll {

		// Declared exceptions pass through unchanged, so _invoke can turn them into exception
		// replies.
		_delegate.setAdminState(state, direction);
	}

	public sStsPathDef getPathDef() {

		return _delegate.getPathDef();
	}

	public boolean inUse() {

		return _delegate.inUse();
	}

	public eAdminState[] validStates() {

		return _delegate.validStates();
	}

	public void removeConnectedPath(sVtDef path) {

		_delegate.removeConnectedPath(path);
	}

	public void circuitId(sCircuitId id) {

		_delegate.circuitId(id);
	}

	public void setConnectionName(String connectionName)
			throws xInvalidCircuitName {

		_delegate.setConnectionName(connectionName);
	}

	public eConnectionType connectionType() {

		return _delegate.connectionType();
	}

	public String getConnectionName() {

		return _delegate.getConnectionName();
	}

	public void destroy() throws xBusy {

		_delegate.destroy();
	}

	public sServiceState getServiceState() {

		return _delegate.getServiceState();
	}

	public boolean validateNewState(eAdminState state) {

		return _delegate.validateNewState(state);
	}

}
