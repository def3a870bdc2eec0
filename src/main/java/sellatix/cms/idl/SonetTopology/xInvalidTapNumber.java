/*
 * CORBA user exception with no data members; its no-argument constructor uses
 * xInvalidTapNumberHelper.id() as its message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidTapNumber extends org.omg.CORBA.UserException
{

  public xInvalidTapNumber ()
  {
    super(xInvalidTapNumberHelper.id());
  } // ctor


  public xInvalidTapNumber (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidTapNumber
