/*
 * A CORBA user exception with no fields. The no-argument constructor uses the repository id from
 * its helper as the message.
 */
package sellatix.cms.idl.Node;

public final class xNotSupportedInSecureMode
    extends org.omg.CORBA.UserException
{

  //  Constructors
  public xNotSupportedInSecureMode()
  {
    super(xNotSupportedInSecureModeHelper.id());
  }

  public xNotSupportedInSecureMode(String _reason)
  {
    super(_reason);
  }

}
