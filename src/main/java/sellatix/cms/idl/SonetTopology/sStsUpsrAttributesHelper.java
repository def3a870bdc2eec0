/*
 * Converts sStsUpsrAttributes to and from CORBA streams and Any containers, and describes the
 * struct as a TypeCode with four members. read and write handle the two shorts, the nested
 * sRevertiveBehavior and the boolean in the same fixed order as the member array, and insert and
 * extract reuse them. The TypeCode is built once on the first call to type() and then reused from
 * a static field.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;

import org.omg.CORBA.ORB;

public final class sStsUpsrAttributesHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[4];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            // Kind 2 is tk_short, which matches the read_short and write_short calls used for both
            // level fields.
            _tcOf_members0 = ORB.init().get_primitive_tc(
                    org.omg.CORBA.TCKind.from_int(2));
            _members[0] = new org.omg.CORBA.StructMember(
                    "upsrSfBerLevel", _tcOf_members0, null);
            _tcOf_members0 = ORB.init().get_primitive_tc(
                    org.omg.CORBA.TCKind.from_int(2));
            _members[1] = new org.omg.CORBA.StructMember(
                    "upsrSdBerLevel", _tcOf_members0, null);
            _tcOf_members0 = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.type();
            _members[2] = new org.omg.CORBA.StructMember(
                    "upsrReversion", _tcOf_members0, null);
            // Kind 8 is tk_boolean, which matches read_boolean and write_boolean for
            // upsrSwitchOnPdiP.
            _tcOf_members0 = ORB.init().get_primitive_tc(
                    org.omg.CORBA.TCKind.from_int(8));
            _members[3] = new org.omg.CORBA.StructMember(
                    "upsrSwitchOnPdiP", _tcOf_members0, null);
            // The member order built above must match read and write, because peers decode an Any
            // of this type by walking these members in sequence.
            _type = ORB.init().create_struct_tc(sStsUpsrAttributesHelper.id(), "sStsUpsrAttributes", _members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sStsUpsrAttributes that) {
        // Sets the type, marshals into a scratch stream and loads the result back, so the Any
        // holds the encoded value.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sStsUpsrAttributes extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetTopology/sStsUpsrAttributes:1.0";
    }

    public static sStsUpsrAttributes read(org.omg.CORBA.portable.InputStream istream) {
        sStsUpsrAttributes value = new sStsUpsrAttributes();
        // The SF level is read before the SD level; both are plain shorts, so swapping the order
        // would exchange them without any error.
        value.upsrSfBerLevel = istream.read_short();
        value.upsrSdBerLevel = istream.read_short();
        value.upsrReversion = sRevertiveBehaviorHelper.read(istream);
        value.upsrSwitchOnPdiP = istream.read_boolean();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sStsUpsrAttributes value) {
        ostream.write_short(value.upsrSfBerLevel);
        ostream.write_short(value.upsrSdBerLevel);
        sRevertiveBehaviorHelper.write(ostream, value.upsrReversion);
        ostream.write_boolean(value.upsrSwitchOnPdiP);
    }

} // class sStsUpsrAttributesHelper
