/*
 * Streamable wrapper holding an sStsPathDef array for out or inout parameters; forwards every call
 * to sStsPathDefListHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sStsPathDefListHolder implements Streamable
{
	/**
	 * Starts null, and _write needs it set because its length is written first.
	 */
	public sStsPathDef[] value;

	public sStsPathDefListHolder()
	{
		value = null;
	}

	public sStsPathDefListHolder(sStsPathDef[] initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return sStsPathDefListHelper.type();
	}

	public void _read(InputStream i)
	{
		value = sStsPathDefListHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		sStsPathDefListHelper.write(o, value);
	}

}
