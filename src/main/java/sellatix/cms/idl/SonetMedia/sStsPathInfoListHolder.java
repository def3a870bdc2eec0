/*
 * Streamable wrapper holding an sPathInfo array for out or inout parameters; forwards every call
 * to sStsPathInfoListHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sStsPathInfoListHolder implements Streamable
{
	/**
	 * Starts null, and _write needs it set because its length is written first.
	 */
	public sPathInfo[] value;

	public sStsPathInfoListHolder()
	{
		value = null;
	}

	public sStsPathInfoListHolder(sPathInfo[] initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return sStsPathInfoListHelper.type();
	}

	public void _read(InputStream i)
	{
		value = sStsPathInfoListHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		sStsPathInfoListHelper.write(o, value);
	}

}
