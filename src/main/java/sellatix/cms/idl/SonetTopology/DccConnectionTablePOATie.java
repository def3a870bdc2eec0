/*
 * Lets any DccConnectionTableOperations object serve requests without extending
 * DccConnectionTablePOA. The inherited _invoke dispatches to this class's methods, and each one
 * forwards unchanged to the current delegate, along with any exception it throws. A POA given at
 * construction overrides the default one.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sDccId;
import sellatix.cms.idl.SonetMedia.sDccTunnelXc;
import sellatix.cms.idl.SonetMedia.xInvalidDcc;

/**
 * IDL Definition for DccConnectionTable interface.
 */
public class DccConnectionTablePOATie extends DccConnectionTablePOA
{

	/**
	 * Must be non-null before the first request, since each forwarding method dereferences it
	 * directly; the setter may swap it, and later calls go to the new object.
	 */
	private DccConnectionTableOperations _delegate;

	private org.omg.PortableServer.POA _poa;

	public DccConnectionTablePOATie(DccConnectionTableOperations delegate)
	{
		_delegate = delegate;
	}

	public DccConnectionTablePOATie(DccConnectionTableOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public DccConnectionTable _this()
	{
		return DccConnectionTableHelper.narrow(_this_object());
	}

	public DccConnectionTable _this(org.omg.CORBA.ORB orb)
	{
		return DccConnectionTableHelper.narrow(_this_object(orb));
	}

	public DccConnectionTableOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(DccConnectionTableOperations delegate)
	{
		_delegate = delegate;
	}

	public org.omg.PortableServer.POA _default_POA()
	{
		// Without a POA from the two-argument constructor, this falls back to the Servant's
		// default.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	public void createDccTunnelXc(sDccTunnelXc xc)
		throws xDccMaxConnections, xDccInUse, xInvalidDcc
	{
		_delegate.createDccTunnelXc(xc);
	}

	public void createSdccTermination(sDccId id)
		throws xDccMaxConnections, xDccInUse, xInvalidDcc
	{
		_delegate.createSdccTermination(id);
	}

	public void deleteSdccTermination(sDccId id)
		throws xDccNotConnected, xInvalidDcc
	{
		_delegate.deleteSdccTermination(id);
	}

	public sDccTunnelXc[] dccTunnelXcList()
	{
		return _delegate.dccTunnelXcList();
	}

	public void deleteDccTunnelXc(sDccTunnelXc xc)
		throws xDccNotConnected, xInvalidDcc
	{
		_delegate.deleteDccTunnelXc(xc);
	}

	public sDccId[] sdccTerminationList()
	{
		return _delegate.sdccTerminationList();
	}

} // class DccConnectionTablePOATie
