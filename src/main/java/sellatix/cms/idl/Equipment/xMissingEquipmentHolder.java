/*
 * Carries an xMissingEquipment through Streamable calls such as out or inout parameters, passing
 * every operation to xMissingEquipmentHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of exception "xMissingEquipment"
 */

public final class xMissingEquipmentHolder
	implements Streamable
{
	public xMissingEquipment value;

	public xMissingEquipmentHolder ()
	{
	}
	public xMissingEquipmentHolder (final xMissingEquipment initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return xMissingEquipmentHelper.type ();
	}
	public void _write (final OutputStream out)
	{
		xMissingEquipmentHelper.write (out,value);
	}
	public void _read (final InputStream in)
	{
		// A stream holding a different exception id makes the helper throw MARSHAL before the
		// assignment, leaving value unchanged.
		value = xMissingEquipmentHelper.read (in);
	}
}
