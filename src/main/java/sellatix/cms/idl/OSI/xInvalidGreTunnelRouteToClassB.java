/*
 * CORBA user exception carrying no data; without a message, its reason defaults to the helper's
 * repository id.
 */
package sellatix.cms.idl.OSI;

public final class xInvalidGreTunnelRouteToClassB 
    extends org.omg.CORBA.UserException {

  public xInvalidGreTunnelRouteToClassB() {
    super(xInvalidGreTunnelRouteToClassBHelper.id());
  }

  // constructor that takes a string message
  public xInvalidGreTunnelRouteToClassB(String _message) {
    super(_message);
  }
}
