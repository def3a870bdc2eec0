package sellatix.cms.idl.SonetTopology;

final public class xInvalidOperation extends org.omg.CORBA.UserException
{

  /**
   * Default Constructor
   */
  public xInvalidOperation ()
  {
    // The default message is the repository id, as written by the helper.
    super (xInvalidOperationHelper.id ());
  } // ctor


  /**
   * Constructor with reason
   */
  public xInvalidOperation (String $reason)
  {
    super ($reason);
  } // ctor
} // class xInvalidOperation
