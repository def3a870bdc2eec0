/*
 * Serializes eNodeType for CORBA. write sends value() as a 32-bit long, read maps the long back
 * through from_int, and insert and extract wrap those calls around an Any. The enum TypeCode is
 * built once on demand and cached for later calls.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL enum "eNodeType".
 */
public final class eNodeTypeHelper {

    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            final ORB orb = ORB.init();
            // Member order matches the codes, DWDM 0, TDM 1, HYBRID 2, which the TypeCode treats
            // as ordinals.
            _type = orb.create_enum_tc(
                id(),
                "eNodeType",
                new String[] {"DWDM", "TDM", "HYBRID"}
            );
        }
        return _type;
    }

    public static void insert(Any any, eNodeType val) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static eNodeType extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/eNodeType:1.0";
    }

    public static eNodeType read(InputStream input) {
        return eNodeType.from_int(input.read_long());
    }

    public static void write(OutputStream output, eNodeType val) {
        output.write_long(val.value());
    }

}
