/*
 * Holds one sVtStats in value for out and inout arguments, delegating the TypeCode, reading and
 * writing to sVtStatsHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtStatsHolder implements org.omg.CORBA.portable.Streamable{

    public sVtStatsHolder() {}

    public sVtStatsHolder(sellatix.cms.idl.SonetMedia.sVtStats initial) {
        value = initial;
        }

    public sellatix.cms.idl.SonetMedia.sVtStats value;

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sVtStatsHelper.type();
        }

    public void _read(org.omg.CORBA.portable.InputStream o) {
        value = sellatix.cms.idl.SonetMedia.sVtStatsHelper.read(o);
        }

    /**
     * value must be set; the helper reads s.fromPeerCard first, so a null value throws
     * NullPointerException.
     */
    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sellatix.cms.idl.SonetMedia.sVtStatsHelper.write(o, value);
        }

}
