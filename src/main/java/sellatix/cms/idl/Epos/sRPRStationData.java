/*
 * Plain struct of two shorts and three ints identifying a slot, a station and its two spans.
 */
package sellatix.cms.idl.Epos;

public final class sRPRStationData implements org.omg.CORBA.portable.IDLEntity
{
  public short slotNum = (short)0;
  public short rprStationNum = (short)0;
  public int rprStationIndex = (int)0;
  public int eastSpan = (int)0;
  public int westSpan = (int)0;

  public sRPRStationData ()
  {
  } // ctor

  /**
   * Copies all five arguments into their same-named fields without checks; the no-argument
   * constructor leaves them at zero.
   */
  public sRPRStationData (short _slotNum, short _rprStationNum, int _rprStationIndex, int _eastSpan, int _westSpan)
  {
    slotNum = _slotNum;
    rprStationNum = _rprStationNum;
    rprStationIndex = _rprStationIndex;
    eastSpan = _eastSpan;
    westSpan = _westSpan;
  } // ctor

} // class sRPRStationData
