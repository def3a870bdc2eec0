/*
 * Wraps an ObjectType in a mutable public field so it can be passed as an out or inout argument.
 * _read and _write delegate to ObjectTypeHelper, and value stays null until it is assigned or
 * read, so it must be set before _write is called.
 */
package sellatix.cms.idl.Common;

/**
 * Enumerated type identifying the type of management object.
 */
public final class ObjectTypeHolder implements org.omg.CORBA.portable.Streamable {
    public ObjectType value = null;

    public ObjectTypeHolder() {
    }

    public ObjectTypeHolder(ObjectType initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = ObjectTypeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        ObjectTypeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ObjectTypeHelper.type();
    }

}
