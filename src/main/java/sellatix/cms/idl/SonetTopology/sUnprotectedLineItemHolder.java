/*
 * Mutable box around one sUnprotectedLineItem, as used for CORBA out and inout parameters. _read
 * replaces value with a newly decoded struct, _write marshals the current value, and _type reports
 * the struct TypeCode, each by delegating to sUnprotectedLineItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL struct "sUnprotectedLineItem".
 */
public final class sUnprotectedLineItemHolder
	implements Streamable
{
	/**
	 * Null until it is set by the constructor or by _read; _write passes it to the helper
	 * unchanged.
	 */
	public sUnprotectedLineItem value;

	public sUnprotectedLineItemHolder ()
	{
	}

	public sUnprotectedLineItemHolder (final sUnprotectedLineItem initial)
	{
		value = initial;
	}

	public TypeCode _type ()
	{
		return sUnprotectedLineItemHelper.type ();
	}

	public void _read (final InputStream in)
	{
		value = sUnprotectedLineItemHelper.read (in);
	}

	public void _write (final OutputStream _out)
	{
		sUnprotectedLineItemHelper.write (_out,value);
	}
}
