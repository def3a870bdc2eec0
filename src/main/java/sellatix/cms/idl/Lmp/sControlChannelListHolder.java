/*
 * Streamable wrapper that carries a control channel index list as an int array in value. Every
 * operation hands off to sControlChannelListHelper, and _read replaces the array with a newly
 * decoded one.
 */
package sellatix.cms.idl.Lmp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sControlChannelListHolder implements Streamable
{
	public sControlChannelListHolder (){}
	public sControlChannelListHolder (int[] initial)
	{
		value = initial;
	}
	public TypeCode _type ()
	{
		return sControlChannelListHelper.type();
	}
	public void _read (InputStream in)
	{
		value = sControlChannelListHelper.read(in);
	}
	public void _write (OutputStream out)
	{
		sControlChannelListHelper.write(out, value);
	}
	public int[] value;
};
