/*
 * Boxes one sOscPort so it can be an out or inout argument. _read replaces value with a struct
 * decoded by sOscPortHelper, and _write sends the current value through the same helper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOscPortHolder implements Streamable {
    public sOscPort value;

    public sOscPortHolder() {
    }

    public sOscPortHolder(sOscPort value) {
        this.value = value;
    }

    public TypeCode _type() {
        return sOscPortHelper.type();
    }

    public void _read(InputStream istream) {
        value = sOscPortHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        sOscPortHelper.write(ostream, value);
    }

}
