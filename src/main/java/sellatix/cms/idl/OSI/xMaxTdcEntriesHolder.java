package sellatix.cms.idl.OSI;

/** 
* Holder class for : xMaxTdcEntries
*/
public final class xMaxTdcEntriesHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Internal xMaxTdcEntries member
	 */
	public sellatix.cms.idl.OSI.xMaxTdcEntries value;

	/**
	 * Default constructor
	 */
	public xMaxTdcEntriesHolder()
	{ }

	/**
	 * Constructor with value initialisation
	 * @param initial the initial value
	 */
	public xMaxTdcEntriesHolder(sellatix.cms.idl.OSI.xMaxTdcEntries initial)
	{
		// Stores the given reference directly.
		value = initial;
	}

	/**
	 * Read xMaxTdcEntries from a marshalled stream
	 * @param istream the input stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// Each successful read makes a new instance; a MARSHAL leaves value as it was.
		value = sellatix.cms.idl.OSI.xMaxTdcEntriesHelper.read(istream);
	}

	/**
	 * Write xMaxTdcEntries into a marshalled stream
	 * @param ostream the output stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// Writes the id only; a null value still marshals.
		sellatix.cms.idl.OSI.xMaxTdcEntriesHelper.write(ostream,value);
	}

	/**
	 * Return the xMaxTdcEntries TypeCode
	 * @return a TypeCode
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		// The same cached TypeCode the helper returns.
		return sellatix.cms.idl.OSI.xMaxTdcEntriesHelper.type();
	}

}
