/*
 * Carries one eAlsDataError in a public field so it can be passed as an out or inout argument.
 * Stream reads and writes go through eAlsDataErrorHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;

public final class eAlsDataErrorHolder implements org.omg.CORBA.portable.Streamable {
    public eAlsDataError value;

    /**
     * Leaves value null, so _write must not be called until a value has been assigned.
     */
    public eAlsDataErrorHolder() {
    }

    public eAlsDataErrorHolder(eAlsDataError initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return eAlsDataErrorHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _in) {
        value = eAlsDataErrorHelper.read(_in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _out) {
        eAlsDataErrorHelper.write(_out, value);
    }
}
