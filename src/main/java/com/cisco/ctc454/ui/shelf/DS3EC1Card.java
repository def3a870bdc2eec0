package com.cisco.ctc454.ui.shelf;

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

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Shelf graphic for a DS3EC1 card that adds a "Change Card..." item to the popup menu.
 */
public class DS3EC1Card extends CardGraphic 
{
	public DS3EC1Card(EntityModel eModel, AbstractShelfLayout eLayout)
	{
		super(
			eModel, 
			eLayout, 
			new SDebug(AbstractShelfLayout.db,  "DS3EC1Card:" + eModel.getSlot()));
	}

	/**
	 * Adds custom menu items to the passed in menu.  Takes care to enable or
	 * disable the new items based on whether operations are allowed.  Custom
	 * menu items should be added and underlying operations should moved to the
	 * implementation of this method and <code>actionPerformed()</code> in the
	 * overriding class.
	 *
	 * @param menu The JPopupMenu to customize.
	 */
	protected void addCustomMenuItems(JPopupMenu menu)
	{
		IEntityModel m = getModel();
		if (m == null || !(m instanceof ModuleModel)) return;

		ModuleModel moduleModel = (ModuleModel)m;
		IEntityModel slot = moduleModel.getParent();
		// The item appears only when the parent is a slot that lists at least one valid type this
		// card can change to. An empty list means no item.
		if (
			(slot instanceof SlotModel) &&
			(((SlotModel)slot) .
				getListOfValidChangeType(eEqType.from_int(moduleModel.getEqType()))
				.size() > 0)) {
			// The separator is added only together with the item, so the menu never ends in a bare
			// separator.
			menu.addSeparator();
			boolean authorized = 
				AbstractPane.isUserAuthorized
					(moduleModel, SecurityLevel.PROVISIONING);
			// The item is shown but disabled unless a card change is allowed and the user has
			// provisioning rights.
			JMenuItem item = 
				makeMenuAction(
					"Change Card...", 
					isCardChangeAllowed() && authorized);
			menu.add(item);
		}
	}

	/**
	 * Carries out the functionality required by the custom menu items added by
	 * <code>addCustomMenuItems()</code> or handles events for predefined menu
	 * items.  Shows the dialog used to change this card.
	 *
	 * @param e The action event to be handled.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() instanceof JMenuItem) {
			String command = e.getActionCommand();
			// Matched against the item label, which is used as its action command.
			if (command.equals("Change Card...")) {
				Frame frame = JOptionPane.getFrameForComponent(parent);
				new ChangeCardDialog(frame, (ModuleModel)getModel());
			} else { // a card provisioning operation
				// Events for any other menu item go to the base class. Events from sources that
				// are not menu items are ignored.
				super.actionPerformed(e);
			}
		}
	}
}
