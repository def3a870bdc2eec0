/*
 * Holds a sStsPathTraceInfo array in value for out and inout arguments, sending it through
 * sStsPathTraceInfoListHelper as a counted sequence.
 */
package sellatix.cms.idl.SonetMedia;

public final class sStsPathTraceInfoListHolder implements org.omg.CORBA.portable.Streamable{

    public sStsPathTraceInfoListHolder() {}

    public sStsPathTraceInfoListHolder(sellatix.cms.idl.SonetMedia.sStsPathTraceInfo[] initial) {
        value = initial;
        }

    public sellatix.cms.idl.SonetMedia.sStsPathTraceInfo[] value;

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sStsPathTraceInfoListHelper.type();
        }

    /**
     * Replaces value with a freshly allocated array sized by the count read from the stream.
     */
    public void _read(org.omg.CORBA.portable.InputStream o) {
        value = sellatix.cms.idl.SonetMedia.sStsPathTraceInfoListHelper.read(o);
        }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sellatix.cms.idl.SonetMedia.sStsPathTraceInfoListHelper.write(o, value);
        }

}
