/*
 * Streamable holder for out and inout arguments of this exception; a holder made with the
 * no-argument constructor has a null value until _read assigns one from the helper.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Holder class for : xConnectionInLoopback
 */
public final class xConnectionInLoopbackHolder implements org.omg.CORBA.portable.Streamable {

    // instance variable
    public xConnectionInLoopback value;

    public xConnectionInLoopbackHolder() { 
    }

    public xConnectionInLoopbackHolder(xConnectionInLoopback initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return xConnectionInLoopbackHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = xConnectionInLoopbackHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        xConnectionInLoopbackHelper.write(out, value);
    }

}
