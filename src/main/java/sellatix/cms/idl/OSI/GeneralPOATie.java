package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.xInvalidMask;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Tie-style servant: it handles CORBA dispatch through GeneralPOA and forwards each operation to a
 * separate GeneralOperations implementation.
 */
public class GeneralPOATie extends GeneralPOA {
	/**
	 * Every operation calls through this without a null check, so a delegate must be set before
	 * requests arrive.
	 */
	private GeneralOperations _delegate;

	private POA _poa;

	/**
	 * With no POA given, _default_POA falls back to the inherited default.
	 */
	public GeneralPOATie(final GeneralOperations delegate) {
		_delegate = delegate;
	}

	public GeneralPOATie(final GeneralOperations delegate, final POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	/**
	 * Shadows the GeneralPOA versions with the same behaviour: this servant is narrowed to a
	 * General reference.
	 */
	public General _this() {
		return GeneralHelper.narrow(_this_object());
	}

	public General _this(final ORB orb) {
		return GeneralHelper.narrow(_this_object(orb));
	}

	public GeneralOperations _delegate() {
		return _delegate;
	}

	/**
	 * Replaces the target for all later calls; calls already running keep the delegate they read.
	 */
	public void _delegate(final GeneralOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * A POA supplied to the constructor takes precedence over the servant's inherited default.
	 */
	public POA _default_POA() {
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	// short getL1LspBufSize ()
	public short getL1LspBufSize() {
		return _delegate.getL1LspBufSize();
	}

	// boolean isPartitionRepairEnabled ()
	public boolean isPartitionRepairEnabled() {
		return _delegate.isPartitionRepairEnabled();
	}

	// void setPartitionRepair (boolean repair_)
	public void setPartitionRepair(final boolean repair_) {
		_delegate.setPartitionRepair(repair_);
	}

	// sLinkMetrics getIsIsLinkMetrics ()
	public byte[] getIsIsLinkMetrics() {
		return _delegate.getIsIsLinkMetrics();
	}

	// boolean hasGreTunnel (sIpAddr ipAddress_, sIpAddr netmask_, Nsap nsap_, int nsel_)
	public boolean hasGreTunnel(final sIpAddr ipAddress_, final sIpAddr netmask_, final byte[] nsap_, final int nsel_) {
		return _delegate.hasGreTunnel(ipAddress_, netmask_, nsap_, nsel_);
	}

	// Nsap getSystemNsap ()
	public byte[] getSystemNsap() {
		return _delegate.getSystemNsap();
	}

	// sGreTunnel createGreTunnel (sIpAddr ipAddress_, sIpAddr netmask_, Nsap nsap_, int nsel_) throws xInvalidGreTunnelRouteToInternalNet, xInvalidGreTunnelRouteToClassDE, xDuplicateGreTunnel, xInvalidStaticRouteOrGateway, xInvalidGreTunnelDefaultRouteMask, xMaxGreTunnels, xInvalidGreTunnelRouteToBroadcast, xInvalidMask, xInvalidGreTunnelRouteToLocalNet, xConfigError, xInvalidGreTunnelRouteToClassC, xInvalidGreTunnelRouteToClassB, xInvalidGreTunnelRouteToClassA, xInvalidGreTunnelRouteToSelf, xInvalidGreTunnelRouteToAllOnes, xInvalidNsel, xInvalidGreTunnelRouteToSelfSubnet
	public sGreTunnel createGreTunnel(final sIpAddr ipAddress_, final sIpAddr netmask_, final byte[] nsap_, final int nsel_)
	throws xInvalidGreTunnelRouteToInternalNet, xInvalidGreTunnelRouteToClassDE, xDuplicateGreTunnel, xInvalidStaticRouteOrGateway, xInvalidGreTunnelDefaultRouteMask, xMaxGreTunnels, xInvalidGreTunnelRouteToBroadcast, xInvalidMask, xInvalidGreTunnelRouteToLocalNet, xConfigError, xInvalidGreTunnelRouteToClassC, xInvalidGreTunnelRouteToClassB, xInvalidGreTunnelRouteToClassA, xInvalidGreTunnelRouteToSelf, xInvalidGreTunnelRouteToAllOnes, xInvalidNsel, xInvalidGreTunnelRouteToSelfSubnet {
		// Any of the declared user exceptions passes through unchanged, so GeneralPOA can encode
		// it for the client.
		return _delegate.createGreTunnel(ipAddress_, netmask_, nsap_, nsel_);
	}

	// sGreTunnel[] getGreTunnels ()
	public sGreTunnel[] getGreTunnels() {
		return _delegate.getGreTunnels();
	}

	// short getL2LspBufSize () throws xUnsupportedOperation
	public short getL2LspBufSize()
	throws xUnsupportedOperation {
		return _delegate.getL2LspBufSize();
	}

	// void setL2LspBufSize (short size_) throws xUnsupportedOperation, xInvalidRange, xLspSizeExceedsMtu
	public void setL2LspBufSize(final short size_)
	throws xUnsupportedOperation, xInvalidRange, xLspSizeExceedsMtu {
		_delegate.setL2LspBufSize(size_);
	}

	// sValidNsels getValidGreNsels ()
	public byte[] getValidGreNsels() {
		return _delegate.getValidGreNsels();
	}

	// void setRoutingMode (eOsiMode mode_) throws xConfigError
	public void setRoutingMode(final eOsiMode mode_)
	throws xConfigError {
		_delegate.setRoutingMode(mode_);
	}

	// void removeGreTunnel (sIpAddr ipAddress_, sIpAddr netmask_, Nsap nsap_) throws xNoSuchGreTunnel
	public void removeGreTunnel(final sIpAddr ipAddress_, final sIpAddr netmask_, final byte[] nsap_)
	throws xNoSuchGreTunnel {
		_delegate.removeGreTunnel(ipAddress_, netmask_, nsap_);
	}

	// void setIsIsLinkMetrics (sLinkMetrics metrics_) throws xConfigError, xInvalidRange
	public void setIsIsLinkMetrics(final byte[] metrics_)
	throws xConfigError, xInvalidRange {
		_delegate.setIsIsLinkMetrics(metrics_);
	}

	// void setL1LspBufSize (short size_) throws xInvalidRange, xLspSizeExceedsMtu
	public void setL1LspBufSize(final short size_)
	throws xInvalidRange, xLspSizeExceedsMtu {
		_delegate.setL1LspBufSize(size_);
	}

	// eOsiMode getRoutingMode ()
	public eOsiMode getRoutingMode() {
		return _delegate.getRoutingMode();
	}

}
