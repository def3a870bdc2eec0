/*
 * Mutable box around one sUnprotectedLineProvision for CORBA out and inout parameters. _read
 * replaces value with a newly decoded struct, _write marshals the current value, and _type reports
 * the struct's TypeCode, each by delegating to sUnprotectedLineProvisionHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL struct "sUnprotectedLineProvision".
 */
public final class sUnprotectedLineProvisionHolder
	implements Streamable
{
	/**
	 * Null until it is set by the constructor or by _read; _write hands it to the helper as it is.
	 */
	public sUnprotectedLineProvision value;

	public sUnprotectedLineProvisionHolder ()
	{
	}

	public sUnprotectedLineProvisionHolder (final sUnprotectedLineProvision initial)
	{
		value = initial;
	}

	public TypeCode _type ()
	{
		return sUnprotectedLineProvisionHelper.type ();
	}

	public void _read (final InputStream in)
	{
		value = sUnprotectedLineProvisionHelper.read (in);
	}

	public void _write (final OutputStream _out)
	{
		sUnprotectedLineProvisionHelper.write (_out,value);
	}
}
