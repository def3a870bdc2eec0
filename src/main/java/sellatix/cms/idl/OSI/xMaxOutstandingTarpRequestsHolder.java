package sellatix.cms.idl.OSI;

/** 
* Holder class for : xMaxOutstandingTarpRequests
*/
public final class xMaxOutstandingTarpRequestsHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Internal xMaxOutstandingTarpRequests member
	 */
	public sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests value;

	/**
	 * Default constructor
	 */
	public xMaxOutstandingTarpRequestsHolder()
	{ }

	/**
	 * Constructor with value initialisation
	 * @param initial the initial value
	 */
	public xMaxOutstandingTarpRequestsHolder(sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests initial)
	{
		// Keeps the reference as given; no copy is made.
		value = initial;
	}

	/**
	 * Read xMaxOutstandingTarpRequests from a marshalled stream
	 * @param istream the input stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// On success a new instance replaces value; on MARSHAL the old one stays.
		value = sellatix.cms.idl.OSI.xMaxOutstandingTarpRequestsHelper.read(istream);
	}

	/**
	 * Write xMaxOutstandingTarpRequests into a marshalled stream
	 * @param ostream the output stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// Writes the repository id only; a null value still marshals.
		sellatix.cms.idl.OSI.xMaxOutstandingTarpRequestsHelper.write(ostream,value);
	}

	/**
	 * Return the xMaxOutstandingTarpRequests TypeCode
	 * @return a TypeCode
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		// The helper caches the TypeCode, so repeated calls return the same object.
		return sellatix.cms.idl.OSI.xMaxOutstandingTarpRequestsHelper.type();
	}

}
