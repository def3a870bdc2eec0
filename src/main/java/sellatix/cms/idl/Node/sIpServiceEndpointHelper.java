/*
 * Converts sIpServiceEndpoint values to and from CORBA streams and Any containers, and supplies
 * their struct TypeCode and repository id. read and write handle the three fields in one fixed
 * order: address, then port, then encoding, with the address and encoding passed to their own
 * helpers. insert and extract go through those same two methods, so the field order in read and
 * write must stay identical.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddrHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sIpServiceEndpointHelper {
    private static TypeCode _type = null;
    
    /**
     * Built on the first call from id() and the member TypeCodes of the other helpers, then kept
     * in _type, so later calls return the same object.
     */
    public static TypeCode type () {
        if (_type == null) {
            _type = ORB.init ().create_struct_tc (id (), "sIpServiceEndpoint", new StructMember[] {
                    new StructMember ("ipAddress", sIpAddrHelper.type (), null),
                    new StructMember ("port", ORB.init ().get_primitive_tc (TCKind.from_int (4)), null),
                    new StructMember ("encodingType", eTL1ProtocolEncodingHelper.type (), null)
            });
        }
        return _type;
    }
    
    /**
     * Sets the Any's TypeCode, writes the struct into a stream the Any supplies, then has the Any
     * read that stream back as its stored value.
     */
    public static void insert (Any a, sIpServiceEndpoint that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }
    
    public static sIpServiceEndpoint extract (Any a) {
        return read (a.create_input_stream ());
    }
    
    public static String id () {
        return "IDL:Node/sIpServiceEndpoint:1.0";
    }
    
    public static sIpServiceEndpoint read (InputStream istream) {
        sIpServiceEndpoint value = new sIpServiceEndpoint ();
        value.ipAddress = sIpAddrHelper.read (istream);
        // The port travels as an unsigned short but lands in a Java short, so a port of 40000
        // reads back as -25536.
        value.port = istream.read_ushort ();
        value.encodingType = eTL1ProtocolEncodingHelper.read (istream);
        return value;
    }
    
    public static void write (OutputStream ostream, sIpServiceEndpoint value) {
        sIpAddrHelper.write (ostream, value.ipAddress);
        ostream.write_ushort (value.port);
        eTL1ProtocolEncodingHelper.write (ostream, value.encodingType);
    }
}
