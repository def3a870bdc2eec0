/*
 * Encodes an sServerTrailId array as a sequence: an element count from write_long, then each id
 * through sServerTrailIdHelper. read reverses these steps into a new array of that length. The
 * alias type code over an unbounded sequence is created once and cached, and insert and extract
 * wrap the same pair of calls around an Any.
 */
package sellatix.cms.idl.ServerTrail;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sTrailIdListHelper {

    public sTrailIdListHelper() {
    }

    public static void insert(Any any, sServerTrailId ids[]) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, ids);
        any.read_value(out.create_input_stream(), type());
    }

    public static sServerTrailId[] extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_alias_tc(id(), "sTrailIdList", ORB.init().create_sequence_tc(0, sServerTrailIdHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:ServerTrail/sTrailIdList:1.0";
    }

    public static sServerTrailId[] read(InputStream input) {
        sServerTrailId ids[] = null;
        int length = input.read_long();
        try {
            int len = input.available();
            if (len > 0 && length > len) {
                throw new MARSHAL("Sequence length too large. Only " + len + " available and trying to assign " + length);
            }
        } catch (IOException ioexception) {
        }
        // Reached when available() reported zero or fewer bytes, threw, or reported at least as
        // many bytes as the count. A count of 0 yields an empty array, and the loop reads nothing.
        ids = new sServerTrailId[length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = sServerTrailIdHelper.read(input);
        }

        return ids;
    }

    public static void write(OutputStream output, sServerTrailId ids[]) {
        output.write_long(ids.length);
        for (int i = 0; i < ids.length; i++) {
            sServerTrailIdHelper.write(output, ids[i]);
        }

    }

    private static TypeCode _type;
}
