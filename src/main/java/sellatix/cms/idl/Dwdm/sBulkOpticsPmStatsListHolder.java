/*
 * Holds an sBulkOpticsPmStats array in value so it can be used as a CORBA out or inout parameter,
 * forwarding _read, _write and _type to sBulkOpticsPmStatsListHelper; value stays null until it is
 * set or read.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkOpticsPmStatsListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sBulkOpticsPmStats value[] = null;

  public sBulkOpticsPmStatsListHolder ()
  {
  }

  public sBulkOpticsPmStatsListHolder (sellatix.cms.idl.Dwdm.sBulkOpticsPmStats[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHelper.type ();
  }

}
