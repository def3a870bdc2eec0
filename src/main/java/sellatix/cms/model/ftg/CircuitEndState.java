package sellatix.cms.model.ftg;

/**
 * The framing type and circuit size that the circuit adapters need to convert between the old
 * STS/VT numbers and HoLo numbers; ends and drops made from an adapter inherit them.
 */
public abstract class CircuitEndState {

  /**
   * Both are final and set once, so an end's state cannot change after construction.
   */
  protected final int framingType;
  protected final int cktSize;

  protected CircuitEndState(int framingType, int cktSize) {
    this.framingType = framingType;
    this.cktSize = cktSize;
  }
}
