/*
 * Converts the sLockoutPolicy struct to and from CORBA streams and Any values under the id
 * "IDL:Security/sLockoutPolicy:1.0". The wire order is maxBadLogins, then durationForever, then
 * lockoutSeconds. The two counts are encoded as unsigned shorts even though the Java fields are
 * signed. type() caches the matching struct TypeCode, and insert and extract route an Any through
 * write and read.
 */
package sellatix.cms.idl.Security;

/** Helper class for : sLockoutPolicy
 */
public final class sLockoutPolicyHelper
{
    //instance variables
    //type
    private static org.omg.CORBA.TypeCode _type = null;


    /** type method */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and cached in the static field.
        if ( _type == null )
        {
            // Kind 4 (tk_ushort) is used for both counts and kind 8 (tk_boolean) for
            // durationForever, matching the read_ushort and read_boolean calls below.
            _type = org.omg.CORBA.ORB.init().create_struct_tc( id(),
                                                               "sLockoutPolicy",
                                                               new org.omg.CORBA.StructMember[]
                                                               {
                                                               new org.omg.CORBA.StructMember(
                                                                   "maxBadLogins",
                                                                   org.omg.CORBA.ORB.init().get_primitive_tc(
                                                                   org.omg.CORBA.TCKind.from_int( 4 ) ),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "durationForever",
                                                                   org.omg.CORBA.ORB.init().get_primitive_tc(
                                                                   org.omg.CORBA.TCKind.from_int( 8 ) ),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "lockoutSeconds",
                                                                   org.omg.CORBA.ORB.init().get_primitive_tc(
                                                                   org.omg.CORBA.TCKind.from_int( 4 ) ),
                                                                   null )
                                                               } );
        }
        return _type;
    }


    /** insert method */
    public static void insert( org.omg.CORBA.Any a, sLockoutPolicy that )
    {
        // Sets the Any's type, marshals the struct, then loads the bytes back into the Any.
        a.type( type() );
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write( out, that );
        a.read_value(out.create_input_stream(), type());
    }


    /** extract method */
    public static sLockoutPolicy extract( org.omg.CORBA.Any a )
    {
        // Reads without checking the Any's TypeCode, so the Any must already hold an
        // sLockoutPolicy.
        return read( a.create_input_stream() );
    }


    /** id method */
    public static String id()
    {
        return "IDL:Security/sLockoutPolicy:1.0";
    }


    /** read method */
    public static sLockoutPolicy read( org.omg.CORBA.portable.InputStream istream )
    {
        sLockoutPolicy _tmp = new sLockoutPolicy();
        // Unsigned values above 32767 arrive negative in the Java short; for example, a
        // lockoutSeconds of 36000 on the wire reads as -29536.
        _tmp.maxBadLogins = istream.read_ushort();
        // The boolean sits between the two counts, so a reader that skips it misreads
        // lockoutSeconds.
        _tmp.durationForever = istream.read_boolean();
        _tmp.lockoutSeconds = istream.read_ushort();
        return _tmp;
    }


    /** write method */
    public static void write( org.omg.CORBA.portable.OutputStream ostream, sLockoutPolicy value )
    {
        // Writes the three fields in exactly the order read consumes them.
        ostream.write_ushort( value.maxBadLogins );
        ostream.write_boolean( value.durationForever );
        ostream.write_ushort( value.lockoutSeconds );
    }
}
