/*
 * Mutable box for an sLineThresholds used as a CORBA out or inout parameter. _read replaces value
 * with a new object from sLineThresholdsHelper, and _write encodes the current value.
 */
package sellatix.cms.idl.SonetMedia;

public final class sLineThresholdsHolder implements org.omg.CORBA.portable.Streamable
{
	public sLineThresholds value;

	public sLineThresholdsHolder ()
	{
	}
	public sLineThresholdsHolder (final sLineThresholds initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sLineThresholdsHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sLineThresholdsHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sLineThresholdsHelper.write (out,value);
	}
}
