/*
 * Wraps one sLineAdminInfo as a Streamable, with its TypeCode, reading and writing all handed to
 * sLineAdminInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

final public class sLineAdminInfoHolder implements org.omg.CORBA.portable.Streamable {
    public sLineAdminInfo value;

    public sLineAdminInfoHolder() {
    }

    public sLineAdminInfoHolder(sLineAdminInfo s) {
        value = s;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sLineAdminInfoHelper.type();
    }

    /**
     * Replaces value with a newly decoded instance.
     */
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sLineAdminInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sLineAdminInfoHelper.write(ostream, value);
    }
}
