/*
 * Holds an sBulkFECPmStats array in value so it can be used as a CORBA out or inout parameter,
 * forwarding _read, _write and _type to sBulkFECPmStatsListHelper; value stays null until it is
 * set or read.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkFECPmStatsListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sBulkFECPmStats value[] = null;

  public sBulkFECPmStatsListHolder ()
  {
  }

  public sBulkFECPmStatsListHolder (sellatix.cms.idl.Dwdm.sBulkFECPmStats[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sBulkFECPmStatsListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sBulkFECPmStatsListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sBulkFECPmStatsListHelper.type ();
  }

}
