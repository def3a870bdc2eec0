/*
 * CORBA user exception with no data members; its no-argument constructor uses
 * xNoMoreVtCapableStsHelper.id() as its message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoMoreVtCapableSts extends org.omg.CORBA.UserException
{

  public xNoMoreVtCapableSts ()
  {
    super(xNoMoreVtCapableStsHelper.id());
  } // ctor


  public xNoMoreVtCapableSts (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoMoreVtCapableSts
