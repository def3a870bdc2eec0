/*
 * Streamable holder for xErrorWritingToDb. _read replaces value with a fresh instance once the
 * helper has matched the id, and _write sends that id for the current value.
 */
package sellatix.cms.idl.Circuits;

/**
* Exception: xErrorWritingToDb
*
**/
public final class xErrorWritingToDbHolder
        implements org.omg.CORBA.portable.Streamable
{
	 public xErrorWritingToDb value = null;

	public xErrorWritingToDbHolder ()
	{
	}

	public xErrorWritingToDbHolder (xErrorWritingToDb initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return xErrorWritingToDbHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xErrorWritingToDbHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xErrorWritingToDbHelper.write(o, value);
	}
}
