/*
 * Holds an xUnknownAreaId for out and inout parameters, forwarding _read, _write and _type to
 * xUnknownAreaIdHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class xUnknownAreaIdHolder implements Streamable
{

	public xUnknownAreaId value;

	public xUnknownAreaIdHolder()
	{
	}

	public xUnknownAreaIdHolder(xUnknownAreaId initialValue)
	{
		value = initialValue;
	}

	public void _read(InputStream is)
	{
		value = xUnknownAreaIdHelper.read(is);
	}

	public void _write(OutputStream os)
	{
		// Only the id string is written, so a null value marshals the same as any other value.
		xUnknownAreaIdHelper.write(os, value);
	}

	public TypeCode _type()
	{
		return xUnknownAreaIdHelper.type();
	}

}
