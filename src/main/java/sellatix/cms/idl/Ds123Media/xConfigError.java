/*
 * User exception with no fields, so only its repository id reaches the wire.
 */
package sellatix.cms.idl.Ds123Media;

public final class xConfigError extends org.omg.CORBA.UserException{
  public xConfigError() {
    super(xConfigErrorHelper.id());
  }
  public xConfigError(String reason) {
    super(reason);
  }
}
