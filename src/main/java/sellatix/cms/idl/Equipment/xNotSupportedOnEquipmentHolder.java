/*
 * Carries an xNotSupportedOnEquipment through Streamable calls, delegating TypeCode, writing and
 * reading to xNotSupportedOnEquipmentHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of exception "xNotSupportedOnEquipment"
 */

public final class xNotSupportedOnEquipmentHolder
	implements Streamable
{
	public xNotSupportedOnEquipment value;

	public xNotSupportedOnEquipmentHolder ()
	{
	}
	public xNotSupportedOnEquipmentHolder (final xNotSupportedOnEquipment initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return xNotSupportedOnEquipmentHelper.type ();
	}
	public void _write (final OutputStream out)
	{
		// value must be set first, since the helper reads value.message; a holder made with the
		// no-argument constructor cannot be written.
		xNotSupportedOnEquipmentHelper.write (out,value);
	}
	public void _read (final InputStream in)
	{
		// The new instance gets its message from the stream.
		value = xNotSupportedOnEquipmentHelper.read (in);
	}
}
