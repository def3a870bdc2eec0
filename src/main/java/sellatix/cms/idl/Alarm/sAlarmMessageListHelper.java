/*
 * Marshals arrays of sAlarmMessage as a counted sequence: a long element count followed by each
 * message encoded by sAlarmMessageHelper. type() wraps an unbounded sequence TypeCode in an alias.
 * insert and extract move arrays through an Any by way of write and read.
 */
package sellatix.cms.idl.Alarm;

public final class sAlarmMessageListHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, sAlarmMessage[] value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static sAlarmMessage[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Bound 0 in create_sequence_tc marks the sequence as unbounded.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sAlarmMessageList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sAlarmMessageHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:Alarm/sAlarmMessageList:1.0";
    }

    public static sAlarmMessage[] read(org.omg.CORBA.portable.InputStream istream) {
        sAlarmMessage[] value = null;
        // This is the count prefix written by write; for example, a length of 3 is followed by
        // exactly three encoded messages.
        int length0 = istream.read_long();
        try {
            int oa0 = istream.available();
            // Rejects counts larger than the bytes left: 100 elements with 40 bytes available
            // throw MARSHAL. When available() reports 0 or throws IOException, the check is
            // skipped.
            if ((oa0 > 0) && (length0 > oa0))
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + oa0 + " available and trying to assign " + length0);
        } catch (java.io.IOException ioex0) {
        }
        value = new sAlarmMessage[length0];
        for (int i0 = 0; i0 < value.length; i0++) {
            value[i0] = sAlarmMessageHelper.read(istream);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sAlarmMessage[] value) {
        ostream.write_long(value.length);
        for (int i0 = 0; i0 < value.length; i0++) {
            sAlarmMessageHelper.write(ostream, value[i0]);
        }
    }

}
