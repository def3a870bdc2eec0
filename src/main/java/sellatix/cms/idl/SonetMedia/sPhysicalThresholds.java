package sellatix.cms.idl.SonetMedia;


// This structure models the thresholds of the performance monitoring for a media facility

public final class sPhysicalThresholds implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Each threshold defaults to 0 until set.
   */
  public int lbcHigh = (int)0;
  public int lbcLow = (int)0;
  public int optHigh = (int)0;
  public int optLow = (int)0;
  public int oprHigh = (int)0;
  public int oprLow = (int)0;

  public sPhysicalThresholds ()
  {
  } // ctor

  /**
   * Arguments go in the same order as the fields and as the wire layout.
   */
  public sPhysicalThresholds (int _lbcHigh, int _lbcLow, int _optHigh, int _optLow, int _oprHigh, int _oprLow)
  {
    lbcHigh = _lbcHigh;
    lbcLow = _lbcLow;
    optHigh = _optHigh;
    optLow = _optLow;
    oprHigh = _oprHigh;
    oprLow = _oprLow;
  } // ctor

} // class sPhysicalThresholds
