/*
 * Tie servant that inherits request dispatch from RouterManagerPOA and forwards each of the twelve
 * operations unchanged to a RouterManagerOperations delegate, so an implementation can serve
 * requests without extending the POA class. Results and declared exceptions from the delegate pass
 * straight back to _invoke, which marshals them. An optional POA given at construction is returned
 * by _default_POA in place of the inherited one.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;

import org.omg.PortableServer.POA;

public class RouterManagerPOATie extends RouterManagerPOA
{

	/**
	 * Leaves _poa null, so _default_POA defers to the superclass.
	 */
	public RouterManagerPOATie(RouterManagerOperations delegate)
	{
		this._delegate = delegate;
	}
	public RouterManagerPOATie(RouterManagerOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	/**
	 * Narrows the servant's activated reference to the RouterManager type through the helper.
	 */
	public RouterManager _this()
	{
		return RouterManagerHelper.narrow(_this_object());
	}
	public RouterManager _this(org.omg.CORBA.ORB orb)
	{
		return RouterManagerHelper.narrow(_this_object(orb));
	}
	public RouterManagerOperations _delegate()
	{
		return this._delegate;
	}
	/**
	 * Replaces the target for all calls made after this point; a null delegate makes the next
	 * forwarded call throw NullPointerException.
	 */
	public void _delegate(RouterManagerOperations delegate)
	{
		this._delegate = delegate;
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
	/**
	 * Exceptions thrown by the delegate propagate unchanged; the throws clause matches
	 * RouterManagerOperations, so the catch clauses in _invoke handle them.
	 */
	public void changePaa (short router, byte[] paa) throws xRouterNotEnabled, xNoSuchRouter, xInternalCommError, xDuplicateAreaAddress
	{
		_delegate.changePaa (router, paa);
	} // changePaa
	public boolean hasMaa (short router, byte[] maa) throws xNoSuchRouter
	{
		return _delegate.hasMaa (router, maa);
	} // hasMaa
	public byte[] getSystemId (short router) throws xNoSuchRouter
	{
		return _delegate.getSystemId (router);
	} // getSystemId
	public void removeMaa (short router, byte[] maa) throws xCannotRemovePaa, xRouterNotEnabled, xNoSuchRouter, xNoSuchAreaAddress
	{
		_delegate.removeMaa (router, maa);
	} // removeMaa
	public short getMaxRouterCount ()
	{
		return _delegate.getMaxRouterCount ();
	} // getMaxRouterCount
	public boolean isEnabled (short router) throws xNoSuchRouter
	{
		return _delegate.isEnabled (router);
	} // isEnabled
	public sRouter getInfo (short router) throws xNoSuchRouter
	{
		return _delegate.getInfo (router);
	} // getInfo
	public void addMaa (short router, byte[] maa) throws xMaxMaa, xRouterNotEnabled, xNoSuchRouter, xDuplicateAreaAddress
	{
		_delegate.addMaa (router, maa);
	} // addMaa
	public sEsiEntry[] getEsiTable (short router) throws xNoSuchRouter, xInternalCommError
	{
		return _delegate.getEsiTable (router);
	} // getEsiTable
	public void setEnabled (short router, boolean enabled) throws xConfigError, xNoSuchRouter, xRouterLacksCommonMaa
	{
		_delegate.setEnabled (router, enabled);
	} // setEnabled
	public sGriEntry[] getGriTable (short router) throws xNoSuchRouter, xInternalCommError
	{
		return _delegate.getGriTable (router);
	} // getGriTable
	public sRouter[] getRouters ()
	{
		return _delegate.getRouters ();
	} // getRouters

	// Data members
	private RouterManagerOperations _delegate;
	/**
	 * Stays null when built with the one-argument constructor.
	 */
	private POA _poa;

} // class RouterManagerPOATie
