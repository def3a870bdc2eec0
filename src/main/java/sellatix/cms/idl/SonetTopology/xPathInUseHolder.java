/*
 * Boxes one xPathInUse for out and inout parameters, with xPathInUseHelper doing the marshalling.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathInUseHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xPathInUse value;

	public xPathInUseHolder()
	{
	}

	public xPathInUseHolder(xPathInUse initialValue)
	{
		value = initialValue;
	}

	@Override
    public org.omg.CORBA.TypeCode _type()
	{
		return xPathInUseHelper.type();
	}

	@Override
    public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xPathInUseHelper.read(i);
	}

	@Override
    public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xPathInUseHelper.write(o, value);
	}
}
