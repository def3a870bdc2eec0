/*
 * Streamable holder for xCannotDeleteLastDrop, used to pass the exception as an out or inout
 * value. _read replaces value with an instance rebuilt by the helper, and _write sends the current
 * value with its id first.
 */
package sellatix.cms.idl.Circuits;

/**
* Exception: xCannotDeleteLastDrop
*
**/
public final class xCannotDeleteLastDropHolder
        implements org.omg.CORBA.portable.Streamable
{
	 public xCannotDeleteLastDrop value = null;

	public xCannotDeleteLastDropHolder ()
	{
	}

	public xCannotDeleteLastDropHolder (xCannotDeleteLastDrop initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return xCannotDeleteLastDropHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xCannotDeleteLastDropHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xCannotDeleteLastDropHelper.write(o, value);
	}
}
