/*
 * A CORBA object reference type that joins ChassisModuleOperations with IModule and declares no
 * members of its own.
 */
package sellatix.cms.idl.Equipment;

public interface ChassisModule extends ChassisModuleOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, IModule
{
} // interface ChassisModule
