/*
 * Marshals arrays of sNamesWithType as an unbounded sequence: a signed 32-bit count followed by
 * each element through sNamesWithTypeHelper. insert and extract route this through an Any, and
 * type() caches an alias of the sequence TypeCode.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

/**
 * IDL definition of "tNamesListWithType".
 * 
 * IDL sequence of sNamesWithType
 *
 */
public final class tNamesListWithTypeHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any anys, sNamesWithType[] s) {
        anys.type(type());
        org.omg.CORBA.portable.OutputStream out = anys.create_output_stream();
        write(out, s);
        anys.read_value(out.create_input_stream(), type());
    }

    public static sNamesWithType[] extract(org.omg.CORBA.Any anys) {
        return read(anys.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_alias_tc(id(), "tNamesListWithType",
                    orb.create_sequence_tc(0, sNamesWithTypeHelper.type()));
        }
        return _type;
    }

    /* Returns the id of tNamesListWithType */
    public static String id() {
        return "IDL:Common/tNamesListWithType:1.0";
    }

    public static sNamesWithType[] read(org.omg.CORBA.portable.InputStream is) {
        int length = is.read_long();
        try {
            // Rejects a count above the bytes available: 500 elements with 120 bytes left throws
            // MARSHAL. An IOException, or a zero from available(), skips the check.
            int sz = is.available();
            if ((sz > 0) && (length > sz)) {
                throw new org.omg.CORBA.MARSHAL(
                        "Sequence length too large. Only " + sz
                        + " available and trying to assign " + length);
            }
        } catch (java.io.IOException ex) {
        }
        // A negative count fails here with NegativeArraySizeException.
        sNamesWithType[] value = new sNamesWithType[length];
        for (int i = 0; i < value.length; i++) {
            value[i] = sNamesWithTypeHelper.read(is);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os,
            sNamesWithType[] value) {
        // Writes the count first and then the elements in array order, matching what read expects.
        os.write_long(value.length);
        for (int i = 0; i < value.length; i++) {
            sNamesWithTypeHelper.write(os, value[i]);
        }
    }
}
