/*
 * Converts the sAlarmIndices sequence, a Java short[], to and from CORBA streams and Any values.
 * write puts a count and then the unsigned 16-bit entries, read reverses that, and insert and
 * extract go through the Any's own streams. type() caches its alias TypeCode in a static field.
 */
package sellatix.cms.idl.Rmon;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//-------------------------------------------------------------------
//      sAlarmIndicesHelper
public final class sAlarmIndicesHelper {

    private static TypeCode _type = null;

    public static void insert(Any any, short[] s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static short[] extract(Any any) {
        return (read(any.create_input_stream()));
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            _type = _orb.create_alias_tc(id(), "sAlarmIndices", _orb.create_sequence_tc(0, tAlarmIndexHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:Rmon/sAlarmIndices:1.0";
    }

    public static short[] read(InputStream is) {

        int l = is.read_long();
        {
            try {
                int available = is.available();
                // Rejects a count larger than the size the stream reports as available; when
                // available() reports zero or throws IOException, no limit is applied.
                if ((available > 0) && (l > available)) {
                    throw new MARSHAL("Sequence length too large. Only " + available + " available and " + "trying to assign " + l);
                }
            } catch (IOException e) {
                // ignore
            }
        }
        ;
        // A negative count, read here as a Java int, makes this allocation throw
        // NegativeArraySizeException.
        short[] s = new short[l];
        is.read_ushort_array(s, 0, l);

        return s;
    }

    public static void write(OutputStream os, short[] s) {

        os.write_long(s.length);
        os.write_ushort_array(s, 0, s.length);
    }
}
