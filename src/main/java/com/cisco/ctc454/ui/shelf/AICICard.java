/*
 * Card graphic that adds nothing to its parent class except a debug tag built from the card's
 * slot.
 */
package com.cisco.ctc454.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class AICICard extends CardGraphic {

    public AICICard(EntityModel model, AbstractShelfLayout sl) {
        super(model, sl, new SDebug(AbstractShelfLayout.db, "AICICard:" + model.getSlot()));
    }
}
