/*
 * Holds an xDuplexUnlocked for Streamable-based passing, with type, read and write handed to
 * xDuplexUnlockedHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of exception "xDuplexUnlocked"
 */

public final class xDuplexUnlockedHolder
	implements Streamable
{
	public xDuplexUnlocked value;

	public xDuplexUnlockedHolder ()
	{
	}
	public xDuplexUnlockedHolder (final xDuplexUnlocked initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return xDuplexUnlockedHelper.type ();
	}
	public void _write (final OutputStream out)
	{
		xDuplexUnlockedHelper.write (out,value);
	}
	public void _read (final InputStream in)
	{
		// Replaces value with a new exception; the stream must start with the xDuplexUnlocked id
		// or MARSHAL is thrown.
		value = xDuplexUnlockedHelper.read (in);
	}
}
