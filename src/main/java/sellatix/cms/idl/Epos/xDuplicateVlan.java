/*
 * A field-less CORBA user exception; by default its message is its repository id.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.UserException;

public final class xDuplicateVlan
  extends UserException
{

  public xDuplicateVlan ()
  {
    super(xDuplicateVlanHelper.id());
  }

  public xDuplicateVlan (String s)
  {
    super(s);
  }
}
