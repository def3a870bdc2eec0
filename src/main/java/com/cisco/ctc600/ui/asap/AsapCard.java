/*
 * Builds one PimSlot per pluggable-slot child of the card's entity model, each placed at the
 * rectangle getChildBounds gives for its index, and keeps them in an array guarded by
 * pimSlotsLock. Tooltips and painting work on a copy of that array from getChildren: the first
 * slot under the mouse supplies the tooltip, and each slot is drawn over the base card. update
 * ignores DELETED store updates and refreshes the card when a store sends an ArrayList. The popup
 * menu gains a "Change Card..." entry that actionPerformed turns into a ChangeCardDialog, and
 * dispose releases the slots before the base class.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.StoreObservable;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ChangeCardDialog;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Graphic representation for ASAP system control card.
 */

public class AsapCard extends CardGraphic {

    /**
     * Guards every read and write of pimSlots: the publish in createChildren, the copy in
     * getChildren and the teardown in dispose.
     */
    private Object pimSlotsLock = new Object();
    /**
     * Null until createChildren publishes it, and again after dispose; entries are null where the
     * child model was null or not a PluggableSlotModel.
     */
    private PimSlot[] pimSlots = null;
    private IAlarmStore eleAlarmStore = null;


    public AsapCard(EntityModel model, AbstractShelfLayout parent, SDebug db) {
        super(model, parent, db);

        // Runs after super so that entityM, parent and the card painter used by getChildBounds are
        // already set.
        createChildren();

        if (db.on()) {
            db.println("Card: " + model.getEqLabel() +
                "\tNum of children: " + entityM.getChildren().size());
        }
    }


    // Create PIM slots
    private void createChildren() {
        // Any exception is caught so the card is still built; pimSlots then stays null and
        // getChildren returns an empty array.
        try {
            List childrenModels = entityM.getChildren();

            if (this.db.on()) {
                this.db.println("Number of PIM slot is " + childrenModels.size());
            }

            // Sized to the full child count so index i matches the child's position and its
            // getChildBounds row; skipped positions stay null.
            PimSlot[] slots = new PimSlot[childrenModels.size()];
            EntityModel childModel;
            for (int i = 0; i < childrenModels.size(); i++) {
                childModel = (EntityModel)childrenModels.get(i);
                if (this.db.on()) {
                    this.db.println("Entity for PIM slot [" + i + "] is " + childModel);
                }
                if (childModel == null) {
                    if (this.db.on()) {
                        this.db.println("Entity for PIM slot [" + i + "] is NULL");
                    }
                    continue;
                }
                if (!(childModel instanceof PluggableSlotModel)) {
                    if (this.db.on()) {
                        this.db.println("Error: Entity for PIM slot [" + i + "] is " + childModel);
                    }
                    continue;
                }

                // Bounds follow the child index, e.g. i = 1 gives y = 35 + 1 * (46 + 3) = 84.
                PimSlot pimSlot = new PimSlot((PluggableSlotModel)childModel, parent, this.db,
                    getChildBounds(i));
                slots[i] = pimSlot;
            }
            // The array is filled locally and published in one assignment under the lock, so
            // readers never see a half-built array.
            synchronized (pimSlotsLock) {
                pimSlots = slots;
            }
        } catch (Exception ex) {
            if (this.db.on()) {
                this.db.println("Exception while creating PIM slots");
                SDebug.printStackTrace(ex);
            }
        }
    }


    /**
     * Get reference to array of card children, PIM slots
     * @return Array of Slot objects, empty if no slots
     */
    public PimSlot[] getChildren() {
        // Returns a fresh copy made under the lock, of length 0 when pimSlots is null; callers can
        // loop without locking but must still skip null entries.
        PimSlot[] copy = null;
        synchronized (pimSlotsLock) {
            int len = (pimSlots == null) ? 0 : pimSlots.length;
            copy = new PimSlot[len];
            if (len > 0) {
                System.arraycopy(pimSlots, 0, copy, 0, len);
            }
        }
        return copy;
    }


    /**
    * Return the "hint" for the specified cooridinates in the tooltip component.
    * AsapCard is a composite component with PIM slots in it. Need to check
    * whether the mouse pointer is inside the card or a PIM slot and return
    * the correct tooltip string.
    * @param event the mouse event whose coordinates determine the "hint".
    */
    public String getTooltipText(MouseEvent event) {
        try {
            // The first non-null slot whose area contains the point wins; if none does, the base
            // card's tooltip is used, and any exception yields null.
            PimSlot[] pimSlots = getChildren();
            for (int i = 0; i < pimSlots.length; i++) {
                if (pimSlots[i] != null) {
                    if (pimSlots[i].contains(event.getPoint())) {
                        return (pimSlots[i].getTooltipText(event));
                    }
                }
            }

            return super.getTooltipText(event);
        } catch (Exception ex) {
            db.println("exception in getTooltipText: " + ex);
            SDebug.printStackTrace(ex);
            return (null);
        }
    }


