/*
 * Streamable holder for sBulkFCPmStats in CORBA out and inout parameters. _read, _write and _type
 * call sBulkFCPmStatsHelper.
 */
package sellatix.cms.idl.FCMedia;

final public class sBulkFCPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until assigned or read. _read replaces any earlier object rather than filling it in.
     */
    public sellatix.cms.idl.FCMedia.sBulkFCPmStats value = null;

    public sBulkFCPmStatsHolder ()
    {
    }

    public sBulkFCPmStatsHolder (sellatix.cms.idl.FCMedia.sBulkFCPmStats initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.FCMedia.sBulkFCPmStatsHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.FCMedia.sBulkFCPmStatsHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.FCMedia.sBulkFCPmStatsHelper.type ();
    }

}
