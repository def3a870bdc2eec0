/*
 * Streamable holder for an xDuplicateAreaAddress out or inout parameter. _read replaces value with
 * what xDuplicateAreaAddressHelper decodes, _write sends value through the same helper, and _type
 * returns that helper's exception type code.
 */
package sellatix.cms.idl.OSI;

final public class xDuplicateAreaAddressHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xDuplicateAreaAddress value;

	public xDuplicateAreaAddressHolder ()
	{
	}

	public xDuplicateAreaAddressHolder (xDuplicateAreaAddress initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xDuplicateAreaAddressHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = xDuplicateAreaAddressHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		xDuplicateAreaAddressHelper.write (o, value);
	}

}
