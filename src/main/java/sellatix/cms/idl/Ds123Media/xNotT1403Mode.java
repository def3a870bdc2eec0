/*
 * User exception with no fields, so its repository id is all that is sent.
 */
package sellatix.cms.idl.Ds123Media;

public final class xNotT1403Mode extends org.omg.CORBA.UserException{
  public xNotT1403Mode() {
    super(xNotT1403ModeHelper.id());
  }
  public xNotT1403Mode(String reason) {
    super(reason);
  }
}
