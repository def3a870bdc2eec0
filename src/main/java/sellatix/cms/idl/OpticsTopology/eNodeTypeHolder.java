/*
 * Carries one eNodeType in a public field so it can be filled or read as a CORBA out or inout
 * argument; eNodeTypeHelper supplies its TypeCode and stream format.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL enum "eNodeType".
 */
public final class eNodeTypeHolder implements Streamable {
    /**
     * Null until set by a constructor or _read.
     */
    public eNodeType value;

    public eNodeTypeHolder() {
    }

    public eNodeTypeHolder(eNodeType initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return eNodeTypeHelper.type();
    }

    public void _read(InputStream input) {
        this.value = eNodeTypeHelper.read(input);
    }

    public void _write(OutputStream output) {
        eNodeTypeHelper.write(output, this.value);
    }

}
