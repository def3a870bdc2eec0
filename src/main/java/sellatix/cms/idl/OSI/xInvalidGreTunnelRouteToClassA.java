/*
 * User exception with no members; the default constructor passes the helper's repository id up as
 * its reason.
 */
package sellatix.cms.idl.OSI;

public final class xInvalidGreTunnelRouteToClassA 
    extends org.omg.CORBA.UserException {

  public xInvalidGreTunnelRouteToClassA() {
    super(xInvalidGreTunnelRouteToClassAHelper.id());
  }

  // constructor that takes a string message
  public xInvalidGreTunnelRouteToClassA(String _message) {
    super(_message);
  }
}
