/*
 * Placeholder shelf graphic that keeps the blank FMEC drawing but reports the fixed label "UNKN",
 * the tooltip title "UNKNOWN" and an empty state string.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import java.awt.event.MouseEvent;

public class FmecUnknownCard extends FmecBlankCard {
    public FmecUnknownCard(EntityModel m, AbstractShelfLayout sl,
	    SDebug debug) {
	super(m, sl, debug);
    }

    public String getEqLabel() {
	return "UNKN";
    }

    public String getTooltipText(MouseEvent event) {
	return getTooltipText("UNKNOWN", event);
    }

    protected String getStateString() {
	return "";
    }

}
