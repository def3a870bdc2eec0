package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

/**
 * A model of a DCC - defines the peculiarities of a DCC
 * as opposed to the common port model.
 *
 */
public class DCCModel extends OhTermPortModel
{
  // cached result of toString()
  private String myString = null;

  public DCCModel(NodeModelDelegate node, Entity ent, int actpid,
    eEqType eq_type, eClass eq_class, int clrpid) {

    super(node, ent, actpid, eq_type, eq_class, clrpid, node.getChildDebug(DCCModel.class));
  }

  protected int getOhChannelType()  {
    return 8;
  }

  /**
   * Returns the model name.
   * DCC Ports are designated as "DCC-A" or "DCC-B".
   */
  public String toString() {
    if (myString == null) {
      try  {
        // An odd position gives DCC-A and an even one DCC-B, for example 1 gives DCC-A and 2 gives
        // DCC-B.
        myString = "DCC-" + ((getPositionInParent()%2 == 1)?"A":"B");
      } catch (Exception e) {
          // Nothing is cached on failure, so the next call retries the lookup.
          return "DCC";
      }
    }
    return myString;
  }
}
