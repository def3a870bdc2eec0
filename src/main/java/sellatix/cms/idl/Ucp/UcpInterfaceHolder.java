/*
 * Carries one UcpInterface reference in a public value field for out and inout parameters. _read
 * and _write delegate to UcpInterfaceHelper, and _type returns that helper's TypeCode.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UcpInterfaceHolder implements Streamable
{

	public UcpInterface value;

	public UcpInterfaceHolder()
	{
	}

	public UcpInterfaceHolder(UcpInterface value)
	{
		this.value = value;
	}

	public TypeCode _type()
	{
		return UcpInterfaceHelper.type();
	}

	public void _read(InputStream streams)
	{
		value = UcpInterfaceHelper.read(streams);
	}

	public void _write(OutputStream streams)
	{
		UcpInterfaceHelper.write(streams, value);
	}

}
