/*
 * Mutable data struct of six public fields, a 32-bit size, two flags, a loopback setting and two
 * 16-bit marks, which sAsapEtherLineAdminInfoHelper reads and writes in declaration order.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.If.eLoopback;

public final class sAsapEtherLineAdminInfo implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Travels as an unsigned 32-bit value, and the marks as unsigned 16-bit values, so large values
   * appear negative in Java.
   */
  public int maxFrameSize = (int)0;
  public boolean autoNegotiate = false;
  public boolean flowControl = false;
  public eLoopback loopback = null;
  public short highWaterMark = (short)0;
  public short lowWaterMark = (short)0;

  public sAsapEtherLineAdminInfo ()
  {
  } // ctor

  public sAsapEtherLineAdminInfo (int _maxFrameSize, boolean _autoNegotiate, boolean _flowControl, eLoopback _loopback, short _highWaterMark, short _lowWaterMark)
  {
    maxFrameSize = _maxFrameSize;
    autoNegotiate = _autoNegotiate;
    flowControl = _flowControl;
    loopback = _loopback;
    highWaterMark = _highWaterMark;
    lowWaterMark = _lowWaterMark;
  } // ctor

} // class sAsapEtherLineAdminInfo
