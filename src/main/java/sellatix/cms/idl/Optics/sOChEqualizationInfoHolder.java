/*
 * Holds one sOChEqualizationInfo in a mutable holder so it can be passed as an out or inout
 * argument; _read and _write delegate to sOChEqualizationInfoHelper.
 */
package sellatix.cms.idl.Optics;

public final class sOChEqualizationInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * This is null until it is set; calling _write while it is null makes the helper dereference
     * null and throw NullPointerException.
     */
    public sOChEqualizationInfo value = null;

    public sOChEqualizationInfoHolder() {
    }

    public sOChEqualizationInfoHolder(sOChEqualizationInfo _value) {
        this.value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = sOChEqualizationInfoHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        sOChEqualizationInfoHelper.write(out,value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return sOChEqualizationInfoHelper.type();
    }

}
