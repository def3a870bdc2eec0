/*
 * Draws the FMEC-E1-120PROA as an E1-42 card with protection slot 3, so connector pair 4–5 is
 * unfilled and skipped when painting.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

public class FmecE1120ProACard extends FmecE142Card {
    protected static final int PROTECTION_SLOT = 3;

    public FmecE1120ProACard(EntityModel m, AbstractShelfLayout sl) {
	super(m, sl, new SDebug(AbstractShelfLayout.db, "FmecE1120ProACard:" + m.getSlot()),
	    "FMEC-E1-120PROA", PROTECTION_SLOT);
    }
}
