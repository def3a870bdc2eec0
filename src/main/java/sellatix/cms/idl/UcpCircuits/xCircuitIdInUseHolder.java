/*
 * Holder for an xCircuitIdInUse so it can act as a CORBA out or inout argument. Each Streamable
 * method delegates to xCircuitIdInUseHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xCircuitIdInUseHolder
    implements org.omg.CORBA.portable.Streamable {

    public xCircuitIdInUse value;

    public xCircuitIdInUseHolder() {
    }

    public xCircuitIdInUseHolder(xCircuitIdInUse value) {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return xCircuitIdInUseHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = xCircuitIdInUseHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        xCircuitIdInUseHelper.write(o, value);
    }
}
