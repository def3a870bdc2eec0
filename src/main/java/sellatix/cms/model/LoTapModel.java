/*
 * Wraps one VT test access point of a node. Its tapped paths live in a VtTapItem cached value,
 * which is seeded from the item found at discovery, so the first reads need no call to the node.
 * Each getter reads through getTapItemCache. A refresh calls getVtTap with the stored tap number
 * and converts the returned path defs into ILoDefModel objects again.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.eTestAccessMode;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.sVtTapItem;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

/**
 * Model for a low order (VT) tap item: the test access point and the paths it taps.
 */
public class LoTapModel extends TapModel
{
    VtTapItem vtTapItem;

    public LoTapModel(TapModels tms, NodeModelDelegate nmd, sVtTapItem item) {
        super(tms, nmd, nmd.getChildDebug(LoTapModel.class));
        // Seeding the value here means the getters can return the discovered data before any
        // refresh has run.
        vtTapItem = new VtTapItem(nmd, "LoTapModel::getVtTapItem");
        vtTapItem.setValueExternally(new VtTapItemCache(item));
        // VtTapItem.getValue refetches by this number, so it must be set before any update runs.
        tapNumber = item.tapNumber;
    }

    private VtTapItemCache getTapItemCache() {
        try {
            return (VtTapItemCache) vtTapItem.get();
        } catch (UserException e) {
            db.println("Got exception in getting VtTapItem" + e);
            SDebug.printStackTrace(e);
        }
        // The item last read or set is kept by the cached value; it is returned rather than null.
        return (VtTapItemCache) vtTapItem.getCachedValue();
    }

    /**
     * Holds one fetch of a tap item, with its raw path defs already resolved to node path models.
     */
    protected class VtTapItemCache {
        ILoDefModel tapA;
        ILoDefModel tapB;
        ILoDefModel pathF;
        ILoDefModel pathE;
        eTestAccessMode tapMode;

        public VtTapItemCache(sVtTapItem item) {
            tapMode = item.tapMode;
            try {
                tapA = getLoDef(item.tapA);
                tapB = getLoDef(item.tapB);
                pathF = getLoDef(item.pathF);
                pathE = getLoDef(item.pathE);
            } catch (CmsObjectNotExistException e) {
                // a path whose adit is gone leaves it and the paths after it null
                db.println("Got exception while retrieving TACC info");
                SDebug.printStackTrace(e);
            }
        }

        /** An unset path (no adit) gives null. */
        private ILoDefModel getLoDef(sVtDef path) {
            if (path == null || path.adit == null)
                return null;
            // Resolves against the node field of the base model, so paths belong to the owning
            // node.
            return LoDefModelFactory.getILoDef(node, path);
        }
    }

    public short getTapNumber() {
        return tapNumber;
    }

    public eTestAccessMode getTapMode() {
        return getTapItemCache().tapMode;
    }

    public ILoDefModel getTapA() {
        return getTapItemCache().tapA;
    }

    public ILoDefModel getTapB() {
        return getTapItemCache().tapB;
    }

    public ILoDefModel getPathE() {
        return getTapItemCache().pathE;
    }

    public ILoDefModel getPathF() {
        return getTapItemCache().pathF;
    }

    /**
     * The tap item is refreshed before the base update runs, so work done there sees the current
     * paths.
     */
    protected void updateLocal() {
        vtTapItem.update();
        super.updateLocal();
    }

    public String toString() {
        return "LoTapModel , tapNumber " + tapNumber;
    }

    /**
     * The cached value is released before the base model is disposed.
     */
    public void dispose() {
        vtTapItem.dispose();
        super.dispose();
    }

    public class VtTapItem extends CachedValue {
        public VtTapItem(NodeModelDelegate nmd, String logTag) {
            super(nmd, logTag);
        }

        /**
         * The value is only ever filled by getValue reads or by setValueExternally, never written
         * back to the node.
         */
        protected void setValue(Object val) throws UserException {
        }

        /**
         * Each refresh is one node call for this tap number, wrapped in a new cache object.
         */
        protected Object getValue() throws UserException {
            return new VtTapItemCache(getSonetFactoryRef().getVtTap(tapNumber));
        }

        public Object outer() {
            return LoTapModel.this;
        }
    }
}
