/*
 * Converts sL2scPosPortInfo to and from CORBA streams and Any values. type() builds the
 * four-member struct TypeCode once and caches it. insert and extract go through write and read.
 * Those methods encode the two booleans, then the unsigned 32-bit value, then the enum through
 * ePosFramingTypeHelper, in exactly the order of the TypeCode members. Changing the order in one
 * place without the others would make peers misread every field after the change.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.ORB;

final public class sL2scPosPortInfoHelper {
    /**
     * Filled by the first type() call and shared by insert and by sL2scPosPortInfoHolder._type().
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The numbered primitive kinds must agree with the read/write calls: the first two
            // members are booleans and the third is the ulong used for mtu.
            _type = ORB.init().create_struct_tc(id(),
                    "sL2scPosPortInfo",
                    new org.omg.CORBA.StructMember[] {
                            new org.omg.CORBA.StructMember(
                                    "adminState",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "linkProtocolState",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "mtu",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "framingType",
                                    ePosFramingTypeHelper.type(),
                                    null) });
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sL2scPosPortInfo s) {
        // Unlike the other helpers, this one creates the stream before setting the TypeCode. The
        // type is still in place before read_value, which stores the encoded bytes in the Any.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * The Any's TypeCode is not checked, so the caller must know that it holds this struct.
     */
    public static sL2scPosPortInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:EtherMedia/sL2scPosPortInfo:1.0";
    }

    public static sL2scPosPortInfo read(org.omg.CORBA.portable.InputStream istream) {
        sL2scPosPortInfo s = new sL2scPosPortInfo();
        s.adminState = istream.read_boolean();
        s.linkProtocolState = istream.read_boolean();
        // read_ulong fills a Java int, so 4294967295 on the wire reads back as -1.
        s.mtu = istream.read_ulong();
        s.framingType = ePosFramingTypeHelper.read(istream);
        return s;
    }

    /**
     * Must mirror read field for field. A null s throws NullPointerException at the first boolean.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sL2scPosPortInfo s) {
        ostream.write_boolean(s.adminState);
        ostream.write_boolean(s.linkProtocolState);
        ostream.write_ulong(s.mtu);
        ePosFramingTypeHelper.write(ostream, s.framingType);
    }
}
