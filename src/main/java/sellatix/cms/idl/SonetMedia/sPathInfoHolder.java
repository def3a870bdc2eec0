/*
 * Box holding one sPathInfo for CORBA out and inout parameters. Reading, writing and the type code
 * go through sPathInfoHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathInfoHolder implements org.omg.CORBA.portable.Streamable
{
	public sPathInfo value;

	public sPathInfoHolder ()
	{
	}
	public sPathInfoHolder (final sPathInfo initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sPathInfoHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sPathInfoHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sPathInfoHelper.write (out,value);
	}
}
