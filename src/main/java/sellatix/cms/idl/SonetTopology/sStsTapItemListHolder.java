/*
 * Mutable holder for an sStsTapItem array, used for CORBA out and inout arguments; _read replaces
 * the whole array with a newly decoded one from sStsTapItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsTapItemListHolder implements org.omg.CORBA.portable.Streamable {

    public sStsTapItem value[];

    public sStsTapItemListHolder() {
    }

    public sStsTapItemListHolder(sStsTapItem[] initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sStsTapItemListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sStsTapItemListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sStsTapItemListHelper.write(o, value);
    }
}
