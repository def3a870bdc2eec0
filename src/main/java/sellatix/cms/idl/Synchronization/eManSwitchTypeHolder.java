/*
 * Mutable box for an eManSwitchType that implements Streamable, so CORBA out and inout parameters
 * can be filled in place. All encoding goes through eManSwitchTypeHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class eManSwitchTypeHolder implements org.omg.CORBA.portable.Streamable {
    public eManSwitchType value;

    /**
     * Leaves value null until it is set or read.
     */
    public eManSwitchTypeHolder() {
    }

    public eManSwitchTypeHolder(eManSwitchType initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = eManSwitchTypeHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        eManSwitchTypeHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eManSwitchTypeHelper.type();
    }

}
