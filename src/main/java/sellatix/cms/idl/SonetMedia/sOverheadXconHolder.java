/*
 * Box for an sOverheadXcon used as a CORBA out or inout parameter. Its type code and stream
 * handling come from sOverheadXconHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sOverheadXconHolder implements org.omg.CORBA.portable.Streamable
{
	public sOverheadXcon value;

	public sOverheadXconHolder ()
	{
	}
	public sOverheadXconHolder (final sOverheadXcon initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sOverheadXconHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sOverheadXconHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sOverheadXconHelper.write (out,value);
	}
}
