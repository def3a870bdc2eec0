/*
 * Holder that lets an sUserEdit travel as an out or inout argument, delegating type, reading and
 * writing to sUserEditHelper.
 */
package sellatix.cms.idl.Security;

/** Structure when creating/updating/viewing a user account
 */
public final class sUserEditHolder implements org.omg.CORBA.portable.Streamable
{
    public sUserEdit value;

    public sUserEditHolder ()
    {
    }

    public sUserEditHolder (sUserEdit initialValue)
    {
    value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
    return sUserEditHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
    // Replaces any previous value with a new object read from the stream.
    value = sUserEditHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
    sUserEditHelper.write (ostream, value);
    }

}
