/*
 * Memberless user exception whose no-argument constructor supplies the xWrongInterfaceType
 * repository id as the message.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xWrongInterfaceType extends UserException
{

  public xWrongInterfaceType ()
  {
    super(xWrongInterfaceTypeHelper.id());
  } // ctor


  public xWrongInterfaceType (String $reason)
  {
    super($reason);
  } // ctor

} // class xWrongInterfaceType
