/*
 * Streamable holder that carries one sOneAlarmState as an out or inout parameter, with all
 * encoding handled by sOneAlarmStateHelper.
 */
package sellatix.cms.idl.Alarm;

public final class sOneAlarmStateHolder implements org.omg.CORBA.portable.Streamable {
    public sOneAlarmState value;

    public sOneAlarmStateHolder() {
    }

    public sOneAlarmStateHolder(sOneAlarmState initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sOneAlarmStateHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // A new struct is decoded and stored, replacing any earlier value.
        value = sOneAlarmStateHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sOneAlarmStateHelper.write(ostream, value);
    }

}
