package sellatix.cms.idl.Equipment;

/**
* IDL:Equipment/AiciModule:1.0
*/
public interface AiciModule extends AiciModuleOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, IModule
{
} // interface AiciModule
