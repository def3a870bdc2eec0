/*
 * User exception carrying one int index, idx, that is marshalled by xAlreadyInUseHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xAlreadyInUse extends org.omg.CORBA.UserException
{
  public int idx = (int)0;

  public xAlreadyInUse ()
  {
    super(xAlreadyInUseHelper.id());
  } // ctor

  public xAlreadyInUse (String $reason, int _idx)
  {
    // The message here is the repository id joined directly to the reason, with nothing between
    // them.
    super(xAlreadyInUseHelper.id() + "" + $reason);
    idx = _idx;
  } // ctor


  public xAlreadyInUse (int _idx)
  {
    super(xAlreadyInUseHelper.id());
    idx = _idx;
  } // ctor

} // class xAlreadyInUse
