/*
 * Streamable holder for a whole sAlarmMessage array, so the list can be passed as an out or inout
 * parameter through sAlarmMessageListHelper.
 */
package sellatix.cms.idl.Alarm;

public final class sAlarmMessageListHolder implements org.omg.CORBA.portable.Streamable {
    public sAlarmMessage[] value;

    public sAlarmMessageListHolder() {
    }

    public sAlarmMessageListHolder(sAlarmMessage[] initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sAlarmMessageListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // The array is replaced rather than refilled, so its length follows the incoming count.
        value = sAlarmMessageListHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sAlarmMessageListHelper.write(ostream, value);
    }

}
