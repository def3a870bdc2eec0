/*
 * Mutable box for an sCircuitTermination, used to pass one as a CORBA out or inout parameter.
 * _read replaces value with a newly read record, and _write marshals the current value through
 * sCircuitTerminationHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sCircuitTerminationHolder
    implements org.omg.CORBA.portable.Streamable {

    public sCircuitTermination value;

    public sCircuitTerminationHolder() {
    }

    public sCircuitTerminationHolder(sCircuitTermination value) {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sCircuitTerminationHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sCircuitTerminationHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sCircuitTerminationHelper.write(o, value);
    }
}
