/*
 * Converts the sDisableInactiveUserPolicy struct to and from CORBA streams and Any values under
 * the id "IDL:Security/sDisableInactiveUserPolicy:1.0". type() lazily builds a two-member struct
 * TypeCode. read and write handle the boolean enforce flag and then the short maxInactiveDays in
 * that order. insert and extract route an Any through the same two methods.
 */
package sellatix.cms.idl.Security;

/** Helper class for : sDisableInactiveUserPolicy
 */
public final class sDisableInactiveUserPolicyHelper
{
    //instance variables
    //type
    private static org.omg.CORBA.TypeCode _type = null;


    /** type method */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and cached in the static field for all later calls.
        if ( _type == null )
        {
            // Kind 8 is tk_boolean and kind 2 is tk_short in the CORBA TCKind enumeration,
            // matching the read_boolean and read_short calls below.
            _type = org.omg.CORBA.ORB.init().create_struct_tc( id(),
                                                               "sDisableInactiveUserPolicy",
                                                               new org.omg.CORBA.StructMember[]
                                                               {
                                                               new org.omg.CORBA.StructMember(
                                                                   "enforce",
                                                                   org.omg.CORBA.ORB.init().get_primitive_tc(
                                                                   org.omg.CORBA.TCKind.from_int( 8 ) ),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "maxInactiveDays",
                                                                   org.omg.CORBA.ORB.init().get_primitive_tc(
                                                                   org.omg.CORBA.TCKind.from_int( 2 ) ),
                                                                   null )
                                                               } );
        }
        return _type;
    }


    /** insert method */
    public static void insert( org.omg.CORBA.Any a, sDisableInactiveUserPolicy that )
    {
        // Tags the Any with this struct's TypeCode, marshals the value, then loads the bytes back
        // into the Any.
        a.type( type() );
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write( out, that );
        a.read_value(out.create_input_stream(), type());
    }


    /** extract method */
    public static sDisableInactiveUserPolicy extract( org.omg.CORBA.Any a )
    {
        // No TypeCode check is made here, so the Any must already hold this struct.
        return read( a.create_input_stream() );
    }


    /** id method */
    public static String id()
    {
        return "IDL:Security/sDisableInactiveUserPolicy:1.0";
    }


    /** read method */
    public static sDisableInactiveUserPolicy read( org.omg.CORBA.portable.InputStream istream )
    {
        // The boolean comes first, then the signed short, so maxInactiveDays ranges from -32768 to
        // 32767.
        sDisableInactiveUserPolicy _tmp = new sDisableInactiveUserPolicy();
        _tmp.enforce = istream.read_boolean();
        _tmp.maxInactiveDays = istream.read_short();
        return _tmp;
    }


    /** write method */
    public static void write( org.omg.CORBA.portable.OutputStream ostream, sDisableInactiveUserPolicy value )
    {
        // Writes the same two fields in the same order that read expects.
        ostream.write_boolean( value.enforce );
        ostream.write_short( value.maxInactiveDays );
    }
}
