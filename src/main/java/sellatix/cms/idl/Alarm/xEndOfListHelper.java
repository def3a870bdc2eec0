/*
 * Encodes xEndOfList as nothing but its repository id, because the exception has no members. write
 * sends the id, and read verifies it and returns a new instance. insert and extract reuse that
 * encoding inside an Any, and type() caches an empty-member exception TypeCode on first call.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

final public class xEndOfListHelper
{
    private static TypeCode _type;

    public static TypeCode type()
    {
        if ( _type == null ) {
            _type = ORB.init().create_exception_tc( id(), "xEndOfList", new StructMember[] { } );
        }
        return _type;
    }

  public static void insert( org.omg.CORBA.Any any, xEndOfList that )
  {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // The written id is read back into the Any, so the Any holds its own encoded copy.
        any.read_value(out.create_input_stream(), type());
    }

    public static xEndOfList extract( org.omg.CORBA.Any any )
    {
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:Alarm/xEndOfList:1.0";
    }

    public static xEndOfList read( org.omg.CORBA.portable.InputStream stream )
    {
        xEndOfList temp = new xEndOfList();
        String id = stream.read_string(); // read and check the repid
        // A mismatched id, such as one belonging to another exception in the module, ends in
        // MARSHAL.
        if ( !id.equals( id() ) ) {
            throw new MARSHAL( "wrong id" );
        }
        return temp;
    }

    public static void write( org.omg.CORBA.portable.OutputStream stream, xEndOfList that )
    {
        // Only the id goes out, so the passed instance makes no difference to the bytes.
        stream.write_string( id() );
    }
}
