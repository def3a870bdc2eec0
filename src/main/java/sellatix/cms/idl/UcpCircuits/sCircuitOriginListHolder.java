/*
 * Wraps an sCircuitOrigin array in a public mutable field so it can act as a CORBA out or inout
 * argument. _type, _read and _write all delegate to sCircuitOriginListHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sCircuitOriginListHolder
    implements org.omg.CORBA.portable.Streamable {

    public sCircuitOrigin[] value;

    public sCircuitOriginListHolder() {
    }

    public sCircuitOriginListHolder(sCircuitOrigin[] value) {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sCircuitOriginListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sCircuitOriginListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sCircuitOriginListHelper.write(o, value);
    }
}
