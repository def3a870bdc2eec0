/*
 * Wraps an sVlanInfo array so it can be passed as an out or inout argument. _read swaps in a newly
 * decoded array, and _write sends the current one, both through sVlanInfoListHelper.
 */
package sellatix.cms.idl.Circuits;

import sellatix.cms.idl.Vlan.sVlanInfo;

public final class sVlanInfoListHolder
        implements org.omg.CORBA.portable.Streamable
{
	 public sVlanInfo value[] = null;

	public sVlanInfoListHolder ()
	{
	}

	public sVlanInfoListHolder (sVlanInfo[] initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sVlanInfoListHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = sVlanInfoListHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		sVlanInfoListHelper.write(o, value);
	}
}
