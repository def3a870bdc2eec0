/*
 * Wraps one sML2EtherLineInfo as a Streamable, with its TypeCode, decoding and encoding all handed
 * to sML2EtherLineInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

final public class sML2EtherLineInfoHolder implements org.omg.CORBA.portable.Streamable {
    public sML2EtherLineInfo value;

    public sML2EtherLineInfoHolder() {
    }

    public sML2EtherLineInfoHolder(sML2EtherLineInfo s) {
        value = s;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sML2EtherLineInfoHelper.type();
    }

    /**
     * Replaces value with a fresh instance built from the stream.
     */
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sML2EtherLineInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sML2EtherLineInfoHelper.write(ostream, value);
    }
}
