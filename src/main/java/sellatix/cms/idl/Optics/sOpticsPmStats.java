/*
 * Data record pairing an interface index with one optical power sample of type sValPmStat,
 * marshalled by sOpticsPmStatsHelper.
 */
package sellatix.cms.idl.Optics;

public final class sOpticsPmStats implements org.omg.CORBA.portable.IDLEntity
{
  public int ifIndex = (int)0;
  public sellatix.cms.idl.Dwdm.sValPmStat opticalPower = null;

  public sOpticsPmStats ()
  {
  } // ctor

  public sOpticsPmStats (int _ifIndex, sellatix.cms.idl.Dwdm.sValPmStat _opticalPower)
  {
    ifIndex = _ifIndex;
    opticalPower = _opticalPower;
  } // ctor

} // class sOpticsPmStats
