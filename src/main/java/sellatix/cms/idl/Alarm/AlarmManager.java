package sellatix.cms.idl.Alarm;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote alarm manager reference, combining the operations with the CORBA object contract.
 */
public interface AlarmManager extends AlarmManagerOperations, org.omg.CORBA.Object, IDLEntity {
    // interface body is empty
}
