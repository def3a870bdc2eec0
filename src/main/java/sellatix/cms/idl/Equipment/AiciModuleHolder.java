/*
 * Carries an AiciModule reference for out and inout parameters and hands reading, writing and the
 * type code to AiciModuleHelper. With the no-argument constructor, value starts null.
 */
package sellatix.cms.idl.Equipment;

/**
* IDL:Equipment/AiciModule:1.0
*/
public final class AiciModuleHolder	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.Equipment.AiciModule value;

	public AiciModuleHolder ()
	{
	}

	public AiciModuleHolder (sellatix.cms.idl.Equipment.AiciModule initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = sellatix.cms.idl.Equipment.AiciModuleHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.Equipment.AiciModuleHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Equipment.AiciModuleHelper.type ();
	}
}
