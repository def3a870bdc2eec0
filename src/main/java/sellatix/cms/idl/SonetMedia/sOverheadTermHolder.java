/*
 * Holder that lets an sOverheadTerm travel as a CORBA out or inout argument. All three Streamable
 * methods forward to sOverheadTermHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sOverheadTermHolder implements org.omg.CORBA.portable.Streamable
{
	public sOverheadTerm value;

	public sOverheadTermHolder ()
	{
	}
	public sOverheadTermHolder (final sOverheadTerm initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sOverheadTermHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sOverheadTermHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sOverheadTermHelper.write (out,value);
	}
}
