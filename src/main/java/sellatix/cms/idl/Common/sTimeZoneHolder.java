/*
 * Streamable holder for one sTimeZone, used for out and inout parameters. _read swaps in a newly
 * decoded struct, and _write marshals the current value through sTimeZoneHelper.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.portable.Streamable;

public final class sTimeZoneHolder implements Streamable
{
	public sellatix.cms.idl.Common.sTimeZone value;

	//  //  constructors
	public sTimeZoneHolder()
	{
	}

	public sTimeZoneHolder (final sellatix.cms.idl.Common.sTimeZone initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Common.sTimeZoneHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Common.sTimeZoneHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		// A null value fails inside sTimeZoneHelper.write with NullPointerException.
		sellatix.cms.idl.Common.sTimeZoneHelper.write(out,value);
	}
}
