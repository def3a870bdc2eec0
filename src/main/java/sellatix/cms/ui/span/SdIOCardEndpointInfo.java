package sellatix.cms.ui.span;

import sellatix.cms.model.LinkModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains IOCard informations and basic operations to a leg after
 * span upgrade to IOCard.
 * 
 */
class SdIOCardEndpointInfo extends SdEndpointInfo
{

  SdIOCardEndpointInfo(LinkModel linkModel, boolean isSrc) throws Exception
  {
    super(linkModel, isSrc);
  }

  protected SdEndpointSide createEndpointSide(int side) throws Exception
  {
    return new SdIOCardEndpointSide(this, side);
  }

  /**
   * Returns a list of valid port rates (types) that both working side and
   * protection side are valid to upgrade.
   */
  public List getListOfValidUpgradePortTypes(int newCardType) throws Exception
  {
    // Intersection of both sides' port types for the given card, in working-side order; a null
    // working list throws here.
    List outListOfValidTypes = null;
    SdIOCardEndpointSide wsep = (SdIOCardEndpointSide) workingSide;

    if (existProtectSide())
    {
      outListOfValidTypes = new ArrayList();
      SdIOCardEndpointSide psep = (SdIOCardEndpointSide) protectSide;
      List wstyl = wsep.getListOfValidUpgradePortTypes(newCardType);
      List pstyl = psep.getListOfValidUpgradePortTypes(newCardType);
      // retainAll keeps only entries equal to some entry of the protect list, e.g. working [1,2,3]
      // and protect [2,3,4] give [2,3].
      outListOfValidTypes.addAll(wstyl);
      outListOfValidTypes.retainAll(pstyl);
    }
    else
    {
      outListOfValidTypes = wsep.getListOfValidUpgradePortTypes(newCardType);
    }

    return outListOfValidTypes;
  }

}
