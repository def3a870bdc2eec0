/*
 * Wraps a mutable eTimingMode reference so it can be passed as an out or inout argument; _read and
 * _write delegate to eTimingModeHelper, and _type returns its TypeCode.
 */
package sellatix.cms.idl.Synchronization;

/**
 * eTimingMode Enum represents the possible mode of timing.
 */
public final class eTimingModeHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null and must be set before _write, because the helper calls value() on it.
     */
    public sellatix.cms.idl.Synchronization.eTimingMode value = null;

    public eTimingModeHolder ()
    {
    }

    public eTimingModeHolder (
                              final sellatix.cms.idl.Synchronization.eTimingMode initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return eTimingModeHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = eTimingModeHelper.read (in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        eTimingModeHelper.write (out, value);
    }

} // class eTimingModeHolder
