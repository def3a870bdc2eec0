/*
 * Boxes a String array for out and inout CORBA arguments and hands every stream and type operation
 * to stTraceStringListHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class stTraceStringListHolder
	implements Streamable
{
	public String[]	value;

	public stTraceStringListHolder()
	{
	}

	public stTraceStringListHolder(String[] initialValue)
	{
		value = initialValue;
	}

	public TypeCode _type()
	{
		return stTraceStringListHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = stTraceStringListHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// A null value throws NullPointerException when the helper takes its length.
		stTraceStringListHelper.write(ostream,value);
	}
}
