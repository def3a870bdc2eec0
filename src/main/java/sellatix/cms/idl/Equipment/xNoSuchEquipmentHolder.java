/*
 * Wraps an xNoSuchEquipment for Streamable use; the TypeCode and both stream directions come from
 * xNoSuchEquipmentHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of exception "xNoSuchEquipment"
 */

public final class xNoSuchEquipmentHolder
	implements Streamable
{
	public xNoSuchEquipment value;

	public xNoSuchEquipmentHolder ()
	{
	}
	public xNoSuchEquipmentHolder (final xNoSuchEquipment initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return xNoSuchEquipmentHelper.type ();
	}
	public void _write (final OutputStream out)
	{
		// Only the id is written, so value may be null here.
		xNoSuchEquipmentHelper.write (out,value);
	}
	public void _read (final InputStream in)
	{
		value = xNoSuchEquipmentHelper.read (in);
	}
}
