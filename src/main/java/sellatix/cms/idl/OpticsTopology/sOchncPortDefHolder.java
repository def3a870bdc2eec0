/*
 * Boxes one sOchncPortDef so it can be passed as an out or inout argument. _read replaces value
 * with a struct decoded by sOchncPortDefHelper, and _write sends the current value through the
 * same helper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOchncPortDefHolder implements Streamable {

    public sOchncPortDef value;

    public sOchncPortDefHolder() {
    }

    public sOchncPortDefHolder(sOchncPortDef value) {
        this.value = value;
    }

    public TypeCode _type() {
        return sOchncPortDefHelper.type();
    }

    public void _read(InputStream istream) {
        value = sOchncPortDefHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        sOchncPortDefHelper.write(ostream, value);
    }

}
