/*
 * Mutable holder for an sOpticalLineAmplifierAttributes array, so a list can come back through an
 * out or inout parameter; sOpticalLineAmplifierAttributesListHelper does the streaming and
 * supplies the TypeCode.
 */
package sellatix.cms.idl.Optics;

public final class sOpticalLineAmplifierAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null; a null value written through _write makes the list helper throw
     * NullPointerException when it reads the array length.
     */
    public sOpticalLineAmplifierAttributes[] value = null;

    public sOpticalLineAmplifierAttributesListHolder() {
    }

    public sOpticalLineAmplifierAttributesListHolder(sOpticalLineAmplifierAttributes[] _value) {
        this.value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = sOpticalLineAmplifierAttributesListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        sOpticalLineAmplifierAttributesListHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return sOpticalLineAmplifierAttributesListHelper.type();
    }

}
