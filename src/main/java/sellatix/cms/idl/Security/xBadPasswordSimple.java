/*
 * CORBA user exception with no members; without an argument its message is the repository id,
 * otherwise the reason passed in.
 */
package sellatix.cms.idl.Security;

public final class xBadPasswordSimple extends org.omg.CORBA.UserException
{

  public xBadPasswordSimple ()
  {
    super(xBadPasswordSimpleHelper.id());
  } // ctor


  public xBadPasswordSimple (String $reason)
  {
    super($reason);
  } // ctor

} // class xBadPasswordSimple
