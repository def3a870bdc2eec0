/*
 * A field-less CORBA user exception; when built without arguments, its message is the repository
 * id.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.UserException;

public final class xUnsupportEtherTrunkMapping extends UserException
{
  public xUnsupportEtherTrunkMapping()
  {
    super(xUnsupportEtherTrunkMappingHelper.id());
  }

  public xUnsupportEtherTrunkMapping(String reason)
  {
    super(reason);
  }
}
