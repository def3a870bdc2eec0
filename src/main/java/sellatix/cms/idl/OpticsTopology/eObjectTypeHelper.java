/*
 * Translates eObjectType values to and from CORBA streams and Any objects, using one 32-bit long
 * per value. type() creates the enum TypeCode once and caches it, and insert and the holder's
 * _type() depend on that cached code.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL enum "eObjectType".
 */
public final class eObjectTypeHelper {

    private static TypeCode _type    = null;

    public static TypeCode type() {
        if (_type == null) {
            final ORB orb = ORB.init();
            // The eleven names run in code order, SYSTEMTYPE at 0 through APCPROGRESSSTATUS at 10,
            // so TypeCode ordinals equal the int codes.
            _type = orb.create_enum_tc(id(), "eObjectType", new String[]{"SYSTEMTYPE", "RINGTYPE", "APCSTATUS", "LOCTHR", "OSCRINGP", "OPTPOWER", "NODETYPE", "BANDCONFIG", "APCADMINSTATUS", "APCMODIFIEDLIST", "APCPROGRESSSTATUS"});
        }
        return _type;
    }

    public static void insert(Any any, eObjectType val) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static eObjectType extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/eObjectType:1.0";
    }

    /**
     * An incoming long above 10 or below 0 throws BAD_PARAM.
     */
    public static eObjectType read(InputStream input) {
        return eObjectType.from_int(input.read_long());
    }

    public static void write(OutputStream output, eObjectType val) {
        output.write_long(val.value());
    }

}
