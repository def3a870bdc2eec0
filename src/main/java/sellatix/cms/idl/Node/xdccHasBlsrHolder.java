/*
 * Streamable holder for xdccHasBlsr, used where the exception is passed through out or inout
 * parameters; every stream and TypeCode call goes to xdccHasBlsrHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class xdccHasBlsrHolder implements Streamable
{

	public xdccHasBlsr value;

	public xdccHasBlsrHolder()
	{
	}

	public xdccHasBlsrHolder(xdccHasBlsr initialValue)
	{
		value = initialValue;
	}

	public void _read(InputStream is)
	{
		value = xdccHasBlsrHelper.read(is);
	}

	public void _write(OutputStream os)
	{
		xdccHasBlsrHelper.write(os, value);
	}

	public TypeCode _type()
	{
		return xdccHasBlsrHelper.type();
	}

}
