/*
 * Streams sDccOspfArea over CORBA: the index goes as an unsigned long, then the address is handed
 * to sIpAddrHelper, in the same order in read and write. type caches a struct TypeCode that nests
 * sIpAddrHelper's TypeCode, and insert and extract wrap write and read for Any values.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class sDccOspfAreaHelper {
    public static void insert (Any a, sellatix.cms.idl.Node.sDccOspfArea that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Node.sDccOspfArea extract (Any a) {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    public static TypeCode type () {
        if (__typeCode == null) {
            // Built only on the first call; the areaId member reuses whatever TypeCode
            // sIpAddrHelper.type returns.
            __typeCode = ORB.init ().create_struct_tc (sellatix.cms.idl.Node.sDccOspfAreaHelper.id (), "sDccOspfArea",
                new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember ("dccIndex", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
                    new org.omg.CORBA.StructMember ("areaId", sellatix.cms.idl.Common.sIpAddrHelper.type (), null)
                }
            );
        }
        return __typeCode;
    }

    public static String id () {
        return "IDL:Node/sDccOspfArea:1.0";
    }

    public static sellatix.cms.idl.Node.sDccOspfArea read (InputStream istream) {
        sellatix.cms.idl.Node.sDccOspfArea value = new sellatix.cms.idl.Node.sDccOspfArea ();
        // An index above Integer.MAX_VALUE on the wire reads as a negative int, because the
        // unsigned value keeps its bits.
        value.dccIndex = istream.read_ulong ();
        value.areaId = sellatix.cms.idl.Common.sIpAddrHelper.read(istream);
        return value;
    }

    public static void write (OutputStream ostream, sellatix.cms.idl.Node.sDccOspfArea value) {
        ostream.write_ulong (value.dccIndex);
        // areaId is passed to sIpAddrHelper as it stands; after the no-argument constructor it is
        // null.
        sellatix.cms.idl.Common.sIpAddrHelper.write(ostream, value.areaId);
    }

}
