/*
 * Declares Client's own operations on top of GeneralOperations, listing line-interface attributes
 * for a slot and reading an interface's current payload label.
 */
package sellatix.cms.idl.Dwdm;

public interface ClientOperations
    extends sellatix.cms.idl.Dwdm.GeneralOperations {

  sellatix.cms.idl.Dwdm.sClientLineAttributes[] getLineInterfacesOnSlot(int Slot);

  byte getCurrentPayloadLabel(int InterfaceNumber) throws
      sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
}
