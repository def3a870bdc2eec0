/*
 * Mutable holder for an sOpticalMultiplexSectionAttributes array, letting a whole list travel as
 * an out or inout parameter; sOpticalMultiplexSectionAttributesListHelper supplies the streaming
 * and the TypeCode.
 */
package sellatix.cms.idl.Optics;

public final class sOpticalMultiplexSectionAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until assigned by the constructor or by _read; _write on a null value throws
     * NullPointerException inside the list helper.
     */
    public sOpticalMultiplexSectionAttributes[] value = null;

    public sOpticalMultiplexSectionAttributesListHolder() {
    }

    public sOpticalMultiplexSectionAttributesListHolder(sOpticalMultiplexSectionAttributes[] _value) {
        this.value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = sOpticalMultiplexSectionAttributesListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        sOpticalMultiplexSectionAttributesListHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return sOpticalMultiplexSectionAttributesListHelper.type();
    }

}
