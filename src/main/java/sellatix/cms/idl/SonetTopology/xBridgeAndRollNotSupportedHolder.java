/*
 * Streamable holder that lets the exception travel as an out or inout argument. The no-argument
 * constructor leaves value null; _read overwrites value with a new instance from the helper, and
 * _write and _type also defer to the helper.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Holder class for : xBridgeAndRollNotSupported
 */
public final class xBridgeAndRollNotSupportedHolder implements org.omg.CORBA.portable.Streamable {

    // instance variable
    public xBridgeAndRollNotSupported value;

    public xBridgeAndRollNotSupportedHolder() { 
    }

    public xBridgeAndRollNotSupportedHolder(xBridgeAndRollNotSupported initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return xBridgeAndRollNotSupportedHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = xBridgeAndRollNotSupportedHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        xBridgeAndRollNotSupportedHelper.write(out, value);
    }

}
