/*
 * Wraps one sBulkOTNPmStats in the public value field so it can serve as a CORBA out or inout
 * argument; _read, _write and _type forward to sBulkOTNPmStatsHelper, and _read replaces value
 * with a newly decoded struct.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkOTNPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sBulkOTNPmStats value = null;

  public sBulkOTNPmStatsHolder ()
  {
  }

  public sBulkOTNPmStatsHolder (sellatix.cms.idl.Dwdm.sBulkOTNPmStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sBulkOTNPmStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sBulkOTNPmStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sBulkOTNPmStatsHelper.type ();
  }

}
