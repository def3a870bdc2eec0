/*
 * Boxes one sOscRingParams for use as an out or inout argument. _read overwrites value with a
 * struct decoded by sOscRingParamsHelper, and _write marshals the current value through the same
 * helper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOscRingParamsHolder implements Streamable {
    public sOscRingParams value;

    public sOscRingParamsHolder() {
    }

    public sOscRingParamsHolder(sOscRingParams value) {
        this.value = value;
    }

    public TypeCode _type() {
        return sOscRingParamsHelper.type();
    }

    public void _read(InputStream istream) {
        value = sOscRingParamsHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        sOscRingParamsHelper.write(ostream, value);
    }

}
