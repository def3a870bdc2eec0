/*
 * Lets an xProtectActive travel as a Streamable value; each operation forwards to
 * xProtectActiveHelper, so the only data on the wire is the exception's id.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of exception "xProtectActive"
 */

public final class xProtectActiveHolder
	implements Streamable
{
	public xProtectActive value;

	public xProtectActiveHolder ()
	{
	}
	public xProtectActiveHolder (final xProtectActive initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return xProtectActiveHelper.type ();
	}
	public void _write (final OutputStream out)
	{
		xProtectActiveHelper.write (out,value);
	}
	public void _read (final InputStream in)
	{
		// Yields a new instance whose reason is the id.
		value = xProtectActiveHelper.read (in);
	}
}
