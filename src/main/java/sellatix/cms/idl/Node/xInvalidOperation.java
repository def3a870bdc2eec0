/*
 * CORBA user exception without members; the default constructor sets the message to its repository
 * ID.
 */
package sellatix.cms.idl.Node;

public final class xInvalidOperation extends org.omg.CORBA.UserException
{

  public xInvalidOperation ()
  {
    super(xInvalidOperationHelper.id());
  } // ctor


  public xInvalidOperation (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidOperation
