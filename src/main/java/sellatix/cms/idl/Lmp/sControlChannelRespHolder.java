/*
 * Streamable wrapper for one sControlChannelResp in value. _type, _read and _write all hand off to
 * sControlChannelRespHelper, and _read replaces value with a new object.
 */
package sellatix.cms.idl.Lmp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sControlChannelRespHolder implements Streamable
{
	public sControlChannelRespHolder (){}
	public sControlChannelRespHolder (sControlChannelResp initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return sControlChannelRespHelper.type();
	}
	public void _read (InputStream in)
	{
		value = sControlChannelRespHelper.read(in);
	}
	public void _write (OutputStream out)
	{
		sControlChannelRespHelper.write(out, value);
	}
	public sControlChannelResp value;
};
