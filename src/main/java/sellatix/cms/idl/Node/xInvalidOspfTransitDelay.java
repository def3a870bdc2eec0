/*
 * Memberless CORBA user exception; the no-argument constructor takes its repository ID as the
 * message.
 */
package sellatix.cms.idl.Node;

public final class xInvalidOspfTransitDelay extends org.omg.CORBA.UserException
{

  public xInvalidOspfTransitDelay ()
  {
    super(xInvalidOspfTransitDelayHelper.id());
  } // ctor


  public xInvalidOspfTransitDelay (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidOspfTransitDelay
