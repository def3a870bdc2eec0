/*
 * Streamable holder for one sPmStatRatio. It delegates type lookup, decoding and encoding to
 * sPmStatRatioHelper, so the wire format is defined only there.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.portable.Streamable;

public final class sPmStatRatioHolder implements Streamable
{
	public sellatix.cms.idl.Common.sPmStatRatio value;

	//  //  constructors
	public sPmStatRatioHolder()
	{
	}

	public sPmStatRatioHolder (final sellatix.cms.idl.Common.sPmStatRatio initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Common.sPmStatRatioHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Overwrites any previous value with a new object instead of filling in the existing one.
		value = sellatix.cms.idl.Common.sPmStatRatioHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Common.sPmStatRatioHelper.write(out,value);
	}
}
