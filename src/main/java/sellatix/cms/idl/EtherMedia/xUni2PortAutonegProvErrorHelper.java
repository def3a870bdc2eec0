/*
 * Describes and marshals a user exception with no fields, converting it between streams, Any
 * values and a TypeCode built on first use. On the wire it is just its repository ID: write puts
 * the ID string out, and read takes one string and throws MARSHAL unless it matches exactly.
 * insert and extract reuse write and read, so an Any must hold the ID first.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : xUni2PortAutonegProvError
 */
public final class xUni2PortAutonegProvErrorHelper
{
    private static TypeCode _type = null;
    
    public static TypeCode type()
    {
       if (_type == null) {
          ORB orb = ORB.init();
          _type = orb.create_exception_tc(xUni2PortAutonegProvErrorHelper.id(),
                                          "xUni2PortAutonegProvError",
                                           new StructMember[0]);
       }
       return _type;
    }
    
    public static void insert(Any any, xUni2PortAutonegProvError value)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }
    
    public static xUni2PortAutonegProvError extract( Any any )
    {
        return read(any.create_input_stream());
    }
    
    public static String id()
    {
        return "IDL:EtherMedia/xUni2PortAutonegProvError:1.0";
    }
    
    public static xUni2PortAutonegProvError read(InputStream istream)
    {
        // The instance is created before the ID check; on a mismatch it is dropped and MARSHAL is
        // thrown instead.
        xUni2PortAutonegProvError value = new xUni2PortAutonegProvError();
        // read and check the repository ID
        if (!istream.read_string().equals(id()))
            throw new MARSHAL("wrong id");
        return value;
    }
    
    public static void write(OutputStream ostream, xUni2PortAutonegProvError value)
    {
        // write the repository ID
        ostream.write_string(id());
    }
}
