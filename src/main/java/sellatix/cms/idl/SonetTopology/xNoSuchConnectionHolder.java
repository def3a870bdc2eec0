/*
 * Boxes one xNoSuchConnection for out and inout parameters. Type, read and write delegate to
 * xNoSuchConnectionHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchConnectionHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xNoSuchConnection value;

	public xNoSuchConnectionHolder()
	{
	}

	public xNoSuchConnectionHolder(xNoSuchConnection initialValue)
	{
		value = initialValue;
	}

	@Override
    public org.omg.CORBA.TypeCode _type()
	{
		return xNoSuchConnectionHelper.type();
	}

	@Override
    public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xNoSuchConnectionHelper.read(i);
	}

	@Override
    public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xNoSuchConnectionHelper.write(o, value);
	}
}
