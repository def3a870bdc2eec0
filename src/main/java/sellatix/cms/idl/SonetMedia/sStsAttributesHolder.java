/*
 * Streamable wrapper for passing one sStsAttributes as an out or inout parameter; all three
 * methods forward to sStsAttributesHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sStsAttributesHolder implements Streamable
{
	/**
	 * Replaced wholesale by _read; must be non-null before _write.
	 */
	public sStsAttributes value = null;

	public sStsAttributesHolder()
	{
	}

	public sStsAttributesHolder(sStsAttributes initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return sStsAttributesHelper.type();
	}

	public void _read(InputStream istream)
	{
		value = sStsAttributesHelper.read(istream);
	}

	public void _write(OutputStream ostream)
	{
		sStsAttributesHelper.write(ostream, value);
	}

}
