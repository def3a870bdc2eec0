/*
 * Field-less CORBA user exception whose default message is its repository id from
 * xLoopbackActiveHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xLoopbackActive extends UserException
{

  public xLoopbackActive ()
  {
    super(xLoopbackActiveHelper.id());
  } // ctor


  public xLoopbackActive (String $reason)
  {
    super($reason);
  } // ctor

} // class xLoopbackActive
