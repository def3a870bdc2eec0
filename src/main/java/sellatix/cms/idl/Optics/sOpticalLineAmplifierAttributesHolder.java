/*
 * Mutable holder that lets one sOpticalLineAmplifierAttributes be passed as an out or inout
 * argument; it defers to sOpticalLineAmplifierAttributesHelper for streaming and type.
 */
package sellatix.cms.idl.Optics;

public final class sOpticalLineAmplifierAttributesHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default; the helper's write dereferences it, so _write needs a value set first.
     */
    public sOpticalLineAmplifierAttributes value = null;

    public sOpticalLineAmplifierAttributesHolder() {
    }

    public sOpticalLineAmplifierAttributesHolder(sOpticalLineAmplifierAttributes _value) {
        this.value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = sOpticalLineAmplifierAttributesHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        sOpticalLineAmplifierAttributesHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return sOpticalLineAmplifierAttributesHelper.type();
    }

}
