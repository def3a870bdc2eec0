/*
 * Field-less CORBA user exception whose default message is its repository id.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.UserException;

public final class xNoMoreVlan
  extends UserException
{

  public xNoMoreVlan ()
  {
    super(xNoMoreVlanHelper.id());
  }

  public xNoMoreVlan (String s)
  {
    super(s);
  }
}
