/*
 * Card graphic that adds nothing to the base drawing; it only passes a debug channel tagged with
 * the card's slot.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class XC192Card extends CardGraphic {
	public XC192Card(EntityModel m, AbstractShelfLayout layout) {
		super(m, layout, new SDebug(AbstractShelfLayout.db, "XC192Card:" + m.getSlot()));
	}
}
