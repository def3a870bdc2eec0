/*
 * Plain data struct for the Dwdm sBulkOpticsPmStats IDL type: an ifIndex plus pm15min and pm1day
 * arrays of sOpticsPmStats, all left at 0 or null by the no-arg constructor.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkOpticsPmStats implements org.omg.CORBA.portable.IDLEntity
{
  public int ifIndex = (int)0;
  public sellatix.cms.idl.Dwdm.sOpticsPmStats pm15min[] = null;
  public sellatix.cms.idl.Dwdm.sOpticsPmStats pm1day[] = null;

  public sBulkOpticsPmStats ()
  {
  } // ctor

  public sBulkOpticsPmStats (int _ifIndex, sellatix.cms.idl.Dwdm.sOpticsPmStats[] _pm15min, sellatix.cms.idl.Dwdm.sOpticsPmStats[] _pm1day)
  {
    ifIndex = _ifIndex;
    pm15min = _pm15min;
    pm1day = _pm1day;
  } // ctor

} // class sBulkOpticsPmStats
