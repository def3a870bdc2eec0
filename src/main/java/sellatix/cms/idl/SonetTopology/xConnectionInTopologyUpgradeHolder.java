/*
 * Streamable holder used when this exception is an out or inout argument. The no-argument
 * constructor leaves value null; _read sets it to a new instance read through the helper, and
 * _write sends the helper's wire form.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Holder class for : xConnectionInTopologyUpgrade
 */
public final class xConnectionInTopologyUpgradeHolder implements org.omg.CORBA.portable.Streamable {

    // instance variable
    public xConnectionInTopologyUpgrade value;

    public xConnectionInTopologyUpgradeHolder() { 
    }

    public xConnectionInTopologyUpgradeHolder(xConnectionInTopologyUpgrade initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return xConnectionInTopologyUpgradeHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = xConnectionInTopologyUpgradeHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        xConnectionInTopologyUpgradeHelper.write(out, value);
    }

}
