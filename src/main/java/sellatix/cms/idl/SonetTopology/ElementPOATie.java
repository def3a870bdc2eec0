/*
 * Adapts any ElementOperations object into an Element servant. Requests dispatched by the
 * inherited ElementPOA._invoke land in these methods, which forward to the delegate. _default_POA
 * prefers a POA passed to the constructor over the Servant's own.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * IDL Definition for Element interface.
 */
public class ElementPOATie extends ElementPOA
{

	/**
	 * Can be replaced through the _delegate setter, but must be set before a request arrives,
	 * since the forwarding methods use it without a null check.
	 */
	private ElementOperations _delegate;

	private org.omg.PortableServer.POA _poa;

	public ElementPOATie(ElementOperations delegate)
	{
		_delegate = delegate;
	}

	public ElementPOATie(ElementOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public Element _this()
	{
		return ElementHelper.narrow(_this_object());
	}

	public Element _this(org.omg.CORBA.ORB orb)
	{
		return ElementHelper.narrow(_this_object(orb));
	}

	public ElementOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(ElementOperations delegate)
	{
		_delegate = delegate;
	}

	public org.omg.PortableServer.POA _default_POA()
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

	public void name(String aName)
	{
		_delegate.name(aName);
	}

	public String name()
	{
		return _delegate.name();
	}

	public eElementType type()
	{
		return _delegate.type();
	}

} // class ElementPOATie
