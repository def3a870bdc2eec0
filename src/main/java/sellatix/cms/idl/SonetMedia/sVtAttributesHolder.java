/*
 * Holds one sVtAttributes in value for out and inout arguments, delegating the TypeCode and
 * marshalling to sVtAttributesHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtAttributesHolder implements org.omg.CORBA.portable.Streamable{

    public sVtAttributesHolder() {}

    public sVtAttributesHolder(sellatix.cms.idl.SonetMedia.sVtAttributes initial) {
        value = initial;
        }

    public sellatix.cms.idl.SonetMedia.sVtAttributes value;

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sVtAttributesHelper.type();
        }

    public void _read(org.omg.CORBA.portable.InputStream o) {
        value = sellatix.cms.idl.SonetMedia.sVtAttributesHelper.read(o);
        }

    /**
     * A null value fails here, because the helper reads s.base and the other fields directly.
     */
    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sellatix.cms.idl.SonetMedia.sVtAttributesHelper.write(o, value);
        }

}
