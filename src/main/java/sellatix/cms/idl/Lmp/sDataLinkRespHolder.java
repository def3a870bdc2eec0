/*
 * Streamable wrapper for one sDataLinkResp in value. It hands off to sDataLinkRespHelper, and
 * _read replaces value with a new object.
 */
package sellatix.cms.idl.Lmp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sDataLinkRespHolder implements Streamable
{
	public sDataLinkRespHolder (){}
	public sDataLinkRespHolder (sDataLinkResp initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return sDataLinkRespHelper.type();
	}
	public void _read (InputStream in)
	{
		value = sDataLinkRespHelper.read(in);
	}
	public void _write (OutputStream out)
	{
		sDataLinkRespHelper.write(out, value);
	}
	public sDataLinkResp value;
};
