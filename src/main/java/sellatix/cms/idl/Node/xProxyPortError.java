/*
 * A fieldless CORBA user exception. Its default message is the repository id that
 * xProxyPortErrorHelper supplies.
 */
package sellatix.cms.idl.Node;

public final class xProxyPortError
    extends org.omg.CORBA.UserException
{

  //  Constructors
  public xProxyPortError()
  {
    super(xProxyPortErrorHelper.id());
  }

  public xProxyPortError(String _reason)
  {
    super(_reason);
  }

}
