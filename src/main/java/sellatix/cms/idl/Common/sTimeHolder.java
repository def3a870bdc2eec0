/*
 * Streamable holder for one sTime. _read replaces value, and _write marshals the current value
 * through sTimeHelper.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.portable.Streamable;

public final class sTimeHolder implements Streamable
{
	public sellatix.cms.idl.Common.sTime value;

	//  //  constructors
	public sTimeHolder()
	{
	}

	public sTimeHolder (final sellatix.cms.idl.Common.sTime initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Common.sTimeHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Common.sTimeHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		// A null value throws NullPointerException when sTimeHelper.write reads value.second.
		sellatix.cms.idl.Common.sTimeHelper.write(out,value);
	}
}
