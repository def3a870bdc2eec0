/*
 * Represents ten session kinds as fixed shared instances, each paired with an int constant
 * numbered 0 through 9 in declaration order. The int form is what travels on the wire, and
 * from_int turns it back into the matching instance. Code can therefore compare sessions with ==
 * or switch on the underscore constants.
 */
package sellatix.cms.idl.Security;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eSessionType implements IDLEntity {
  /**
   * Starts at -1, but the constructor always overwrites it, so value() returns 0 to 9 for the
   * constants below.
   */
  private        int __value = -1;

  public static final int _UNKNOWN = 0;
  public static final eSessionType UNKNOWN = new eSessionType(_UNKNOWN);
  public static final int _EMS = 1;
  public static final eSessionType EMS = new eSessionType(_EMS);
  public static final int _TL1 = 2;
  public static final eSessionType TL1 = new eSessionType(_TL1);
  public static final int _HTTP = 3;
  public static final eSessionType HTTP = new eSessionType(_HTTP);
  public static final int _TELNET = 4;
  public static final eSessionType TELNET = new eSessionType(_TELNET);
  public static final int _SSH = 5;
  public static final eSessionType SSH = new eSessionType(_SSH);
  public static final int _FTP = 6;
  public static final eSessionType FTP = new eSessionType(_FTP);
  public static final int _RLOGIN = 7;
  public static final eSessionType RLOGIN = new eSessionType(_RLOGIN);
  public static final int _TELNET_RELAY = 8;
  public static final eSessionType TELNET_RELAY = new eSessionType(_TELNET_RELAY);
  public static final int _SFTP = 9;
  public static final eSessionType SFTP = new eSessionType(_SFTP);

  public int value () {
    return __value;
  }

  /**
   * For example, 5 returns SSH, while 10 or -1 fall to the default case and throw BAD_PARAM.
   */
  public static eSessionType from_int (int value) {
    switch (value) {
      case _UNKNOWN:
        return UNKNOWN;
      case _EMS:
        return EMS;
      case _TL1:
        return TL1;
      case _HTTP:
        return HTTP;
      case _TELNET:
        return TELNET;
      case _SSH:
        return SSH;
      case _FTP:
        return FTP;
      case _RLOGIN:
        return RLOGIN;
      case _TELNET_RELAY:
        return TELNET_RELAY;
      case _SFTP:
        return SFTP;
      default:
        throw new BAD_PARAM();
    }
  }

  protected eSessionType (int value) {
    __value = value;
  }

  /**
   * Replaces a deserialized copy with the shared constant of the same value, keeping == identity.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
