/*
 * Adds lastValue, returning an int, to the operations inherited from EntityOperations.
 */
package sellatix.cms.idl.Equipment;

public interface IndicatorOperations  extends EntityOperations
{
  int lastValue ();
} // interface IndicatorOperations
