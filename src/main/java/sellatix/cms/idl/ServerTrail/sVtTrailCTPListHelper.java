/*
 * Marshals an array of VtTrailCTP references as a CORBA sequence: a write_long count, then each
 * element through VtTrailCTPHelper, read back in the same order into a new array. type() aliases
 * an unbounded sequence of the VtTrailCTP interface and caches it after the first call. insert and
 * extract pass arrays through an Any using write and read.
 */
package sellatix.cms.idl.ServerTrail;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sVtTrailCTPListHelper {

    public sVtTrailCTPListHelper() {
    }

    public static void insert(Any any, VtTrailCTP ctps[]) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, ctps);
        any.read_value(out.create_input_stream(), type());
    }

    public static VtTrailCTP[] extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_alias_tc(id(), "sVtTrailCTPList", ORB.init().create_sequence_tc(0, ORB.init().create_interface_tc("IDL:ServerTrail/VtTrailCTP:1.0", "VtTrailCTP")));
        }
        return _type;
    }

    public static String id() {
        return "IDL:ServerTrail/sVtTrailCTPList:1.0";
    }

    public static VtTrailCTP[] read(InputStream input) {
        VtTrailCTP ctps[] = null;
        int length = input.read_long();
        try {
            int len = input.available();
            if (len > 0 && length > len) {
                throw new MARSHAL("Sequence length too large. Only " + len + " available and trying to assign " + length);
            }
        } catch (IOException ioexception) {
        }
        // The array size comes straight from the count read above. If the stream reported 12 bytes
        // left and the count was 3, the check passed and three VtTrailCTPHelper reads follow, each
        // consuming its own bytes.
        ctps = new VtTrailCTP[length];
        for (int i = 0; i < ctps.length; i++) {
            ctps[i] = VtTrailCTPHelper.read(input);
        }

        return ctps;
    }

    public static void write(OutputStream output, VtTrailCTP ctps[]) {
        output.write_long(ctps.length);
        for (int i = 0; i < ctps.length; i++) {
            VtTrailCTPHelper.write(output, ctps[i]);
        }

    }

    private static TypeCode _type;
}
