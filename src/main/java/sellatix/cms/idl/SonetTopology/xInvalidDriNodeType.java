package sellatix.cms.idl.SonetTopology;

final public class xInvalidDriNodeType extends org.omg.CORBA.UserException
{

  /**
   * Default Constructor
   */
  public xInvalidDriNodeType ()
  {
    // The default message is the repository id, the string the helper marshals.
    super (xInvalidDriNodeTypeHelper.id ());
  } // ctor


  /**
   * Constructor with reason
   */
  public xInvalidDriNodeType (String $reason)
  {
    super ($reason);
  } // ctor
} // class xInvalidDriNodeType
