/*
 * Shelf graphic for the AIC card; it adds nothing to CardGraphic beyond a debug channel whose tag
 * carries the card's slot.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

/**
 * An image of the AIC card.
 */
public
class
    AICCard
        extends CardGraphic
{
    public
    AICCard ( EntityModel model,
              AbstractShelfLayout parent )
    {
        super (model, parent,
               new SDebug(AbstractShelfLayout.db, "AICCard:" + model.getSlot()));
    }
}
