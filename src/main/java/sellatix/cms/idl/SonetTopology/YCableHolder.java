/*
 * Holds a YCable reference for IDL out and inout parameters, streaming it with YCableHelper so
 * that each _read replaces value.
 */
package sellatix.cms.idl.SonetTopology;

public final class YCableHolder
	implements org.omg.CORBA.portable.Streamable
{
	public YCable value;

	public YCableHolder()
	{
	}

	public YCableHolder(YCable value)
	{
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return YCableHelper.type();
	}

	@SuppressWarnings("deprecation")
	public void _read(org.omg.CORBA.portable.InputStream stream)
	{
		value = YCableHelper.read(stream);
	}

	@SuppressWarnings("deprecation")
	public void _write(org.omg.CORBA.portable.OutputStream stream)
	{
		YCableHelper.write(stream, value);
	}

}