    /**
    * Update the component.
    * Param 1 - the observable sending the update
    * Param 2 - the update
    */
    public void update(Observable observable, Object updateObject) {

        // A store update whose first element is DELETED returns at once, so neither the base
        // update nor the closing debug line runs.
        if ((observable instanceof StoreObservable) &&
            (updateObject instanceof Object[]) &&
            (((Object[])updateObject)[0] == ModelUpdateType.DELETED)) {
            // Do nothing here.
            return;
        } else {
            super.update(observable, updateObject);
            if (observable instanceof StoreObservable) {
                if (updateObject instanceof ArrayList) {
                    // Only a store update carrying an ArrayList triggers a card refresh after the
                    // base update.
                    super.refreshCard();
                }
            }
        }
        
        if (db.on()){
            db.println("AsapCard:update: END");
        }
    }


    /**
    * Paint the card and its PIM slots.
    */
    public void paintIcon(Component component, Graphics graphics, int x, int y) {

        // The base card is painted first so the slots are drawn on top of it.
        super.paintIcon(component, graphics, x, y);

        // Draw PIM slots
        Graphics2D g2d = (Graphics2D)graphics;
        PimSlot[] pimSlots = getChildren();
        for (int i = 0; i < pimSlots.length; i++) {
            if (pimSlots[i] != null) {
                pimSlots[i].draw(g2d);
            }
        }
    }


    /**
    * Add custom menu items unique to an ASAP card
    */
    protected void addCustomMenuItems(JPopupMenu menu) {
        super.addCustomMenuItems(menu);
        
        // Add Asap card-specific menu items
        IEntityModel model = getModel();
        boolean userAuthorized = false;

        if (model != null) {
            if (model instanceof ModuleModel) {
                ModuleModel mod = (ModuleModel) model;                
                IEntityModel parent = mod.getParent();
                List changeTypes = null;
                // The "Change Card..." entry is added only when the parent is a SlotModel that
                // lists at least one valid change type for this module's equipment type.
                if (parent instanceof SlotModel) {
                    changeTypes =
                        ((SlotModel) parent).getListOfValidChangeType(eEqType.from_int(mod.getEqType()));
                    if (changeTypes.size() > 0) {
                        menu.addSeparator();
                        // Authorization is checked at PROVISIONING level, and the entry's flag
                        // passed to makeMenuAction is true only when that check and
                        // isCardChangeAllowed() both pass.
                        userAuthorized = AbstractPane.isUserAuthorized(mod, SecurityLevel.PROVISIONING);
                        menu.add(makeMenuAction("Change Card...", (isCardChangeAllowed() && userAuthorized)));
                    }
                }
            }
        }
    }
    
    
    /**
     * Only events from menu items are handled; events from any other source are dropped without
     * reaching the base class.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JMenuItem) {
            String command = e.getActionCommand();
            // The command text must match the label given to makeMenuAction in addCustomMenuItems.
            if (command.equals("Change Card...")) {
                new ChangeCardDialog(JOptionPane.getFrameForComponent(parent), (ModuleModel)getModel());
            } else {
                super.actionPerformed(e);
            }
        }
    }

    
    // Get location and size of a PIM slot
    protected Rectangle getChildBounds(int portIndex) {

        // Slots stack vertically inside a 3-pixel side margin, each 46 pixels tall with a 3-pixel
        // gap, starting 35 pixels down; index 2 gives y = 35 + 2 * 49 = 133, and width is the card
        // width minus 7.
        int xOffset = 3;
        int yOffset = 35;
        int width = cardPainter.getCardWidth() - xOffset*2 - 1;
        int height = 46;

        return new Rectangle(xOffset, yOffset + portIndex*(height + 3), width, height);
    }
    
    
    /**
     * Releases the store observer, then disposes and clears each slot under the lock, and calls
     * the base dispose last.
     */
    public void dispose() {

        if (eleAlarmStore != null) {
            eleAlarmStore.deleteObserver(this);
            eleAlarmStore = null;
        }
        
        synchronized (pimSlotsLock) {
            if (pimSlots != null) {
                for (int i = 0; i < pimSlots.length; i++) {
                    if (pimSlots[i] != null) {
                        pimSlots[i].dispose();
                        pimSlots[i] = null;
                    }
                }
            }
            pimSlots = null;
        }

        // Parent should be the last to call
        super.dispose();
    }


    // Override this method for special case
    protected String getStateString() {
        String s;
        // A null eqState gives an empty string; otherwise the state is formatted by
        // ElementDefaults.eqStateToOCNString.
        if (eqState == null) {
            s = "";
        } else {
            s = ElementDefaults.eqStateToOCNString(eqState);
        }
        
        return (s);
    }    
}
