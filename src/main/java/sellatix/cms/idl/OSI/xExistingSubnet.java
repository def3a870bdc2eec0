package sellatix.cms.idl.OSI;

public final class xExistingSubnet 
    extends org.omg.CORBA.UserException {

  /**
   * The repository id serves as the default message.
   */
  public xExistingSubnet() {
    super(xExistingSubnetHelper.id());
  }

  // constructor that takes a string message
  public xExistingSubnet(String _message) {
    super(_message);
  }
}
