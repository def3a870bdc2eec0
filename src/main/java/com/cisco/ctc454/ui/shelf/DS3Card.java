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
 * Shelf graphic for a DS3 card. Unlike the sibling card graphics, it also follows the port alarm
 * status of a provisioned card for as long as it is shown.
 */
public class DS3Card extends CardGraphic 
{
	public DS3Card(EntityModel eModel, AbstractShelfLayout eLayout)
	{
		super(
			eModel, 
			eLayout, 
			new SDebug(AbstractShelfLayout.db, "DS3Card:" + eModel.getSlot()));

		// Start listening for the port alarm status and apply the current one.
		if (hasProvisionedCard()) {
			// The cast assumes that a provisioned card's model is a ModuleModel. It is paired with
			// disablePortAlarmsStatus in dispose, so both must test hasProvisionedCard the same
			// way.
			alarmStore.enablePortAlarmsStatus((ModuleModel) eModel);

			// Applies the current alarm status right away instead of waiting for the next change
			// notification, so the card is drawn with its alarm state from the start.
			update
				(alarmStore.getAlarmStatusObservable(),
					 alarmStore.getAlarmStatus());
		}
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
		// Empty slots or models that are not modules get no custom items.
		if (m == null || !(m instanceof ModuleModel)) return;
		ModuleModel moduleModel = (ModuleModel)m;
		IEntityModel slot = moduleModel.getParent();
		// Only show 'Change Card...' item if provisioned card and there are
		// any valid card types this card can be changed to.
		if (
			(slot instanceof SlotModel) && 
			(((SlotModel)slot).
				getListOfValidChangeType(eEqType.from_int(moduleModel.getEqType()))
				.size() > 0)) 
		{
				// The item is added but disabled when a change is not allowed or the user lacks
				// provisioning rights, so it stays visible.
				menu.addSeparator();
				boolean authorized = 
					AbstractPane.isUserAuthorized
						(moduleModel, SecurityLevel.PROVISIONING);
				JMenuItem item = 
					makeMenuAction("Change Card...", isCardChangeAllowed()
						&& authorized);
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
			// The text must match the label given to makeMenuAction in addCustomMenuItems, because
			// the label is also the action command.
			if (command.equals("Change Card...")) {
				Frame frame = JOptionPane.getFrameForComponent(parent);
				new ChangeCardDialog(frame, (ModuleModel)getModel());
			} else { // a card provisioning operation
				super.actionPerformed(e);
			}
		}
	}

	/**
	 * Overrides CardGraphic's dispose() method to also stop listening for the
	 * port alarm status when this card has a provisioned card.
	 **/
	public void dispose()
	{
		// stop the port alarm status listening started in the constructor
		if (hasProvisionedCard())
			alarmStore.disablePortAlarmsStatus();
		// Alarm listening is stopped before the base class disposes, while alarmStore is still in
		// use.
		super.dispose();
	}
}
