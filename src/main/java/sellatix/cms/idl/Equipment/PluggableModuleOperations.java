/*
 * Declares the two operations PluggableModule adds to those inherited from IModuleOperations;
 * PluggableModulePOA dispatches them and subclasses implement them.
 */
package sellatix.cms.idl.Equipment;

public interface PluggableModuleOperations extends sellatix.cms.idl.Equipment.IModuleOperations {

    void changePPMPortType(int ppmIdx, sellatix.cms.idl.Equipment.eEqType pluggableType) throws sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.OnsError.xProvisionError;

    sellatix.cms.idl.Equipment.eEqType[] getAllPPMPortTypeList(int ppmPortIdx);
}
