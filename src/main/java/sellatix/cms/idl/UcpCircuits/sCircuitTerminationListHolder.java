/*
 * Holder that keeps an sCircuitTermination array in a public field so it can act as a CORBA out or
 * inout argument. Reading, writing and the TypeCode all go through sCircuitTerminationListHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sCircuitTerminationListHolder
    implements org.omg.CORBA.portable.Streamable {

    public sCircuitTermination[] value;

    public sCircuitTerminationListHolder() {
    }

    public sCircuitTerminationListHolder(sCircuitTermination[] value) {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sCircuitTerminationListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sCircuitTerminationListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sCircuitTerminationListHelper.write(o, value);
    }
}
