/*
 * Value struct of eight numeric settings exchanged over CORBA. sRsvpNodeRwHelper encodes it field
 * by field in declaration order, and sRsvpNodeRwHolder wraps one instance for out and inout
 * parameters.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.portable.IDLEntity;

public final class sRsvpNodeRw implements IDLEntity
{
  /**
   * Sent as an unsigned short and held in a Java short, so wire values above 32767 appear negative
   * here; for example, 40000 reads as -25536.
   */
  public short restartTime;
  public short recoveryTime;
  public short rxmtInterval;
  public int refreshInterval;
  public short resvTimeout;
  public short resvConfTimeout;
  public short sourceDip;
  public short destinationDip;

  public sRsvpNodeRw()
  {
  } // ctor

  public sRsvpNodeRw(short _restartTime, short _recoveryTime, short _rxmtInterval, int _refreshInterval, short _resvTimeout, short _resvConfTimeout, short _sourceDip, short _destinationDip)
  {
    restartTime = _restartTime;
    recoveryTime = _recoveryTime;
    rxmtInterval = _rxmtInterval;
    refreshInterval = _refreshInterval;
    resvTimeout = _resvTimeout;
    resvConfTimeout = _resvConfTimeout;
    sourceDip = _sourceDip;
    destinationDip = _destinationDip;
  } // ctor

} // class sRsvpNodeRw
