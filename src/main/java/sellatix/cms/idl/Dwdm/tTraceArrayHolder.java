/*
 * Boxes a char array for out and inout CORBA arguments and delegates to tTraceArrayHelper, so the
 * array written must hold exactly 64 chars.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class tTraceArrayHolder
	implements Streamable
{
	public char[]	value;

	public tTraceArrayHolder()
	{
	}

	public tTraceArrayHolder(char[] initialValue)
	{
		value = initialValue;
	}

	public TypeCode _type()
	{
		return tTraceArrayHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = tTraceArrayHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// A null value throws NullPointerException at the length check, and a wrong length throws
		// MARSHAL.
		tTraceArrayHelper.write(ostream,value);
	}
}
