/*
 * CORBA user exception without fields, defaulting its message to the xRollsOnPort repository id.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xRollsOnPort extends UserException
{

  public xRollsOnPort ()
  {
    super(xRollsOnPortHelper.id());
  } // ctor


  public xRollsOnPort (String $reason)
  {
    super($reason);
  } // ctor

} // class xRollsOnPort
