/*
 * Streamable holder for out and inout arguments of this exception; _type, _read and _write all
 * defer to the helper, and _read overwrites value with a freshly read instance.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Holder class for : xConnectionInTestAccess
 */
public final class xConnectionInTestAccessHolder implements org.omg.CORBA.portable.Streamable {

    // instance variable
    public xConnectionInTestAccess value;

    public xConnectionInTestAccessHolder() { 
    }

    public xConnectionInTestAccessHolder(xConnectionInTestAccess initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return xConnectionInTestAccessHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = xConnectionInTestAccessHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        xConnectionInTestAccessHelper.write(out, value);
    }

}
