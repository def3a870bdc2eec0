/*
 * Draws the five DS3, DS3I and E3 types that CardFactory maps here with plain CardGraphic
 * behaviour and a DS3Card:<slot> debug tag.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class DS3Card extends CardGraphic {
    public DS3Card(EntityModel model, AbstractShelfLayout layout) {
        super(model,layout, new SDebug(AbstractShelfLayout.db,"DS3Card:"+model.getSlot()));
    }
}
