/*
 * Boxes an sOchncPortDef array so a whole list can be an out or inout argument. _read replaces
 * value with a newly decoded array, and _write sends the current array through
 * sOchncPortDefListHelper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOchncPortDefListHolder implements Streamable {
    public sOchncPortDef[] value;

    public sOchncPortDefListHolder() {
    }

    public sOchncPortDefListHolder(sOchncPortDef[] value) {
        this.value = value;
    }

    public TypeCode _type() {
        return sOchncPortDefListHelper.type();
    }

    public void _read(InputStream istream) {
        value = sOchncPortDefListHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        sOchncPortDefListHelper.write(ostream, value);
    }

}
