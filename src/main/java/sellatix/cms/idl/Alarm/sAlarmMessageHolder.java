/*
 * Streamable holder that lets an sAlarmMessage travel as an out or inout parameter, with type,
 * reading and writing all delegated to sAlarmMessageHelper.
 */
package sellatix.cms.idl.Alarm;

public final class sAlarmMessageHolder implements org.omg.CORBA.portable.Streamable {
    public sAlarmMessage value;

    public sAlarmMessageHolder() {
    }

    public sAlarmMessageHolder(sAlarmMessage initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sAlarmMessageHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Replaces value with a freshly decoded object instead of filling the existing one.
        value = sAlarmMessageHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sAlarmMessageHelper.write(ostream, value);
    }

}
