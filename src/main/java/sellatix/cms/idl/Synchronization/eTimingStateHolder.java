/*
 * Holds a mutable eTimingState reference for out and inout parameters; streaming and the TypeCode
 * are delegated to eTimingStateHelper.
 */
package sellatix.cms.idl.Synchronization;

/**
 * enum eTimingState represents the case of a timing system.
 */
public final class eTimingStateHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Synchronization.eTimingState value = null;

    public eTimingStateHolder ()
    {
    }

    public eTimingStateHolder (
                               final sellatix.cms.idl.Synchronization.eTimingState initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return eTimingStateHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with the shared instance from_int returns for the long read, so identity
        // comparisons still work.
        value = eTimingStateHelper.read (in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        eTimingStateHelper.write (out, value);
    }

} // class eTimingStateHolder
