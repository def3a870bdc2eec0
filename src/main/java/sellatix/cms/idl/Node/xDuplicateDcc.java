/*
 * CORBA user exception carrying a message field that is kept apart from the Throwable reason,
 * which always starts with the repository ID.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xDuplicateDcc
    extends UserException {
  public xDuplicateDcc() {super(xDuplicateDccHelper.id());}

  /**
   * Defaults to empty when the no-argument constructor is used.
   */
  public String message = "";

  public xDuplicateDcc(String s, String message) {
    super(xDuplicateDccHelper.id() + "" + s);
    this.message = message;
  }

  public xDuplicateDcc(String message) {
    super(xDuplicateDccHelper.id());
    this.message = message;
  }
}
