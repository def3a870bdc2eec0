/*
 * Holds one xNoSuchElement for out and inout arguments, delegating all marshalling to
 * xNoSuchElementHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchElementHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xNoSuchElement value;

	public xNoSuchElementHolder()
	{
	}

	public xNoSuchElementHolder(xNoSuchElement initialValue)
	{
		value = initialValue;
	}

	@Override
    public org.omg.CORBA.TypeCode _type()
	{
		return xNoSuchElementHelper.type();
	}

	@Override
    public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xNoSuchElementHelper.read(i);
	}

	@Override
    public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xNoSuchElementHelper.write(o, value);
	}
}
