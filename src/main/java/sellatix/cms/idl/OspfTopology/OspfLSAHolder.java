/*
 * Streamable wrapper around one OspfLSA for out and inout arguments, with all marshalling and the
 * TypeCode delegated to OspfLSAHelper.
 */
package sellatix.cms.idl.OspfTopology;

// A Link State Advertisement
public final class OspfLSAHolder	implements org.omg.CORBA.portable.Streamable
{
	 public OspfLSA value;

	public OspfLSAHolder ()
	{
	}

	public OspfLSAHolder (OspfLSA initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = OspfLSAHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		OspfLSAHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return OspfLSAHelper.type ();
	}

}
