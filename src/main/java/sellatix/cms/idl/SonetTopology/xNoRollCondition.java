/*
 * CORBA user exception with no data fields; without a reason, its message is the repository id.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoRollCondition extends org.omg.CORBA.UserException
{

  public xNoRollCondition ()
  {
    super(xNoRollConditionHelper.id());
  } // ctor


  public xNoRollCondition (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoRollCondition
