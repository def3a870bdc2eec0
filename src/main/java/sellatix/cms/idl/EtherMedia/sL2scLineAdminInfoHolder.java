/*
 * Wraps one sL2scLineAdminInfo so the ORB can pass it as a Streamable, and hands TypeCode lookup,
 * reading and writing to sL2scLineAdminInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

final public class sL2scLineAdminInfoHolder implements org.omg.CORBA.portable.Streamable {
    public sL2scLineAdminInfo value;

    public sL2scLineAdminInfoHolder() {
    }

    public sL2scLineAdminInfoHolder(sL2scLineAdminInfo s) {
        value = s;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sL2scLineAdminInfoHelper.type();
    }

    /**
     * Replaces value with a newly built struct instead of filling the existing one.
     */
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sL2scLineAdminInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sL2scLineAdminInfoHelper.write(ostream, value);
    }
}
