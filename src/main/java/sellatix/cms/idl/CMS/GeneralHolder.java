/*
 * Carries a General reference for out and inout parameters, reading and writing value through
 * GeneralHelper, so a value read is narrowed to General.
 */
package sellatix.cms.idl.CMS;

final public class GeneralHolder implements org.omg.CORBA.portable.Streamable
{
	public General value;

	public GeneralHolder()
	{
	}

	public GeneralHolder(General initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return GeneralHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = GeneralHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		GeneralHelper.write(ostream,value);
	}
}
