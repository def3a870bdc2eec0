/*
 * Holder carrying a userInfo array as an out or inout argument, with type, reading and writing
 * supplied by userListHelper.
 */
package sellatix.cms.idl.Security;

public final class userListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null; an empty array is valid and writes a zero length.
     */
    public userInfo value[] = null;

    public userListHolder ()
    {
    }

    public userListHolder (userInfo[] initialValue)
    {
    value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
    return userListHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
    value = userListHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
    userListHelper.write (ostream, value);
    }

}
