/*
 * Field-less CORBA user exception; the no-argument constructor takes the repository ID as its
 * reason.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xDuplicateOspfAreaId
    extends UserException {
  public xDuplicateOspfAreaId() {super(xDuplicateOspfAreaIdHelper.id());}

  public xDuplicateOspfAreaId(String s)
    {super(s);}
}
