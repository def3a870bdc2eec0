package sellatix.cms.idl.OSI;

/** 
* Holder class for : xMaxSubnets
*/
public final class xMaxSubnetsHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Internal xMaxSubnets member
	 */
	public sellatix.cms.idl.OSI.xMaxSubnets value;

	/**
	 * Default constructor
	 */
	public xMaxSubnetsHolder()
	{ }

	/**
	 * Constructor with value initialisation
	 * @param initial the initial value
	 */
	public xMaxSubnetsHolder(sellatix.cms.idl.OSI.xMaxSubnets initial)
	{
		// Keeps the reference given by the caller.
		value = initial;
	}

	/**
	 * Read xMaxSubnets from a marshalled stream
	 * @param istream the input stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// A new instance on success; value unchanged if MARSHAL is thrown.
		value = sellatix.cms.idl.OSI.xMaxSubnetsHelper.read(istream);
	}

	/**
	 * Write xMaxSubnets into a marshalled stream
	 * @param ostream the output stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// Writes the id alone; value may be null.
		sellatix.cms.idl.OSI.xMaxSubnetsHelper.write(ostream,value);
	}

	/**
	 * Return the xMaxSubnets TypeCode
	 * @return a TypeCode
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		// Returns the helper's cached TypeCode.
		return sellatix.cms.idl.OSI.xMaxSubnetsHelper.type();
	}

}
