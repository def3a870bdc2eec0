/*
 * Field-less CORBA user exception; the String form keeps s as its reason, exactly as given.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xDuplicateOspfId
    extends UserException {
  public xDuplicateOspfId() {super(xDuplicateOspfIdHelper.id());}

  public xDuplicateOspfId(String s)
    {super(s);}
}
