/*
 * Empty CORBA user exception whose default message is its own repository ID.
 */
package sellatix.cms.idl.Node;

public final class xInvalidNodeId extends org.omg.CORBA.UserException
{

  public xInvalidNodeId ()
  {
    super(xInvalidNodeIdHelper.id());
  } // ctor


  public xInvalidNodeId (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidNodeId
