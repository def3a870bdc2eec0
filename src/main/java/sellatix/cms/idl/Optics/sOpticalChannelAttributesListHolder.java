/*
 * Mutable holder for an sOpticalChannelAttributes array, so a whole list can be returned through
 * an out or inout parameter; all streaming is delegated to sOpticalChannelAttributesListHelper.
 */
package sellatix.cms.idl.Optics;

public final class sOpticalChannelAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until assigned; _write on a null value fails inside the list helper when it takes
     * that.length.
     */
    public sOpticalChannelAttributes[] value = null;

    public sOpticalChannelAttributesListHolder() {
    }

    public sOpticalChannelAttributesListHolder(sOpticalChannelAttributes[] _value) {
        this.value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = sOpticalChannelAttributesListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        sOpticalChannelAttributesListHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return sOpticalChannelAttributesListHelper.type();
    }

}
