/*
 * Holder carrying an xActiveUserSession as an out or inout argument, delegating type, reading and
 * writing to xActiveUserSessionHelper.
 */
package sellatix.cms.idl.Security;

/** User is already logged in */
public final class xActiveUserSessionHolder implements org.omg.CORBA.portable.Streamable
{
    public xActiveUserSession value = null;

    public xActiveUserSessionHolder ()
    {
    }

    public xActiveUserSessionHolder (xActiveUserSession initialValue)
    {
    value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
    return xActiveUserSessionHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
    // The helper checks the id on the stream, so a mismatched id throws MARSHAL before this
    // assignment and leaves value unchanged.
    value = xActiveUserSessionHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
    xActiveUserSessionHelper.write (ostream, value);
    }

}
