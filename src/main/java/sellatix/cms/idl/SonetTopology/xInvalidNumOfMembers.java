package sellatix.cms.idl.SonetTopology;

final public class xInvalidNumOfMembers extends org.omg.CORBA.UserException
{

  /**
   * Default Constructor
   */
  public xInvalidNumOfMembers ()
  {
    // The default message is the repository id, the same value the helper writes.
    super (xInvalidNumOfMembersHelper.id ());
  } // ctor


  /**
   * Constructor with reason
   */
  public xInvalidNumOfMembers (String $reason)
  {
    super ($reason);
  } // ctor
} // class xInvalidNumOfMembers
