/*
 * CORBA user exception with no data members; its no-argument constructor uses
 * xInvalidTapModeHelper.id() as its message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidTapMode extends org.omg.CORBA.UserException
{

  public xInvalidTapMode ()
  {
    super(xInvalidTapModeHelper.id());
  } // ctor


  public xInvalidTapMode (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidTapMode
