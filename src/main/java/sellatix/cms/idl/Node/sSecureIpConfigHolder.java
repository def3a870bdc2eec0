/*
 * Streamable wrapper so an sSecureIpConfig can be passed as an out or inout argument; its _type,
 * _read and _write delegate to sSecureIpConfigHelper using the public value field.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sSecureIpConfigHolder
	implements Streamable
{
	public sSecureIpConfig value;

	public sSecureIpConfigHolder()
	{

	}

	public sSecureIpConfigHolder(sSecureIpConfig initialValue)
	{
		value = initialValue;
	}

	public TypeCode _type()
	{
		return sSecureIpConfigHelper.type();
	}

	public void _read(InputStream i)
	{
		value = sSecureIpConfigHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		sSecureIpConfigHelper.write(o, value);
	}


}
