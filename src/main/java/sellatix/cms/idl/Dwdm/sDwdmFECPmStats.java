/*
 * Groups five sPmStat64 counters as public fields, all null after the no-argument constructor; the
 * five-argument constructor takes them in the same order sDwdmFECPmStatsHelper reads and writes
 * them.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmFECPmStats implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Common.sPmStat64 bitErrCor = null;
  public sellatix.cms.idl.Common.sPmStat64 byteErrCor = null;
  public sellatix.cms.idl.Common.sPmStat64 zeroErrDet = null;
  public sellatix.cms.idl.Common.sPmStat64 oneErrDet = null;
  public sellatix.cms.idl.Common.sPmStat64 uncorWords = null;

  public sDwdmFECPmStats ()
  {
  }

  public sDwdmFECPmStats (sellatix.cms.idl.Common.sPmStat64 _bitErrCor, sellatix.cms.idl.Common.sPmStat64 _byteErrCor, sellatix.cms.idl.Common.sPmStat64 _zeroErrDet, sellatix.cms.idl.Common.sPmStat64 _oneErrDet, sellatix.cms.idl.Common.sPmStat64 _uncorWords)
  {
    bitErrCor = _bitErrCor;
    byteErrCor = _byteErrCor;
    zeroErrDet = _zeroErrDet;
    oneErrDet = _oneErrDet;
    uncorWords = _uncorWords;
  }

}
