/*
 * A CORBA user exception with no fields; the no-argument constructor uses the repository id as its
 * message.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.UserException;

public final class xNoSuchEtherTrunkConnectionId extends UserException
{
  public xNoSuchEtherTrunkConnectionId()
  {
    super(xNoSuchEtherTrunkConnectionIdHelper.id());
  }

  public xNoSuchEtherTrunkConnectionId(String reason)
  {
    super(reason);
  }
}
