/*
 * CORBA user exception with no data fields; without a reason, its message is the repository id.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoRollValidSignal extends org.omg.CORBA.UserException
{

  public xNoRollValidSignal ()
  {
    super(xNoRollValidSignalHelper.id());
  } // ctor


  public xNoRollValidSignal (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoRollValidSignal
