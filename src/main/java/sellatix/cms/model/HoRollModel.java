/*
 * Models one STS roll, keyed by connection index, for a roll container. The constructor seeds a
 * cached snapshot (HoRollItemCache) from the sStsRollItem it is given, so the first reads need no
 * remote call. After that, updateLocal marks the snapshot for refresh, and a refresh fetches the
 * roll again from the SONET factory by connection index. Each getter reads one snapshot object, so
 * values read together come from the same fetch, and writes through the cache do nothing.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.Roll;
import sellatix.cms.idl.SonetTopology.StsRoll;
import sellatix.cms.idl.SonetTopology.eRollFinish;
import sellatix.cms.idl.SonetTopology.eRollMode;
import sellatix.cms.idl.SonetTopology.sStsRollItem;

import org.omg.CORBA.UserException;

public class HoRollModel extends RollModel implements IHoRollModel {

    /**
     * Cached roll snapshot; its value is always a HoRollItemCache, which the getters cast and
     * read.
     */
    HoRollItem hoRollItem;

    public HoRollModel(NodeModelDelegate node, HoRolls container, sStsRollItem item) {
        super(node, container, node.getChildDebug(HoRollModel.class));
        hoRollItem = new HoRollItem(node, "HoRollModel::getHoRollItem");

        // Seeding the cache here means the values from discovery are served until the next update.
        setValueExternally(item);
    }

    public ObjectType getObjectType() {
        return ObjectType.ObjectStsRoll;
    }

    private void setValueExternally(sStsRollItem item) {
        hoRollItem.setValueExternally(new HoRollItemCache(item));
        // The cache constructor takes its index from the item, but later refetches in
        // HoRollItem.getValue use this outer connectionIndex field.
        connectionIndex = item.connectionIndex;
    }

    public class HoRollItem extends CachedValue {

        public HoRollItem(NodeModelDelegate node, String detail) {
            super(node, detail);
        }

        protected Object getValue() throws UserException {
            // Fetches the roll again by the outer connectionIndex; a failed lookup surfaces as a
            // UserException to whoever calls get.
            return new HoRollItemCache(getSonetFactoryRef().getStsRoll(connectionIndex));
        }

        /**
         * Empty, so setting this value has no remote effect; the roll cannot be changed through
         * it.
         */
        protected void setValue(Object arg) throws UserException {
        }
    }

    /**
     * Throws IllegalStateException, carrying the UserException as its cause, when the fetch fails.
     */
    private HoRollItemCache getRollItemCache() {
        try {
            return (HoRollItemCache) hoRollItem.get();
        } catch (UserException ex) {
            throw new IllegalStateException("Roll fetch failed for connection index " + connectionIndex, ex);
        }
    }

    protected void updateLocal() {
        // The roll cache is updated first, then the base-class state.
        hoRollItem.update();
        super.updateLocal();
    }

    /**
     * Snapshot of one roll item, with path definitions and circuit ids turned into model objects
     * when it is built.
     */
    protected class HoRollItemCache {

        sStsRollItem rollItemSrc;
        IHoPathDefModel rollPath;
        IHoPathDefModel rollFromPath;
        IHoPathDefModel rollToPath;
        ICircuitId rollFromCircuit;
        ICircuitId rollToCircuit;
        eRollMode rollMode;
        eRollFinish rollFinish;
        StsRoll rollRef;
        boolean rollValidSignal;
        boolean rollAcknowledge;
        int connectionIndex;
        short circuitRollMode;
        short circuitRollNumber;
        public HoRollItemCache(sStsRollItem item) {
            rollPath = HoPathDefModelFactory.getIHoPathDef(node, item.rollPath);
            rollFromPath = HoPathDefModelFactory.getIHoPathDef(node, item.rollFromPath);
            rollToPath = HoPathDefModelFactory.getIHoPathDef(node, item.rollToPath);
            rollValidSignal = item.rollValidSignal;
            // rollAcknowledge comes from the item's rollControlled flag and is what isAcknowledged
            // returns.
            rollAcknowledge = item.rollControlled;
            rollMode = item.rollMode;
            rollFinish = item.rollFinish;
            connectionIndex = item.connectionIndex;
            // The from-circuit comes from the node's current connection model for this index, not
            // from the item, while the to-circuit is built from the item's newCircuitId.
            rollFromCircuit = node.getConnectionModels().findHoConnectionModel(connectionIndex).getCircuitId();
            rollToCircuit = CircuitIdFactory.getICircuitId(item.newCircuitId);
            rollRef = item.rollRef;
            // circuitData supplies both the circuit roll mode and the number of circuit rolls.
            circuitRollMode = item.circuitData.circuitRollMode;
            circuitRollNumber = item.circuitData.numCircuitRolls;
        }
    }
    
    public boolean isValidRoll(){
        // A failed fetch counts as invalid here instead of throwing, because getRollReference
        // turns it into null.
        if(getRollReference() == null)
            return false;
        return true;
    }
    public int getConnectionIndex() {
        return connectionIndex;
    }

    protected Roll getRollReference() {
        try {
            // Unlike the other getters, a fetch failure gives null here rather than an
            // IllegalStateException.
            return ((HoRollItemCache) hoRollItem.get()).rollRef;
        } catch (UserException ex) {
            return null;
        }
    }
    
    public int getRollMode() {
        // The enum is returned as its integer value; getRollFinish does the same.
        return getRollItemCache().rollMode.value();
    }

    public int getRollFinish() {
        return getRollItemCache().rollFinish.value();
    }

    public boolean getRollValidSignal() {
        return getRollItemCache().rollValidSignal;
    }

    public boolean isAcknowledged() {
        return getRollItemCache().rollAcknowledge;
    }

    public IHoPathDefModel getRollPath() {
        return getRollItemCache().rollPath;
    }

    public IHoPathDefModel getRollFromPath() {
        return getRollItemCache().rollFromPath;
    }

    public IHoPathDefModel getRollToPath() {
        return getRollItemCache().rollToPath;
    }

    public ICircuitId getRollFromCircuit() {
        return getRollItemCache().rollFromCircuit;
    }

    public ICircuitId getRollToCircuit() {
        return getRollItemCache().rollToCircuit;
    }
    public short getCircuitRollNumber() {
        return getRollItemCache().circuitRollNumber;
    }
    public short getCircuitRollMode() {
        return getRollItemCache().circuitRollMode;
    }
    public void dispose() {
        // The roll cache is released before the base class disposes.
        hoRollItem.dispose();

        super.dispose();
    }
    public void destroy() {
        super.destroy();
    }
}
