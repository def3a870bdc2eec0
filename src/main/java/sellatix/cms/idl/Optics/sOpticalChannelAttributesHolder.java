/*
 * Mutable holder for one sOpticalChannelAttributes, used for out and inout parameters; streaming
 * and the TypeCode all come from sOpticalChannelAttributesHelper.
 */
package sellatix.cms.idl.Optics;

public final class sOpticalChannelAttributesHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts as null; _write on an unset holder passes null to the helper, which throws
     * NullPointerException when it reads that.general.
     */
    public sOpticalChannelAttributes value = null;

    public sOpticalChannelAttributesHolder() {
    }

    public sOpticalChannelAttributesHolder(sOpticalChannelAttributes _value) {
        this.value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = sOpticalChannelAttributesHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        sOpticalChannelAttributesHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return sOpticalChannelAttributesHelper.type();
    }

}
