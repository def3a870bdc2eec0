/*
 * Marshals xProvisionError and describes it with an exception TypeCode. On the wire it is the
 * repository id string followed by the dataError enum as a long, which is the layout that write
 * produces and read checks.
 */
package sellatix.cms.idl.OnsError;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xProvisionErrorHelper
{
private static TypeCode _type = null;

public xProvisionErrorHelper()
{
}

public static TypeCode type()
{
// The exception TypeCode is built once and cached. It nests the enum TypeCode from
// eProvDataErrorHelper as its only member, dataError.
if(_type == null)
				_type = ORB.init().create_exception_tc(id(), "xProvisionError", new StructMember[]
							{
								new StructMember("dataError", eProvDataErrorHelper.type(), null)
							});
return _type;
}

public static void insert(Any a, xProvisionError s)
{
a.type(type());
org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
write(out, s);
a.read_value(out.create_input_stream(), type());
}

public static xProvisionError extract(Any a)
{
return read(a.create_input_stream());
}

public static java.lang.String id()
{
return "IDL:OnsError/xProvisionError:1.0";
}

/**
 * Expects the repository id first. Any other id string throws MARSHAL before the enum is read, so
 * a mismatched stream is never decoded as this exception.
 */
public static xProvisionError read(InputStream istream)
{
xProvisionError result = new xProvisionError();
java.lang.String _id = istream.read_string();
if(!_id.equals(id()))
			throw new MARSHAL("wrong id");

result.dataError = eProvDataErrorHelper.read(istream);
return result;
}

/**
 * Writes the id before the enum, in the order that read checks them.
 */
public static void write(OutputStream ostream, xProvisionError s)
{
ostream.write_string(id());
eProvDataErrorHelper.write(ostream, s.dataError);
}

}
