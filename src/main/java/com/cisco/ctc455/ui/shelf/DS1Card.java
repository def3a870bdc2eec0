/*
 * Draws the six DS1 and E1 types that CardFactory maps here with plain CardGraphic behaviour and a
 * DS1Card:<slot> debug tag.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class DS1Card extends CardGraphic {
    public DS1Card(EntityModel model, AbstractShelfLayout layout) {
        super(model,layout, new SDebug(AbstractShelfLayout.db,"DS1Card:"+model.getSlot()));
    }
    
    private void init() {
    }
}
