/*
 * Defines a field-less CORBA user exception; the no-argument form uses the repository id as its
 * message.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.UserException;

public final class xDuplicateStaticAddress
  extends UserException
{

  public xDuplicateStaticAddress ()
  {
    super(xDuplicateStaticAddressHelper.id());
  }

  public xDuplicateStaticAddress (String s)
  {
    super(s);
  }
}
