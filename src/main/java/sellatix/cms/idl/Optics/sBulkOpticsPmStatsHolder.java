/*
 * Streamable wrapper for one sBulkOpticsPmStats, used where the struct is passed by reference in a
 * CORBA call. _type, _read and _write all delegate to sBulkOpticsPmStatsHelper, and _read swaps in
 * a newly decoded object instead of filling the old one.
 */
package sellatix.cms.idl.Optics;

public final class sBulkOpticsPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Optics.sBulkOpticsPmStats value = null;

    public sBulkOpticsPmStatsHolder ()
    {
    }

    public sBulkOpticsPmStatsHolder (sellatix.cms.idl.Optics.sBulkOpticsPmStats initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Optics.sBulkOpticsPmStatsHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.Optics.sBulkOpticsPmStatsHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.Optics.sBulkOpticsPmStatsHelper.write (ostream, value);
    }

} // class sBulkOpticsPmStatsHolder
