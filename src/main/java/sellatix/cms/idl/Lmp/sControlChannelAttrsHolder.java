/*
 * Streamable wrapper for one sControlChannelAttrs in the value field. _type, _read and _write all
 * hand off to sControlChannelAttrsHelper, and _read replaces value with a newly decoded object.
 */
package sellatix.cms.idl.Lmp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sControlChannelAttrsHolder implements Streamable
{
	public sControlChannelAttrsHolder (){}
	public sControlChannelAttrsHolder (sControlChannelAttrs initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return sControlChannelAttrsHelper.type();
	}
	public void _read (InputStream in)
	{
		value = sControlChannelAttrsHelper.read(in);
	}
	public void _write (OutputStream out)
	{
		sControlChannelAttrsHelper.write(out, value);
	}
	public sControlChannelAttrs value;
};
