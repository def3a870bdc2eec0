/*
 * Marshals tProfileName, an alias for a string bounded to 64 characters, as a plain CORBA string.
 * insert and extract route it through an Any, and type() builds the alias TypeCode on first use
 * and caches it.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

final public class tProfileNameHelper
{
    private static TypeCode _type;

    public static void insert( org.omg.CORBA.Any any, String that )
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Puts the encoded string back into the Any under the alias TypeCode, so extract can read
        // it again from the Any's stream.
        any.read_value(out.create_input_stream(), type());
    }

    public static String extract( org.omg.CORBA.Any any )
    {
        return read( any.create_input_stream() );
    }

    public static TypeCode type()
    {
        ORB orb;

        if ( _type == null ) {
            orb = ORB.init();
            // The 64-character bound is recorded in this TypeCode, while read and write below
            // carry the string as it is.
            _type = orb.create_alias_tc( id(), "tProfileName", orb.create_string_tc(64) );
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Alarm/tProfileName:1.0";
    }

    public static String read( org.omg.CORBA.portable.InputStream stream )
    {
        String temp;
        temp = stream.read_string();
        return temp;
    }

    public static void write( org.omg.CORBA.portable.OutputStream stream, String that )
    {
        stream.write_string( that );
    }
}
