/*
 * Exception with no fields; without an argument its message is the repository ID, otherwise the
 * given reason alone.
 */
package sellatix.cms.idl.Circuits;

public final class xOnlyOneDropPerBidirCktAllowed extends org.omg.CORBA.UserException
{

  public xOnlyOneDropPerBidirCktAllowed ()
  {
    super(xOnlyOneDropPerBidirCktAllowedHelper.id());
  } // ctor

  public xOnlyOneDropPerBidirCktAllowed (String $reason)
  {
    super($reason);
  } // ctor

} // class xOnlyOneDropPerBidirCktAllowed
