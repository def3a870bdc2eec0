/*
 * Wraps a single eAdminStatus in a mutable field so it can be returned through an out or inout
 * parameter, delegating all marshalling to eAdminStatusHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;

public final class eAdminStatusHolder implements org.omg.CORBA.portable.Streamable {
    public eAdminStatus value;

    public eAdminStatusHolder() {
    }

    public eAdminStatusHolder(eAdminStatus initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return eAdminStatusHelper.type();
    }

    /**
     * Overwrites value with the status decoded from the stream. An unknown code throws BAD_PARAM.
     */
    public void _read(org.omg.CORBA.portable.InputStream _in) {
        value = eAdminStatusHelper.read(_in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _out) {
        eAdminStatusHelper.write(_out, value);
    }
}
