/*
 * Converts UcpInterface references to and from Any values, streams and generic CORBA objects. read
 * and extract both end in narrow. narrow returns an object that is already a UcpInterface as is;
 * otherwise it asks the remote object whether it supports the UcpInterface id and wraps its
 * delegate in a new _UcpInterfaceStub. unchecked_narrow skips that remote check.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class UcpInterfaceHelper
{

	public static void insert(Any a, UcpInterface that)
	{
		a.insert_Object(that);
	}

	public static UcpInterface extract(Any a)
	{
		return narrow(a.extract_Object());
	}

	public static TypeCode type()
	{
		// A new interface TypeCode is built on each call.
		return ORB.init().create_interface_tc("IDL:Ucp/UcpInterface:1.0", "UcpInterface");
	}

	public static String id()
	{
		return "IDL:Ucp/UcpInterface:1.0";
	}

	public static UcpInterface read(InputStream in)
	{
		return narrow(in.read_Object(_UcpInterfaceStub.class));
	}

	public static void write(OutputStream out, UcpInterface s)
	{
		out.write_Object(s);
	}

	/**
	 * Java objects that are not CORBA objects are rejected with BAD_PARAM; CORBA objects go on to
	 * the typed overload.
	 */
	public static UcpInterface narrow(Object obj)
	{
		if(obj == null)
			return null;
		else if(obj.getClass() == _UcpInterfaceStub.class)
			return(UcpInterface) obj;
		else if(obj instanceof UcpInterface)
			return(UcpInterface) obj;
		else if(!(obj instanceof org.omg.CORBA.Object))
		
			throw new BAD_PARAM("Failed to narrow in helper");
		else
		
			return narrow((org.omg.CORBA.Object) obj);
	}

	public static UcpInterface narrow(org.omg.CORBA.Object obj)
	{
		if(obj == null)
			return null;
		else if(obj.getClass() == _UcpInterfaceStub.class)
			return(UcpInterface) obj;
		else if(obj instanceof UcpInterface)
			return(UcpInterface) obj;
		else if(obj._is_a("IDL:Ucp/UcpInterface:1.0"))
		{
			_UcpInterfaceStub stub = new _UcpInterfaceStub();
			// The new stub reuses the original reference's delegate, so it talks to the same
			// remote object.
			stub._set_delegate(((ObjectImpl) obj)._get_delegate());
			return stub;
		}
		else
		
			throw new BAD_PARAM("Narrow failed");
	}

	public static UcpInterface unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if(obj == null)
			return null;
		else if(obj.getClass() == _UcpInterfaceStub.class)
			return(UcpInterface) obj;
		else if(obj instanceof UcpInterface)
			return(UcpInterface) obj;
		else
		{
			_UcpInterfaceStub stub = new _UcpInterfaceStub();
			stub._set_delegate(((ObjectImpl) obj)._get_delegate());
			return stub;
		}
	}

}
