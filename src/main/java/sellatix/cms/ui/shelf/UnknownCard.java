/*
 * Shows an unrecognised card by reusing DeletedCard's drawing, with the label "UNKN", an "UNKNOWN"
 * tooltip prefix and an empty state string.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.util.SDebug;

import java.awt.event.MouseEvent;

public class UnknownCard extends DeletedCard {
	public UnknownCard(EntityModel card, AbstractShelfLayout layout, SDebug debug) {
		super(card, layout, debug);
	}

	public String getEqLabel() {
		return "UNKN";
	}

	public String getTooltipText(MouseEvent mouseEvent) {
		return getTooltipText("UNKNOWN", mouseEvent);
	}

	protected String getStateString() {
		return "";
	}
}
