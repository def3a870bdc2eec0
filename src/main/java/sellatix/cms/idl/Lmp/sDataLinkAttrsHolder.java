/*
 * Streamable wrapper for one sDataLinkAttrs in value. Every operation hands off to
 * sDataLinkAttrsHelper, and _read replaces value with a new object.
 */
package sellatix.cms.idl.Lmp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sDataLinkAttrsHolder implements Streamable
{
	public sDataLinkAttrsHolder (){}
	public sDataLinkAttrsHolder (sDataLinkAttrs initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return sDataLinkAttrsHelper.type();
	}
	public void _read (InputStream in)
	{
		value = sDataLinkAttrsHelper.read(in);
	}
	public void _write (OutputStream out)
	{
		sDataLinkAttrsHelper.write(out, value);
	}
	public sDataLinkAttrs value;
};
