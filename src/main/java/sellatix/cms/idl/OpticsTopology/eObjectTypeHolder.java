/*
 * Wraps one eObjectType in a Streamable box for CORBA out and inout parameters, relying on
 * eObjectTypeHelper for its TypeCode and encoding.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL enum "eObjectType".
 */
public final class eObjectTypeHolder implements Streamable {
    public eObjectType value;

    public eObjectTypeHolder() {
    }

    public eObjectTypeHolder(eObjectType initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return eObjectTypeHelper.type();
    }

    public void _read(InputStream input) {
        this.value = eObjectTypeHelper.read(input);
    }

    /**
     * Throws NullPointerException if value was never set.
     */
    public void _write(OutputStream output) {
        eObjectTypeHelper.write(output, this.value);
    }

}
