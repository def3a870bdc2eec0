/*
 * Streamable holder for passing an eWavelength as a CORBA out or inout parameter; its read, write
 * and TypeCode calls all go straight to eWavelengthHelper.
 */
package sellatix.cms.idl.Common;

public final class eWavelengthHolder implements org.omg.CORBA.portable.Streamable {
    public eWavelength value;

    public eWavelengthHolder() {}

    public eWavelengthHolder(eWavelength initialValue) {
        this.value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        this.value = eWavelengthHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        eWavelengthHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type() {return eWavelengthHelper.type();}
}
