/*
 * CORBA user exception without fields; its no-argument constructor takes the reason text from the
 * helper's repository id.
 */
package sellatix.cms.idl.OSI;

public final class xInvalidGreTunnelRouteToBroadcast 
    extends org.omg.CORBA.UserException {

  public xInvalidGreTunnelRouteToBroadcast() {
    super(xInvalidGreTunnelRouteToBroadcastHelper.id());
  }

  // constructor that takes a string message
  public xInvalidGreTunnelRouteToBroadcast(String _message) {
    super(_message);
  }
}
