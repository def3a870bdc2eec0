/*
 * Mutable box that carries an eSeverity as an out or inout argument; its stream methods delegate
 * to eSeverityHelper.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eSeverityHolder implements Streamable {
    public void _read(InputStream i) {
        this.value = eSeverityHelper.read(i);
    }

    public void _write(OutputStream o) {
        eSeverityHelper.write(o, value);
    }

    public TypeCode _type() {
        return eSeverityHelper.type();
    }

    public eSeverity value;

    /**
     * value stays null until it is set or read, and _write needs it to be non-null.
     */
    public eSeverityHolder() {}

    public eSeverityHolder(eSeverity initialValue) {
        value = initialValue;
    }
}
