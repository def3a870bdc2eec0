/*
 * Streamable holder for one sPmStat, used for out and inout parameters. _read replaces value with
 * a newly decoded struct, and _write marshals the current value through sPmStatHelper.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.portable.Streamable;

public final class sPmStatHolder implements Streamable
{
	public sellatix.cms.idl.Common.sPmStat value;

	//  //  constructors
	public sPmStatHolder()
	{
	}

	public sPmStatHolder (final sellatix.cms.idl.Common.sPmStat initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Common.sPmStatHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Common.sPmStatHelper.read(in);
	}

	/**
	 * A null value reaches sPmStatHelper.write, which reads value.cnt and throws
	 * NullPointerException.
	 */
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Common.sPmStatHelper.write(out,value);
	}
}
