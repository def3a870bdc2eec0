/*
 * Shelf graphic for the STM1E12 card: the generic card drawing with a per-slot debug channel,
 * which writes the label "STM1E" into the model when built.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class STM1E12Card extends CardGraphic {
    private static final int NUM_LEDS = 3;
    private static final String STM1E12 = "STM1E";

    public STM1E12Card(EntityModel m, AbstractShelfLayout sl) {
	super(m, sl, new SDebug(AbstractShelfLayout.db, "STM1E12Card:" + m.getSlot()));
	entityM.setEqLabel(STM1E12);
    }
}
