/*
 * Carries a General reference as an out or inout parameter, marshalling it through GeneralHelper's
 * read and write.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;

final public class GeneralHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * May be null; _read overwrites it and _write passes it to GeneralHelper as is.
	 */
	public General value;

	public GeneralHolder()
	{
	}

	public GeneralHolder(General initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return GeneralHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		GeneralHelper.write(out, value);
	}

	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = GeneralHelper.read(in);
	}

}
