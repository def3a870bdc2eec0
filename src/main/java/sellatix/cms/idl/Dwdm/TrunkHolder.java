/*
 * Holds one Trunk reference in a public, mutable value field so it can be passed as a CORBA
 * Streamable. Its type, read and write calls all delegate to TrunkHelper.
 */
package sellatix.cms.idl.Dwdm;

// IDL:Dwdm/Trunk:1.0

public final class TrunkHolder
	implements org.omg.CORBA.portable.Streamable
{
	public Trunk value;

	public TrunkHolder()
	{
	}

	public TrunkHolder(final Trunk initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return TrunkHelper.type();
	}

	public void _read(final org.omg.CORBA.portable.InputStream _input)
	{
		value = TrunkHelper.read(_input);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream _output)
	{
		TrunkHelper.write(_output, value);
	}
}
