/*
 * Converts Ipcc references to and from Any values, streams and generic CORBA objects. read and
 * extract both end in narrow. narrow reuses an object that is already an Ipcc; otherwise it asks
 * the remote object whether it supports the Ipcc id before wrapping its delegate in a new
 * _IpccStub. unchecked_narrow skips that remote check.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IpccHelper
{

	public static void insert(Any a, Ipcc that)
	{
		a.insert_Object(that);
	}

	public static Ipcc extract(Any a)
	{
		return narrow(a.extract_Object());
	}

	public static TypeCode type()
	{
		// Builds a new interface TypeCode on every call; nothing is cached.
		return ORB.init().create_interface_tc("IDL:Ucp/Ipcc:1.0", "Ipcc");
	}

	public static String id()
	{
		return "IDL:Ucp/Ipcc:1.0";
	}

	public static Ipcc read(InputStream in)
	{
		return narrow(in.read_Object(_IpccStub.class));
	}

	public static void write(OutputStream out, Ipcc s)
	{
		out.write_Object(s);
	}

	public static Ipcc narrow(Object obj)
	{
		if(obj == null)
			return null;
		else if(obj.getClass() == _IpccStub.class)
			return(Ipcc) obj;
		else if(obj instanceof Ipcc)
			return(Ipcc) obj;
		else if(!(obj instanceof org.omg.CORBA.Object))
		
			throw new BAD_PARAM("Failed to narrow in helper");
		else
		
			return narrow((org.omg.CORBA.Object) obj);
	}

	public static Ipcc narrow(org.omg.CORBA.Object obj)
	{
		if(obj == null)
			return null;
		else if(obj.getClass() == _IpccStub.class)
			return(Ipcc) obj;
		else if(obj instanceof Ipcc)
			return(Ipcc) obj;
		else if(obj._is_a("IDL:Ucp/Ipcc:1.0"))
		{
			_IpccStub stub = new _IpccStub();
			// The stub shares the original reference's delegate, so calls on it reach the same
			// remote object.
			stub._set_delegate(((ObjectImpl) obj)._get_delegate());
			return stub;
		}
		else
		
			throw new BAD_PARAM("Narrow failed");
	}

	public static Ipcc unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if(obj == null)
			return null;
		else if(obj.getClass() == _IpccStub.class)
			return(Ipcc) obj;
		else if(obj instanceof Ipcc)
			return(Ipcc) obj;
		else
		{
			// No _is_a round trip is made here; the caller vouches that obj really is an Ipcc.
			_IpccStub stub = new _IpccStub();
			stub._set_delegate(((ObjectImpl) obj)._get_delegate());
			return stub;
		}
	}

}
