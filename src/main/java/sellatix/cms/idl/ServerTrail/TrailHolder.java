/*
 * Wraps a Trail reference so it can travel as an out or inout parameter; its TypeCode, reading and
 * writing all go through TrailHelper.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.TypeCode;

public final class TrailHolder implements org.omg.CORBA.portable.Streamable {

    public Trail value;

    public TrailHolder() {
    }

    public TrailHolder(Trail value) {
        this.value = value;
    }

    public TypeCode _type() {
        return TrailHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = TrailHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        TrailHelper.write(out, value);
    }
}
