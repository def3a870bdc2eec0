/*
 * Streamable wrapper for a 64-char tObjectName array, delegating type, read and write to
 * tObjectNameHelper.
 */
package sellatix.cms.idl.Common;

/**
 * IDL definition of "tObjectName".
 * 
 * Object name
 *
 */
public final class tObjectNameHolder implements org.omg.CORBA.portable.Streamable {

    public char[] value = null;

    public tObjectNameHolder() {
    }

    public tObjectNameHolder(char[] initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return tObjectNameHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream is) {
        value = tObjectNameHelper.read(is);
    }

    /**
     * value must be exactly 64 chars long, or the helper throws MARSHAL.
     */
    public void _write(org.omg.CORBA.portable.OutputStream os) {
        tObjectNameHelper.write(os, value);
    }
}
