/*
 * CORBA user exception with no data members; its no-argument constructor uses
 * xInvalidOverheadTermHelper.id() as the message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidOverheadTerm extends org.omg.CORBA.UserException
{

  public xInvalidOverheadTerm ()
  {
    super(xInvalidOverheadTermHelper.id());
  } // ctor


  public xInvalidOverheadTerm (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidOverheadTerm
