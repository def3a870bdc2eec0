/*
 * Marshals an array of StsTrailCTP references as a CORBA sequence: a count written with
 * write_long, followed by each element through StsTrailCTPHelper. type() wraps an unbounded
 * sequence of the StsTrailCTP interface in an alias, built on first use and cached. insert and
 * extract move arrays through an Any using write and read.
 */
package sellatix.cms.idl.ServerTrail;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sStsTrailCTPListHelper {

    public sStsTrailCTPListHelper() {
    }

    public static void insert(Any any, StsTrailCTP ctps[]) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, ctps);
        any.read_value(out.create_input_stream(), type());
    }

    public static StsTrailCTP[] extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_alias_tc(id(), "sStsTrailCTPList", ORB.init().create_sequence_tc(0, ORB.init().create_interface_tc("IDL:ServerTrail/StsTrailCTP:1.0", "StsTrailCTP")));
        }
        return _type;
    }

    public static String id() {
        return "IDL:ServerTrail/sStsTrailCTPList:1.0";
    }

    public static StsTrailCTP[] read(InputStream input) {
        StsTrailCTP ctps[] = null;
        int length = input.read_long();
        // The element count is compared with the bytes the stream reports as remaining. With 40
        // bytes left and a count of 100, a MARSHAL is thrown, while a report of zero or an
        // IOException skips the check.
        try {
            int len = input.available();
            if (len > 0 && length > len) {
                throw new MARSHAL("Sequence length too large. Only " + len + " available and trying to assign " + length);
            }
        } catch (IOException ioexception) {
        }
        ctps = new StsTrailCTP[length];
        for (int i = 0; i < ctps.length; i++) {
            ctps[i] = StsTrailCTPHelper.read(input);
        }

        return ctps;
    }

    public static void write(OutputStream output, StsTrailCTP ctps[]) {
        output.write_long(ctps.length);
        for (int i = 0; i < ctps.length; i++) {
            StsTrailCTPHelper.write(output, ctps[i]);
        }

    }

    private static TypeCode _type;
}
