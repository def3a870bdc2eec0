/*
 * Streamable holder for an eSyncProvError, letting CORBA pass the value through out and inout
 * parameters. All marshalling and the TypeCode come from eSyncProvErrorHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class eSyncProvErrorHolder implements org.omg.CORBA.portable.Streamable {
    public eSyncProvError value;

    /**
     * value is null until it is assigned or read.
     */
    public eSyncProvErrorHolder() {
    }

    public eSyncProvErrorHolder(eSyncProvError initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = eSyncProvErrorHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        eSyncProvErrorHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eSyncProvErrorHelper.type();
    }

}
