/*
 * CORBA user exception with a public message field. Every constructor passes the repository id
 * from xInterfaceInUseHelper to the superclass, and the two-argument form adds the reason after
 * it.
 */
package sellatix.cms.idl.Ucp;

public final class xInterfaceInUse extends org.omg.CORBA.UserException
{
  /**
   * Stays null when the no-argument constructor is used.
   */
  public String message = null;

  public xInterfaceInUse()
  {
    super(xInterfaceInUseHelper.id());
  } // ctor

  public xInterfaceInUse(String _reason, String __message)
  {
    super(xInterfaceInUseHelper.id() + "" + _reason);
    message = __message;
  } // ctor

  public xInterfaceInUse(String __message)
  {
    super(xInterfaceInUseHelper.id());
    message = __message;
  } // ctor

} // class xInterfaceInUse
