/*
 * Mutable box around an sUnprotectedLineItem array for CORBA out and inout parameters. _read
 * replaces value with a newly decoded array, _write marshals the current array, and _type reports
 * the list alias TypeCode, all through sUnprotectedLineListHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL definition of alias "sUnprotectedLineList".
 */
public final class sUnprotectedLineListHolder
	implements Streamable
{
	/**
	 * Holds the array reference itself, so edits made through other references to the same array
	 * are visible here.
	 */
	public sUnprotectedLineItem[] value;

	public sUnprotectedLineListHolder ()
	{
	}

	public sUnprotectedLineListHolder (final sUnprotectedLineItem[] initial)
	{
		value = initial;
	}

	public TypeCode _type ()
	{
		return sUnprotectedLineListHelper.type ();
	}

	public void _read (final InputStream in)
	{
		value = sUnprotectedLineListHelper.read (in);
	}

	public void _write (final OutputStream _out)
	{
		sUnprotectedLineListHelper.write (_out,value);
	}
}
