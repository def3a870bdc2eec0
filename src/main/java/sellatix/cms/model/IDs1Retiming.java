package sellatix.cms.model;

/**
 * Capability check for equipment that can retime DS1 signals.
 */
public interface IDs1Retiming {

  /** Returns true if this equipment supports DS1 retiming.
   */
  public boolean supportsDs1Retiming();
}
