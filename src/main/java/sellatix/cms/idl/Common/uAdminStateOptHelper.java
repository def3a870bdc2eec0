/*
 * Marshals uAdminStateOpt as a boolean flag, followed by an eAdminState only when the flag is
 * true. insert and extract wrap read and write for an Any, and type() caches a union TypeCode with
 * one member.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

public final class uAdminStateOptHelper {

    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any a, uAdminStateOpt s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static uAdminStateOpt extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    /* Returns the id of uAdminStateOpt */
    public static String id() {
        return "IDL:Common/uAdminStateOpt:1.0";
    }

    public static uAdminStateOpt read(org.omg.CORBA.portable.InputStream is) {
        // A new union starts with its discriminator false, so when the flag read is false it is
        // returned without reading any state.
        uAdminStateOpt value = new uAdminStateOpt();
        boolean disc;
        disc = is.read_boolean();
        if (disc == true) {
            value.value(eAdminStateHelper.read(is));
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, uAdminStateOpt s) {
        os.write_boolean(s.discriminator());
        // value() would throw BAD_OPERATION if the flag were false, so it is read only under the
        // same test.
        if (s.discriminator() == true) {
            eAdminStateHelper.write(os, s.value());
        }
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Only the true label has a member and there is no default member, so a false
            // discriminator carries no value.
            org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[1];
            Any a0 = ORB.init().create_any();
            a0.insert_boolean(true);
            members[0] = new org.omg.CORBA.UnionMember(
                "value",
                a0,
                eAdminStateHelper.type(),
                null);
            _type = ORB.init().create_union_tc(
                id(),
                "uAdminStateOpt",
                ORB.init().get_primitive_tc(TCKind.from_int(8)),
                members);
        }
        return _type;
    }

}
