/*
 * Draws a shelf card and adds a card-change action to its popup menu. When a provisioned card is
 * present, the constructor turns on port alarm status for the module, and dispose turns it off
 * again. The "Change Card..." item appears only when the slot lists a valid replacement type.
 * Choosing it opens a ChangeCardDialog, and every other menu command goes to the base handler.
 */
package com.cisco.ctc310ma.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SlotModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ChangeCardDialog;
import sellatix.util.SDebug;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Graphical representation of a card on the shelf
 *
 */

public class WBECard extends CardGraphic {

	public WBECard(EntityModel model, AbstractShelfLayout parent) {
		// The debug tag is "WBBECard:" followed by the model's slot.
		super(model, parent, new SDebug(AbstractShelfLayout.db, "WBBECard:" + model.getSlot()));

		if (hasProvisionedCard()) {
			alarmStore.enablePortAlarmsStatus((ModuleModel)model);
			// Applies the current alarm status right away, so the graphic is correct before any
			// change notification arrives.
			update(alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus());
		}
	}

	protected void addCustomMenuItems(JPopupMenu menu) {
		IEntityModel model = getModel();

		if (model != null && model instanceof ModuleModel) {
			ModuleModel  module = (ModuleModel)model;
			IEntityModel parent = module.getParent();

			if (parent instanceof SlotModel) {
				SlotModel tmpSlot = (SlotModel)parent;

				// The menu entry is offered only when the slot allows at least one other equipment
				// type for this module.
				if(tmpSlot.getListOfValidChangeType(eEqType.from_int(module.getEqType())).size() > 0)
				{
					menu.addSeparator();
					boolean authorized = AbstractPane.isUserAuthorized(module, SecurityLevel.PROVISIONING);
					// The item still appears when card change is not allowed or the user lacks
					// provisioning rights, but it is disabled.
					menu.add(makeMenuAction("Change Card...", isCardChangeAllowed() && authorized));
				}
			}
		}
	}


	public void actionPerformed(ActionEvent evt) {

		if (evt.getSource() instanceof JMenuItem) {

			// The command string must match the menu label exactly for the dialog to open.
			if (evt.getActionCommand().equals("Change Card..."))
				new ChangeCardDialog(JOptionPane.getFrameForComponent(parent), (ModuleModel)getModel());
			else
				super.actionPerformed(evt);
		}
	}

	public void dispose() {

		// Disabling only when a provisioned card is present matches the constructor, which enables
		// port alarm status only in that case.
		if (hasProvisionedCard())
			alarmStore.disablePortAlarmsStatus();

		super.dispose();
	}

}
