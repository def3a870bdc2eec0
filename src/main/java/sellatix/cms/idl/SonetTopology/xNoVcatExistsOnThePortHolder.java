/*
 * Wraps one xNoVcatExistsOnThePort so it can travel as an out or inout argument. Type, read and
 * write delegate to xNoVcatExistsOnThePortHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoVcatExistsOnThePortHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xNoVcatExistsOnThePort value;

	public xNoVcatExistsOnThePortHolder()
	{
	}

	public xNoVcatExistsOnThePortHolder(xNoVcatExistsOnThePort initialValue)
	{
		value = initialValue;
	}

	@Override
    public org.omg.CORBA.TypeCode _type()
	{
		return xNoVcatExistsOnThePortHelper.type();
	}

	@Override
    public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xNoVcatExistsOnThePortHelper.read(i);
	}

	@Override
    public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xNoVcatExistsOnThePortHelper.write(o, value);
	}
}
