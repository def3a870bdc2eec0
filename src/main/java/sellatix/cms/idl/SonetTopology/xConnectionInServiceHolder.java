/*
 * Streamable holder that lets this exception be passed as an out or inout argument; value is
 * public, null by default, and replaced on each _read with a fresh instance from the helper.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Holder class for : xConnectionInService
 */
public final class xConnectionInServiceHolder implements org.omg.CORBA.portable.Streamable {

    // instance variable
    public xConnectionInService value;

    public xConnectionInServiceHolder() { 
    }

    public xConnectionInServiceHolder(xConnectionInService initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return xConnectionInServiceHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = xConnectionInServiceHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        xConnectionInServiceHelper.write(out, value);
    }

}
