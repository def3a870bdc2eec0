/*
 * Boxes one sValThresholds for out and inout CORBA arguments, delegating type lookup, decoding and
 * encoding to sValThresholdsHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sValThresholdsHolder
	implements Streamable
{
	public sValThresholds	value;

	public sValThresholdsHolder()
	{
	}

	public sValThresholdsHolder(sValThresholds initialValue)
	{
		value = initialValue;
	}

	public TypeCode _type()
	{
		return sValThresholdsHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = sValThresholdsHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// A null value throws NullPointerException in the helper when it reads value.high.
		sValThresholdsHelper.write(ostream,value);
	}
}
