/*
 * Represents the path type enum as three singleton constants, ADD, DROP and PASSTHROUGH, with
 * codes 0 to 2. from_int maps a code to its constant and throws BAD_PARAM for any other value, and
 * readResolve reuses that mapping when a Java-deserialized copy appears.
 */
package sellatix.cms.idl.OpticsTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL enum "eOchncPathType".
 */
public final class eOchncPathType implements IDLEntity {

    private int               value          = (-1);

    public static final int   _ADD           = 0;

    public static final eOchncPathType ADD           = new eOchncPathType(_ADD);

    public static final int   _DROP          = 1;

    public static final eOchncPathType DROP          = new eOchncPathType(_DROP);

    public static final int   _PASSTHROUGH   = 2;

    public static final eOchncPathType PASSTHROUGH   = new eOchncPathType(_PASSTHROUGH);

    public int value() {
        return this.value;
    }

    /**
     * Example: from_int(2) returns PASSTHROUGH.
     */
    public static eOchncPathType from_int(int value) {
        switch (value) {
            case _ADD :
                return ADD;
            case _DROP :
                return DROP;
            case _PASSTHROUGH :
                return PASSTHROUGH;
            default:
                throw new BAD_PARAM();
        }
    }

    protected eOchncPathType(int value) {
        this.value = value;
    }

    /**
     * Keeps one instance per code after deserialization so == comparisons remain valid.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }

}
