/*
 * Streamable wrapper for a General reference passed as an out or inout argument; _read goes
 * through GeneralHelper.read, so the stored value is already narrowed.
 */
package sellatix.cms.idl.FCMedia;

final public class GeneralHolder
	implements org.omg.CORBA.portable.Streamable
{
	public General value;

	public GeneralHolder()
	{
	}

	public GeneralHolder(General value)
	{
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return GeneralHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = GeneralHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		GeneralHelper.write(out, value);
	}
}
