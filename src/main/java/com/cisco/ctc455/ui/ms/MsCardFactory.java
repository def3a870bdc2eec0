/*
 * Chooses the graphic object for a shelf slot from the slot's equipment model. If the slot has
 * children, only the first child is examined. A deleted card gets a deleted-card graphic, a
 * double-slot type gets a double-card graphic, and any other type is matched in a switch. An empty
 * slot is drawn from the slot's own equipment type instead.
 */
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

    // Only the first child decides the graphic; any further children are ignored.
    if (children.size() != 0) {
      currentCard = (EntityModel) children.get(0);
      // The class check comes first, so the cast to ModuleModel only happens for modules. A
      // deleted card whose type is unknown skips this branch and falls into the type switch.
      if (currentCard.getGenericClass() == eClass._E_MODULE
          && ((ModuleModel) currentCard).getState() == eEqState.DELETED
          && currentCard.getEqType() != eEqType._UNKNOWN_CARD) {
        temp = new MsDeletedCard(currentCard, msLayout);

      }

      else if (isDoubleSlotCard(currentCard.getEqType())) {
        temp = new MsDoubleCard(currentCard, msLayout);
      }
      else {
        // equipment type codes of the installed card
        switch (currentCard.getEqType()) {
          case eEqType._FMEC_SMZ_E1_CARD:
          case eEqType._FMEC_SMZ_E3_CARD:
          case eEqType._FMEC_DB_CARD:
          case eEqType._ALM_PWR_CARD:
          case eEqType._FMEC_DB_DS1I_CARD: {
            temp = new MsFmecExxCard(currentCard, msLayout);
            break;
          }
          case eEqType._CRFT_TMG_CARD: {
            temp = new MsCTMCard(currentCard, msLayout);
            break;
          }
          case eEqType._FMEC_E1_42_UNPROT_120_CARD: {
            temp = new MsFmecExxCard(currentCard, msLayout);
            break;
          }
          case eEqType._FMEC_E1_42_1TO3_120A_CARD: {
            temp = new MsFmecExxCard(currentCard, msLayout, 3);
            break;
          }
          case eEqType._FMEC_E1_42_1TO3_120B_CARD: {
            temp = new MsFmecExxCard(currentCard, msLayout, 2);
            break;
          }
          case eEqType._FMEC_155E_CARD_UNPROT:
          case eEqType._FMEC_155E_CARD_1TO1:
          case eEqType._FMEC_155E_CARD_1TO3: {
            temp = new MsFmec155ECard(currentCard, msLayout);
            break;
          }
          case eEqType._UNKNOWN_CARD: {
            // in the lower slots this type is drawn as a regular card
            if (currentCard.getSlot() <= 17) {
              temp = new MsCard(currentCard, msLayout);
            }
            else {
              temp = new MsFmecBlankCard(currentCard, msLayout);
            }
            break;
          }
          default: {
            // Any equipment type not listed above is drawn as a generic MsCard.
            temp = new MsCard(currentCard, msLayout);
            break;
          }
        }
      }
    }
    else {
      // empty slot, drawn according to the slot's own equipment type
      switch (entityModel.getEqType()) {
        case eEqType._FMEC_BLANK_CARD:
        case eEqType._FMEC_SLOT: {
          temp = new MsFmecBlankCard(entityModel, msLayout);
          break;
        }

        case eEqType._ALM_PWR_SLOT:
        case eEqType._CRFT_TMG_SLOT: {
          temp = new MsEFCASlot(entityModel, msLayout);
          break;
        }
        default: {
          temp = new MsIOSlot(entityModel, msLayout);
          break;
        }
      }
    }
    // Every branch assigns temp, so the method never returns null unless a constructor throws.
    return temp;
  }

  /**
   * Returns true only for the five listed equipment types. Every other type, including an unknown
   * one, gives false.
   */
  private static boolean isDoubleSlotCard(int eqType) {
    boolean isDoubleCard = false;
    switch (eqType) {
      case eEqType._MUX32_O_CARD:
      case eEqType._DMX32_O_CARD:
      case eEqType._WSS_32_CARD:
      case eEqType._OPT_AMP_L:
      case eEqType._WSS32_L_CARD: {
        isDoubleCard = true;
        break;
      }
    }
    return isDoubleCard;
  }

}
