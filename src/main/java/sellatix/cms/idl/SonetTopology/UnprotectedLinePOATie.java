/*
 * Serves the UnprotectedLine interface by forwarding each operation to a separate
 * UnprotectedLineOperations object, so the implementation need not extend the POA base class
 * itself. The inherited dispatcher calls these methods, which pass arguments, results and
 * exceptions through unchanged. The delegate can be swapped at runtime, and an optional POA
 * replaces the inherited default.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.PortableServer.POA;

/**
 *	Generated from IDL interface "UnprotectedLine"
 */

public class UnprotectedLinePOATie
	extends UnprotectedLinePOA
{
	/**
	 * Receives every forwarded call and must be set before any operation arrives, because each
	 * method dereferences it directly.
	 */
	private UnprotectedLineOperations _delegate;

	private POA _poa;
	public UnprotectedLinePOATie(UnprotectedLineOperations delegate)
	{
		_delegate = delegate;
	}
	public UnprotectedLinePOATie(UnprotectedLineOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public sellatix.cms.idl.SonetTopology.UnprotectedLine _this()
	{
		return sellatix.cms.idl.SonetTopology.UnprotectedLineHelper.narrow(_this_object());
	}
	public sellatix.cms.idl.SonetTopology.UnprotectedLine _this(org.omg.CORBA.ORB orb)
	{
		return sellatix.cms.idl.SonetTopology.UnprotectedLineHelper.narrow(_this_object(orb));
	}
	public UnprotectedLineOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(UnprotectedLineOperations delegate)
	{
		_delegate = delegate;
	}
	/**
	 * Returns the POA given to the two-argument constructor, or the inherited default when the
	 * one-argument constructor left it null.
	 */
	public POA _default_POA()
	{
		if(_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	public void name(java.lang.String newName)
	{
		_delegate.name(newName);
	} // name

	public java.lang.String name()
	{
		return _delegate.name();
	} // name

	public sellatix.cms.idl.SonetMedia.Pool pool()
	{
		return _delegate.pool();
	} // pool

	public sellatix.cms.idl.SonetTopology.sUnprotectedLineProvision provision()
	{
		return _delegate.provision();
	} // provision

	public sellatix.cms.idl.SonetTopology.eElementType type()
	{
		return _delegate.type();
	} // type

	public boolean isPoolless()
	{
		return _delegate.isPoolless();
	} // isPoolless

}
