/*
 * Mutable box around one sVcatTermAttributes for CORBA out and inout parameters. _read replaces
 * value with a newly decoded struct, _write marshals the current value, and _type reports the
 * struct's TypeCode, all through sVcatTermAttributesHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL struct "sVcatTermAttributes".
 */
public final class sVcatTermAttributesHolder
	implements Streamable
{
	/**
	 * Null until it is set by the constructor or by _read; _write passes it on to the helper
	 * unchanged.
	 */
	public sVcatTermAttributes value;

	public sVcatTermAttributesHolder ()
	{
	}

	public sVcatTermAttributesHolder (final sVcatTermAttributes initial)
	{
		value = initial;
	}

	public TypeCode _type ()
	{
		return sVcatTermAttributesHelper.type ();
	}

	public void _read (final InputStream in)
	{
		value = sVcatTermAttributesHelper.read (in);
	}

	public void _write (final OutputStream _out)
	{
		sVcatTermAttributesHelper.write (_out,value);
	}
}
