/*
 * CORBA user exception with no data members; its no-argument constructor uses
 * xInvalidRollModeHelper.id() as its message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidRollMode extends org.omg.CORBA.UserException
{

  public xInvalidRollMode ()
  {
    super(xInvalidRollModeHelper.id());
  } // ctor


  public xInvalidRollMode (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidRollMode
