/*
 * Boxes one xPathNotSupported for out and inout parameters. Type, read and write delegate to
 * xPathNotSupportedHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathNotSupportedHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xPathNotSupported value;

	public xPathNotSupportedHolder()
	{
	}

	public xPathNotSupportedHolder(xPathNotSupported initialValue)
	{
		value = initialValue;
	}

	@Override
    public org.omg.CORBA.TypeCode _type()
	{
		return xPathNotSupportedHelper.type();
	}

	@Override
    public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xPathNotSupportedHelper.read(i);
	}

	@Override
    public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xPathNotSupportedHelper.write(o, value);
	}
}
