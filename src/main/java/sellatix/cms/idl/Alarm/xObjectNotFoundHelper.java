/*
 * Marshals xObjectNotFound, which has no members, so its stream form is the repository id alone.
 * write puts that id, and read reads it back and insists it matches. insert and extract apply this
 * encoding inside an Any, and type() builds the empty-member exception TypeCode once and then
 * reuses it.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

final public class xObjectNotFoundHelper
{
    private static TypeCode _type;

    public static TypeCode type()
    {
        if ( _type == null ) {
            _type = ORB.init().create_exception_tc( id(), "xObjectNotFound", new StructMember[] { } );
        }
        return _type;
    }

  public static void insert( org.omg.CORBA.Any any, xObjectNotFound that )
  {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Loads the encoded id back into the Any with the exception TypeCode, so extract later
        // reads from the Any's own stream.
        any.read_value(out.create_input_stream(), type());
    }

    public static xObjectNotFound extract( org.omg.CORBA.Any any )
    {
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:Alarm/xObjectNotFound:1.0";
    }

    public static xObjectNotFound read( org.omg.CORBA.portable.InputStream stream )
    {
        xObjectNotFound temp = new xObjectNotFound();
        String id = stream.read_string(); // read and check the repid
        // A foreign id, for example another Alarm exception's, causes MARSHAL rather than a
        // returned instance.
        if ( !id.equals( id() ) ) {
            throw new MARSHAL( "wrong id" );
        }
        return temp;
    }

    public static void write( org.omg.CORBA.portable.OutputStream stream, xObjectNotFound that )
    {
        // The instance is ignored, as nothing beyond the id is marshalled.
        stream.write_string( id() );
    }
}
