/*
 * Lays out a PimSlotView for each pluggable-slot child of the card model in one row of a
 * GridBagLayout panel placed at the centre of the card, and observes every PPM_1_PORT descendant
 * of the model. update re-registers on those descendants when an entity model sends an Integer,
 * passes every update other than a store DELETED to the base class and repaints a small region.
 * The card has a fixed 395 by 204 size with fixed LED offsets, and dispose releases the slot views
 * and the PPM observers before the base dispose.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.event.StoreObservable;
import sellatix.util.SDebug;

import com.cisco.ctc600.ui.shelf.CardView600;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.JPanel;

/**
 * Card view for Asap main control card
 *
 */
public class AsapCardView extends CardView600 {
    
    /**
     * Fixed card width and height returned by getCardSize.
     */
    public static final int ASAP_CARD_WIDTH = 395;
    public static final int ASAP_CARD_HEIGHT = 204;
    
    /**
     * Arrays of references to the children PimSlotViews
     */
    private PimSlotView[] pimSlotViews = null;
    
    /**
     * Starts empty so the first registerForLocalUpdates has nothing to detach; afterwards holds
     * the PPM_1_PORT descendants this view observes.
     */
    private List ppmList = new ArrayList();    

    /**
     * Static, so one instance is shared by every AsapCardView.
     */
    private static final SDebug db = new SDebug("AsapCardView");
    
    /**
     * AsapCardView constructor
     *
     * @param model the associated Card model
     */
    public AsapCardView(EntityModel model) {
        super(model); // Base class constructor
        // The BorderLayout must be set before createChildren adds the slot panel at CENTER.
        setLayout(new BorderLayout(0,0));
        createChildren();
    }
    
    
    /**
     * Adds nothing; the card's contents come from the PIM slot views built in createChildren.
     */
    protected void addPorts(boolean empty) {
    }
    
    
    protected void createChildren() {
        try {
            // PPM observation is set up before the slot views are built.
            registerForLocalUpdates();
            JPanel slotsPanel = new JPanel(new GridBagLayout());
            slotsPanel.setOpaque(false);
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            // gridy stays 1 for every slot, so all slots share one row; only gridx changes per
            // slot.
            gridBagConstraints.gridy = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.gridheight = 1;
            gridBagConstraints.weightx = 1;
            gridBagConstraints.weighty = 1;
            gridBagConstraints.ipadx = 2;
            gridBagConstraints.ipady = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            
            List childrenModels = model.getChildren();
            if (db.on()) {
                db.println("Number of PIM slot is " + childrenModels.size());
            }
            
            // Sized to the full child count, so a null or non-pluggable child leaves a null entry
            // at its index.
            pimSlotViews = new PimSlotView[childrenModels.size()];
            EntityModel childModel = null;
            
            for (int i = 0; i < childrenModels.size(); i++) {
                childModel = (EntityModel)childrenModels.get(i);
                if (db.on()) {
                    db.println("Entity for PIM slot ["+i+"] is " + childModel);
                }
                if(childModel == null) {
                    if (db.on()) {
                        db.println("Entity for PIM slot [" + i + "] is NULL");
                    }
                    continue;
                }
                
                if(childModel instanceof PluggableSlotModel) {
                    PluggableSlotModel slotModel = (PluggableSlotModel) childModel;
                    pimSlotViews[i] = new PimSlotView(slotModel);
                    // Slot i goes to column i + 1, e.g. slot 2 sits in column 3; a skipped child
                    // leaves its column empty.
                    gridBagConstraints.gridx = i + 1;
                    slotsPanel.add(pimSlotViews[i],gridBagConstraints);
                }
            }
            add(slotsPanel, BorderLayout.CENTER);
            
            
        } catch (Exception ex) {
            if (db.on()) {
                db.println("Exception while creating PIM slots");
                SDebug.printStackTrace(ex);
            }
        }
    }
    
    
    /**
     * This method registers this view object to receive updates from the
     * local entity model children.
     */
    protected void registerForLocalUpdates() {
        
        // Old observers are detached before the list is rebuilt, so repeated calls from update do
        // not register this view twice on the same PPM.
        if(ppmList != null) {
            for (int i = 0; i < ppmList.size(); i++) {
                ((EntityModel)ppmList.get(i)).deleteObserver(this);
            }
            ppmList.clear();
        }
        
        ppmList = model.getDescendantsOfType(eEqType.PPM_1_PORT);

        for (int i = 0; i < ppmList.size(); i++) {
            ((EntityModel)ppmList.get(i)).addObserver(this);
        }
    }
    
    
    /**
     *
     * This method is notified from underlying model layer when events happen.
     * It re-registers for PPM updates when needed, passes the update on to
     * the base class and repaints the view.
     *
     * @param observable The model forwarding the update.
     * @param o The event associated with the update
     */
    public void update(Observable observable, Object o) {
    	
    	// A store update whose first element is DELETED is ignored entirely, with no base update
    	// and no repaint.
    	if ((observable instanceof StoreObservable) &&
                (o instanceof Object[]) &&
                (((Object[])o)[0] == ModelUpdateType.DELETED)) {
            // Do nothing here.
        } else {
            // An entity model sending an Integer causes the PPM list to be rebuilt, so PPMs that
            // appeared are observed and those gone are released.
            if(observable instanceof EntityModel && o instanceof Integer) {
                registerForLocalUpdates();
            }
            super.update(observable, o);
            // Repaints only the 30 by 60 pixel area starting at (1, 1).
            AsapCardView.super.repaint(1,1,30,60);
        }
    }
    
    
    /**
     * Returns the internal array itself, which may hold null entries and is null after dispose.
     */
    public PimSlotView[] getChildren() {
        return pimSlotViews;
    }
    
    protected Dimension getCardSize() {
        return (new Dimension(ASAP_CARD_WIDTH, ASAP_CARD_HEIGHT));
    }
    
    
    protected int getLedXOffset() {
        return 10;
    }
    
    
    protected int getLedYOffset() {
        return 14;
    }
    
    
    /**
     * Slot views are disposed and cleared first, then this view is removed as observer of each
     * PPM, and the base dispose runs last.
     */
    public void dispose() {
        
        // Apply dispose method to all children.
        if (pimSlotViews != null) {
            for (int i = 0; i < pimSlotViews.length; i++ ) {
                if (pimSlotViews[i] != null) {
                    pimSlotViews[i].dispose();
                    pimSlotViews[i] = null;
                }
            }
        }
        
        pimSlotViews = null;
        
        //get rid of refernces to observables
        for (int i = 0; i < ppmList.size(); i++) {
            EntityModel model = (EntityModel)ppmList.get(i);
            if(model != null) {
                model.deleteObserver(this);
            }
        }
        
        super.dispose();
    }
    
    
}
