/*
 * Boxes one xNoSuchVcat for out and inout parameters, with marshalling delegated to
 * xNoSuchVcatHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchVcatHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xNoSuchVcat value;

	public xNoSuchVcatHolder()
	{
	}

	public xNoSuchVcatHolder(xNoSuchVcat initialValue)
	{
		value = initialValue;
	}

	@Override
    public org.omg.CORBA.TypeCode _type()
	{
		return xNoSuchVcatHelper.type();
	}

	@Override
    public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xNoSuchVcatHelper.read(i);
	}

	@Override
    public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xNoSuchVcatHelper.write(o, value);
	}
}
