/*
 * Caches the per-interface attributes of one interface model and fetches each one from the remote
 * interface reference, keyed by this state's index. Each attribute is an inner cached-value class.
 * Its getValue reads through the reference returned by getIfRef, and its setValue, where one is
 * defined, writes back through it. The constructor creates all nine values against the model's
 * node delegate and then links the state to the model, which is what makes getIfRef non-null.
 * Incoming attribute events arrive through updateAttributes, which either patches the cached
 * service state in place or marks the state updated.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.General;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.model.event.AttributeValue;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;

import org.omg.CORBA.UserException;

/**
 * Holds the cached attributes of an InterfaceModel (alias, info, layer indexes and ALS settings),
 * each loaded on demand from the interface reference.
 */
public class InterfaceAttrs extends AbstractPersistableModelState {
    // members
    private HigherLayerIndexes higherLayerIndexes;
    private LowerLayerIndexes lowerLayerIndexes;
    private Alias alias;
    private Info info;
    private IsALSSupported isALSSupported;
    private ALSMode alsMode;
    private ALSRecoveryInt alsRecoveryInt;
    private ALSPulseWidth alsPulseWidth;
    private HasLaserBeenShutdown hasLaserBeenShutdown;

    /**
     * Creates the cached values and, if a model is given, links this state to it.
     */
    public InterfaceAttrs(InterfaceModel ifModel) {
        // A null model yields a null node delegate, which every cached value below receives
        // unchanged.
        NodeModelDelegate nmd = (NodeModelDelegate)(ifModel == null ? null : ifModel.getNodeModel());

        // instantiate all the members, setting the client prop id for each
        alias = new Alias(nmd, "InterfaceModel.alias");
        info = new Info(nmd, "InterfaceModel.info");
        higherLayerIndexes = new HigherLayerIndexes(nmd, "InterfaceModel.higherLayerIndexes");
        lowerLayerIndexes = new LowerLayerIndexes(nmd, "InterfaceModel.lowerLayerIndexes");
        // The ALS values take the attribute name first and the delegate second, the reverse of the
        // four above, and their names carry no InterfaceModel prefix.
        isALSSupported = new IsALSSupported("isALSSupported", nmd);
        alsMode = new ALSMode("alsMode", nmd);
        alsRecoveryInt  = new ALSRecoveryInt("alsRecoveryInt", nmd);
        alsPulseWidth  = new ALSPulseWidth("alsPulseWidth", nmd);
        hasLaserBeenShutdown = new HasLaserBeenShutdown("hasLaserBeenShutdown", nmd);

        if (ifModel != null) {
            // Linking needs the persist type that the model assigns to this particular state.
            int persistType = ifModel.getModelType(this);
            _linkModel(persistType, ifModel);
        }
    }

    /**
     * With no model linked, getIFModel and getIfRef yield null.
     */
    public InterfaceAttrs() {
        this(null);
    }

    InterfaceModel getIFModel() {
        return (InterfaceModel)getModel();
    }

    /**
     * Every cached value below reaches the remote interface through this reference, so it depends
     * on the state being linked.
     */
    General getIfRef() {
        InterfaceModel ifModel = getIFModel();
        return ifModel == null ? null : ifModel.getIfRef();
    }

    Alias getAlias() {
        return alias;
    }

    Info  getInfo() {
        return info;
    }

    HigherLayerIndexes getHigherLayerIndexes() {
        return higherLayerIndexes;
    }

    LowerLayerIndexes  getLowerLayerIndexes() {
        return lowerLayerIndexes;
    }

    IsALSSupported getIsALSSupported() {
        return isALSSupported;
    }

    ALSMode getAlsMode() {
        return alsMode;
    }

    ALSRecoveryInt getAlsRecoveryInt() {
        return alsRecoveryInt;
    }

    ALSPulseWidth getAlsPulseWidth() {
        return alsPulseWidth;
    }

    HasLaserBeenShutdown getHasLaserBeenShutdown() {
        return hasLaserBeenShutdown;
    }

