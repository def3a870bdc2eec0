/*
 * CORBA user exception with no members; by default the message is the repository id from the
 * helper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xWrongPathType extends org.omg.CORBA.UserException
{

  public xWrongPathType ()
  {
    super(xWrongPathTypeHelper.id());
  } // ctor

  public xWrongPathType (String $reason)
  {
    super($reason);
  } // ctor

} // class xWrongPathType
