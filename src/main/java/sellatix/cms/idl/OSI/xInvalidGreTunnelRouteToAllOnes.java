/*
 * Member-less CORBA user exception; the default constructor sets its reason to the helper's
 * repository id string.
 */
package sellatix.cms.idl.OSI;

public final class xInvalidGreTunnelRouteToAllOnes 
    extends org.omg.CORBA.UserException {

  public xInvalidGreTunnelRouteToAllOnes() {
    super(xInvalidGreTunnelRouteToAllOnesHelper.id());
  }

  // constructor that takes a string message
  public xInvalidGreTunnelRouteToAllOnes(String _message) {
    super(_message);
  }
}
