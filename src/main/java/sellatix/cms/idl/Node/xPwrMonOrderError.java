/*
 * A fieldless CORBA user exception. The no-argument constructor uses the repository id from its
 * helper as the message.
 */
package sellatix.cms.idl.Node;

public final class xPwrMonOrderError
    extends org.omg.CORBA.UserException
{

  //  Constructors
  public xPwrMonOrderError()
  {
    super(xPwrMonOrderErrorHelper.id());
  }

  public xPwrMonOrderError(String _reason)
  {
    super(_reason);
  }

}
