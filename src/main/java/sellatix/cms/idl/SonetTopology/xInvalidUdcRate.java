/*
 * CORBA user exception with no data members; its no-argument constructor uses
 * xInvalidUdcRateHelper.id() as its message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidUdcRate extends org.omg.CORBA.UserException
{

  public xInvalidUdcRate ()
  {
    super(xInvalidUdcRateHelper.id());
  } // ctor


  public xInvalidUdcRate (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidUdcRate
