package com.cisco.ctc455.ui.ms;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.ms.MsCard;
import sellatix.cms.ui.ms.MsCardGraphic;
import sellatix.cms.ui.ms.MsDeletedCard;
import sellatix.cms.ui.ms.MsDoubleCard;
import sellatix.cms.ui.ms.MsIOSlot;
import sellatix.cms.ui.shelf.AbstractShelfLayout;

import java.util.List;

public class MsCardFactory {

  private static final int PROTECTED_A_SLOT = 3;

  private static final int PROTECTED_B_SLOT = 2;

  /**
   * Factory method, uses the equipment type of the slot or of its first card
   * to identify which card graphic to return
   * 
   * @param entityModel
   * @param msLayout
   * @return MsCardGraphic
   */
  public static MsCardGraphic createMsCard(EntityModel entityModel,
      AbstractShelfLayout msLayout) {
    MsCardGraphic temp = null;
    int deletedSlot = 0;
    List children = entityModel.getChildren();
    EntityModel currentCard = null;
    EntityModel physicalBackplane = null;

    // A slot with child cards is drawn from its first card; an empty slot is drawn from its own
    // type. Every path assigns temp, so the result is never null.
    if (children.size() != 0) {
      currentCard = (EntityModel) children.get(0);
      // Type 95 is left out of the deleted-card check; it has its own case in the switch below.
      if (currentCard.getGenericClass() == eClass._E_MODULE
          && ((ModuleModel) currentCard).getState() == eEqState.DELETED
          && currentCard.getEqType() != eEqType._UNKNOWN_CARD) {
        temp = new MsDeletedCard(currentCard, msLayout);

      }

      // Double-slot types are checked before the switch, so they never reach the per-type cases or
      // the default.
      else if (isDoubleSlotCard(currentCard.getEqType())) {
        temp = new MsDoubleCard(currentCard, msLayout);
      }
      else {
        // equipment type codes of the installed card
        switch (currentCard.getEqType()) {
          case 74:
          case 75:
          case 76:
          case 81:
          case 198: {
            temp = new MsFmecExxCard(currentCard, msLayout);
            break;
          }
          case 82: {
            temp = new MsCTMCard(currentCard, msLayout);
            break;
          }
          case 110: {
            temp = new MsFmecExxCard(currentCard, msLayout);
            break;
          }
          case 111: {
            temp = new MsFmecExxCard(currentCard, msLayout, 3);
            break;
          }
          case 112: {
            temp = new MsFmecExxCard(currentCard, msLayout, 2);
            break;
          }
          case 115:
          case 116:
          case 117: {
            temp = new MsFmec155ECard(currentCard, msLayout);
            break;
          }
          case 95: {
            // in the lower slots this type is drawn as a regular card
            if (currentCard.getSlot() <= 17) {
              temp = new MsCard(currentCard, msLayout);
            }
            else {
              temp = new MsFmecBlankCard(currentCard, msLayout);
            }
            break;
          }
          // Any type not listed falls back to the generic card graphic.
          default: {
            temp = new MsCard(currentCard, msLayout);
            break;
          }
        }
      }
    }
    else {
      // empty slot, drawn according to the slot's own equipment type
      switch (entityModel.getEqType()) {
        case 77:
        case 78: {
          temp = new MsFmecBlankCard(entityModel, msLayout);
          break;
        }

        case 79:
        case 80: {
          temp = new MsEFCASlot(entityModel, msLayout);
          break;
        }
        default: {
          temp = new MsIOSlot(entityModel, msLayout);
          break;
        }
      }
    }
    return temp;
  }

  /**
   * Lists the equipment types that take a double-slot graphic; every other type returns false.
   */
  private static boolean isDoubleSlotCard(int eqType) {
    boolean isDoubleCard = false;
    switch (eqType) {
      case 131:
      case 132:
      case 191:
      case 240:
      case 242: {
        isDoubleCard = true;
        break;
      }
    }
    return isDoubleCard;
  }

}
