/*
 * Represents one end of a link, the source or the destination, for a span upgrade. It holds a
 * working-side object and, when the link has a protect card, a protect-side object; a subclass
 * builds both through createEndpointSide. Each side object calls back into getPortModel(side)
 * while it is being built, and that call resolves a port index from the link model. Operations
 * over the whole endpoint act on the working side first and then on the protect side, if there is
 * one.
 */
package sellatix.cms.ui.span;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.LinkModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains port model and basic operations to a leg after span
 * upgrade.
 * 
 */
abstract class SdEndpointInfo
{
  /**
   * Side selectors passed to the per-side methods; getEndpointSide treats any value other than
   * WORKING_SIDE as the protect side.
   */
  public final static int WORKING_SIDE = 1;
  public final static int PROTECT_SIDE = 2;

  private LinkModel linkModel;
  private boolean isSrc;
  private String nodeName;

  protected SdEndpointSide workingSide;
  protected SdEndpointSide protectSide;

  SdEndpointInfo(LinkModel linkModel, boolean isSrc) throws Exception
  {
    // These fields must be set before createEndpointSide runs, because each side's constructor
    // calls getPortModel, which reads linkModel and isSrc.
    this.linkModel = linkModel;
    this.isSrc = isSrc;
    nodeName = getNodeModel().getName();

    workingSide = createEndpointSide(WORKING_SIDE);

    // protection types 1 (1+1) and 4 (4-fiber BLSR) have a protect card
    if (linkModel.protectionType() == 1 ||
        linkModel.protectionType() == 4)
      protectSide = createEndpointSide(PROTECT_SIDE);
  }

  protected abstract SdEndpointSide createEndpointSide(int side)
    throws Exception;

  public String getNodeName()
  {
    return nodeName;
  }

  public SdEndpointSide getEndpointSide(int side)
  {
    // Returns null for the protect side when the link has no protect card.
    return (side == WORKING_SIDE) ? workingSide : protectSide;
  }

  public String getSlotString(int side)
  {
    SdEndpointSide sep = getEndpointSide(side);
    return sep.getSlotString();
  }

  public INodeModel getNodeModel()
  {
    return isSrc ? linkModel.src() : linkModel.dst();
  }

  public boolean existProtectSide()
  {
    return protectSide != null;
  }

  private int getPortIndex(int side)
  {
    // Stays -1 when side is neither constant, or when the protect side is asked for and the
    // protection type is neither 1 nor 4.
    int portIndex = -1;
    if (side == WORKING_SIDE)
      portIndex = (isSrc) ? linkModel.srcEntityIndex() : linkModel
          .dstEntityIndex();
    else if (side == PROTECT_SIDE)
    {
      if (linkModel.protectionType() == 1)
        portIndex = (isSrc) ? linkModel.getOnePlusOneSrcProtectCardEntityIndex()
            : linkModel.getOnePlusOneDstProtectCardEntityIndex();
      else if (linkModel.protectionType() == 4)
        portIndex = (isSrc) ? linkModel.get4FBlsrSrcProtectCardEntityIndex()
            : linkModel.get4FBlsrDstProtectCardEntityIndex();
    }

    return portIndex;
  }

  public IPortModel getPortModel(int side) throws Exception
  {
    INodeModel nm = getNodeModel();
    int portIndex = getPortIndex(side);
    IPortModel pm = SpanUpgradeDialog.getPortModel(nm, portIndex);
    return pm;
  }

  // returns a list of upgrade types (int) that both working side and
  // protection side are valid to upgrade.
  public List getListOfValidUpgradeType() throws Exception
  {
    List outListOfValidUpgrade = null;
    // With a protect side, only the types valid on both sides are kept: working [2, 3] and protect
    // [3, 4] give [3].
    if (existProtectSide())
    {
      outListOfValidUpgrade = new ArrayList();
      List wsvu = workingSide.getListOfValidUpgradeType();
      List psvu = protectSide.getListOfValidUpgradeType();
      if (wsvu != null)
      {
        outListOfValidUpgrade.addAll(wsvu);
        outListOfValidUpgrade.retainAll(psvu);
      }
    }
    else
    {
      outListOfValidUpgrade = workingSide.getListOfValidUpgradeType();
    }

    return outListOfValidUpgrade;
  }

  public void changeToNewEquipment(int side) throws Exception
  {
    SdEndpointSide sep = getEndpointSide(side);
    sep.changeToNewEquipment();
  }

  public void changeToNewEquipment() throws Exception
  {
    // The working side is changed first, so an exception there stops the protect side from being
    // changed at all.
    changeToNewEquipment(WORKING_SIDE);
    if (protectSide != null)
      changeToNewEquipment(PROTECT_SIDE);
  }

  public void revertToOldEquipment(int side) throws Exception
  {
    SdEndpointSide sep = getEndpointSide(side);
    sep.revertToOldEquipment();
  }

  public void revertToOldEquipment() throws Exception
  {
    revertToOldEquipment(WORKING_SIDE);
    if (protectSide != null) // exists protection card
      revertToOldEquipment(PROTECT_SIDE);
  }

  public void setNewCardType(int newCardType, int newPortType)
    throws Exception
  {
    // Assigns the fields directly, so any subclass override of setNewPortType is bypassed here,
    // unlike in setNewPortType below.
    workingSide.newCardType = newCardType;
    workingSide.newPortType = newPortType;
    if (protectSide != null)
    {
      protectSide.newCardType = newCardType;
      protectSide.newPortType = newPortType;
    }
  }

  public void setNewPortType(int newPortType) throws Exception
  {
    workingSide.setNewPortType(newPortType);
    if (protectSide != null)
      protectSide.setNewPortType(newPortType);
  }

  public boolean isIOCardUpgrade()
  {
    // Only the working side is consulted; both sides are built by the same createEndpointSide.
    return workingSide.isIOCardUpgrade();
  }

}
