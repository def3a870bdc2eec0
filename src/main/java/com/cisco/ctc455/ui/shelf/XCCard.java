/*
 * Card graphic with no drawing of its own; the constructor only gives the base class a debug
 * channel tagged with the slot number.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

/**
 * This class is designed to draw XCCard
 */
public class XCCard extends CardGraphic {
	public XCCard(EntityModel m, AbstractShelfLayout layout) {
		super(m, layout, new SDebug(AbstractShelfLayout.db, "XCCard:" + m.getSlot()));

	}
}
