/*
 * Wraps one sLineStats in a mutable box so CORBA out and inout parameters can carry it. Reading,
 * writing and the type code all delegate to sLineStatsHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sLineStatsHolder implements org.omg.CORBA.portable.Streamable
{
	public sLineStats value;

	public sLineStatsHolder ()
	{
	}
	public sLineStatsHolder (final sLineStats initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sLineStatsHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sLineStatsHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sLineStatsHelper.write (out,value);
	}
}
