/*
 * Carries an xTidAddressMapProvError as a Streamable for out and inout parameters, passing
 * reading, writing and the TypeCode to xTidAddressMapProvErrorHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class xTidAddressMapProvErrorHolder implements Streamable
{

	public xTidAddressMapProvError value;

	public xTidAddressMapProvErrorHolder()
	{
	}

	public xTidAddressMapProvErrorHolder(xTidAddressMapProvError initialValue)
	{
		value = initialValue;
	}

	public void _read(InputStream is)
	{
		value = xTidAddressMapProvErrorHelper.read(is);
	}

	public void _write(OutputStream os)
	{
		// A null value fails here, because the helper reads value.reason.
		xTidAddressMapProvErrorHelper.write(os, value);
	}

	public TypeCode _type()
	{
		return xTidAddressMapProvErrorHelper.type();
	}

}
