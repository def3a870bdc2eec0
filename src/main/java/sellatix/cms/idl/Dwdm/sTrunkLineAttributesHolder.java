/*
 * Wraps one sTrunkLineAttributes in a mutable box so it can be passed as an out or inout CORBA
 * argument, while type lookup, decoding and encoding all delegate to sTrunkLineAttributesHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sTrunkLineAttributesHolder
	implements Streamable
{
	public sTrunkLineAttributes	value;

	public sTrunkLineAttributesHolder()
	{
	}

	public sTrunkLineAttributesHolder(sTrunkLineAttributes initialValue)
	{
		value = initialValue;
	}

	public TypeCode _type()
	{
		return sTrunkLineAttributesHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces the held reference with a newly decoded struct instead of filling in the old
		// one.
		value = sTrunkLineAttributesHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		sTrunkLineAttributesHelper.write(ostream,value);
	}
}