    /**
     * Each attribute named 0 writes the new service state into the cached Info. Every other name
     * calls update(gennum) once, so a list with names 0, 5 and 7 patches Info once and calls
     * update twice. indicateWriteAccess runs once after the loop, and that call also covers the
     * Info write.
     */
    protected void updateAttributes(ArrayList attrs, long gennum) {
        Iterator iter = attrs.iterator();
        while (iter.hasNext()) {
            AttributeValue attrval = (AttributeValue)iter.next();
            switch (attrval.getName()) {
                case 0: // service state
                    getInfo().setValueExternally(attrval);
                    break;
                default:
                    update(gennum);
            }
        }

        indicateWriteAccess(gennum);
    }

    /**
     * The two layer-index values are refused here, while every other cached value is permitted.
     */
    protected boolean permitPcvUpdate(PersistableCachedValue pcv) {
        return pcv != higherLayerIndexes && pcv != lowerLayerIndexes;
    }

    private class LowerLayerIndexes extends LayerIndexes {
        public LowerLayerIndexes(NodeModelDelegate nmd, String clientPropId) {
            super(nmd, clientPropId);
        }

        protected Object getValue() throws UserException {
            // Asks the interface reference for the lower layers of the interface at this state's
            // index.
            return getIfRef().getLowerLayer(InterfaceAttrs.this.getIndex());
        }
    }

    private class HigherLayerIndexes extends LayerIndexes {
        public HigherLayerIndexes(NodeModelDelegate nmd, String clientPropId) {
            super(nmd, clientPropId);
        }

        protected Object getValue() throws UserException {
            return getIfRef().getHigherLayer(InterfaceAttrs.this.getIndex());
        }
    }

    private abstract class LayerIndexes extends AccessCountPersistableCachedValue {
        public LayerIndexes(NodeModelDelegate nmd, String clientPropId) {
            super(nmd, clientPropId);
        }

        /**
         * Copies the cached array element by element, so the caller gets its own int[] rather than
         * the cached one; for example, a cached {3, 7} comes back as a new {3, 7}.
         */
        protected  Object cloneValue() {
            int[] values = (int[])value;
            int[] clone = new int[values.length];
            for ( int i = 0; i < values.length; ++i ) clone[i] = values[i];
            return clone;
        }

        protected void setValue(Object o) throws UserException {
            // this attribute is not settable
        }

        protected Class getObjectClass() { return int[].class; }
    }

    private class Info extends AccessCountPersistableCachedValue {
        public Info(NodeModelDelegate nmd, String clientPropId) {
            super(nmd, clientPropId);
        }

        protected Object getValue() throws UserException {
            // Fetches the full interface record; with debugging on, its descr field is logged.
            Object retobj = getIfRef().getInfo(InterfaceAttrs.this.getIndex());
            SDebug db = InterfaceAttrs.this.getDb();
            if ( db.on() ) db.println(new StringBuffer().append("Info.getValue(").append(((sInterface)retobj).descr).append(")").toString());
            return retobj;
        }

        /**
         * Rebuilds the record with a fresh physAddr byte array, while every other field is passed
         * to the constructor as is; returns null when nothing is cached.
         */
        protected  Object cloneValue() {
            sInterface ret = null;

            if ( value != null ) {
                sInterface sval = (sInterface)value;
                byte [] physClone = new byte[sval.physAddr.length];
                for ( int i = 0; i < sval.physAddr.length; ++i ) physClone[i] = sval.physAddr[i];

                ret = new sInterface(sval.ifType, sval.name, sval.descr, sval.ifSpeed,
                    sval.connectorPresent, sval.portEntity, sval.operStatus, sval.adminState,
                    sval.lastChange, physClone, sval.ifMtu, sval.slotNumber, sval.portNumber,
                    sval.muxIndex, sval.ainsSoakTime, sval.serviceState, sval.facLoopbackAIS,
                    sval.termLoopbackAIS, sval.shelfId);
            }

            return ret;
        }

        protected void setValueExternally(AttributeValue attrval) { /* other attributes are ignored */
            // Only attribute name 0 is handled, and it updates the cached record in place rather
            // than refetching it.
            switch (attrval.getName()) {
                case 0: { // service state
                    sInterface info;
                    // Locks this cached value so the service state is written without racing other
                    // access to value; if value is not loaded yet, the next load fetches it fresh.
                    synchronized (this) {
                        info = (sInterface)this.value;
                        if (info != null) {
                            info.serviceState = (sServiceState)attrval.getValue();
                        }
                    }
                    // write access is indicated in updateAttributes
                    break;
                }
            }
        }

        protected Class getObjectClass() { return sInterface.class; }
    }

