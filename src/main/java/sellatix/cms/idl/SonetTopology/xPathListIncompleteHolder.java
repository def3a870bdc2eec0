/*
 * Carries one xPathListIncomplete for out and inout arguments; type, read and write delegate to
 * xPathListIncompleteHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathListIncompleteHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xPathListIncomplete value;

	public xPathListIncompleteHolder()
	{
	}

	public xPathListIncompleteHolder(xPathListIncomplete initialValue)
	{
		value = initialValue;
	}

	@Override
    public org.omg.CORBA.TypeCode _type()
	{
		return xPathListIncompleteHelper.type();
	}

	@Override
    public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xPathListIncompleteHelper.read(i);
	}

	@Override
    public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xPathListIncompleteHelper.write(o, value);
	}
}
