/*
 * Wraps one sStsPathTraceInfo in a mutable value field so it can be passed as an out or inout
 * argument, with _read and _write delegating to sStsPathTraceInfoHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sStsPathTraceInfoHolder implements org.omg.CORBA.portable.Streamable{

    public sStsPathTraceInfoHolder() {}

    public sStsPathTraceInfoHolder(sellatix.cms.idl.SonetMedia.sStsPathTraceInfo initial) {
        value = initial;
        }

    public sellatix.cms.idl.SonetMedia.sStsPathTraceInfo value;

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sStsPathTraceInfoHelper.type();
        }

    public void _read(org.omg.CORBA.portable.InputStream o) {
        value = sellatix.cms.idl.SonetMedia.sStsPathTraceInfoHelper.read(o);
        }

    /**
     * value must be set first; the helper reads its fields directly, so a null value raises
     * NullPointerException.
     */
    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sellatix.cms.idl.SonetMedia.sStsPathTraceInfoHelper.write(o, value);
        }

}
