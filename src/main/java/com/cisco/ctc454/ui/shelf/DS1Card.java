/*
 * Draws one card type with per-port alarm status and a "Change Card..." popup entry. Port alarms
 * are turned on in the constructor and off in dispose, and both steps are taken only when
 * hasProvisionedCard() is true.
 */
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

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class DS1Card extends CardGraphic {

    public DS1Card(EntityModel model, AbstractShelfLayout sl) {
        super(model, sl, new SDebug(AbstractShelfLayout.db, "DS1Card:" + model.getSlot()));

        // After enabling port alarms, the current status is pushed through update() once so the
        // graphic shows it before the next alarm event arrives.
        if (hasProvisionedCard()) {
	        alarmStore.enablePortAlarmsStatus((ModuleModel)model);
			update(alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus());
        }
    }

    /**
     * The separator and menu entry are added only when the parent slot lists at least one valid
     * change type for this card's equipment type. The entry is enabled only when a card change is
     * allowed and the user has provisioning rights.
     */
    protected void addCustomMenuItems(JPopupMenu popup) {
        IEntityModel em = getModel();
        if (em != null) {
	    	if (em instanceof ModuleModel) {
	    		ModuleModel modMod = (ModuleModel) em;
	        	IEntityModel parent = em.getParent();
	        	
	        	if (parent instanceof SlotModel && ((SlotModel) parent).getListOfValidChangeType(eEqType.from_int(modMod.getEqType())).size() > 0) {
	            	popup.addSeparator();
	            	boolean hasProvisioningSecurity = AbstractPane.isUserAuthorized(modMod, SecurityLevel.PROVISIONING);
	  				popup.add(makeMenuAction("Change Card...", isCardChangeAllowed() && hasProvisioningSecurity));
	        	}
	    	}
        }
    }

    public void actionPerformed(ActionEvent ae) {
        Object src = ae.getSource();
        if (src instanceof JMenuItem) {
			// The command string must match the label passed to makeMenuAction exactly, or the
			// click falls through to the parent. Events whose source is not a JMenuItem are
			// dropped and never reach the parent.
			if (ae.getActionCommand().equals("Change Card...")) {
		            		new ChangeCardDialog(JOptionPane.getFrameForComponent(parent), (ModuleModel) getModel());
			} else {
			    super.actionPerformed(ae);
			}
        }
	}
    /**
     * Disables port alarms under the same hasProvisionedCard() test the constructor used to enable
     * them, before the parent disposes.
     */
    public void dispose() {
    	if( hasProvisionedCard() ) {
    		alarmStore.disablePortAlarmsStatus();
    	}
    	super.dispose();
    }
}
