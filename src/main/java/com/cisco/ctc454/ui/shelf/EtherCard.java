/*
 * Adds nothing to CardGraphic except a debug channel named from the class name and the model's
 * slot.
 */
package com.cisco.ctc454.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class EtherCard extends CardGraphic
{
	public EtherCard(EntityModel eModel, AbstractShelfLayout eLayout)
	{
		super(
			eModel, 
			eLayout, 
			new SDebug(AbstractShelfLayout.db, "EtherCard:" + eModel.getSlot()));
	}
}
