/*
 * Holds one eALSMode in a mutable public field so it can be passed as an out or inout argument.
 * Reading and writing go through eALSModeHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;

public final class eALSModeHolder implements org.omg.CORBA.portable.Streamable {
    public eALSMode value;

    /**
     * Leaves value null, so _write must not be called until a value has been assigned.
     */
    public eALSModeHolder() {
    }

    public eALSModeHolder(eALSMode initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return eALSModeHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _in) {
        value = eALSModeHelper.read(_in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _out) {
        eALSModeHelper.write(_out, value);
    }
}
