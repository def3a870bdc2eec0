/*
 * Carries an AlarmManager reference as an out or inout argument. The callee or _read sets value,
 * and _write and _type defer to AlarmManagerHelper, so value may stay null until it is filled.
 */
package sellatix.cms.idl.Alarm;

public final class AlarmManagerHolder implements org.omg.CORBA.portable.Streamable {
    public AlarmManager value;

    public AlarmManagerHolder() {
    }

    public AlarmManagerHolder( AlarmManager initial ) {
        this.value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return AlarmManagerHelper.type();
    }

    public void _read( org.omg.CORBA.portable.InputStream istream ) {
        this.value = AlarmManagerHelper.read(istream);
    }

    public void _write( org.omg.CORBA.portable.OutputStream ostream ) {
        AlarmManagerHelper.write(ostream, this.value);
    }
}
