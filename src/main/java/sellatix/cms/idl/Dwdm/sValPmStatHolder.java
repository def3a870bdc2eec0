/*
 * Boxes one sValPmStat for out and inout CORBA arguments, with every stream and type call
 * delegated to sValPmStatHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sValPmStatHolder
	implements Streamable
{
	public sValPmStat	value;

	public sValPmStatHolder()
	{
	}

	public sValPmStatHolder(sValPmStat initialValue)
	{
		value = initialValue;
	}

	public TypeCode _type()
	{
		return sValPmStatHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = sValPmStatHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// If value is still null, the helper throws NullPointerException when it reads value.min.
		sValPmStatHelper.write(ostream,value);
	}
}
