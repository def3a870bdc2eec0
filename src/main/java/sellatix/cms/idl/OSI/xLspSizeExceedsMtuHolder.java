package sellatix.cms.idl.OSI;

/** 
* Holder class for : xLspSizeExceedsMtu
*/
public final class xLspSizeExceedsMtuHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Internal xLspSizeExceedsMtu member
	 */
	public sellatix.cms.idl.OSI.xLspSizeExceedsMtu value;

	/**
	 * Default constructor
	 */
	public xLspSizeExceedsMtuHolder()
	{ }

	/**
	 * Constructor with value initialisation
	 * @param initial the initial value
	 */
	public xLspSizeExceedsMtuHolder(sellatix.cms.idl.OSI.xLspSizeExceedsMtu initial)
	{
		// Keeps the given reference; no copy is made.
		value = initial;
	}

	/**
	 * Read xLspSizeExceedsMtu from a marshalled stream
	 * @param istream the input stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// A new exception replaces value on each read; a MARSHAL from the helper leaves the old
		// value.
		value = sellatix.cms.idl.OSI.xLspSizeExceedsMtuHelper.read(istream);
	}

	/**
	 * Write xLspSizeExceedsMtu into a marshalled stream
	 * @param ostream the output stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// Writes the id and then maxMtu, matching the helper's read order.
		sellatix.cms.idl.OSI.xLspSizeExceedsMtuHelper.write(ostream,value);
	}

	/**
	 * Return the xLspSizeExceedsMtu TypeCode
	 * @return a TypeCode
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		// Shares the helper's cached TypeCode.
		return sellatix.cms.idl.OSI.xLspSizeExceedsMtuHelper.type();
	}

}
