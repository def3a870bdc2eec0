/*
 * Streamable holder that lets an xCannotRemovePaa be passed as an out or inout parameter, reading
 * and writing it through xCannotRemovePaaHelper and reporting that helper's type code.
 */
package sellatix.cms.idl.OSI;

final public class xCannotRemovePaaHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xCannotRemovePaa value;

	public xCannotRemovePaaHolder ()
	{
	}

	public xCannotRemovePaaHolder (xCannotRemovePaa initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xCannotRemovePaaHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = xCannotRemovePaaHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		xCannotRemovePaaHelper.write (o, value);
	}

}
