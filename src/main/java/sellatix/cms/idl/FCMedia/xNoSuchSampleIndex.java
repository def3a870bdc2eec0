/*
 * Member-less CORBA user exception whose default message is the repository ID returned by
 * xNoSuchSampleIndexHelper.id().
 */
package sellatix.cms.idl.FCMedia;

public final class xNoSuchSampleIndex extends org.omg.CORBA.UserException
{

  public xNoSuchSampleIndex ()
  {
    super(xNoSuchSampleIndexHelper.id());
  } // ctor


  public xNoSuchSampleIndex (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoSuchSampleIndex
