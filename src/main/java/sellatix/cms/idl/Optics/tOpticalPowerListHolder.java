/*
 * Wraps an int array so it can be passed as a CORBA out or inout argument. _type, _read and _write
 * all delegate to tOpticalPowerListHelper, so the wire form is the count-prefixed list written
 * there.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief a list of tOpticalPowers
 **/
public final class tOpticalPowerListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * _read replaces this reference with a newly allocated array and does not fill an existing
     * one.
     */
    public int value[] = null;

    public tOpticalPowerListHolder ()
    {
    }

    public tOpticalPowerListHolder (int[] initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return tOpticalPowerListHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = tOpticalPowerListHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        tOpticalPowerListHelper.write (out, value);
    }

}
