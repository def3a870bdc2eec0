/*
 * Memberless CORBA user exception; its default constructor passes the repository id up as the
 * message.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xReadOnlyAttr extends UserException
{

  public xReadOnlyAttr ()
  {
    super(xReadOnlyAttrHelper.id());
  } // ctor


  public xReadOnlyAttr (String $reason)
  {
    super($reason);
  } // ctor

} // class xReadOnlyAttr
