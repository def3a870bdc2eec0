/*
 * Card graphic that relies fully on the base drawing, supplying just a debug channel tagged with
 * the card's slot.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class XCVCCard extends CardGraphic {
	public XCVCCard(EntityModel m, AbstractShelfLayout layout) {
		super(m, layout, new SDebug(AbstractShelfLayout.db, "XCVCCard:" + m.getSlot()));
	}
}
