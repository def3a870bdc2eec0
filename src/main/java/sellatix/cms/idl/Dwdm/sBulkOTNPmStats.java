/*
 * Plain data struct for the Dwdm sBulkOTNPmStats IDL type: an ifIndex plus four sOTNLinePmStats
 * arrays, filled and encoded by sBulkOTNPmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkOTNPmStats implements org.omg.CORBA.portable.IDLEntity
{
  public int ifIndex = (int)0;
  /**
   * Left null by the no-arg constructor; sBulkOTNPmStatsHelper.write needs all four arrays to be
   * non-null, with at least 33 entries in each pm15min array and at least 2 in each pm1day array.
   */
  public sellatix.cms.idl.Dwdm.sOTNLinePmStats pm15minNE[] = null;
  public sellatix.cms.idl.Dwdm.sOTNLinePmStats pm15minFE[] = null;
  public sellatix.cms.idl.Dwdm.sOTNLinePmStats pm1dayNE[] = null;
  public sellatix.cms.idl.Dwdm.sOTNLinePmStats pm1dayFE[] = null;

  public sBulkOTNPmStats ()
  {
  } // ctor

  public sBulkOTNPmStats (int _ifIndex, sellatix.cms.idl.Dwdm.sOTNLinePmStats[] _pm15minNE, sellatix.cms.idl.Dwdm.sOTNLinePmStats[] _pm15minFE, sellatix.cms.idl.Dwdm.sOTNLinePmStats[] _pm1dayNE, sellatix.cms.idl.Dwdm.sOTNLinePmStats[] _pm1dayFE)
  {
    ifIndex = _ifIndex;
    pm15minNE = _pm15minNE;
    pm15minFE = _pm15minFE;
    pm1dayNE = _pm1dayNE;
    pm1dayFE = _pm1dayFE;
  } // ctor

} // class sBulkOTNPmStats
