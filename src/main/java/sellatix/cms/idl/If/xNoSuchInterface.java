/*
 * User exception with no data members; without a reason, its message becomes the xNoSuchInterface
 * repository id.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xNoSuchInterface extends UserException
{

  public xNoSuchInterface ()
  {
    super(xNoSuchInterfaceHelper.id());
  } // ctor


  public xNoSuchInterface (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoSuchInterface
