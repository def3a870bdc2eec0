package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Boxes an xDetailedConfigError for out and inout CORBA arguments and delegates every stream and
 * type operation to xDetailedConfigErrorHelper.
 */
public final class xDetailedConfigErrorHolder
	implements Streamable
{
	public xDetailedConfigError	value;

	public xDetailedConfigErrorHolder()
	{
	}

	public xDetailedConfigErrorHolder(xDetailedConfigError initialValue)
	{
		value = initialValue;
	}

	public TypeCode _type()
	{
		return xDetailedConfigErrorHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = xDetailedConfigErrorHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// A null value throws NullPointerException once the helper reaches value.dataElement,
		// after the id has already been written.
		xDetailedConfigErrorHelper.write(ostream,value);
	}
}
