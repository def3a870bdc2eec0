/*
 * Streamable wrapper that lets an sSonetLineAttributes travel as an out or inout CORBA parameter;
 * _type, _read and _write all forward to sSonetLineAttributesHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sSonetLineAttributesHolder implements Streamable
{
	/**
	 * _read replaces this reference rather than filling the old object; _write marshals it as is,
	 * so it must be set before writing.
	 */
	public sSonetLineAttributes value = null;

	public sSonetLineAttributesHolder()
	{
	}

	public sSonetLineAttributesHolder(sSonetLineAttributes initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return sSonetLineAttributesHelper.type();
	}

	public void _read(InputStream istream)
	{
		value = sSonetLineAttributesHelper.read(istream);
	}

	public void _write(OutputStream ostream)
	{
		sSonetLineAttributesHelper.write(ostream, value);
	}

}
