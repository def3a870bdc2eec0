/*
 * Plain record that groups a YCable reference with its element data, provisioning and protection
 * operation; it has no behavior.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.IDLEntity;

public final class sYCableItem implements IDLEntity
{

  // instance variables
  public YCable element;
  public sElementData elementData;
  public sYCableProvision provision;
  public eProtectionOp protectionOp;

  public sYCableItem()
  {
  }

  public sYCableItem(YCable element, sElementData elementData, sYCableProvision provision,
                     eProtectionOp protectionOp)
  {
    this.element = element;
    this.elementData = elementData;
    this.provision = provision;
    this.protectionOp = protectionOp;
  }
}
