/*
 * Streamable holder for xIdAlreadyPresent. _read replaces value with a fresh instance after the
 * helper has checked the id, and _write sends the id for the current value.
 */
package sellatix.cms.idl.Circuits;

/**
* Exception: xIdAlreadyPresent
*
**/
public final class xIdAlreadyPresentHolder
        implements org.omg.CORBA.portable.Streamable
{
	 public xIdAlreadyPresent value = null;

	public xIdAlreadyPresentHolder ()
	{
	}

	public xIdAlreadyPresentHolder (xIdAlreadyPresent initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return xIdAlreadyPresentHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xIdAlreadyPresentHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xIdAlreadyPresentHelper.write(o, value);
	}
}
