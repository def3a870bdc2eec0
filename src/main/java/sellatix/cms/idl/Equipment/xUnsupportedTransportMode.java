/*
 * CORBA user exception with no fields: the no-argument form uses its repository ID as the message,
 * and the one-argument form uses only the given reason.
 */
package sellatix.cms.idl.Equipment;

public final class xUnsupportedTransportMode extends org.omg.CORBA.UserException
{

  public xUnsupportedTransportMode ()
  {
    super(xUnsupportedTransportModeHelper.id());
  } // ctor


  public xUnsupportedTransportMode (String $reason)
  {
    super($reason);
  } // ctor

} // class xUnsupportedTransportMode
