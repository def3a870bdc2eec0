/*
 * Marshals the sAlarmInfoList sequence, a Java sAlarmInfo[], as a 32-bit element count followed by
 * each element encoded by sAlarmInfoHelper. read decodes the count, allocates the array and fills
 * it in order, and insert and extract use the same methods through an Any's streams. type() caches
 * an alias of an unbounded sequence TypeCode in a static field.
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
//      sAlarmInfoListHelper
public final class sAlarmInfoListHelper {

    private static TypeCode _type = null;

    public static void insert(Any any, sAlarmInfo[] s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sAlarmInfo[] extract(Any any) {
        return (read(any.create_input_stream()));
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // A bound of zero in create_sequence_tc marks the sequence as unbounded.
            _type = _orb.create_alias_tc(id(), "sAlarmInfoList", _orb.create_sequence_tc(0, sAlarmInfoHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:Rmon/sAlarmInfoList:1.0";
    }

    public static sAlarmInfo[] read(InputStream is) {

        int l = is.read_long();
        {
            try {
                int available = is.available();
                // The element count is compared with the stream's available() figure; a zero
                // figure or an IOException skips the check.
                if ((available > 0) && (l > available)) {
                    throw new MARSHAL("Sequence length too large. Only " + available + " available and " + "trying to assign " + l);
                }
            } catch (IOException e) {
                // ignore
            }
        }
        ;
        // For a count of 3, this allocates three slots, and the loop then decodes three structs
        // back to back from the stream.
        sAlarmInfo[] s = new sAlarmInfo[l];
        for (int i = 0; i < s.length; i++) {
            s[i] = (sAlarmInfo) sAlarmInfoHelper.read(is);
        }

        return s;
    }

    public static void write(OutputStream os, sAlarmInfo[] s) {

        os.write_long(s.length);
        for (int i=0; i<s.length; i++) {
            sAlarmInfoHelper.write(os, s[i]);
        }
    }
}
