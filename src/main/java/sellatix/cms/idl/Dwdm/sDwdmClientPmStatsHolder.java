/*
 * Streamable wrapper around one sDwdmClientPmStats, used where the value must be passed by
 * reference; its three methods forward to sDwdmClientPmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmClientPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sDwdmClientPmStats value = null;

  public sDwdmClientPmStatsHolder ()
  {
  }

  public sDwdmClientPmStatsHolder (sellatix.cms.idl.Dwdm.sDwdmClientPmStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sDwdmClientPmStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sDwdmClientPmStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sDwdmClientPmStatsHelper.type ();
  }

}
