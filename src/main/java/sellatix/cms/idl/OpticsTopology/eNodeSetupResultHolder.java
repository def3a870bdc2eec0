/*
 * Holds one eNodeSetupResult in a public mutable field so it can act as a CORBA out or inout
 * argument; its TypeCode and encoding come from eNodeSetupResultHelper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL enum "eNodeSetupResult".
 */
public final class eNodeSetupResultHolder implements Streamable {
    /**
     * Starts null with the no-argument constructor; _read replaces it.
     */
    public eNodeSetupResult value;

    public eNodeSetupResultHolder() {
    }

    public eNodeSetupResultHolder(eNodeSetupResult initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return eNodeSetupResultHelper.type();
    }

    public void _read(InputStream input) {
        this.value = eNodeSetupResultHelper.read(input);
    }

    public void _write(OutputStream output) {
        eNodeSetupResultHelper.write(output, this.value);
    }

}
