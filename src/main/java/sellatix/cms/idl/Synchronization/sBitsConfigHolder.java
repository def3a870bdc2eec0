/*
 * Wraps an sBitsConfig reference for out and inout parameters; _read replaces value with a freshly
 * read struct, and _write streams the current one through sBitsConfigHelper.
 */
package sellatix.cms.idl.Synchronization;

/**
 * The configuration of the BITSPORT
 */
public final class sBitsConfigHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default; set it before _write, because the helper reads its fields.
     */
    public sellatix.cms.idl.Synchronization.sBitsConfig value = null;

    public sBitsConfigHolder ()
    {
    }

    public sBitsConfigHolder (
                              final sellatix.cms.idl.Synchronization.sBitsConfig initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sBitsConfigHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = sBitsConfigHelper.read (in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        sBitsConfigHelper.write (out, value);
    }

} // class sBitsConfigHolder
