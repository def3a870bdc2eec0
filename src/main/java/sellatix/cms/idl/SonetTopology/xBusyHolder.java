/*
 * Streamable holder for passing xBusy as an out or inout argument; _read swaps in a freshly read
 * instance, flag included, and _write sends the ID and then the flag.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Holder class for : xBusy
 */
public final class xBusyHolder implements org.omg.CORBA.portable.Streamable {

    // instance variable
    public xBusy value;

    public xBusyHolder() { 
    }

    public xBusyHolder(xBusy initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return xBusyHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = xBusyHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        xBusyHelper.write(out, value);
    }

}
