/*
 * Picks the shelf-view graphic for a slot from the first child of its model. An empty slot becomes
 * an IOSlot for the slot itself. A deleted module that is not an unknown card becomes a
 * DeletedCard. Otherwise the child's equipment type selects the class, with IOSlot for any
 * unlisted type.
 */
package com.cisco.ctc310cl.ui.shelf;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.ml2.ML2Card;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.DeletedCard;
import sellatix.cms.ui.shelf.IOSlot;
import sellatix.cms.ui.shelf.UnknownCard;
import sellatix.util.SDebug;

import java.util.List;

/**
 * Gets the graphical representation of a card.
 */
public class CardFactory {

  /**
   * Private so the class is used only through the static createCard.
   */
  private CardFactory() {
  }

  /**
   * @param slotModel  the slot model whose first child indicates what kind of card it is
   * @param parent     the shelf layout the card belongs to
   *
   * @return the card graphic for the slot.
   */
  public static CardGraphic createCard(EntityModel slotModel, AbstractShelfLayout parent) {
    CardGraphic card = null;
    List child = slotModel.getChildren();
    EntityModel childModel = null;

    if (child.size() == 0) {
      return new IOSlot(slotModel, parent);
    }

    // Only the first child is considered; any further children are ignored.
    childModel = (EntityModel) child.get(0);

    // 6: module class, 95: unknown equipment type
    if (childModel.getGenericClass() == eClass._E_MODULE &&
        ( (ModuleModel) childModel).getState() ==
        eEqState.DELETED &&
        childModel.getEqType() !=
        eEqType._UNKNOWN_CARD) {
      // Checked before the switch, so a deleted card of any known type shows as deleted, while a
      // deleted unknown card falls through to UnknownCard. The ModuleModel cast runs only after
      // the module-class test passes.
      return new DeletedCard(childModel, parent);
    }

    switch (childModel.getEqType()) {
      case eEqType._UNKNOWN_CARD:
        card = new UnknownCard(childModel,
                               parent,
                               new SDebug(AbstractShelfLayout.db, "Unknown_Card:" + childModel.getSlot()));
        break;

      case eEqType._FILLER_CARD:
        card = new FillerCard( (ModuleModel) childModel,
                              parent,
                              new SDebug(AbstractShelfLayout.db, "FillerCard:" + childModel.getSlot()));
        break;

      case eEqType._ML2_MAPPER_LINE_CARD:
      // Both ML2 types share ML2Card, which needs an ML2ModuleModel child.
      case eEqType._ML2_L2L3_LINE_CARD:
        card = new ML2Card( (ML2ModuleModel) childModel,
                           parent);
        break;

     case eEqType._CTX_CARD:
          card =  new CTXCard(childModel, parent);
          break;

      case eEqType._BBE_LINE_CARD:
      	  card = new CardGraphic(childModel, parent, new SDebug(AbstractShelfLayout.db, "BBECard:" + childModel.getSlot()));
          break;

      default:
          // Unlike the empty-slot case, this IOSlot is built from the child model.
          card = new IOSlot(childModel, parent);
    }

    return card;
  }

}
