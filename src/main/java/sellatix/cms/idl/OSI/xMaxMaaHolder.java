package sellatix.cms.idl.OSI;

/** 
* Holder class for : xMaxMaa
*/
public final class xMaxMaaHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Internal xMaxMaa member
	 */
	public sellatix.cms.idl.OSI.xMaxMaa value;

	/**
	 * Default constructor
	 */
	public xMaxMaaHolder()
	{ }

	/**
	 * Constructor with value initialisation
	 * @param initial the initial value
	 */
	public xMaxMaaHolder(sellatix.cms.idl.OSI.xMaxMaa initial)
	{
		// Keeps the caller's reference.
		value = initial;
	}

	/**
	 * Read xMaxMaa from a marshalled stream
	 * @param istream the input stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// Replaced by a new instance on success; unchanged if MARSHAL is thrown.
		value = sellatix.cms.idl.OSI.xMaxMaaHelper.read(istream);
	}

	/**
	 * Write xMaxMaa into a marshalled stream
	 * @param ostream the output stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// Only the id goes out, so a null value still writes.
		sellatix.cms.idl.OSI.xMaxMaaHelper.write(ostream,value);
	}

	/**
	 * Return the xMaxMaa TypeCode
	 * @return a TypeCode
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		// Returns the helper's shared TypeCode.
		return sellatix.cms.idl.OSI.xMaxMaaHelper.type();
	}

}
