/*
 * Holds an eNumberDefinitionType in a public field for out and inout parameters. Reading, writing
 * and the TypeCode all delegate to eNumberDefinitionTypeHelper, and value stays null until it is
 * assigned or read.
 */
package sellatix.cms.idl.Common;

/**
 * Definitions of how number is to be interpreted
 */
public final class eNumberDefinitionTypeHolder implements org.omg.CORBA.portable.Streamable {
    public eNumberDefinitionType value = null;

    public eNumberDefinitionTypeHolder() {
    }

    public eNumberDefinitionTypeHolder(eNumberDefinitionType initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = eNumberDefinitionTypeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        eNumberDefinitionTypeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eNumberDefinitionTypeHelper.type();
    }

}
