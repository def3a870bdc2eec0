/*
 * Streamable wrapper for one sLineInfo that hands TypeCode lookup and marshalling to
 * sLineInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

final public class sLineInfoHolder implements org.omg.CORBA.portable.Streamable {
    public sLineInfo value;

    public sLineInfoHolder() {
    }

    public sLineInfoHolder(sLineInfo s) {
        value = s;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sLineInfoHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sLineInfoHelper.read(istream);
    }

    /**
     * value must be set before this runs, since the helper reads its field.
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sLineInfoHelper.write(ostream, value);
    }
}
