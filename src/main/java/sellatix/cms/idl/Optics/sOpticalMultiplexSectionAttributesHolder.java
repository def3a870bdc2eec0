/*
 * Mutable holder for one sOpticalMultiplexSectionAttributes, used to pass the struct as an out or
 * inout argument; it relies on sOpticalMultiplexSectionAttributesHelper for streaming and the
 * TypeCode.
 */
package sellatix.cms.idl.Optics;

public final class sOpticalMultiplexSectionAttributesHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Left null by the no-argument constructor; _write then fails with NullPointerException when
     * the helper reads that.general.
     */
    public sOpticalMultiplexSectionAttributes value = null;

    public sOpticalMultiplexSectionAttributesHolder() {
    }

    public sOpticalMultiplexSectionAttributesHolder(sOpticalMultiplexSectionAttributes _value) {
        this.value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = sOpticalMultiplexSectionAttributesHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        sOpticalMultiplexSectionAttributesHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return sOpticalMultiplexSectionAttributesHelper.type();
    }

}
