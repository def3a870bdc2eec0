/*
 * Passes an sDemandData by reference for out and inout arguments: _read replaces value with a
 * newly decoded struct and _write marshals the current one, both through sDemandDataHelper.
 */
package sellatix.cms.idl.Synchronization;

/**
 * Report of Demand request
 */
public final class sDemandDataHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until assigned or read; _write needs a non-null struct.
     */
    public sellatix.cms.idl.Synchronization.sDemandData value = null;

    public sDemandDataHolder ()
    {
    }

    public sDemandDataHolder (
                              final sellatix.cms.idl.Synchronization.sDemandData initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sDemandDataHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = sDemandDataHelper.read (in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        sDemandDataHelper.write (out, value);
    }

} // class sDemandDataHolder
