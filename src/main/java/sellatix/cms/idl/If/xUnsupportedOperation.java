/*
 * CORBA user exception with no data; without a reason argument, its message is the repository id
 * from xUnsupportedOperationHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xUnsupportedOperation extends UserException
{

  public xUnsupportedOperation ()
  {
    super(xUnsupportedOperationHelper.id());
  } // ctor


  public xUnsupportedOperation (String $reason)
  {
    super($reason);
  } // ctor

} // class xUnsupportedOperation
