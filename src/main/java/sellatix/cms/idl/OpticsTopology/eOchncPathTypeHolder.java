/*
 * Holds one eOchncPathType in a mutable public field so it can be passed as a CORBA out or inout
 * argument; eOchncPathTypeHelper provides its TypeCode and stream format.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL enum "eOchncPathType".
 */
public final class eOchncPathTypeHolder implements Streamable {
    public eOchncPathType value;

    public eOchncPathTypeHolder() {
    }

    public eOchncPathTypeHolder(eOchncPathType initial) {
        this.value = initial;
    }

    public TypeCode _type() {
        return eOchncPathTypeHelper.type();
    }

    /**
     * If the stream holds an unknown code, BAD_PARAM is thrown and value keeps its old content.
     */
    public void _read(InputStream input) {
        this.value = eOchncPathTypeHelper.read(input);
    }

    public void _write(OutputStream output) {
        eOchncPathTypeHelper.write(output, this.value);
    }

}
