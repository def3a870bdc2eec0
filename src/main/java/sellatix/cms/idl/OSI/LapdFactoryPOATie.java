/*
 * Tie servant that serves LapdFactory requests by forwarding editLapdTerm, getLapdTerms and
 * getMinMtu to a LapdFactoryOperations delegate, so the implementation need not extend
 * LapdFactoryPOA; an optional POA given at construction takes the place of the inherited default
 * one.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.SonetMedia.xInvalidDcc;

import org.omg.PortableServer.POA;

public class LapdFactoryPOATie extends LapdFactoryPOA
{
	/**
	 * Receives every forwarded call, so it must be set before requests arrive; the one-argument
	 * setter can swap it later.
	 */
	private LapdFactoryOperations _delegate;

	private POA _poa;
	public LapdFactoryPOATie(LapdFactoryOperations delegate)
	{
		this._delegate = delegate;
	}
	public LapdFactoryPOATie(LapdFactoryOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	public LapdFactory _this()
	{
		return LapdFactoryHelper.narrow(_this_object());
	}
	public LapdFactory _this(org.omg.CORBA.ORB orb)
	{
		return LapdFactoryHelper.narrow(_this_object(orb));
	}
	public LapdFactoryOperations _delegate()
	{
		return this._delegate;
	}
	public void _delegate(LapdFactoryOperations delegate)
	{
		this._delegate = delegate;
	}
	public POA _default_POA()
	{
		// Null when built with the one-argument constructor, in which case the servant falls back
		// to the inherited default POA.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	public void editLapdTerm (sLapdTerm term) throws xConfigError, xNoSuchLapdTerm, xInvalidDcc, xLspSizeExceedsMtu
	{
		_delegate.editLapdTerm (term);
	} // editLapdTerm
	public sLapdTerm[] getLapdTerms ()
	{
		return _delegate.getLapdTerms ();
	} // getLapdTerms
	public short getMinMtu ()
	{
		return _delegate.getMinMtu ();
	} // getMinMtu

} // class LapdFactoryPOATie
