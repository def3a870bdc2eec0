/*
 * Streamable holder for this exception as an out or inout argument; _read and _write both go
 * through the helper, so holder and helper share one wire form.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Holder class for : xConnectionInRoll
 */
public final class xConnectionInRollHolder implements org.omg.CORBA.portable.Streamable {

    // instance variable
    public xConnectionInRoll value;

    public xConnectionInRollHolder() { 
    }

    public xConnectionInRollHolder(xConnectionInRoll initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return xConnectionInRollHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = xConnectionInRollHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        xConnectionInRollHelper.write(out, value);
    }

}
