/*
 * Carries an sSubnet array as a Streamable so it can serve as an out or inout argument, handing
 * encoding, decoding and the type code to sSubnetListHelper.
 */
package sellatix.cms.idl.OSI;

final public class sSubnetListHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sSubnet[] value;

	public sSubnetListHolder ()
	{
	}

	public sSubnetListHolder (sSubnet[] initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sSubnetListHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = sSubnetListHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		sSubnetListHelper.write (o, value);
	}

}
