/*
 * Lets an xInvalidData be passed as a Streamable value, for instance as an out parameter; each of
 * _type, _write and _read forwards to xInvalidDataHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of exception "xInvalidData"
 */

public final class xInvalidDataHolder
	implements Streamable
{
	public xInvalidData value;

	public xInvalidDataHolder ()
	{
	}
	public xInvalidDataHolder (final xInvalidData initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return xInvalidDataHelper.type ();
	}
	public void _write (final OutputStream out)
	{
		xInvalidDataHelper.write (out,value);
	}
	public void _read (final InputStream in)
	{
		// The previous value is discarded, not updated.
		value = xInvalidDataHelper.read (in);
	}
}
