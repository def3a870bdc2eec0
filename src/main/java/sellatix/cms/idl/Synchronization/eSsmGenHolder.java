/*
 * Streamable holder for an eSsmGen, the mutable slot CORBA uses for out and inout parameters.
 * Encoding is delegated to eSsmGenHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class eSsmGenHolder implements org.omg.CORBA.portable.Streamable {
    public eSsmGen value;

    /**
     * value starts null and stays so until it is set or read.
     */
    public eSsmGenHolder() {
    }

    public eSsmGenHolder(eSsmGen initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = eSsmGenHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        eSsmGenHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eSsmGenHelper.type();
    }

}
