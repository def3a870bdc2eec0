package sellatix.cms.idl.SonetTopology;

final public class xGroomingModeDoesNotSupport extends org.omg.CORBA.UserException
{

  /**
   * Default Constructor
   */
  public xGroomingModeDoesNotSupport ()
  {
    // The message defaults to the repository id, matching the only value the helper puts on the
    // wire.
    super (xGroomingModeDoesNotSupportHelper.id ());
  } // ctor


  /**
   * Constructor with reason
   */
  public xGroomingModeDoesNotSupport (String $reason)
  {
    super ($reason);
  } // ctor
} // class xGroomingModeDoesNotSupport
