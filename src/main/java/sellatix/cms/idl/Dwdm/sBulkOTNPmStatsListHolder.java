/*
 * Holds an sBulkOTNPmStats array in value so it can be used as a CORBA out or inout parameter,
 * forwarding _read, _write and _type to sBulkOTNPmStatsListHelper; value stays null until it is
 * set or read.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkOTNPmStatsListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sBulkOTNPmStats value[] = null;

  public sBulkOTNPmStatsListHolder ()
  {
  }

  public sBulkOTNPmStatsListHolder (sellatix.cms.idl.Dwdm.sBulkOTNPmStats[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sBulkOTNPmStatsListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sBulkOTNPmStatsListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sBulkOTNPmStatsListHelper.type ();
  }

}
