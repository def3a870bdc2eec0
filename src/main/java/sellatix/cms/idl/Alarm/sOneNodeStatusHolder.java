/*
 * Streamable holder for sOneNodeStatus, so a node summary can be passed through an out or inout
 * parameter, with all work delegated to sOneNodeStatusHelper.
 */
package sellatix.cms.idl.Alarm;

public final class sOneNodeStatusHolder implements org.omg.CORBA.portable.Streamable {
    public sOneNodeStatus value;

    public sOneNodeStatusHolder() {
    }

    public sOneNodeStatusHolder(sOneNodeStatus initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sOneNodeStatusHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sOneNodeStatusHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        // Encodes the current value with sOneNodeStatusHelper.write; the holder keeps no other
        // state.
        sOneNodeStatusHelper.write(ostream, value);
    }

}
