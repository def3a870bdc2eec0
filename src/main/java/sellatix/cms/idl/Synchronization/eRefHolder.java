/*
 * Streamable box for one eRef, so CORBA out and inout parameters can be written in place. Encoding
 * goes through eRefHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class eRefHolder implements org.omg.CORBA.portable.Streamable {
    public eRef value;

    /**
     * value stays null until it is assigned or read.
     */
    public eRefHolder() {
    }

    public eRefHolder(eRef initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = eRefHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        eRefHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eRefHelper.type();
    }

}
