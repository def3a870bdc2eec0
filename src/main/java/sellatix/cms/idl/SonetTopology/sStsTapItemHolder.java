/*
 * Mutable holder that lets a single sStsTapItem act as a CORBA out or inout argument, with its
 * encoding and TypeCode supplied by sStsTapItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsTapItemHolder implements org.omg.CORBA.portable.Streamable {

    public sStsTapItem value;

    public sStsTapItemHolder() {
    }

    public sStsTapItemHolder(sStsTapItem initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sStsTapItemHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sStsTapItemHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sStsTapItemHelper.write(o, value);
    }
}
