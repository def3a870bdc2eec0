/*
 * Wraps one sPasswordFlippingPolicy so it can be passed as an out or inout argument. _read
 * replaces the value from a stream, and _write sends the current value through the helper.
 */
package sellatix.cms.idl.Security;

/** Password flipping
 */
public final class sPasswordFlippingPolicyHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until set, and _write needs it non-null.
     */
    public sPasswordFlippingPolicy value;

    public sPasswordFlippingPolicyHolder ()
    {
    }

    public sPasswordFlippingPolicyHolder (sPasswordFlippingPolicy initialValue)
    {
    value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
    return sPasswordFlippingPolicyHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
    value = sPasswordFlippingPolicyHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
    sPasswordFlippingPolicyHelper.write (ostream, value);
    }

}
