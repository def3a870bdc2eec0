/*
 * Mutable holder that lets one sStsUpsrAttributes act as a CORBA out or inout argument, with
 * encoding, decoding and the TypeCode taken from sStsUpsrAttributesHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsUpsrAttributesHolder implements org.omg.CORBA.portable.Streamable {

    public sStsUpsrAttributes value;

    public sStsUpsrAttributesHolder() {
    }

    public sStsUpsrAttributesHolder(sStsUpsrAttributes initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sStsUpsrAttributesHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sStsUpsrAttributesHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sStsUpsrAttributesHelper.write(o, value);
    }
}
