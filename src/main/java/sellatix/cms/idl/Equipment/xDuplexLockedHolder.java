/*
 * Carries an xDuplexLocked through the Streamable interface, as used for out and inout parameters.
 * Every method delegates to xDuplexLockedHelper. _read swaps in a fresh instance, and _write emits
 * only the id, whatever value holds.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of exception "xDuplexLocked"
 */

public final class xDuplexLockedHolder
	implements Streamable
{
	public xDuplexLocked value;

	public xDuplexLockedHolder ()
	{
	}
	public xDuplexLockedHolder (final xDuplexLocked initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return xDuplexLockedHelper.type ();
	}
	public void _write (final OutputStream out)
	{
		xDuplexLockedHelper.write (out,value);
	}
	public void _read (final InputStream in)
	{
		value = xDuplexLockedHelper.read (in);
	}
}
