/*
 * Carries a TrailCTP reference as an out or inout parameter, and hands its TypeCode, reading and
 * writing to TrailCTPHelper; value stays null until it is set or read.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.TypeCode;

public final class TrailCTPHolder implements org.omg.CORBA.portable.Streamable {

    public TrailCTP value;

    public TrailCTPHolder() {
    }

    public TrailCTPHolder(TrailCTP value) {
        this.value = value;
    }

    public TypeCode _type() {
        return TrailCTPHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = TrailCTPHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        TrailCTPHelper.write(out, value);
    }
}
