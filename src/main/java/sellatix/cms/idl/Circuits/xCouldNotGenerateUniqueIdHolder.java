/*
 * Streamable holder for xCouldNotGenerateUniqueId, used when the exception is passed as an out or
 * inout value. _read replaces value with a fresh instance after the helper checks the id, and
 * _write sends only that id.
 */
package sellatix.cms.idl.Circuits;

/**
* Exception: xCouldNotGenerateUniqueId
*
**/
public final class xCouldNotGenerateUniqueIdHolder
        implements org.omg.CORBA.portable.Streamable
{
	 public xCouldNotGenerateUniqueId value = null;

	public xCouldNotGenerateUniqueIdHolder ()
	{
	}

	public xCouldNotGenerateUniqueIdHolder (xCouldNotGenerateUniqueId initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return xCouldNotGenerateUniqueIdHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xCouldNotGenerateUniqueIdHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xCouldNotGenerateUniqueIdHelper.write(o, value);
	}
}
