/*
 * Builds and lists the VT tap models of one node. Tap items are read through a NonCachedValue, so
 * every read goes to the node. discoverTapItems puts the current items into a table keyed by tap
 * number. addTapModels turns each key not yet modeled into an initialized LoTapModel.
 * getLoTapModels returns the models held in tapModelMap.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sVtTapItem;

import java.util.HashMap;
import java.util.Iterator;

import org.omg.CORBA.UserException;

/**
 * Model for the low order (VT) tap item table of a node.
 */
public class LoTapModels extends TapModels
{
    VtTapItems vtTapItems;

    public LoTapModels(TapModelCollection tapModelCollection) {
        super(tapModelCollection, "LoTapModels");
        vtTapItems = new VtTapItems(node, "LoTapModels::getVtTapItems");
    }

    protected class VtTapItems extends NonCachedValue {
        public VtTapItems(NodeModelDelegate nmd, String logTag) {
            super(nmd, logTag);
        }
        public Object getValue() throws UserException {
            // With no caching, each get here makes a fresh getVtTaps call.
            return sf.getVtTaps();
        }
        public Object outer() {
            return LoTapModels.this;
        }
    }

    /**
     * @return the VT tap items of the node, or null on error
     */
    protected sVtTapItem[] getVtTapItems() {
        try {
            return (sVtTapItem[]) vtTapItems.get();
        } catch (UserException e) {
            db.print("Unexpected Error " + e + '\n');
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     * Implement TapModels
     */
    protected void discoverTapItems(HashMap tapItemDiscoveryTable) {
        sVtTapItem[] tapItems = getVtTapItems();
        // A failed read leaves the discovery table as it was.
        if (tapItems == null) return;
        // Keys are Short objects, equal by value; for tap numbers 3, 5, 3, put leaves two keys,
        // with 3 mapped to the third item.
        for (int i = 0; i < tapItems.length; i++)
            tapItemDiscoveryTable.put(new Short(tapItems[i].tapNumber), tapItems[i]);
    }

    /**
     * Implement TapModels
     */
    protected synchronized void addTapModels(HashMap tapItemDiscoveryTable, HashMap tapModelTable) {
        Iterator iter = tapItemDiscoveryTable.keySet().iterator();
        while (iter.hasNext()) {
            sVtTapItem loTapItem = (sVtTapItem) tapItemDiscoveryTable.get(iter.next());
            // Only new tap numbers get a model; existing models are kept, and none is removed
            // here.
            if (!tapModelTable.containsKey(new Short(loTapItem.tapNumber))) {
                LoTapModel tMod = new LoTapModel(this, node, loTapItem);
                // init runs before the put, so the table never holds a model that has not been
                // initialized.
                tMod.init();
                tapModelTable.put(new Short(loTapItem.tapNumber), tMod);
            }
        }
    }

    /**
     * Access method
     */
    public synchronized LoTapModel[] getLoTapModels() {
        // Returns a new array on each call; every value in the map must be an LoTapModel, or
        // toArray throws ArrayStoreException.
        return (LoTapModel[]) tapModelMap.values().toArray(new LoTapModel[0]);
    }
}
