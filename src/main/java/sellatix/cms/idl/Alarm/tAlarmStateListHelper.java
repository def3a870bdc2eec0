/*
 * Marshals arrays of sOneAlarmState as a sequence prefixed by a long count, with each element
 * encoded by sOneAlarmStateHelper. type() wraps an unbounded sequence TypeCode in the
 * tAlarmStateList alias. insert and extract route arrays through an Any via write and read.
 */
package sellatix.cms.idl.Alarm;

public final class tAlarmStateListHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, sOneAlarmState[] value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOneAlarmState[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "tAlarmStateList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sOneAlarmStateHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:Alarm/tAlarmStateList:1.0";
    }

    public static sOneAlarmState[] read(org.omg.CORBA.portable.InputStream istream) {
        sOneAlarmState[] value = null;
        int length0 = istream.read_long();
        try {
            int oa0 = istream.available();
            // A count that exceeds the remaining bytes, such as 500 with 120 available, raises
            // MARSHAL before allocation. If available() gives 0 or throws IOException, no check is
            // made.
            if ((oa0 > 0) && (length0 > oa0))
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + oa0 + " available and trying to assign " + length0);
        } catch (java.io.IOException ioex0) {
        }
        // A count of 0 yields an empty array, and the loop reads nothing further.
        value = new sOneAlarmState[length0];
        for (int i0 = 0; i0 < value.length; i0++) {
            value[i0] = sOneAlarmStateHelper.read(istream);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sOneAlarmState[] value) {
        // The count is written first so that read can size its array before decoding the elements.
        ostream.write_long(value.length);
        for (int i0 = 0; i0 < value.length; i0++) {
            sOneAlarmStateHelper.write(ostream, value[i0]);
        }
    }

}
