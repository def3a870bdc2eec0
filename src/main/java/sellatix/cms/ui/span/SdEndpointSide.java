/*
 * Holds one side of an endpoint during a span upgrade. The constructor records the slot, the old
 * port type and the old card type from the port model that the parent resolves. The new types are
 * set later by the parent. The upgradeType field, which a subclass sets, decides whether the card
 * pair or the port pair is reported as the old and new equipment.
 */
package sellatix.cms.ui.span;

import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IPortModel;
import sellatix.util.SDebug;

import java.util.List;

/**
 * This class contains port model and basic operations to a leg after span
 * upgrade.
 * 
 */
abstract class SdEndpointSide
{
  /**
   * Values for upgradeType; the field starts at 0, UNKNOWN_UPGRADE, unless a subclass assigns
   * another value.
   */
  public final static int UNKNOWN_UPGRADE = 0;
  public final static int NO_UPGRADE = 1;
  public final static int IO_CARD_UPGRADE = 2;
  public final static int PPM_UPGRADE = 3;
  public final static int PORT_RATE_UPGRADE = 4;
  protected final static SDebug db = new SDebug("SdEndpointSide");

  protected SdEndpointInfo parent;
  protected int side;
  protected int slotNo;
  protected int oldPortType;
  /**
   * Stays 0 until the parent sets it.
   */
  protected int newPortType;
  protected int oldCardType;
  protected int newCardType;
  protected int upgradeType;

  SdEndpointSide(SdEndpointInfo parent, int side) throws Exception
  {
    this.parent = parent;
    this.side = side;
    // Called while the parent is still being constructed, so the parent's workingSide and
    // protectSide fields are not yet assigned.
    IPortModel pm = getPortModel();
    slotNo = pm.getSlot();
    oldPortType = pm.getEqType();
    oldCardType = pm.getParent().getEqType();
  }

  /**
   * The port is looked up again through the parent on every call rather than cached.
   */
  protected IPortModel getPortModel() throws Exception
  {
    return parent.getPortModel(side);
  }

  protected IModuleModel getModuleModel() throws Exception
  {
    IPortModel pm = getPortModel();
    return pm.getModuleModel();
  }

  protected void setNewPortType(int newPortType) throws Exception
  {
    this.newPortType = newPortType;
  }

  public String getSlotString()
  {
    // A node named "A" with slot 5 gives "A, slot 5".
    return parent.getNodeName() + ", slot " + String.valueOf(slotNo);
  }

  public abstract void changeToNewEquipment() throws Exception;

  public abstract void revertToOldEquipment() throws Exception;

  public abstract List getListOfValidUpgradeType() throws Exception;

  public int getNewEquipmentType()
  {
    // IO_CARD_UPGRADE reports the card type, PPM_UPGRADE and PORT_RATE_UPGRADE report the port
    // type, and any other value gives -1.
    switch (upgradeType)
    {
      case IO_CARD_UPGRADE:
        return newCardType;

      case PPM_UPGRADE:
      case PORT_RATE_UPGRADE:
        return newPortType;
    }
    return -1;
  }

  public int getOldEquipmentType()
  {
    switch (upgradeType)
    {
      case IO_CARD_UPGRADE:
        return oldCardType;

      case PPM_UPGRADE:
      case PORT_RATE_UPGRADE:
        return oldPortType;
    }
    return -1;
  }

  public boolean isIOCardUpgrade()
  {
    return (upgradeType == IO_CARD_UPGRADE);
  }

  public boolean needEquipmentChangeInUpgrade()
  {
    return (upgradeType != UNKNOWN_UPGRADE) && (upgradeType != NO_UPGRADE);
  }

  public boolean needToChangeCardInUpgrade()
  {
    // Port-rate upgrades change equipment but not the card.
    return (upgradeType == IO_CARD_UPGRADE) || (upgradeType == PPM_UPGRADE);
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append((side == SdEndpointInfo.WORKING_SIDE) ? "WORKING_SIDE, "
      : "PROTECT_SIDE, ");
    sb.append("slotNo=" + slotNo + ", ");
    sb.append("oldPortType=" + oldPortType + ", ");
    sb.append("newPortType=" + newPortType + ", ");
    sb.append("oldCardType=" + oldCardType + ", ");
    sb.append("newCardType=" + newCardType + ", ");
    sb.append("upgradeType=" + upgradeType);

    return sb.toString();
  }

}
