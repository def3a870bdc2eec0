/*
 * Streams sIpConfig over CORBA by interleaving two nested sIpAddr values, handled by
 * sIpAddrHelper, with three unsigned shorts: the address, the prefix length, the router, then the
 * two ports. read and write walk that order the same way, and type caches a struct TypeCode
 * listing the same five members, reusing sIpAddrHelper's TypeCode for both addresses. insert and
 * extract wrap write and read for Any values.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class sIpConfigHelper {
    public static void insert (Any a, sellatix.cms.idl.Node.sIpConfig that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Reads without comparing the Any's TypeCode, so the Any must already hold an sIpConfig.
     */
    public static sellatix.cms.idl.Node.sIpConfig extract (Any a) {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    public static TypeCode type () {
        if (__typeCode == null) {
            // Built only on the first call; both address members share whatever TypeCode
            // sIpAddrHelper.type returns.
            __typeCode = ORB.init ().create_struct_tc (sellatix.cms.idl.Node.sIpConfigHelper.id (), "sIpConfig",
                new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember ("ipAddress", sellatix.cms.idl.Common.sIpAddrHelper.type (), null),
                    new org.omg.CORBA.StructMember ("netMaskPrefixLength", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)), null),
                    new org.omg.CORBA.StructMember ("defaultRouter", sellatix.cms.idl.Common.sIpAddrHelper.type (), null),
                    new org.omg.CORBA.StructMember ("iiopPort", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)), null),
                    new org.omg.CORBA.StructMember ("ssliopPort", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)), null)
                }
            );
        }
        return __typeCode;
    }

    public static String id () {
        return "IDL:Node/sIpConfig:1.0";
    }

    public static sellatix.cms.idl.Node.sIpConfig read (InputStream istream) {
        sellatix.cms.idl.Node.sIpConfig value = new sellatix.cms.idl.Node.sIpConfig ();
        // Each nested read consumes exactly what sIpAddrHelper.write produced, so the shorts after
        // it line up only if both sides use that helper.
        value.ipAddress = sellatix.cms.idl.Common.sIpAddrHelper.read(istream);
        // A prefix length of 24 reads as 24; wire values above 32767 come back negative, for
        // example 65535 as -1.
        value.netMaskPrefixLength = istream.read_ushort ();
        value.defaultRouter = sellatix.cms.idl.Common.sIpAddrHelper.read(istream);
        // The ports follow the same unsigned-to-short rule: port 40000 is held as -25536 and
        // written back as 40000.
        value.iiopPort = istream.read_ushort ();
        value.ssliopPort = istream.read_ushort ();
        return value;
    }

    public static void write (OutputStream ostream, sellatix.cms.idl.Node.sIpConfig value) {
        sellatix.cms.idl.Common.sIpAddrHelper.write(ostream, value.ipAddress);
        ostream.write_ushort (value.netMaskPrefixLength);
        sellatix.cms.idl.Common.sIpAddrHelper.write(ostream, value.defaultRouter);
        ostream.write_ushort (value.iiopPort);
        ostream.write_ushort (value.ssliopPort);
    }

}
