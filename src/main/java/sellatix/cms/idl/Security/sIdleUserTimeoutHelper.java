/*
 * Converts an sIdleUserTimeout pair, a security level and a minute count, to and from CORBA
 * streams and Any values under the id "IDL:Security/sIdleUserTimeout:1.0". type() caches a struct
 * TypeCode. read and write handle the level through eSecurityLevelHelper and then the minutes as
 * an unsigned short. sIdleUserTimeoutListHelper reuses read, write and type for each element of
 * its sequence.
 */
package sellatix.cms.idl.Security;

/** Helper class for : sIdleUserTimeout
 */
public final class sIdleUserTimeoutHelper
{
    //instance variables
    //type
    private static org.omg.CORBA.TypeCode _type = null;


    /** type method */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and cached in the static field, so repeated calls are cheap.
        if ( _type == null )
        {
            // Kind 4 is tk_ushort, so timeoutMinutes is declared unsigned, matching read_ushort
            // and write_ushort below.
            _type = org.omg.CORBA.ORB.init().create_struct_tc( id(),
                                                               "sIdleUserTimeout",
                                                               new org.omg.CORBA.StructMember[]
                                                               {
                                                               new org.omg.CORBA.StructMember(
                                                                   "securityLevel",
                                                                   eSecurityLevelHelper.type(),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "timeoutMinutes",
                                                                   org.omg.CORBA.ORB.init().get_primitive_tc(
                                                                   org.omg.CORBA.TCKind.from_int( 4 ) ),
                                                                   null )
                                                               } );
        }
        return _type;
    }


    /** insert method */
    public static void insert( org.omg.CORBA.Any a, sIdleUserTimeout that )
    {
        // Sets the Any's type, marshals the struct, then loads the result back into the Any.
        a.type( type() );
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write( out, that );
        a.read_value(out.create_input_stream(), type());
    }


    /** extract method */
    public static sIdleUserTimeout extract( org.omg.CORBA.Any a )
    {
        // Reads without a TypeCode check, so the Any must already contain this struct.
        return read( a.create_input_stream() );
    }


    /** id method */
    public static String id()
    {
        return "IDL:Security/sIdleUserTimeout:1.0";
    }


    /** read method */
    public static sIdleUserTimeout read( org.omg.CORBA.portable.InputStream istream )
    {
        sIdleUserTimeout _tmp = new sIdleUserTimeout();
        _tmp.securityLevel = eSecurityLevelHelper.read( istream );
        // An unsigned short is stored in a signed Java short, so minute counts above 32767 come
        // back negative; for example, 40000 reads as -25536, and timeoutMinutes & 0xFFFF recovers
        // 40000.
        _tmp.timeoutMinutes = istream.read_ushort();
        return _tmp;
    }


    /** write method */
    public static void write( org.omg.CORBA.portable.OutputStream ostream, sIdleUserTimeout value )
    {
        // The security level is written first and the minutes second, the same order read uses.
        eSecurityLevelHelper.write( ostream, value.securityLevel );
        ostream.write_ushort( value.timeoutMinutes );
    }
}
