/*
 * Streamable wrapper for one sDwdmOTNPmStats. _read replaces value with a newly decoded struct,
 * and _write and _type delegate to sDwdmOTNPmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmOTNPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set by the constructor or by _read. _write needs it non-null.
   */
  public sellatix.cms.idl.Dwdm.sDwdmOTNPmStats value = null;

  public sDwdmOTNPmStatsHolder ()
  {
  }

  public sDwdmOTNPmStatsHolder (sellatix.cms.idl.Dwdm.sDwdmOTNPmStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sDwdmOTNPmStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sDwdmOTNPmStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sDwdmOTNPmStatsHelper.type ();
  }

}
