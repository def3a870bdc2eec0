/*
 * Groups login input: user id, password, response, client IP address and session id.
 */
package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

public final class sAuthInput implements IDLEntity {
  /**
   * The three strings start empty rather than null, while ipAddress starts null and sessId starts
   * at 0.
   */
  public String userId         = "";
  public String password       = "";
  public String response       = "";
  public sIpAddr ipAddress;
  public short sessId;

  public sAuthInput() {}

  public sAuthInput(String _userId, String _password, String _response, sIpAddr _ipAddress, short _sessId) {
    userId = _userId;
    password = _password;
    response = _response;
    ipAddress = _ipAddress;
    sessId = _sessId;
  }
}
