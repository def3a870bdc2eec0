/*
 * A fieldless CORBA user exception. By default its message is the repository id from
 * xPwrMonInvalidIncHelper.
 */
package sellatix.cms.idl.Node;

public final class xPwrMonInvalidInc
    extends org.omg.CORBA.UserException
{

  //  Constructors
  public xPwrMonInvalidInc()
  {
    super(xPwrMonInvalidIncHelper.id());
  }

  public xPwrMonInvalidInc(String _reason)
  {
    super(_reason);
  }

}
