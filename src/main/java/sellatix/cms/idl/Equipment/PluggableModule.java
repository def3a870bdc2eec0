/*
 * Remote PluggableModule reference type joining its operations, IModule and the CORBA object
 * contract.
 */
package sellatix.cms.idl.Equipment;

public interface PluggableModule extends PluggableModuleOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, IModule
{
} // interface PluggableModule
