/*
 * Holds one sUniqueCktIdPart so it can be passed as an out or inout argument. _read replaces value
 * with a new object read by the helper, and _write sends the current value.
 */
package sellatix.cms.idl.Circuits;

public final class sUniqueCktIdPartHolder
        implements org.omg.CORBA.portable.Streamable
{
	 public sUniqueCktIdPart value = null;

	public sUniqueCktIdPartHolder ()
	{
	}

	public sUniqueCktIdPartHolder (sUniqueCktIdPart initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sUniqueCktIdPartHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = sUniqueCktIdPartHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		sUniqueCktIdPartHelper.write(o, value);
	}
}
