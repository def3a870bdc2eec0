/*
 * Streamable holder for an sBoundedNumber64 used as a CORBA out or inout parameter; reading,
 * writing and TypeCode lookup all forward to sBoundedNumber64Helper.
 */
package sellatix.cms.idl.Common;

public final class sBoundedNumber64Holder implements org.omg.CORBA.portable.Streamable {
    public sBoundedNumber64 value;

    public sBoundedNumber64Holder() {}

    public sBoundedNumber64Holder(sBoundedNumber64 initialValue) {
        this.value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        this.value = sBoundedNumber64Helper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sBoundedNumber64Helper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type() {return sBoundedNumber64Helper.type();}
}
