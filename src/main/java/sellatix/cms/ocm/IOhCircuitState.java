package sellatix.cms.ocm;

// This interface defines the state constants of an overhead circuit
// (OhCircuit.getState()).
//
public interface IOhCircuitState
{
  /**
   * LOOP marks an orderwire circuit whose nodes would close an orderwire loop; DROP_PENDING is
   * the transient state while destinations of an orderwire circuit are added or deleted.
   */
  static final int CREATING = 0;
  static final int DISCOVERED = 1;
  static final int DELETING = 2;
  /**
   * The codes are not consecutive: 3 and 5 to 9 are not defined here.
   */
  static final int PARTIAL = 4;
  static final int LOOP = 10;
  static final int DROP_PENDING = 11;
}
