/*
 * Streamable holder for an sBulkFCPmStats array, used where CORBA returns the list through an out
 * parameter. All three methods forward to sBulkFCPmStatsListHelper.
 */
package sellatix.cms.idl.FCMedia;

final public class sBulkFCPmStatsListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until set. _read installs a new array sized from the count on the wire.
     */
    public sellatix.cms.idl.FCMedia.sBulkFCPmStats[] value = null;

    public sBulkFCPmStatsListHolder ()
    {
    }

    public sBulkFCPmStatsListHolder (sellatix.cms.idl.FCMedia.sBulkFCPmStats[] initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.FCMedia.sBulkFCPmStatsListHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.FCMedia.sBulkFCPmStatsListHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.FCMedia.sBulkFCPmStatsListHelper.type ();
    }

}
