/*
 * Streamable container for a tNamesListWithType array, whose type, read and write all delegate to
 * tNamesListWithTypeHelper.
 */
package sellatix.cms.idl.Common;

/**
 * IDL definition of "tNamesListWithType".
 * 
 * IDL sequence of sNamesWithType
 *
 */
public final class tNamesListWithTypeHolder implements org.omg.CORBA.portable.Streamable {

    /**
     * Null until it is set by a constructor, by direct assignment or by _read; calling _write
     * while it is null throws NullPointerException when the helper reads its length.
     */
    public sNamesWithType[] value = null;

    public tNamesListWithTypeHolder() {
    }

    public tNamesListWithTypeHolder(sNamesWithType[] initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return tNamesListWithTypeHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream is) {
        value = tNamesListWithTypeHelper.read(is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
        tNamesListWithTypeHelper.write(os, value);
    }
}
