/*
 * Memberless CORBA user exception: the default constructor takes the repository ID as its message,
 * while the string constructor passes the reason through without the ID.
 */
package sellatix.cms.idl.Equipment;

public final class xUnsupportedOperMode extends org.omg.CORBA.UserException
{

  public xUnsupportedOperMode ()
  {
    super(xUnsupportedOperModeHelper.id());
  } // ctor


  public xUnsupportedOperMode (String $reason)
  {
    super($reason);
  } // ctor

} // class xUnsupportedOperMode
