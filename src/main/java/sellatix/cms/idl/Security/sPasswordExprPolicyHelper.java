/*
 * Converts the sPasswordExprPolicy struct to and from CORBA streams and Any values under the id
 * "IDL:Security/sPasswordExprPolicy:1.0". The struct is encoded as the boolean enforce flag
 * followed by the pwExprList sequence. Decoding and encoding of that sequence are handed to
 * tsPasswordExprListHelper, which also supplies the member's TypeCode. insert and extract route an
 * Any through the same write and read.
 */
package sellatix.cms.idl.Security;

/** Helper class for : sPasswordExprPolicy
 */
public final class sPasswordExprPolicyHelper
{
    //instance variables
    //type
    private static org.omg.CORBA.TypeCode _type = null;


    /** type method */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and cached; it depends on tsPasswordExprListHelper.type() for
        // the list member.
        if ( _type == null )
        {
            // Kind 8 is tk_boolean for enforce; the list member takes its TypeCode from
            // tsPasswordExprListHelper.
            _type = org.omg.CORBA.ORB.init().create_struct_tc( id(),
                                                               "sPasswordExprPolicy",
                                                               new org.omg.CORBA.StructMember[]
                                                               {
                                                               new org.omg.CORBA.StructMember(
                                                                   "enforce",
                                                                   org.omg.CORBA.ORB.init().get_primitive_tc(
                                                                   org.omg.CORBA.TCKind.from_int( 8 ) ),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "pwExprList",
                                                                   tsPasswordExprListHelper.type(),
                                                                   null )
                                                               } );
        }
        return _type;
    }


    /** insert method */
    public static void insert( org.omg.CORBA.Any a, sPasswordExprPolicy that )
    {
        // Sets the Any's type, marshals the struct, then loads the bytes back into the Any.
        a.type( type() );
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write( out, that );
        a.read_value(out.create_input_stream(), type());
    }


    /** extract method */
    public static sPasswordExprPolicy extract( org.omg.CORBA.Any a )
    {
        // Reads without checking the TypeCode, so the Any must already contain this struct.
        return read( a.create_input_stream() );
    }


    /** id method */
    public static String id()
    {
        return "IDL:Security/sPasswordExprPolicy:1.0";
    }


    /** read method */
    public static sPasswordExprPolicy read( org.omg.CORBA.portable.InputStream istream )
    {
        sPasswordExprPolicy _tmp = new sPasswordExprPolicy();
        _tmp.enforce = istream.read_boolean();
        // The whole list, including its element count, is decoded by tsPasswordExprListHelper.
        _tmp.pwExprList = tsPasswordExprListHelper.read( istream );
        return _tmp;
    }


    /** write method */
    public static void write( org.omg.CORBA.portable.OutputStream ostream, sPasswordExprPolicy value )
    {
        // Writes enforce first and then the list, the order read expects; pwExprList is passed
        // straight to the list helper.
        ostream.write_boolean( value.enforce );
        tsPasswordExprListHelper.write( ostream, value.pwExprList );
    }
}
