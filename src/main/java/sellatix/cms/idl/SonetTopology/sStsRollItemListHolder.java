/*
 * Wraps an array of sStsRollItem records in a mutable holder so the array can be passed as a CORBA
 * out or inout argument, with its TypeCode and its stream encoding delegated to
 * sStsRollItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsRollItemListHolder implements org.omg.CORBA.portable.Streamable {

    public sStsRollItem[] value;

    public sStsRollItemListHolder() {
    }

    public sStsRollItemListHolder(sStsRollItem[] initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sStsRollItemListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sStsRollItemListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sStsRollItemListHelper.write(o, value);
    }
}
