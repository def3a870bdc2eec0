/*
 * CORBA user exception with no data members; its no-argument constructor uses
 * xInvalidStatusHelper.id() as its message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidStatus extends org.omg.CORBA.UserException
{

  public xInvalidStatus ()
  {
    super(xInvalidStatusHelper.id());
  } // ctor


  public xInvalidStatus (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidStatus
