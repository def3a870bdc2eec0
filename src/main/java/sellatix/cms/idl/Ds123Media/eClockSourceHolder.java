/*
 * Holds one eClockSource in a public field so a call can fill it in or replace it, as CORBA out
 * and inout parameters need. Its stream and type methods all hand off to eClockSourceHelper.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eClockSource"
*/

public final class eClockSourceHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public sellatix.cms.idl.Ds123Media.eClockSource value;

	/**
	 * Leaves value null. Set it, or fill it with _read, before calling _write, because
	 * Helper.write calls value() on it.
	 */
	public eClockSourceHolder ()
	{
	}
	public eClockSourceHolder ( sellatix.cms.idl.Ds123Media.eClockSource arg )
	{
		value = arg;
	}
	public void _read ( org.omg.CORBA.portable.InputStream in )
	{
		value = sellatix.cms.idl.Ds123Media.eClockSourceHelper.read(in);
	}

	public void _write ( org.omg.CORBA.portable.OutputStream out )
	{
		sellatix.cms.idl.Ds123Media.eClockSourceHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Ds123Media.eClockSourceHelper.type();
	}

}
