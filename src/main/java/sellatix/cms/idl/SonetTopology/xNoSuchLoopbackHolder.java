/*
 * Carries one xNoSuchLoopback for out and inout arguments; marshalling is done by
 * xNoSuchLoopbackHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchLoopbackHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xNoSuchLoopback value;

	public xNoSuchLoopbackHolder()
	{
	}

	public xNoSuchLoopbackHolder(xNoSuchLoopback initialValue)
	{
		value = initialValue;
	}

	@Override
    public org.omg.CORBA.TypeCode _type()
	{
		return xNoSuchLoopbackHelper.type();
	}

	@Override
    public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xNoSuchLoopbackHelper.read(i);
	}

	@Override
    public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xNoSuchLoopbackHelper.write(o, value);
	}
}
