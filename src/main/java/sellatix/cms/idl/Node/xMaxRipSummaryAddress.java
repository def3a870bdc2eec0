package sellatix.cms.idl.Node;


// Maximum number of RIP summary addresses has been reached.
public final class xMaxRipSummaryAddress extends org.omg.CORBA.UserException
{

  public xMaxRipSummaryAddress ()
  {
    // The message defaults to the repository ID.
    super(xMaxRipSummaryAddressHelper.id());
  } // ctor


  /**
   * This message stays local; write sends only the ID.
   */
  public xMaxRipSummaryAddress (String $reason)
  {
    super($reason);
  } // ctor

} // class xMaxRipSummaryAddress
