/*
 * Builds the shelf graphic for one slot model from the first child the slot holds. An empty slot
 * yields a blank IOSlot, a deleted module yields a DeletedCard, and otherwise the child's
 * equipment type picks the card class. Callers use the static createCard, because the private
 * constructor prevents instances.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.DeletedCard;
import sellatix.cms.ui.shelf.IOSlot;
import sellatix.cms.ui.shelf.UnknownCard;
import sellatix.util.SDebug;

import com.cisco.ctc600.ui.asap.AsapCard;

import java.util.List;

public class CardFactory {

    private CardFactory() {
        super();
    }

    /**
     * Any children after the first are ignored.
     */
    public static CardGraphic createCard(EntityModel eModel, AbstractShelfLayout sh) {

        CardGraphic card = null;

        List children = eModel.getChildren();
        EntityModel child = null;
        if (children.size() != 0) {
            child = (EntityModel) children.get(0);
        } else {
            /** An unoccupied slot gets a blank place holder. */
            return new IOSlot(eModel, sh);
        }

        // generic class 6 is a module; eq type 95 is an unknown card
        if (child.getGenericClass() == eClass._E_MODULE
                && ((ModuleModel) child).getState() == eEqState.DELETED) {
            // The ModuleModel cast runs only after the generic class test passes. A deleted
            // unknown card skips DeletedCard and falls into the switch, where it becomes an
            // UnknownCard.
            if (child.getEqType() != eEqType._UNKNOWN_CARD) {
                return new DeletedCard(child, sh);
            }
        }

        switch (child.getEqType()) {

            case eEqType._TSC_CARD:
                card = new com.cisco.ctc600.ui.shelf.TSCCard(child, sh);
                break;

            case eEqType._CXC_CARD:
                card = new CXCCard(child, sh);

                break;

            case eEqType._ASAP_4_LINE_CARD:
                card = new AsapCard(child, sh, new SDebug(AbstractShelfLayout.db,
                        "AsapCard:" + child.getSlot()));
                break;

            case eEqType._FILLER_CARD:
                card = new FillerCard(child, sh, new SDebug(AbstractShelfLayout.db,
                        "Filler_Card:" + child.getSlot()));
                break;

            case eEqType._UNKNOWN_CARD:
                card = new UnknownCard(child, sh, new SDebug(AbstractShelfLayout.db,
                        "Unknown_Card:" + child.getSlot()));
                break;

            case eEqType._OC192_4_LINE_CARD: {
                OCNCard600 ocnCard = new OCNCard600(child, sh, new SDebug(AbstractShelfLayout.db,
                        "OC192_4Card:" + child.getSlot()));
                // The label is overwritten on the card's model, so anything that reads that
                // model's label afterwards sees "OC192_4"; the OC48 case does the same with
                // "OC48_16".
                ocnCard.getModel().setEqLabel("OC192_4");
                card = ocnCard;
                break;
            }

            case eEqType._OC48_16_LINE_CARD: {
                OCNCard600 ocnCard = new OCNCard600(child, sh, new SDebug(AbstractShelfLayout.db,
                        "OC48_16Card:" + child.getSlot()));
                ocnCard.getModel().setEqLabel("OC48_16");
                card = ocnCard;
                break;
            }

            default:
                // An unrecognised type gets an IOSlot built on the child, whereas an empty slot's
                // IOSlot is built on the slot model itself.
                card = new IOSlot(child, sh);
                break;
        }

        return card;
    }
}
