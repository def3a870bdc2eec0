/*
 * Streamable holder for a uAdminStateOpt, with type, read and write handed to
 * uAdminStateOptHelper.
 */
package sellatix.cms.idl.Common;

/**
 * IDL definition of "uAdminStateOpt".
 * 
 * Optional admin state
 *
 */
public final class uAdminStateOptHolder implements org.omg.CORBA.portable.Streamable {

    public uAdminStateOpt value = null;

    public uAdminStateOptHolder() {
    }

    public uAdminStateOptHolder(uAdminStateOpt initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return uAdminStateOptHelper.type();
    }

    /**
     * Replaces value with a new union read from the stream; when the flag read is false, its
     * discriminator() returns false.
     */
    public void _read(org.omg.CORBA.portable.InputStream is) {
        value = uAdminStateOptHelper.read(is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
        uAdminStateOptHelper.write(os, value);
    }
}
