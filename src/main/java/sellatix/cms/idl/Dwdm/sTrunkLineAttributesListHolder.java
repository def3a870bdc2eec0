/*
 * Boxes an sTrunkLineAttributes array for out and inout CORBA arguments and delegates every stream
 * and type operation to sTrunkLineAttributesListHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sTrunkLineAttributesListHolder
	implements Streamable
{
	public sTrunkLineAttributes[]	value;

	public sTrunkLineAttributesListHolder()
	{
	}

	public sTrunkLineAttributesListHolder(sTrunkLineAttributes[] initialValue)
	{
		value = initialValue;
	}

	public TypeCode _type()
	{
		return sTrunkLineAttributesListHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = sTrunkLineAttributesListHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// A null value throws NullPointerException when the helper reads its length.
		sTrunkLineAttributesListHelper.write(ostream,value);
	}
}
