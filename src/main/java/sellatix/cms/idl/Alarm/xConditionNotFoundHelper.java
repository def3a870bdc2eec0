/*
 * Marshals xConditionNotFound, which has no members, so its wire form is only its repository id
 * string. write emits that id, and read checks it and returns a fresh exception. insert and
 * extract send the same encoding through an Any, and type() caches an exception TypeCode with an
 * empty member list.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

final public class xConditionNotFoundHelper
{
    private static TypeCode _type;

    public static TypeCode type()
    {
        if ( _type == null ) {
            _type = ORB.init().create_exception_tc( id(), "xConditionNotFound", new StructMember[] { } );
        }
        return _type;
    }

  public static void insert( org.omg.CORBA.Any any, xConditionNotFound that )
  {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Reloads the id just written into the Any under the exception TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static xConditionNotFound extract( org.omg.CORBA.Any any )
    {
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:Alarm/xConditionNotFound:1.0";
    }

    public static xConditionNotFound read( org.omg.CORBA.portable.InputStream stream )
    {
        xConditionNotFound temp = new xConditionNotFound();
        String id = stream.read_string(); // read and check the repid
        // Any other id, for example that of a different Alarm exception, raises MARSHAL instead of
        // returning the instance.
        if ( !id.equals( id() ) ) {
            throw new MARSHAL( "wrong id" );
        }
        return temp;
    }

    public static void write( org.omg.CORBA.portable.OutputStream stream, xConditionNotFound that )
    {
        // The instance is not consulted, since the exception carries nothing beyond its id.
        stream.write_string( id() );
    }
}
