/*
 * Pairs an ifIndex value with one sFCStats record, as public fields with no checks.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCPmStats implements org.omg.CORBA.portable.IDLEntity
{
  public int ifIndex;
  public sellatix.cms.idl.FCMedia.sFCStats pmStats;

  public sFCPmStats()
  {
  }

  public sFCPmStats(int _ifIndex, sellatix.cms.idl.FCMedia.sFCStats _pmStats)
  {
    ifIndex = _ifIndex;
    pmStats = _pmStats;
  }

}
