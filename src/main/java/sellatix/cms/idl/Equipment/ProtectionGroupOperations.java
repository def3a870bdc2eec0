/*
 * Lists the operations a ProtectionGroup implementation provides, shared by the client-side
 * interface, the POA skeleton and the tie's delegate. name() and name(String) are the read and
 * write sides of one attribute, which the skeleton dispatches as _get_name and _set_name.
 */
package sellatix.cms.idl.Equipment;

public abstract interface ProtectionGroupOperations
{
    java.lang.String name();
    void name(java.lang.String name);
    sellatix.cms.idl.Common.sRevertiveBehavior getReversion();
    void setReversion(sellatix.cms.idl.Common.sRevertiveBehavior setting) throws xBusy, sellatix.cms.idl.OnsError.xProvisionError, xNotSupportedOnEquipment;
    eProtectionType protectType();
    sellatix.cms.idl.Equipment.IModule[] mainModules();
    sellatix.cms.idl.Equipment.IModule protectModule();
    sellatix.cms.idl.Equipment.IModule protectedModule();
    void removeModule(sellatix.cms.idl.Equipment.IModule mod, boolean uninstPorts) throws xBusy, xInUse, sellatix.cms.idl.OnsError.xProvisionError;
    void addModule(sellatix.cms.idl.Equipment.IModule mod, boolean installPorts) throws xBusy, xMissingEquipment, xInUse, sellatix.cms.idl.OnsError.xProvisionError;
    void delete(boolean uninstallPorts) throws xBusy, xInUse, sellatix.cms.idl.OnsError.xProvisionError;
}
