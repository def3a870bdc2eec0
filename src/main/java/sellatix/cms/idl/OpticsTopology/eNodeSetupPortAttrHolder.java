/*
 * Wraps one eNodeSetupPortAttr in a mutable Streamable box so it can serve as a CORBA out or inout
 * argument, delegating its TypeCode and stream encoding to eNodeSetupPortAttrHelper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL enum "eNodeSetupPortAttr".
 */
public final class eNodeSetupPortAttrHolder implements Streamable {
    /**
     * Null after the no-argument constructor; _write with null fails inside the helper's write,
     * which calls value() on it.
     */
    public eNodeSetupPortAttr value;

    public eNodeSetupPortAttrHolder() {
    }

    public eNodeSetupPortAttrHolder(eNodeSetupPortAttr initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return eNodeSetupPortAttrHelper.type();
    }

    public void _read(InputStream input) {
        this.value = eNodeSetupPortAttrHelper.read(input);
    }

    public void _write(OutputStream output) {
        eNodeSetupPortAttrHelper.write(output, this.value);
    }

}
