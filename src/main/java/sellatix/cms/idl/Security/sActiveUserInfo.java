/*
 * Describes one logged-in session: user id, security level, client IP address, session type, login
 * and last-activity times, and a ticket number. The no-argument constructor leaves every reference
 * field null and ticket at 0 for sActiveUserInfoHelper.read to fill.
 */
package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sTime;

import org.omg.CORBA.portable.IDLEntity;

public final class sActiveUserInfo implements IDLEntity {
  public String userId;
  public eSecurityLevel securityLevel;
  public sIpAddr clientIpAddress;
  public eSessionType sessionType;
  public sTime loginTime;
  public sTime activityTime;
  public int ticket;

  public sActiveUserInfo() {}

  public sActiveUserInfo(String _userId, eSecurityLevel _securityLevel, sIpAddr _clientIpAddress, eSessionType _sessionType, sTime _loginTime, sTime _activityTime, int _ticket) {
    userId = _userId;
    securityLevel = _securityLevel;
    clientIpAddress = _clientIpAddress;
    sessionType = _sessionType;
    loginTime = _loginTime;
    activityTime = _activityTime;
    ticket = _ticket;
  }
}
