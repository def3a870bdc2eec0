/*
 * CORBA user exception with no fields; its default reason is xNoSuchDefaultHelper's repository ID.
 */
package sellatix.cms.idl.Node;


public final class xNoSuchDefault extends org.omg.CORBA.UserException
{

  public xNoSuchDefault ()
  {
    super(xNoSuchDefaultHelper.id());
  } // ctor


  public xNoSuchDefault (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoSuchDefault
