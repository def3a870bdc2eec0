/*
 * Converts the sAuthOutput authentication result to and from CORBA streams and Any values under
 * the repository id "IDL:Security/sAuthOutput:1.0". type() builds a struct TypeCode from the
 * helpers of the member types and keeps it for reuse. insert and extract wrap write and read
 * around an Any. read and write visit the eight fields in one fixed order, which has to match the
 * TypeCode's member order and the encoding used by the other side of the connection.
 */
package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.sTimeHelper;

/** Helper class for : sAuthOutput
 */
public final class sAuthOutputHelper
{
    //instance variables
    //type
    private static org.omg.CORBA.TypeCode _type = null;


    /** type method */
    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built on the first call and stored in the static field, so every later
        // call returns that same object.
        if ( _type == null )
        {
            // Members are listed in the order read and write use. The three short fields pass
            // primitive kind 2, which is tk_short in the CORBA TCKind enumeration, matching
            // read_short and write_short below. The challenge member is declared as a string with
            // a bound of 253 characters.
            _type = org.omg.CORBA.ORB.init().create_struct_tc( id(),
                                                               "sAuthOutput",
                                                               new org.omg.CORBA.StructMember[]
                                                               {
                                                               new org.omg.CORBA.StructMember(
                                                                   "status",
                                                                   eAuthStatusHelper.type(),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "ticket",
                                                                   tTicketHelper.type(),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "secLevel",
                                                                   eSecurityLevelHelper.type(),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "sessId",
                                                                   org.omg.CORBA.ORB.init().
                                                                   get_primitive_tc( org.omg.CORBA.TCKind.
                                                                   from_int( 2 ) ),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "timeLimit",
                                                                   org.omg.CORBA.ORB.init().
                                                                   get_primitive_tc( org.omg.CORBA.TCKind.
                                                                   from_int( 2 ) ),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "numFailedLoginAttempts",
                                                                   org.omg.CORBA.ORB.init().
                                                                   get_primitive_tc( org.omg.CORBA.TCKind.
                                                                   from_int( 2 ) ),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                   "lastLoginTime",
                                                                   sTimeHelper.type(),
                                                                   null ),
                                                               new org.omg.CORBA.StructMember(
                                                                  "challenge",
                                                                  org.omg.CORBA.ORB.init().create_string_tc(253),
                                                                  null )
                                                               } );
        }
        return _type;
    }


    /** insert method */
    public static void insert( org.omg.CORBA.Any a, sAuthOutput that )
    {
        // The Any's type is set first, then the struct is marshalled into a stream the Any
        // creates, and read_value loads those bytes back into the Any under the same TypeCode.
        a.type( type() );
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write( out, that );
        a.read_value(out.create_input_stream(), type());
    }


    /** extract method */
    public static sAuthOutput extract( org.omg.CORBA.Any a )
    {
        // Decodes the Any's contents directly without comparing its TypeCode to type(), so the
        // caller must know the Any holds an sAuthOutput.
        return read( a.create_input_stream() );
    }


    /** id method */
    public static String id()
    {
        // type() embeds this id in the TypeCode, so it must match the id the peer uses for the
        // same struct.
        return "IDL:Security/sAuthOutput:1.0";
    }


    /** read method */
    public static sAuthOutput read( org.omg.CORBA.portable.InputStream istream )
    {
        // Fields are read into a fresh default struct in the same order write emits them.
        sAuthOutput _tmp = new sAuthOutput();
        _tmp.status = eAuthStatusHelper.read( istream );
        // The ticket travels as an unsigned long but lands in a Java int, so values above
        // 2147483647 appear negative; for example, 3000000000 reads as -1294967296.
        _tmp.ticket = istream.read_ulong();
        _tmp.secLevel = eSecurityLevelHelper.read( istream );
        // sessId, timeLimit and numFailedLoginAttempts are signed 16-bit values, so each holds at
        // most 32767.
        _tmp.sessId = istream.read_short();
        _tmp.timeLimit = istream.read_short();
        _tmp.numFailedLoginAttempts = istream.read_short();
        _tmp.lastLoginTime = sTimeHelper.read( istream );
        // challenge is read last; it follows the nested sTime, whose length is decided by
        // sTimeHelper.
        _tmp.challenge = istream.read_string();
        return _tmp;
    }


    /** write method */
    public static void write( org.omg.CORBA.portable.OutputStream ostream, sAuthOutput value )
    {
        // Mirrors read field by field; changing the order on only one side shifts every following
        // field, and all object-typed members must be set because they are passed straight to
        // their helpers.
        eAuthStatusHelper.write( ostream, value.status );
        ostream.write_ulong( value.ticket );
        eSecurityLevelHelper.write( ostream, value.secLevel );
        ostream.write_short( value.sessId );
        ostream.write_short( value.timeLimit );
        ostream.write_short( value.numFailedLoginAttempts );
        sTimeHelper.write( ostream, value.lastLoginTime );
        // The challenge string goes last, after the nested time value.
        ostream.write_string( value.challenge );
    }
}
