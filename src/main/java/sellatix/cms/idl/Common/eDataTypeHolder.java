/*
 * Carries an eDataType for out and inout parameters through eDataTypeHelper; value is null until
 * it is set or read.
 */
package sellatix.cms.idl.Common;

public final class eDataTypeHolder implements org.omg.CORBA.portable.Streamable {
    public eDataType value = null;

    public eDataTypeHolder() {
    }

    public eDataTypeHolder(eDataType initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = eDataTypeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        eDataTypeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eDataTypeHelper.type();
    }

}
