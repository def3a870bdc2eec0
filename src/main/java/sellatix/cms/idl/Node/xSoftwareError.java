/*
 * CORBA user exception with no fields; built without arguments, its message is the repository id
 * from xSoftwareErrorHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

//======================================================================
//
// Exceptions - xSoftwareError
//
//======================================================================
public final class xSoftwareError extends UserException
{
  /**
  * Default errorDummy constructor.
  */
  public xSoftwareError ()
    {
      super(xSoftwareErrorHelper.id());
    }

  /**
   * The supplied text is the message; the repository id is not added.
   */
  public xSoftwareError (String reason)
    {
      super(reason);
    }

} // class xSoftwareError
