package sellatix.cms.idl.Node;


// Maximum number of SNMP destinations has been reached.
public final class xMaxSnmpDestinations extends org.omg.CORBA.UserException
{

  public xMaxSnmpDestinations ()
  {
    // The message defaults to the repository ID.
    super(xMaxSnmpDestinationsHelper.id());
  } // ctor


  /**
   * The message is not marshalled.
   */
  public xMaxSnmpDestinations (String $reason)
  {
    super($reason);
  } // ctor

} // class xMaxSnmpDestinations
