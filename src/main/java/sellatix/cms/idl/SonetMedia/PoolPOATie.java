/*
 * Lets any PoolOperations implementation act as a Pool servant without subclassing PoolPOA.
 * PoolPOA's _invoke decodes each request and calls a method here, which forwards it unchanged to
 * the held delegate. An optional POA given at construction overrides the default POA.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ShortHolder;
import org.omg.PortableServer.POA;

public class PoolPOATie extends PoolPOA
{

	/**
	 * Target of every forwarded call; _delegate(PoolOperations) can replace it later, and any call
	 * made while it is null throws NullPointerException.
	 */
	private PoolOperations _delegate;

	/**
	 * Null when the one-argument constructor is used, which makes _default_POA fall back to the
	 * Servant default.
	 */
	private POA _poa;
	public PoolPOATie(PoolOperations delegate)
	{
		this._delegate = delegate;
	}

	public PoolPOATie(PoolOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}

	public Pool _this() 
	{
		return
		PoolHelper.narrow(
		super._this_object());
	}

	public Pool _this(ORB orb) 
	{
		return
		PoolHelper.narrow(
		super._this_object(orb));
	}

	public PoolOperations _delegate() 
	{
		return
		_delegate;
	}

	public void _delegate(PoolOperations delegate) 
	{
		_delegate = delegate;
	}

	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	public sPathInfo[] getAvailableVcatPaths(short capacity, short maxMembers) 
	{
		return _delegate.getAvailableVcatPaths(capacity, maxMembers);
	}

	public String containerName() 
	{
		return _delegate.containerName();
	}

	/**
	 * The holders pass straight through, so the delegate fills the same objects that PoolPOA then
	 * writes into the reply.
	 */
	public void getVtStsIndexes(short objIndex, ShortHolder stsIndex, ShortHolder vtIndex) 
	{
		_delegate.getVtStsIndexes(objIndex, stsIndex, vtIndex);
	}

	public int getPortIndex() 
	{
		return _delegate.getPortIndex();
	}

	public boolean addConnectedVtAditPath(ShortHolder objIndex) 
	{
		// The delegate sees the incoming objIndex and may overwrite it; PoolPOA then sends back
		// whatever value is left.
		return _delegate.addConnectedVtAditPath(objIndex);
	}

	public boolean addConnectedPath(short capacity, ShortHolder objIndex) 
	{
		return _delegate.addConnectedPath(capacity, objIndex);
	}

	public sPathInfo[] connectedPaths() 
	{
		return _delegate.connectedPaths();
	}

	public sBundleInfo bundleOnePlusOne() 
	{
		return _delegate.bundleOnePlusOne();
	}

	public short biggestPathAvailable() 
	{
		return _delegate.biggestPathAvailable();
	}

	public int objIndex() 
	{
		return _delegate.objIndex();
	}

	public void removeConnectedPath(short capacity, short bundleIndex) 
	{
		_delegate.removeConnectedPath(capacity, bundleIndex);
	}

	public eMediumType mediumType() 
	{
		return _delegate.mediumType();
	}

	public sPathInfo[] getAvailablePaths(short capacity) 
	{
		return _delegate.getAvailablePaths(capacity);
	}

	public sPathInfo includedPath() 
	{
		return _delegate.includedPath();
	}

	public sBundleInfo bundle1() 
	{
		return _delegate.bundle1();
	}

}
