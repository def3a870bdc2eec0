/*
 * Lets a byte array travel as a Streamable out or inout argument, with the two-element bound
 * checked by sValidNselsHelper on both read and write.
 */
package sellatix.cms.idl.OSI;

final public class sValidNselsHolder
	implements org.omg.CORBA.portable.Streamable
{
	public byte[] value;

	public sValidNselsHolder ()
	{
	}

	public sValidNselsHolder (byte[] initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sValidNselsHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = sValidNselsHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		sValidNselsHelper.write (o, value);
	}

}
