/*
 * CORBA user exception with no data fields; the no-argument constructor uses the repository id
 * from its helper as the reason text.
 */
package sellatix.cms.idl.OSI;

public final class xInvalidGreTunnelDefaultRouteMask 
    extends org.omg.CORBA.UserException {

  public xInvalidGreTunnelDefaultRouteMask() {
    super(xInvalidGreTunnelDefaultRouteMaskHelper.id());
  }

  // constructor that takes a string message
  public xInvalidGreTunnelDefaultRouteMask(String _message) {
    super(_message);
  }
}
