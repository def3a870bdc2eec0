/*
 * Data struct pairing an int index with a short status value; both start at zero with the empty
 * constructor.
 */
package sellatix.cms.idl.Common;

public final class sStsInfo implements org.omg.CORBA.portable.IDLEntity
{

	//  fields
	public int index;
	public short sts;

	//  constructor

	public sStsInfo (
			final int a_index,
			final short a_sts
	)
	{
		this.index = a_index;
		this.sts = a_sts;
	}

	//  empty constructor

	public sStsInfo()
	{
	}

}
