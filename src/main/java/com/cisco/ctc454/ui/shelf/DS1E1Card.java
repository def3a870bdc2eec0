/*
 * Card graphic that adds a "Change Card..." popup entry when the parent slot allows a type change,
 * and opens a ChangeCardDialog when that entry is chosen. Unlike DS1Card, it sets up no port alarm
 * status.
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

public class DS1E1Card extends CardGraphic {
	
	public DS1E1Card(EntityModel model, AbstractShelfLayout sl) {
		super( model, sl, new SDebug( AbstractShelfLayout.db, "DS1E1Card:" + model.getSlot() ));
	}

    protected void addCustomMenuItems( JPopupMenu popup ) {
        IEntityModel em = getModel();
        if( em != null ) {
	    	if (em instanceof ModuleModel) {
	    		ModuleModel modMod = (ModuleModel) em;
	        	IEntityModel parent = em.getParent();
	        	
	        	// The entry is added only when the parent is a SlotModel that lists at least one
	        	// valid change type for this card's equipment type.
	        	if( parent instanceof SlotModel && ((SlotModel) parent).getListOfValidChangeType( eEqType.from_int( modMod.getEqType() ) ).size() > 0  ) {
	            	popup.addSeparator();
	            	boolean hasProvisioningSecurity = AbstractPane.isUserAuthorized(modMod, SecurityLevel.PROVISIONING);
	  				popup.add( makeMenuAction( "Change Card...", isCardChangeAllowed() && hasProvisioningSecurity ));
	        	}
	    	}
        }
    }

    public void actionPerformed( ActionEvent ae ) {
        Object src = ae.getSource();
        if( src instanceof JMenuItem ) {
			// Events from sources other than menu items are ignored, and menu commands other than
			// "Change Card..." go to the parent class.
			if( ae.getActionCommand().equals( "Change Card..." )) {
		            		new ChangeCardDialog(JOptionPane.getFrameForComponent(parent), (ModuleModel) getModel());
			} else {
			    super.actionPerformed( ae );
			}
        }
    }
}
