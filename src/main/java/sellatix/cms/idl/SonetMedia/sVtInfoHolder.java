/*
 * Holds one sVtInfo in value for out and inout arguments and delegates the TypeCode and
 * marshalling to sVtInfoHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtInfoHolder implements org.omg.CORBA.portable.Streamable{

    public sVtInfoHolder() {}

    public sVtInfoHolder(sellatix.cms.idl.SonetMedia.sVtInfo initial) {
        value = initial;
        }

    public sellatix.cms.idl.SonetMedia.sVtInfo value;

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sVtInfoHelper.type();
        }

    /**
     * Replaces value with a new sVtInfo read from the stream rather than updating the old one.
     */
    public void _read(org.omg.CORBA.portable.InputStream o) {
        value = sellatix.cms.idl.SonetMedia.sVtInfoHelper.read(o);
        }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sellatix.cms.idl.SonetMedia.sVtInfoHelper.write(o, value);
        }

}
