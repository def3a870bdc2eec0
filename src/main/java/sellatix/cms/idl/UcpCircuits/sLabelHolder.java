/*
 * Holder for an sLabel so it can act as a CORBA out or inout argument. It delegates all
 * marshalling and the TypeCode to sLabelHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sLabelHolder
    implements org.omg.CORBA.portable.Streamable {

    public sLabel value;

    public sLabelHolder() {
    }

    public sLabelHolder(sLabel value) {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sLabelHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sLabelHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sLabelHelper.write(o, value);
    }
}
