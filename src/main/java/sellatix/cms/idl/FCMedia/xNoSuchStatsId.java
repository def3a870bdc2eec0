/*
 * CORBA user exception; the no-argument constructor uses the helper's repository ID as the
 * message.
 */
package sellatix.cms.idl.FCMedia;

public final class xNoSuchStatsId extends org.omg.CORBA.UserException
{

  public xNoSuchStatsId ()
  {
    super(xNoSuchStatsIdHelper.id());
  }

  public xNoSuchStatsId (String $reason)
  {
    super($reason);
  }

}
