/*
 * CORBA user exception; with no arguments, its message is the repository ID taken from
 * xNoSuchStatsSeriesHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class xNoSuchStatsSeries extends org.omg.CORBA.UserException
{

  public xNoSuchStatsSeries ()
  {
    super(xNoSuchStatsSeriesHelper.id());
  }

  public xNoSuchStatsSeries (String $reason)
  {
    super($reason);
  }

}
