/*
 * Boxes one xNoRollValidSignal so it can be passed as an out or inout argument. Type, read and
 * write all delegate to xNoRollValidSignalHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoRollValidSignalHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xNoRollValidSignal value;

	public xNoRollValidSignalHolder()
	{
	}

	public xNoRollValidSignalHolder(xNoRollValidSignal initialValue)
	{
		value = initialValue;
	}

	@Override
    public org.omg.CORBA.TypeCode _type()
	{
		return xNoRollValidSignalHelper.type();
	}

	@Override
    public void _read(org.omg.CORBA.portable.InputStream i)
	{
		// Overwrites any earlier value with the newly unmarshalled one.
		value = xNoRollValidSignalHelper.read(i);
	}

	@Override
    public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xNoRollValidSignalHelper.write(o, value);
	}
}
