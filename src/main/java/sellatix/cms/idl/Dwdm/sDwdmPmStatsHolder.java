/*
 * Streamable wrapper for one sDwdmPmStats. _read replaces value, and _write and _type delegate to
 * sDwdmPmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set. _write passes it straight to the helper.
   */
  public sellatix.cms.idl.Dwdm.sDwdmPmStats value = null;

  public sDwdmPmStatsHolder ()
  {
  }

  public sDwdmPmStatsHolder (sellatix.cms.idl.Dwdm.sDwdmPmStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sDwdmPmStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sDwdmPmStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sDwdmPmStatsHelper.type ();
  }

}
