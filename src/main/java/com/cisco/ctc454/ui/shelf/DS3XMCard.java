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
 * Shelf graphic for a DS3XM card that adds a "Change Card..." item to the popup menu.
 */
public class DS3XMCard extends CardGraphic 
{

	public DS3XMCard(EntityModel eModel, AbstractShelfLayout eLayout)
	{
		super(
			eModel, 
			eLayout, 
			new SDebug(AbstractShelfLayout.db, "DS3XMCard:" + eModel.getSlot()));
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
		// Returns early with no module model, so the casts below are always valid.
		if (m == null || !(m instanceof ModuleModel)) return;

		ModuleModel moduleModel = (ModuleModel)m;
		IEntityModel slot = moduleModel.getParent();
		// Only show 'Change Card...' item if provisioned card and there are
		// any valid card types this card can be changed to.
		if (
			(slot instanceof SlotModel)
				&& (((SlotModel)slot).getListOfValidChangeType(eEqType.from_int(moduleModel.getEqType())).size() > 0)) {
			// The separator is only added alongside the item.
			menu.addSeparator();
			boolean authorized = AbstractPane.isUserAuthorized(moduleModel, SecurityLevel.PROVISIONING);
			// The item is shown but disabled without card-change permission or provisioning
			// rights.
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
			// The same string as the item label. If one changes, the other must change with it.
			if (command.equals("Change Card...")) {
				Frame frame = JOptionPane.getFrameForComponent(parent);
				new ChangeCardDialog(frame, (ModuleModel)getModel());
			} else{ // a card provisioning operation
				super.actionPerformed(e);
			}
		}
	}
}
