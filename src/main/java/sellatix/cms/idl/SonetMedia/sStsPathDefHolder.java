/*
 * Streamable wrapper for one sStsPathDef as an out or inout parameter; every method forwards to
 * sStsPathDefHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sStsPathDefHolder implements Streamable
{
	/**
	 * Null until set, and _write passes it straight to the helper.
	 */
	public sStsPathDef value;

	public sStsPathDefHolder()
	{
		value = null;
	}

	public sStsPathDefHolder(sStsPathDef initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return sStsPathDefHelper.type();
	}

	public void _read(InputStream i)
	{
		value = sStsPathDefHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		sStsPathDefHelper.write(o, value);
	}

}
