/*
 * Wraps one sPmStat64 in a Streamable so it can be passed as an out or inout argument. _type,
 * _read and _write all hand off to sPmStat64Helper, and callers read the result from the public
 * value field after the call.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.portable.Streamable;

public final class sPmStat64Holder implements Streamable
{
	public sellatix.cms.idl.Common.sPmStat64 value;

	//  //  constructors
	public sPmStat64Holder()
	{
	}

	public sPmStat64Holder (final sellatix.cms.idl.Common.sPmStat64 initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Common.sPmStat64Helper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Common.sPmStat64Helper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Common.sPmStat64Helper.write(out,value);
	}
}
