/*
 * User exception with no fields, identified on the wire only by its repository id.
 */
package sellatix.cms.idl.Ds123Media;

public final class xNotATT54016Mode extends org.omg.CORBA.UserException{
  public xNotATT54016Mode() {
    super(xNotATT54016ModeHelper.id());
  }
  public xNotATT54016Mode(String reason) {
    super(reason);
  }
}
