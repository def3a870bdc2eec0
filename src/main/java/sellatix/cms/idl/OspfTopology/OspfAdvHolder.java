/*
 * Wraps one OspfAdv as a Streamable so it can travel as an out or inout argument; reading, writing
 * and the TypeCode all go through OspfAdvHelper.
 */
package sellatix.cms.idl.OspfTopology;

// A Router Advertisement or LSA
public final class OspfAdvHolder	implements org.omg.CORBA.portable.Streamable
{
	 public OspfAdv value;

	public OspfAdvHolder ()
	{
	}

	public OspfAdvHolder (OspfAdv initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = OspfAdvHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		OspfAdvHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return OspfAdvHelper.type ();
	}

}
