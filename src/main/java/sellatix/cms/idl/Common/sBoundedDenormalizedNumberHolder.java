/*
 * Streamable holder that carries an sBoundedDenormalizedNumber as a CORBA out or inout parameter;
 * every operation forwards to sBoundedDenormalizedNumberHelper, and _read replaces the held object
 * with a new one.
 */
package sellatix.cms.idl.Common;

public final class sBoundedDenormalizedNumberHolder implements org.omg.CORBA.portable.Streamable {
    public sBoundedDenormalizedNumber value;

    public sBoundedDenormalizedNumberHolder() {}

    public sBoundedDenormalizedNumberHolder(sBoundedDenormalizedNumber initialValue) {
        this.value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        this.value = sBoundedDenormalizedNumberHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sBoundedDenormalizedNumberHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type() {return sBoundedDenormalizedNumberHelper.type();}
}
