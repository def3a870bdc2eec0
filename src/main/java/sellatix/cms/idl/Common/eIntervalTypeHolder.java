/*
 * Holds an eIntervalType for out and inout parameters; _read and _write go through
 * eIntervalTypeHelper, and value must be set before writing.
 */
package sellatix.cms.idl.Common;

/**
 * Performance monitoring interval types
 */
public final class eIntervalTypeHolder implements org.omg.CORBA.portable.Streamable {
    public eIntervalType value = null;

    public eIntervalTypeHolder() {
    }

    public eIntervalTypeHolder(eIntervalType initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = eIntervalTypeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        eIntervalTypeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eIntervalTypeHelper.type();
    }

}
