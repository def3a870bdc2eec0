/*
 * Boxes one eParamCategory in a Streamable so it can be passed as a CORBA out or inout argument,
 * taking its TypeCode and encoding from eParamCategoryHelper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL enum "eParamCategory".
 */
public final class eParamCategoryHolder implements Streamable {
    /**
     * Null after the no-argument constructor; writing it while null throws NullPointerException.
     */
    public eParamCategory value;

    public eParamCategoryHolder() {
    }

    public eParamCategoryHolder(eParamCategory initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return eParamCategoryHelper.type();
    }

    public void _read(InputStream input) {
        this.value = eParamCategoryHelper.read(input);
    }

    public void _write(OutputStream output) {
        eParamCategoryHelper.write(output, this.value);
    }

}
