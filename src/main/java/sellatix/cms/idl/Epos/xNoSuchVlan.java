/*
 * Exception carrying no data of its own. The default constructor sets the message to the
 * repository id, and the other sets a given reason.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchVlan extends org.omg.CORBA.UserException
{

  public xNoSuchVlan ()
  {
    super(xNoSuchVlanHelper.id());
  } // ctor


  public xNoSuchVlan (String reason)
  {
    super(reason);
  } // ctor

} // class xNoSuchVlan
