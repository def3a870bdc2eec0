package sellatix.cms.idl.OSI;

/** 
* Holder class for : xNoSuchAreaAddress
*/
public final class xNoSuchAreaAddressHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Internal xNoSuchAreaAddress member
	 */
	public sellatix.cms.idl.OSI.xNoSuchAreaAddress value;

	/**
	 * Default constructor
	 */
	public xNoSuchAreaAddressHolder()
	{ }

	/**
	 * Constructor with value initialisation
	 * @param initial the initial value
	 */
	public xNoSuchAreaAddressHolder(sellatix.cms.idl.OSI.xNoSuchAreaAddress initial)
	{
		// Keeps the caller's reference without copying.
		value = initial;
	}

	/**
	 * Read xNoSuchAreaAddress from a marshalled stream
	 * @param istream the input stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// A new instance replaces value on success; a MARSHAL leaves the old one.
		value = sellatix.cms.idl.OSI.xNoSuchAreaAddressHelper.read(istream);
	}

	/**
	 * Write xNoSuchAreaAddress into a marshalled stream
	 * @param ostream the output stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// Only the repository id is written, so a null value is fine.
		sellatix.cms.idl.OSI.xNoSuchAreaAddressHelper.write(ostream,value);
	}

	/**
	 * Return the xNoSuchAreaAddress TypeCode
	 * @return a TypeCode
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		// Returns the helper's cached TypeCode.
		return sellatix.cms.idl.OSI.xNoSuchAreaAddressHelper.type();
	}

}
