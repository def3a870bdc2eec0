/*
 * Keeps the HoTapModel table for a node's STS taps. discoverTapItems reads every tap item from sf
 * through StsTapItems and keys the items by tapNumber. addTapModels then creates and inits a model
 * for each discovered number that has no entry in the model table. The two accessors read
 * tapModelMap under the object's lock.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sStsTapItem;

import java.util.HashMap;
import java.util.Iterator;

import org.omg.CORBA.UserException;

/**
 * Model for High Order Tap Item Table
 * @assoc - - - GetStsTapItem
 * @assoc - - - StsTapItems
 */

public class HoTapModels extends TapModels
{
	GetStsTapItem getStsTapItem;
	StsTapItems stsTapItems;
    
    public HoTapModels(TapModelCollection tapModelCollection) {
        super(tapModelCollection, "HoTapModels");
        stsTapItems = new StsTapItems(node,
                "HoTapModels::getStsTapItems");
        getStsTapItem = new GetStsTapItem(node, 
                "HoTapModels::getStsTapItem"
                );
        
    }

    protected class StsTapItems extends NonCachedValue {
        public StsTapItems(NodeModelDelegate nmd, String logTag) {
            super(nmd, logTag);
        }
        public Object getValue() throws UserException {
            return sf.getStsTaps();
        }
        public Object outer() {
            return HoTapModels.this;
        }
    }

    protected class GetStsTapItem extends NonCachedValue {
        public GetStsTapItem(NodeModelDelegate nmd, String logTag) {
            super(nmd, logTag);
        }
        /**
         * vc4Index must be a Short, since it is unboxed by cast before the call to sf.getStsTap.
         */
        public Object getValue(Object vc4Index) throws UserException {
            return sf.getStsTap(((Short)vc4Index).shortValue());
        }
        public Object outer() {
            return HoTapModels.this;
        }
    }

    /**
     * @return the tap items of the node, or null on error
     */
    protected sStsTapItem[] getStsTapItems() {
        // On a UserException the error is logged and null is returned, so callers must check for
        // null, as discoverTapItems does.
        try {
            sStsTapItem[] tapIfaces =
		(sStsTapItem[])stsTapItems.get();
            return tapIfaces;
        } catch(UserException e) {
            db.print("Unexpected Error " + e + '\n');
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     * Implement TapModels
     */
    protected void discoverTapItems(HashMap tapItemDiscoveryTable) {
        sStsTapItem[] tapItems = getStsTapItems ();
        // A failed fetch leaves the discovery table unchanged, and an empty array adds nothing to
        // it.
        if (tapItems == null) return;
        // Items are keyed by tapNumber, so when two items share a number the later one replaces
        // the earlier.
        for (int i = 0; i < tapItems.length; i++)
            tapItemDiscoveryTable.put(
                    new Short(tapItems[i].tapNumber), tapItems[i]);
    }

    /**
     * Implement TapModels
     */
    protected synchronized void addTapModels(HashMap tapItemDiscoveryTable, 
                                             HashMap tapModelTable) {
        Iterator iter = tapItemDiscoveryTable.keySet().iterator();
        while (iter.hasNext()) {
            sStsTapItem hoTapItem = (sStsTapItem) 
                tapItemDiscoveryTable.get(iter.next());
            // Only unseen tap numbers get a model. For example, with models for taps 1 and 2 and
            // discovered items 2 and 3, only tap 3 is added, and the model for tap 2 keeps its old
            // item.
            if (!tapModelTable.containsKey(
                        new Short(hoTapItem.tapNumber))) {
                HoTapModel tMod = new HoTapModel(this, 
                                                   node,
                                                   hoTapItem );  	
                // The model is initialised before it goes into the table.
                tMod.init();
            
                tapModelTable.put(new Short(hoTapItem.tapNumber), tMod);
            }
        }
    }
  
    /**
     * Access method
     */
    public synchronized HoTapModel getStsTapItem(short vc4Index) {
    	// Returns null when no model is stored under that number.
    	return (HoTapModel)tapModelMap.get(new Short(vc4Index));
    }
    /**
     * Access method
     */
    public synchronized HoTapModel[] getHoTapModels() {
    	// Returns a new array of the models in the map's iteration order. An empty map gives a
    	// zero-length array.
    	return (HoTapModel[]) tapModelMap.values().toArray(new HoTapModel[0]);
    }
    
} // HoTapModels
