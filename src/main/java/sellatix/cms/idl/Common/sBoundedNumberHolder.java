/*
 * Streamable holder for an sBoundedNumber passed as a CORBA out or inout parameter; it delegates
 * reading, writing and TypeCode lookup to sBoundedNumberHelper.
 */
package sellatix.cms.idl.Common;

public final class sBoundedNumberHolder implements org.omg.CORBA.portable.Streamable {
    public sBoundedNumber value;

    public sBoundedNumberHolder() {}

    public sBoundedNumberHolder(sBoundedNumber initialValue) {
        this.value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        this.value = sBoundedNumberHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sBoundedNumberHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type() {return sBoundedNumberHelper.type();}
}
