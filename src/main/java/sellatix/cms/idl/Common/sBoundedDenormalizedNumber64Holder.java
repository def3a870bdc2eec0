/*
 * Streamable holder that lets an sBoundedDenormalizedNumber64 travel as a CORBA out or inout
 * parameter, delegating decoding, encoding and TypeCode lookup to
 * sBoundedDenormalizedNumber64Helper.
 */
package sellatix.cms.idl.Common;

public final class sBoundedDenormalizedNumber64Holder implements org.omg.CORBA.portable.Streamable {
    public sBoundedDenormalizedNumber64 value;

    public sBoundedDenormalizedNumber64Holder() {}

    public sBoundedDenormalizedNumber64Holder(sBoundedDenormalizedNumber64 initialValue) {
        this.value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        this.value = sBoundedDenormalizedNumber64Helper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        // Writes whatever object the holder currently references, so value must be set before
        // marshaling.
        sBoundedDenormalizedNumber64Helper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type() {return sBoundedDenormalizedNumber64Helper.type();}
}
