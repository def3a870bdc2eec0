/*
 * Boxes an sLineThresholds600 so CORBA out and inout parameters can return one. _type, _read and
 * _write all delegate to sLineThresholds600Helper, and value stays null until it is set.
 */
package sellatix.cms.idl.SonetMedia;

public final class sLineThresholds600Holder implements org.omg.CORBA.portable.Streamable
{
	public sLineThresholds600 value;

	public sLineThresholds600Holder ()
	{
	}
	public sLineThresholds600Holder (final sLineThresholds600 initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sLineThresholds600Helper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sLineThresholds600Helper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sLineThresholds600Helper.write (out,value);
	}
}
