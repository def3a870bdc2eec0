/*
 * Streamable wrapper that carries a data link index list as an int array in value. It hands off to
 * sDataLinkListHelper, and _read replaces the array with a new one.
 */
package sellatix.cms.idl.Lmp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sDataLinkListHolder implements Streamable
{
	public sDataLinkListHolder (){}
	public sDataLinkListHolder (int[] initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return sDataLinkListHelper.type();
	}
	public void _read (InputStream in)
	{
		value = sDataLinkListHelper.read(in);
	}
	public void _write (OutputStream out)
	{
		sDataLinkListHelper.write(out, value);
	}
	public int[] value;
};
