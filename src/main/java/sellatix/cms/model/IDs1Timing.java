package sellatix.cms.model;

/**
 * Capability check for equipment that can take timing from DS1.
 */
public interface IDs1Timing {

  /** Returns true if this equipment supports DS1 timing.
   */
  public boolean supportsDs1Timing();
}
