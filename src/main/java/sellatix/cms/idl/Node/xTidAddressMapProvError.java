/*
 * CORBA user exception that also carries an eTidAddressMapError value, set by two of its three
 * constructors.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xTidAddressMapProvError extends UserException
{
  /**
   * Left null by the no-argument constructor.
   */
  public eTidAddressMapError reason;

  /**
  * Default errorDummy constructor.
  */
  public xTidAddressMapProvError ()
    {
      super(xTidAddressMapProvErrorHelper.id());
    }

  public xTidAddressMapProvError (
    String errorRouteMsg
    , eTidAddressMapError errorRoute
    )
    {
      // The message is the repository id with the text appended directly, so a text of "bad" ends
      // the message in "1.0bad".
      super(xTidAddressMapProvErrorHelper.id() + "" + errorRouteMsg);
      reason = errorRoute;
    }

  public xTidAddressMapProvError (
    eTidAddressMapError errorRoute
    )
    {
      super(xTidAddressMapProvErrorHelper.id());
      reason = errorRoute;
    }

} // class xTidAddressMapProvError
