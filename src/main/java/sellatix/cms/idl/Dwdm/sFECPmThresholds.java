/*
 * Plain data struct of five 64-bit counters, each defaulting to 0. sFECPmThresholdsHelper sends
 * them as CORBA long long values in declaration order.
 */
package sellatix.cms.idl.Dwdm;

public final class sFECPmThresholds implements org.omg.CORBA.portable.IDLEntity
{
  public long bitErrCor = (long)0;
  public long byteErrCor = (long)0;
  public long zeroErrDet = (long)0;
  public long oneErrDet = (long)0;
  public long uncorWords = (long)0;

  public sFECPmThresholds ()
  {
  } // ctor

  /**
   * Copies the five values in parameter order.
   */
  public sFECPmThresholds (long _bitErrCor, long _byteErrCor, long _zeroErrDet, long _oneErrDet, long _uncorWords)
  {
    bitErrCor = _bitErrCor;
    byteErrCor = _byteErrCor;
    zeroErrDet = _zeroErrDet;
    oneErrDet = _oneErrDet;
    uncorWords = _uncorWords;
  } // ctor

} // class sFECPmThresholds
