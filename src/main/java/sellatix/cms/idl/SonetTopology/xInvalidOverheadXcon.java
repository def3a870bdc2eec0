/*
 * CORBA user exception with no data members; its no-argument constructor uses
 * xInvalidOverheadXconHelper.id() as the message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidOverheadXcon extends org.omg.CORBA.UserException
{

  public xInvalidOverheadXcon ()
  {
    super(xInvalidOverheadXconHelper.id());
  } // ctor


  public xInvalidOverheadXcon (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidOverheadXcon
