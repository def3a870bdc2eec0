/*
 * Lets an object that only implements IpccOperations be served as an Ipcc. Each operation is
 * forwarded unchanged to the current delegate, including any user exception it throws. The
 * delegate can be replaced later with _delegate(i), which redirects subsequent calls.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class IpccPOATie extends IpccPOA
{

	public IpccPOATie(IpccOperations delegate)
	{
		_delegate = delegate;
	}

	public IpccPOATie(IpccOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public Ipcc _this()
	{
		return IpccHelper.narrow(_this_object());
	}

	public Ipcc _this(ORB orb)
	{
		return IpccHelper.narrow(_this_object(orb));
	}

	public IpccOperations _delegate()
	{
		return _delegate;
	}

	
	public void _delegate(IpccOperations i)
	{
		_delegate = i;
	}

	
	/**
	 * A POA passed to the two-argument constructor takes priority; otherwise the servant's
	 * inherited default is used.
	 */
	public POA _default_POA()
	{
		if(_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	
	public void setAttributes(int ipccId, sIpccRw data)
		throws xInvalidParams, xNoSuchIpcc
	{
		_delegate.setAttributes(ipccId, data);
	}

	
	public sIpcc get(int ipccId)
		throws xNoSuchIpcc
	{
		return _delegate.get(ipccId);
	}

	
	public int create(sIpcc data)
		throws xNoMoreIpccs, xObjDuplicate, xInvalidParams
	{
		return _delegate.create(data);
	}

	
	public sIpcc[] getIpccs()
	{
		return _delegate.getIpccs();
	}

	
	public void delete(int ipccId)
		throws xIpccInUse, xNoSuchIpcc
	{
		_delegate.delete(ipccId);
	}

	
	private IpccOperations _delegate;

	private POA _poa;

} // end class IpccPOATie
