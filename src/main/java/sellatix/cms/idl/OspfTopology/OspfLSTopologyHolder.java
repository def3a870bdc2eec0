/*
 * Holds one OspfLSTopology as a Streamable so it can be passed as an out or inout argument; _read,
 * _write and _type all delegate to OspfLSTopologyHelper.
 */
package sellatix.cms.idl.OspfTopology;

// Collection of LSAs or Link State Advertisements
public final class OspfLSTopologyHolder	implements org.omg.CORBA.portable.Streamable
{
	 public OspfLSTopology value;

	public OspfLSTopologyHolder ()
	{
	}

	public OspfLSTopologyHolder (OspfLSTopology initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = OspfLSTopologyHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		OspfLSTopologyHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return OspfLSTopologyHelper.type ();
	}

}
