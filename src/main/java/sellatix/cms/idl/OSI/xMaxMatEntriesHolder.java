package sellatix.cms.idl.OSI;

/** 
* Holder class for : xMaxMatEntries
*/
public final class xMaxMatEntriesHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Internal xMaxMatEntries member
	 */
	public sellatix.cms.idl.OSI.xMaxMatEntries value;

	/**
	 * Default constructor
	 */
	public xMaxMatEntriesHolder()
	{ }

	/**
	 * Constructor with value initialisation
	 * @param initial the initial value
	 */
	public xMaxMatEntriesHolder(sellatix.cms.idl.OSI.xMaxMatEntries initial)
	{
		// Stores the given reference without copying.
		value = initial;
	}

	/**
	 * Read xMaxMatEntries from a marshalled stream
	 * @param istream the input stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// A failed read throws MARSHAL and keeps the previous value.
		value = sellatix.cms.idl.OSI.xMaxMatEntriesHelper.read(istream);
	}

	/**
	 * Write xMaxMatEntries into a marshalled stream
	 * @param ostream the output stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// Writes only the id, so a null value still works.
		sellatix.cms.idl.OSI.xMaxMatEntriesHelper.write(ostream,value);
	}

	/**
	 * Return the xMaxMatEntries TypeCode
	 * @return a TypeCode
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		// Shares the cached TypeCode from the helper.
		return sellatix.cms.idl.OSI.xMaxMatEntriesHelper.type();
	}

}
