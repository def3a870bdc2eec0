/*
 * Plain data struct with eight public fields: five sPmStat and three sPmStatRatio.
 * sDwdmOTNPmStatsHelper marshals them in declaration order. Every field starts null. The
 * no-argument constructor leaves them null, and the helper's read uses it before assigning each
 * field from the stream.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmOTNPmStats implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Common.sPmStat es = null;
  public sellatix.cms.idl.Common.sPmStat ses = null;
  public sellatix.cms.idl.Common.sPmStat uas = null;
  public sellatix.cms.idl.Common.sPmStat bbe = null;
  public sellatix.cms.idl.Common.sPmStat fc = null;
  public sellatix.cms.idl.Common.sPmStatRatio esr = null;
  public sellatix.cms.idl.Common.sPmStatRatio sesr = null;
  public sellatix.cms.idl.Common.sPmStatRatio bber = null;

  public sDwdmOTNPmStats ()
  {
  } // ctor

  /**
   * Stores the eight references exactly as passed, with no copying or null checks.
   */
  public sDwdmOTNPmStats (sellatix.cms.idl.Common.sPmStat _es, sellatix.cms.idl.Common.sPmStat _ses, sellatix.cms.idl.Common.sPmStat _uas, sellatix.cms.idl.Common.sPmStat _bbe, sellatix.cms.idl.Common.sPmStat _fc, sellatix.cms.idl.Common.sPmStatRatio _esr, sellatix.cms.idl.Common.sPmStatRatio _sesr, sellatix.cms.idl.Common.sPmStatRatio _bber)
  {
    es = _es;
    ses = _ses;
    uas = _uas;
    bbe = _bbe;
    fc = _fc;
    esr = _esr;
    sesr = _sesr;
    bber = _bber;
  } // ctor

} // class sDwdmOTNPmStats
