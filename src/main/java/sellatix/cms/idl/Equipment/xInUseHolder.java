/*
 * Wraps an xInUse as a Streamable; type, marshalling and unmarshalling all pass through
 * xInUseHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of exception "xInUse"
 */

public final class xInUseHolder
	implements Streamable
{
	public xInUse value;

	public xInUseHolder ()
	{
	}
	public xInUseHolder (final xInUse initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return xInUseHelper.type ();
	}
	public void _write (final OutputStream out)
	{
		// value may be null here, since the helper writes only the id.
		xInUseHelper.write (out,value);
	}
	public void _read (final InputStream in)
	{
		value = xInUseHelper.read (in);
	}
}
