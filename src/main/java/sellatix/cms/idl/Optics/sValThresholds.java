/*
 * Pair of signed 32-bit thresholds; nothing here enforces that high is at least low.
 */
package sellatix.cms.idl.Optics;

public final class sValThresholds implements org.omg.CORBA.portable.IDLEntity
{
  public int high = (int)0;
  public int low = (int)0;

  public sValThresholds ()
  {
  } // ctor

  public sValThresholds (int _high, int _low)
  {
    high = _high;
    low = _low;
  } // ctor

} // class sValThresholds
