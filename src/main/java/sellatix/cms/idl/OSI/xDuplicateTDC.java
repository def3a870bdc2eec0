package sellatix.cms.idl.OSI;

public final class xDuplicateTDC 
    extends org.omg.CORBA.UserException {

  /**
   * The default message is the repository id.
   */
  public xDuplicateTDC() {
    super(xDuplicateTDCHelper.id());
  }

  // constructor that takes a string message
  public xDuplicateTDC(String _message) {
    super(_message);
  }
}
