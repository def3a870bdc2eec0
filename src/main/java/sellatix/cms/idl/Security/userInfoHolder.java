/*
 * Holder carrying one userInfo as an out or inout argument; type, reading and writing all delegate
 * to userInfoHelper.
 */
package sellatix.cms.idl.Security;

/** User information structure
 */
public final class userInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor, and _write needs it set; _read replaces it with a
     * new object.
     */
    public userInfo value;

    public userInfoHolder ()
    {
    }

    public userInfoHolder (userInfo initialValue)
    {
    value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
    return userInfoHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
    value = userInfoHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
    userInfoHelper.write (ostream, value);
    }

}
