/*
 * Serialises xInvalidData, whose wire form is just its repository id because it declares no
 * members. write emits the id, read demands that same id back, and insert and extract apply this
 * through an Any. type() lazily creates and caches the exception TypeCode with an empty member
 * list.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

final public class xInvalidDataHelper
{
    private static TypeCode _type;

    public static TypeCode type()
    {
        if ( _type == null ) {
            _type = ORB.init().create_exception_tc( id(), "xInvalidData", new StructMember[] { } );
        }
        return _type;
    }

  public static void insert( org.omg.CORBA.Any any, xInvalidData that )
  {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // The id just written is read back into the Any under the exception TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static xInvalidData extract( org.omg.CORBA.Any any )
    {
        return read( any.create_input_stream() );
    }

    public static String id()
    {
        return "IDL:Alarm/xInvalidData:1.0";
    }

    public static xInvalidData read( org.omg.CORBA.portable.InputStream stream )
    {
        xInvalidData temp = new xInvalidData();
        String id = stream.read_string(); // read and check the repid
        // If the incoming id is not this exception's own, MARSHAL is thrown and the new instance
        // is discarded.
        if ( !id.equals( id() ) ) {
            throw new MARSHAL( "wrong id" );
        }
        return temp;
    }

    public static void write( org.omg.CORBA.portable.OutputStream stream, xInvalidData that )
    {
        // The that argument is unused, as the id alone represents the exception.
        stream.write_string( id() );
    }
}
