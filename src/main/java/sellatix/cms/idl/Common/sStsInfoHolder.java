/*
 * Streamable holder for one sStsInfo. It delegates _type, _read and _write to sStsInfoHelper, and
 * callers get the decoded struct from value.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.portable.Streamable;

public final class sStsInfoHolder implements Streamable
{
	public sellatix.cms.idl.Common.sStsInfo value;

	//  //  constructors
	public sStsInfoHolder()
	{
	}

	public sStsInfoHolder (final sellatix.cms.idl.Common.sStsInfo initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Common.sStsInfoHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Common.sStsInfoHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		// A null value throws NullPointerException when sStsInfoHelper.write reads value.index.
		sellatix.cms.idl.Common.sStsInfoHelper.write(out,value);
	}
}
