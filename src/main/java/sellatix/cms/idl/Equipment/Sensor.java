package sellatix.cms.idl.Equipment;

/**
 * Interface definition: Sensor
 */

public interface Sensor
	extends SensorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, sellatix.cms.idl.Equipment.Entity
{ 
} // interface Sensor
