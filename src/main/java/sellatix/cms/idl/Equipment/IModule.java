/*
 * Joins IModuleOperations with the CORBA Object, IDLEntity and Entity types in one reference type.
 */
package sellatix.cms.idl.Equipment;

public interface IModule
    extends IModuleOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity,Entity
{
} // interface IModule
