/*
 * Holds a short array in value for out and inout arguments and reads or writes it through
 * sStsPathWidthListHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sStsPathWidthListHolder implements org.omg.CORBA.portable.Streamable{

    public sStsPathWidthListHolder() {}

    public sStsPathWidthListHolder(short[] initial) {
        value = initial;
        }

    public short[] value;

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sStsPathWidthListHelper.type();
        }

    public void _read(org.omg.CORBA.portable.InputStream o) {
        value = sellatix.cms.idl.SonetMedia.sStsPathWidthListHelper.read(o);
        }

    /**
     * value must be non-null, since the helper writes value.length first.
     */
    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sellatix.cms.idl.SonetMedia.sStsPathWidthListHelper.write(o, value);
        }

}
