/*
 * Holds an sDemandData array by reference for out and inout parameters, delegating its sequence
 * encoding and alias TypeCode to sDemandReportListHelper.
 */
package sellatix.cms.idl.Synchronization;

/**
 * A list of demand reports, one entry per report.
 */
public final class sDemandReportListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default; _write needs an array because the helper writes value.length first, and an
     * empty array encodes as a count of 0 alone.
     */
    public sellatix.cms.idl.Synchronization.sDemandData[] value = null;

    public sDemandReportListHolder ()
    {
    }

    public sDemandReportListHolder (
                                    final sellatix.cms.idl.Synchronization.sDemandData[] initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sDemandReportListHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = sDemandReportListHelper.read (in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        sDemandReportListHelper.write (out, value);
    }

} // class sDemandReportListHolder
