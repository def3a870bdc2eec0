package sellatix.cms.idl.Equipment;

/**
 * Server-side operations of Sensor, on top of the inherited Entity operations.
 */
public interface SensorOperations extends EntityOperations
{

  // readonly attribute
  int lastValue ();
} // interface SensorOperations
