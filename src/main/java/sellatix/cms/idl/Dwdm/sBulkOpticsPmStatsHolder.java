/*
 * Wraps one sBulkOpticsPmStats in the public value field so it can be passed as a CORBA out or
 * inout argument; _read, _write and _type forward to sBulkOpticsPmStatsHelper, and _read replaces
 * value with a newly decoded struct.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkOpticsPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sBulkOpticsPmStats value = null;

  public sBulkOpticsPmStatsHolder ()
  {
  }

  public sBulkOpticsPmStatsHolder (sellatix.cms.idl.Dwdm.sBulkOpticsPmStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsHelper.type ();
  }

}
