package sellatix.cms.idl.SonetTopology;

final public class xForceToPrimaryNotAllowed extends org.omg.CORBA.UserException
{

  /**
   * Default Constructor
   */
  public xForceToPrimaryNotAllowed ()
  {
    // Uses the repository id as the message, the same string the helper writes to the wire.
    super (xForceToPrimaryNotAllowedHelper.id ());
  } // ctor


  /**
   * Constructor with reason
   */
  public xForceToPrimaryNotAllowed (String $reason)
  {
    super ($reason);
  } // ctor
} // class xForceToPrimaryNotAllowed
