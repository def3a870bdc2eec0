package sellatix.cms.ncp;

/**
 * A drop of a circuit as the circuit layer hands it out for deletion or display.
 */
public interface INetCircuitDropInfo extends INetCircuitEnd
{
  /**
   * Redeclares INetCircuitEnd.getEntityIndex with the same signature.
   */
  int getEntityIndex();
  int getPathProt();
}
