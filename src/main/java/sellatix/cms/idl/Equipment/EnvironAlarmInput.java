/*
 * Remote reference type that joins its own operations with Sensor's.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.portable.IDLEntity;

public interface EnvironAlarmInput
    extends EnvironAlarmInputOperations, org.omg.CORBA.Object, IDLEntity, Sensor
{
} // interface EnvironAlarmInput
