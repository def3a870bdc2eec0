/*
 * Boxes one eNodeSide in a Streamable so it can be passed as a CORBA out or inout argument, with
 * typing and encoding delegated to eNodeSideHelper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL enum "eNodeSide".
 */
public final class eNodeSideHolder implements Streamable {
    public eNodeSide value;

    public eNodeSideHolder() {
    }

    public eNodeSideHolder(eNodeSide initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return eNodeSideHelper.type();
    }

    /**
     * If the stream holds an unknown code, BAD_PARAM is thrown first and value keeps its old
     * content.
     */
    public void _read(InputStream input) {
        this.value = eNodeSideHelper.read(input);
    }

    public void _write(OutputStream output) {
        eNodeSideHelper.write(output, this.value);
    }

}
