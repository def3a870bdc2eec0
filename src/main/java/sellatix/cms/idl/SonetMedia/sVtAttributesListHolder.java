/*
 * Holds an sVtAttributes array in value for out and inout arguments, delegating to
 * sVtAttributesListHelper for the TypeCode and the counted-sequence encoding.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtAttributesListHolder implements org.omg.CORBA.portable.Streamable{

    public sVtAttributesListHolder() {}

    public sVtAttributesListHolder(sellatix.cms.idl.SonetMedia.sVtAttributes[] initial) {
        value = initial;
        }

    public sellatix.cms.idl.SonetMedia.sVtAttributes[] value;

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sVtAttributesListHelper.type();
        }

    public void _read(org.omg.CORBA.portable.InputStream o) {
        // value is replaced by a new array, so references to the old array keep the old data.
        value = sellatix.cms.idl.SonetMedia.sVtAttributesListHelper.read(o);
        }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sellatix.cms.idl.SonetMedia.sVtAttributesListHelper.write(o, value);
        }

}
