/*
 * Boxes an sOscPort array so a port list can be an out or inout argument. _read replaces value
 * with a decoded array, and _write marshals the current array through sOscPortListHelper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOscPortListHolder implements Streamable {
    public sOscPort[] value;

    public sOscPortListHolder() {
    }

    public sOscPortListHolder(sOscPort[] value) {
        this.value = value;
    }

    public TypeCode _type() {
        return sOscPortListHelper.type();
    }

    public void _read(InputStream istream) {
        value = sOscPortListHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        sOscPortListHelper.write(ostream, value);
    }

}
