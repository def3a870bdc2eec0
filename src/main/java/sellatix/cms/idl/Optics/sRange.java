/*
 * Pair of signed 32-bit bounds; no code here checks that lowValue is at most hiValue.
 */
package sellatix.cms.idl.Optics;

public final class sRange implements org.omg.CORBA.portable.IDLEntity
{
  public int lowValue = (int)0;
  public int hiValue = (int)0;

  public sRange ()
  {
  } // ctor

  public sRange (int _lowValue, int _hiValue)
  {
    lowValue = _lowValue;
    hiValue = _hiValue;
  } // ctor

} // class sRange
