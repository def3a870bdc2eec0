/*
 * Converts sML2EtherLineInfo to and from CORBA streams and Any values. Four of its six fields are
 * enums, and each enum is encoded by its own helper, including eAdminStateHelper from the Common
 * package. The boolean and the int use primitive stream calls. type() builds and caches a TypeCode
 * whose member order matches write and read exactly. insert and extract are thin wrappers over
 * write and read. Any change to the field order must be made in the TypeCode, read and write
 * together.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.ORB;

final public class sML2EtherLineInfoHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Member order here follows write and read. The numbered primitive kinds must agree
            // with read_boolean for linkUp and read_ulong for mtu.
            _type = ORB.init().create_struct_tc(id(),
                    "sML2EtherLineInfo",
                    new org.omg.CORBA.StructMember[] {
                            new org.omg.CORBA.StructMember(
                                    "adminState",
                                    sellatix.cms.idl.Common.eAdminStateHelper.type(),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "linkUp",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "flowControlNegotiated",
                                    eFlowControlNegotiatedHelper.type(),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "speed",
                                    eEtherSpeedHelper.type(),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "duplex",
                                    eEtherDuplexHelper.type(),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "mtu",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
                                    null) });
        }
        return _type;
    }

    /**
     * Sets the TypeCode, encodes s into the Any's stream, and read_value then loads those bytes
     * into the Any.
     */
    public static void insert(org.omg.CORBA.Any a, sML2EtherLineInfo s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Trusts the caller that the Any holds this struct, because its TypeCode is not compared.
     */
    public static sML2EtherLineInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:EtherMedia/sML2EtherLineInfo:1.0";
    }

    /**
     * Reads the six fields in TypeCode order, passing each enum to its own helper.
     */
    public static sML2EtherLineInfo read(org.omg.CORBA.portable.InputStream istream) {
        sML2EtherLineInfo s = new sML2EtherLineInfo();
        s.adminState = sellatix.cms.idl.Common.eAdminStateHelper.read(istream);
        s.linkUp = istream.read_boolean();
        s.flowControlNegotiated = eFlowControlNegotiatedHelper.read(istream);
        s.speed = eEtherSpeedHelper.read(istream);
        s.duplex = eEtherDuplexHelper.read(istream);
        // read_ulong fills a Java int, so large wire values appear negative.
        s.mtu = istream.read_ulong();
        return s;
    }

    /**
     * Each enum is written by its own helper, in the same order that read uses. A null s throws
     * NullPointerException on the first field access.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sML2EtherLineInfo s) {
        sellatix.cms.idl.Common.eAdminStateHelper.write(ostream, s.adminState);
        ostream.write_boolean(s.linkUp);
        eFlowControlNegotiatedHelper.write(ostream, s.flowControlNegotiated);
        eEtherSpeedHelper.write(ostream, s.speed);
        eEtherDuplexHelper.write(ostream, s.duplex);
        ostream.write_ulong(s.mtu);
    }
}
