/*
 * Shelf graphic for the AIC-I card; it adds nothing to CardGraphic beyond a debug channel whose
 * tag carries the card's slot.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

/**
 * An image of the AIC-I card.
 */
public
class
    AICICard
        extends CardGraphic
{
    public
    AICICard ( EntityModel model,
               AbstractShelfLayout parent )
    {
        super (model, parent,
               new SDebug(AbstractShelfLayout.db,
                          "AICICard:" + model.getSlot()));
    }
}
