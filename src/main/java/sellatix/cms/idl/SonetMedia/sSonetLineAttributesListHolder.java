/*
 * Streamable wrapper holding an sSonetLineAttributes array for out or inout parameters; every call
 * forwards to sSonetLineAttributesListHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sSonetLineAttributesListHolder implements Streamable
{
	/**
	 * Null until assigned or read, and write needs it non-null because the helper reads its
	 * length.
	 */
	public sSonetLineAttributes[] value;

	public sSonetLineAttributesListHolder()
	{
		value = null;
	}

	public sSonetLineAttributesListHolder (sSonetLineAttributes[] initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return sSonetLineAttributesListHelper.type();
	}

	public void _read(InputStream i)
	{
		value = sSonetLineAttributesListHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		sSonetLineAttributesListHelper.write(o, value);
	}

}
