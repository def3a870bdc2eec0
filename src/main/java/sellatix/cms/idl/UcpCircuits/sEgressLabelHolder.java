/*
 * Mutable container for an sEgressLabel, used as a CORBA out or inout parameter. Each Streamable
 * method delegates to sEgressLabelHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sEgressLabelHolder
    implements org.omg.CORBA.portable.Streamable {

    public sEgressLabel value;

    public sEgressLabelHolder() {
    }

    public sEgressLabelHolder(sEgressLabel value) {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sEgressLabelHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sEgressLabelHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sEgressLabelHelper.write(o, value);
    }
}
