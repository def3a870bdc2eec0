/*
 * CORBA user exception with no data members: without an argument its message is the repository ID,
 * and otherwise it is exactly the supplied reason.
 */
package sellatix.cms.idl.Equipment;

public final class xSwitchMatrixFailure extends org.omg.CORBA.UserException
{

  public xSwitchMatrixFailure ()
  {
    super(xSwitchMatrixFailureHelper.id());
  } // ctor


  public xSwitchMatrixFailure (String $reason)
  {
    super($reason);
  } // ctor

} // class xSwitchMatrixFailure
