/*
 * Draws EC1 and EC1N line cards with plain CardGraphic behaviour; only the debug tag, EC1Card plus
 * the slot number, is specific.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class EC1Card extends CardGraphic {
    public EC1Card(EntityModel model, AbstractShelfLayout layout) {
        super(model, layout, new SDebug(AbstractShelfLayout.db,"EC1Card:"+model.getSlot()));
    }
}
