/*
 * Converts circuit ids between the model's ICircuitId form and the CORBA sCircuitId struct, field
 * by field. Unique parts go through UniqueCktIdPartFactory.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;

public class CircuitIdFactory {
  public static sCircuitId getCircuitId(ICircuitId iid) {
    return new sCircuitId(iid.getNodeId(), 
                          UniqueCktIdPartFactory.getUniqueCktIdPart(iid.getUniquePart()));
  }

  public static ICircuitId getICircuitId(sCircuitId sid) {
    return new CircuitId(sid.nodeId,
                         UniqueCktIdPartFactory.getIUniqueCktIdPart(sid.uniquePart));
  }
  /**
   * The array forms keep the same length and order, converting each element with the single-id
   * method.
   */
  public static sCircuitId[] getCircuitId(ICircuitId[] iida) {
    sCircuitId[] rv = new sCircuitId[iida.length];
    for (int i = 0; i < iida.length; i++)
      rv[i] = getCircuitId(iida[i]);
    return rv;
  }
  public static ICircuitId[] getICircuitId(sCircuitId[] sida) {
    ICircuitId[] rv = new ICircuitId[sida.length];
    for (int i = 0; i < sida.length; i++) 
      rv[i] = getICircuitId(sida[i]);
    return rv;
  }
}
