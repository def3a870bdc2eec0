/*
 * Streamable wrapper for an sStsAttributes array used as an out or inout parameter; forwards every
 * call to sStsAttributesListHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sStsAttributesListHolder implements Streamable
{
	/**
	 * Starts null, and _write needs it set because the list helper reads its length.
	 */
	public sStsAttributes[] value;

	public sStsAttributesListHolder()
	{
		value = null;
	}

	public sStsAttributesListHolder (sStsAttributes[] initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return sStsAttributesListHelper.type();
	}

	public void _read(InputStream i)
	{
		value = sStsAttributesListHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		sStsAttributesListHelper.write(o, value);
	}

}
