/*
 * Holds an sDwdmFECPmStats for Streamable passing; _read swaps in a newly decoded object, and
 * _write and _type go through sDwdmFECPmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmFECPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sDwdmFECPmStats value = null;

  public sDwdmFECPmStatsHolder ()
  {
  }

  public sDwdmFECPmStatsHolder (sellatix.cms.idl.Dwdm.sDwdmFECPmStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.type ();
  }

}
