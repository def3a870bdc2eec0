/*
 * Memberless user exception; the default constructor passes its repository ID as the message.
 */
package sellatix.cms.idl.Node;

public final class xInvalidMask extends org.omg.CORBA.UserException
{

  public xInvalidMask ()
  {
    super(xInvalidMaskHelper.id());
  } // ctor


  public xInvalidMask (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidMask
