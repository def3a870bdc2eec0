/*
 * Streamable holder for an sOneAlarmState array, passing the list as an out or inout argument
 * through tAlarmStateListHelper.
 */
package sellatix.cms.idl.Alarm;

public final class tAlarmStateListHolder implements org.omg.CORBA.portable.Streamable {
    public sOneAlarmState[] value;

    public tAlarmStateListHolder() {
    }

    public tAlarmStateListHolder(sOneAlarmState[] initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return tAlarmStateListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Stores a newly allocated array sized by the incoming count, dropping the previous one.
        value = tAlarmStateListHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        tAlarmStateListHelper.write(ostream, value);
    }

}
