/*
 * Holds one Ipcc reference in a public value field for out and inout parameters, reading and
 * writing it through IpccHelper and reporting IpccHelper's TypeCode.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IpccHolder implements Streamable
{

	public Ipcc value;

	public IpccHolder()
	{
	}

	public IpccHolder(Ipcc value)
	{
		this.value = value;
	}

	public TypeCode _type()
	{
		return IpccHelper.type();
	}

	public void _read(InputStream streams)
	{
		value = IpccHelper.read(streams);
	}

	public void _write(OutputStream streams)
	{
		IpccHelper.write(streams, value);
	}

}
