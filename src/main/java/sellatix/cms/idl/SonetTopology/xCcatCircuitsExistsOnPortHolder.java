/*
 * Streamable holder used when the exception is an out or inout argument; _read assigns a fresh
 * helper-read instance to value, replacing any earlier one, and _type returns the helper's cached
 * TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Holder class for : xCcatCircuitsExistsOnPort
 */
public final class xCcatCircuitsExistsOnPortHolder implements org.omg.CORBA.portable.Streamable {

    // instance variable
    public xCcatCircuitsExistsOnPort value;

    public xCcatCircuitsExistsOnPortHolder() { 
    }

    public xCcatCircuitsExistsOnPortHolder(xCcatCircuitsExistsOnPort initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return xCcatCircuitsExistsOnPortHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = xCcatCircuitsExistsOnPortHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        xCcatCircuitsExistsOnPortHelper.write(out, value);
    }

}
