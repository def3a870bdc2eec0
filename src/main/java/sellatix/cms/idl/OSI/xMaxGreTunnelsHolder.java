package sellatix.cms.idl.OSI;

/** 
* Holder class for : xMaxGreTunnels
*/
public final class xMaxGreTunnelsHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Internal xMaxGreTunnels member
	 */
	public sellatix.cms.idl.OSI.xMaxGreTunnels value;

	/**
	 * Default constructor
	 */
	public xMaxGreTunnelsHolder()
	{ }

	/**
	 * Constructor with value initialisation
	 * @param initial the initial value
	 */
	public xMaxGreTunnelsHolder(sellatix.cms.idl.OSI.xMaxGreTunnels initial)
	{
		// Stores the reference as given.
		value = initial;
	}

	/**
	 * Read xMaxGreTunnels from a marshalled stream
	 * @param istream the input stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// Each read produces a new instance; a MARSHAL leaves value unchanged.
		value = sellatix.cms.idl.OSI.xMaxGreTunnelsHelper.read(istream);
	}

	/**
	 * Write xMaxGreTunnels into a marshalled stream
	 * @param ostream the output stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// Writes only the repository id, so value may be null here.
		sellatix.cms.idl.OSI.xMaxGreTunnelsHelper.write(ostream,value);
	}

	/**
	 * Return the xMaxGreTunnels TypeCode
	 * @return a TypeCode
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		// Uses the helper's cached TypeCode.
		return sellatix.cms.idl.OSI.xMaxGreTunnelsHelper.type();
	}

}
