/*
 * Mutable box that carries an eService as an out or inout argument; its stream methods delegate to
 * eServiceHelper.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eServiceHolder implements Streamable {
    public void _read(InputStream i) {
        this.value = eServiceHelper.read(i);
    }

    public void _write(OutputStream o) {
        eServiceHelper.write(o, value);
    }

    public TypeCode _type() {
        return eServiceHelper.type();
    }

    public eService value;

    /**
     * value stays null until it is assigned or read, and _write needs it to be non-null.
     */
    public eServiceHolder() {}

    public eServiceHolder(eService initialValue) {
        value = initialValue;
    }
}
