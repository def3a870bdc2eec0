/*
 * Holds an eAdminState for out and inout parameters and streams it through eAdminStateHelper;
 * value starts null and must be set before _write is called.
 */
package sellatix.cms.idl.Common;

/**
 * Administrative state.
 */
public final class eAdminStateHolder implements org.omg.CORBA.portable.Streamable {
    public eAdminState value = null;

    public eAdminStateHolder() {
    }

    public eAdminStateHolder(eAdminState initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = eAdminStateHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        eAdminStateHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eAdminStateHelper.type();
    }

}
