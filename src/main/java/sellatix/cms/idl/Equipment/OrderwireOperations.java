/*
 * Adds a settings attribute of type sOrderwireConfig to EntityOperations, as a getter and setter
 * pair.
 */
package sellatix.cms.idl.Equipment;

public interface OrderwireOperations  extends EntityOperations
{
  sOrderwireConfig settings ();
  void settings (sellatix.cms.idl.Equipment.sOrderwireConfig value);
} // interface OrderwireOperations
