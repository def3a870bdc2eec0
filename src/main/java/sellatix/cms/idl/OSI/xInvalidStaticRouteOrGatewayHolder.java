package sellatix.cms.idl.OSI;

/** 
* Holder class for : xInvalidStaticRouteOrGateway
*/
public final class xInvalidStaticRouteOrGatewayHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Internal xInvalidStaticRouteOrGateway member
	 */
	public sellatix.cms.idl.OSI.xInvalidStaticRouteOrGateway value;

	/**
	 * Default constructor
	 */
	public xInvalidStaticRouteOrGatewayHolder()
	{ }

	/**
	 * Constructor with value initialisation
	 * @param initial the initial value
	 */
	public xInvalidStaticRouteOrGatewayHolder(sellatix.cms.idl.OSI.xInvalidStaticRouteOrGateway initial)
	{
		// The holder keeps the given reference as is, so later changes to that exception object
		// show through value.
		value = initial;
	}

	/**
	 * Read xInvalidStaticRouteOrGateway from a marshalled stream
	 * @param istream the input stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a new exception read from the stream; a wrong repository id makes
		// the helper throw MARSHAL and leaves value untouched.
		value = sellatix.cms.idl.OSI.xInvalidStaticRouteOrGatewayHelper.read(istream);
	}

	/**
	 * Write xInvalidStaticRouteOrGateway into a marshalled stream
	 * @param ostream the output stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// Delegates to the helper, which writes the repository id first, so the matching read can
		// check it.
		sellatix.cms.idl.OSI.xInvalidStaticRouteOrGatewayHelper.write(ostream,value);
	}

	/**
	 * Return the xInvalidStaticRouteOrGateway TypeCode
	 * @return a TypeCode
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		// Returns the helper's TypeCode, which is built once and then reused.
		return sellatix.cms.idl.OSI.xInvalidStaticRouteOrGatewayHelper.type();
	}

}