    private class Alias extends AccessCountPersistableCachedValue {
        public Alias(NodeModelDelegate nmd, String clientPropId) {
            super(nmd, clientPropId);
        }

        protected Object getValue() throws UserException {
            Object retobj = getIfRef().getAlias(InterfaceAttrs.this.getIndex());
            SDebug db = InterfaceAttrs.this.getDb();
            if ( db.on() ) db.println(new StringBuffer().append("Alias.getValue(").append((String)retobj).append(")").toString());
            return retobj;
        }

        /**
         * Logs when debugging is on, then writes the new alias through the interface reference;
         * obj must be a String.
         */
        protected void setValue(Object obj) throws UserException {
            SDebug db = InterfaceAttrs.this.getDb();
            if ( db.on() ) db.println(new StringBuffer().append("Alias.setValue(").append((String)obj).append(")").toString());
            getIfRef().setAlias(InterfaceAttrs.this.getIndex(), (String)obj);
        }

        protected Class getObjectClass() { return String.class; }
    }

    /**
     * Defines no setValue here, unlike the ALS mode, recovery interval and pulse width values.
     */
    private class IsALSSupported extends AccessCountPersistableCachedValue {
        public IsALSSupported(String attrName, NodeModelDelegate nmd) {
            super(nmd, attrName);
        }

        protected Object getValue() throws UserException {
            // Boxes the primitive result so the cached value is a Boolean, matching
            // getObjectClass.
            Object retobj = new Boolean(getIfRef().isALSSupported(InterfaceAttrs.this.getIndex()));
            return retobj;
        }

        protected Class getObjectClass() { return Boolean.class; }
    }

    private class ALSMode extends AccessCountPersistableCachedValue {
        public ALSMode(String attrName, NodeModelDelegate nmd) {
            super(nmd, attrName);
        }

        protected Object getValue() throws UserException {
            return getIfRef().getALSMode(InterfaceAttrs.this.getIndex());
        }

        protected void setValue(Object obj) throws UserException {
            // obj must be an eALSMode, the class that getObjectClass reports.
            getIfRef().setALSMode(InterfaceAttrs.this.getIndex(), (eALSMode)obj);
        }

        protected Class getObjectClass() { return eALSMode.class; }
    }

    private class ALSRecoveryInt extends AccessCountPersistableCachedValue {
        public ALSRecoveryInt(String attrName, NodeModelDelegate nmd) {
            super(nmd, attrName);
        }

        protected Object getValue() throws UserException {
            // Boxes the short interval as a Short; setValue below unboxes it the same way, so obj
            // must be a Short.
            Object retobj = new Short(getIfRef().getALSRecoveryInterval(InterfaceAttrs.this.getIndex()));
            return retobj;
        }

        protected void setValue(Object obj) throws UserException {
            getIfRef().setALSRecoveryInterval(InterfaceAttrs.this.getIndex(), ((Short)obj).shortValue());
        }

        protected Class getObjectClass() { return Short.class; }
    }

    private class ALSPulseWidth extends AccessCountPersistableCachedValue {
        public ALSPulseWidth(String attrName, NodeModelDelegate nmd) {
            super(nmd, attrName);
        }

        protected Object getValue() throws UserException {
            // Reads through the recovery pulse width call of the interface reference and boxes the
            // result as a Short.
            return new Short(getIfRef().getALSRecoveryPulseWidth(InterfaceAttrs.this.getIndex()));
        }

        protected void setValue(Object obj) throws UserException {
            getIfRef().setALSRecoveryPulseWidth(InterfaceAttrs.this.getIndex(), ((Short)obj).shortValue());
        }

        protected Class getObjectClass() { return Short.class; }
    }

    private class HasLaserBeenShutdown extends AccessCountPersistableCachedValue {
        public HasLaserBeenShutdown(String attrName, NodeModelDelegate nmd) {
            super(nmd, attrName);
        }

        protected Object getValue() throws UserException {
            // Boxes the reported shutdown flag as a Boolean; as with IsALSSupported, no setValue
            // is defined here.
            Object retobj = new Boolean(getIfRef().hasLaserBeenShutdown(InterfaceAttrs.this.getIndex()));
            return retobj;
        }

        protected Class getObjectClass() { return Boolean.class; }
    }

    public static int getCookie() { return 0x0001;  }
}
