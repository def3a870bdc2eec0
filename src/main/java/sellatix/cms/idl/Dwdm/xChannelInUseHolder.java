/*
 * Boxes an xChannelInUse for out and inout CORBA arguments, with type lookup, decoding and
 * encoding delegated to xChannelInUseHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class xChannelInUseHolder
	implements Streamable
{
	public xChannelInUse	value;

	public xChannelInUseHolder()
	{
	}

	public xChannelInUseHolder(xChannelInUse initialValue)
	{
		value = initialValue;
	}

	public TypeCode _type()
	{
		return xChannelInUseHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = xChannelInUseHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// Writing works even while value is null, because the helper emits only the id.
		xChannelInUseHelper.write(ostream,value);
	}
}
