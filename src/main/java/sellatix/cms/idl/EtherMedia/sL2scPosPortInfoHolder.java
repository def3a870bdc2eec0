/*
 * Streamable wrapper for one sL2scPosPortInfo. It hands its TypeCode, decoding and encoding to
 * sL2scPosPortInfoHelper, so any inout or out use moves the struct through value.
 */
package sellatix.cms.idl.EtherMedia;

final public class sL2scPosPortInfoHolder implements org.omg.CORBA.portable.Streamable {
    public sL2scPosPortInfo value;

    public sL2scPosPortInfoHolder() {
    }

    public sL2scPosPortInfoHolder(sL2scPosPortInfo s) {
        value = s;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sL2scPosPortInfoHelper.type();
    }

    /**
     * Overwrites value with a fresh instance decoded from the stream.
     */
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sL2scPosPortInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sL2scPosPortInfoHelper.write(ostream, value);
    }
}
