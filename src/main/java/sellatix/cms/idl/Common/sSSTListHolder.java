/*
 * Streamable holder for an eSST array. _read swaps in a newly decoded array, and _write sends the
 * current array through sSSTListHelper.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.portable.Streamable;

public final class sSSTListHolder implements Streamable
{
	public sellatix.cms.idl.Common.eSST[] value;

	//  //  constructors
	public sSSTListHolder()
	{
	}

	public sSSTListHolder (final sellatix.cms.idl.Common.eSST[] initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Common.sSSTListHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Common.sSSTListHelper.read(in);
	}

	/**
	 * A null value makes sSSTListHelper.write throw NullPointerException on value.length.
	 */
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Common.sSSTListHelper.write(out,value);
	}
}
