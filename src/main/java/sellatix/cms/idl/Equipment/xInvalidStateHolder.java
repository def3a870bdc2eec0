/*
 * Boxes an xInvalidState as a Streamable, delegating its TypeCode and stream handling to
 * xInvalidStateHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of exception "xInvalidState"
 */

public final class xInvalidStateHolder
	implements Streamable
{
	public xInvalidState value;

	public xInvalidStateHolder ()
	{
	}
	/**
	 * Stores the given reference as is; value stays null from the no-argument constructor until
	 * _read fills it.
	 */
	public xInvalidStateHolder (final xInvalidState initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return xInvalidStateHelper.type ();
	}
	public void _write (final OutputStream out)
	{
		xInvalidStateHelper.write (out,value);
	}
	public void _read (final InputStream in)
	{
		value = xInvalidStateHelper.read (in);
	}
}
