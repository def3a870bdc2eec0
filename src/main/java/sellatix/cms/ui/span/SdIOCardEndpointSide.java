package sellatix.cms.ui.span;

import sellatix.cms.model.Feature;
import sellatix.cms.model.ISlotModel;
import sellatix.cms.model.ITdmModuleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains IOCard informations and basic operations to a leg after
 * span upgrade to IOCard.
 * 
 */
class SdIOCardEndpointSide extends SdEndpointSide
{
  SdIOCardEndpointSide(SdEndpointInfo parent, int side) throws Exception
  {
    super(parent, side);
    // Set after super() returns, so the base constructor sees the default UNKNOWN_UPGRADE.
    upgradeType = IO_CARD_UPGRADE;
  }

  public void changeToNewEquipment() throws Exception
  {
    // A newPortType of 0 means no port type was chosen, so no port values are sent with the card
    // change.
    int[] values = null;
    if (newPortType == 0)
      values = new int[0];
    else
      values = new int[] { 150, newPortType };
    // Nodes without the MRC_CHANGE_EQ_TYPE feature only accept the card type, so newPortType is
    // ignored there.
    if (Feature.provides(getModuleModel().getNodeModel(),
      Feature.MRC_CHANGE_EQ_TYPE))
      ((ITdmModuleModel) getModuleModel()).changeCardEqType(newCardType,
        values);
    else
      ((ITdmModuleModel) getModuleModel()).changeEqType(newCardType);
  }

  public void revertToOldEquipment() throws Exception
  {
    int[] values = null;
    // Revert never restores a port type; only oldCardType is sent.
    values = new int[0];
    if (Feature.provides(getModuleModel().getNodeModel(),
      Feature.MRC_CHANGE_EQ_TYPE))
      ((ITdmModuleModel) getModuleModel()).changeCardEqType(oldCardType,
        values);
    else
      ((ITdmModuleModel) getModuleModel()).changeEqType(oldCardType);
  }

  // returns a list of valid card type (int) that current card can be upgraded.
  public List getListOfValidUpgradeType() throws Exception
  {
    return ((ISlotModel) getModuleModel().getParent())
      .getListOfValidUpgradeType(oldCardType);
  }

  /**
   *
   * Returns a list of valid port rates (types) that current IO card can be
   * upgraded.
   */
  public List getListOfValidUpgradePortTypes(int newCardType) throws Exception
  {
    List list = null;

    ISlotModel sotModel = (ISlotModel) getModuleModel().getParent();
    // Without MRC_CHANGE_EQ_TYPE no port rate can be chosen, so the list is empty rather than
    // null.
    if (Feature.provides(getModuleModel().getNodeModel(),
      Feature.MRC_CHANGE_EQ_TYPE))
      list = sotModel.getListOfValidPortTypes(newCardType);
    else
      list = new ArrayList();

    return list;
  }

}
