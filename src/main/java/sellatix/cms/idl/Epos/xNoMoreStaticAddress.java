/*
 * Defines a CORBA user exception without fields; the default constructor sets the repository id as
 * the message.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.UserException;

public final class xNoMoreStaticAddress
  extends UserException
{

  public xNoMoreStaticAddress ()
  {
    super(xNoMoreStaticAddressHelper.id());
  }

  public xNoMoreStaticAddress (String s)
  {
    super(s);
  }
}
