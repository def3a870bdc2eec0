/*
 * Draws the FMEC-E1-120PROB as an E1-42 card with protection slot 2, so connector pair 2–3 is
 * unfilled and skipped when painting.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

public class FmecE1120ProBCard extends FmecE142Card {
    protected static final int PROTECTION_SLOT = 2;

    public FmecE1120ProBCard(EntityModel m, AbstractShelfLayout sl) {
	super(m, sl, new SDebug(AbstractShelfLayout.db, "FmecE1120ProACard:" + m.getSlot()),
	    "FMEC-E1-120PROB", PROTECTION_SLOT);
    }
}
