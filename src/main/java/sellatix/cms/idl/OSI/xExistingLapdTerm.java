package sellatix.cms.idl.OSI;

public final class xExistingLapdTerm 
    extends org.omg.CORBA.UserException {

  /**
   * With no argument the repository id becomes the message.
   */
  public xExistingLapdTerm() {
    super(xExistingLapdTermHelper.id());
  }

  // constructor that takes a string message
  public xExistingLapdTerm(String _message) {
    super(_message);
  }
}
