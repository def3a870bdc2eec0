/*
 * Memberless CORBA user exception; the default constructor supplies its repository ID as the
 * exception message.
 */
package sellatix.cms.idl.Node;

public final class xInvalidRipSummaryAddress extends org.omg.CORBA.UserException
{

  public xInvalidRipSummaryAddress ()
  {
    super(xInvalidRipSummaryAddressHelper.id());
  } // ctor


  public xInvalidRipSummaryAddress (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidRipSummaryAddress
