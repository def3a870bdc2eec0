/*
 * A CORBA user exception that stores no name or length. It is built either with the repository id
 * as its message or with a given reason.
 */
package sellatix.cms.idl.Epos;


public final class xVlanNameTooLong extends org.omg.CORBA.UserException
{

  public xVlanNameTooLong ()
  {
    super(xVlanNameTooLongHelper.id());
  } // ctor


  public xVlanNameTooLong (String reason)
  {
    super(reason);
  } // ctor

} // class xVlanNameTooLong
