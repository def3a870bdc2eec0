/*
 * Converts the sPasswordExpr struct, a security level with two day counts, to and from CORBA
 * streams and Any values under the id "IDL:Security/sPasswordExpr:1.0". type() lazily builds a
 * struct TypeCode. read and write handle the level through eSecurityLevelHelper and then
 * numDaysPasswordValid and numDaysWarningPeriod as signed shorts. tsPasswordExprListHelper is used
 * by sPasswordExprPolicyHelper for the list field that holds these structs.
 */
package sellatix.cms.idl.Security;

/** Helper class for : sPasswordExpr
 */
public final class sPasswordExprHelper
{
    //instance variables
    //type
    private static org.omg.CORBA.TypeCode _type = null;


    /** type method */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and cached, so all callers share one TypeCode.
        if ( _type == null )
        {
            // The level's TypeCode comes from eSecurityLevelHelper, and kind 2 (tk_short) is used
            // for both day counts.
            _type = org.omg.CORBA.ORB.init().create_struct_tc( id(),
                                                               "sPasswordExpr",
                                                               new org.omg.CORBA.StructMember[]
                                                               {
                                                               new org.omg.CORBA.StructMember(
                                                                   "securityLevel",
                                                                   eSecurityLevelHelper.type(),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "numDaysPasswordValid",
                                                                   org.omg.CORBA.ORB.init().get_primitive_tc(
                                                                   org.omg.CORBA.TCKind.from_int( 2 ) ),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "numDaysWarningPeriod",
                                                                   org.omg.CORBA.ORB.init().get_primitive_tc(
                                                                   org.omg.CORBA.TCKind.from_int( 2 ) ),
                                                                   null )
                                                               } );
        }
        return _type;
    }


    /** insert method */
    public static void insert( org.omg.CORBA.Any a, sPasswordExpr that )
    {
        // Sets the Any's type, marshals the struct, then loads the bytes back into the Any.
        a.type( type() );
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write( out, that );
        a.read_value(out.create_input_stream(), type());
    }


    /** extract method */
    public static sPasswordExpr extract( org.omg.CORBA.Any a )
    {
        // Decodes without checking the TypeCode, so the Any must already hold this struct.
        return read( a.create_input_stream() );
    }


    /** id method */
    public static String id()
    {
        // type() embeds this id, so the peer must use the same string for this struct.
        return "IDL:Security/sPasswordExpr:1.0";
    }


    /** read method */
    public static sPasswordExpr read( org.omg.CORBA.portable.InputStream istream )
    {
        // The enum is read first, then the two day counts; values such as 90 and 14 pass through
        // unchanged, and the maximum is 32767 days.
        sPasswordExpr _tmp = new sPasswordExpr();
        _tmp.securityLevel = eSecurityLevelHelper.read( istream );
        _tmp.numDaysPasswordValid = istream.read_short();
        _tmp.numDaysWarningPeriod = istream.read_short();
        return _tmp;
    }


    /** write method */
    public static void write( org.omg.CORBA.portable.OutputStream ostream, sPasswordExpr value )
    {
        // Writes the level first and then both day counts, matching read's order.
        eSecurityLevelHelper.write( ostream, value.securityLevel );
        ostream.write_short( value.numDaysPasswordValid );
        ostream.write_short( value.numDaysWarningPeriod );
    }
}
