/*
 * Keeps a model's attribute state objects in memory only while they are in use. retrieveAttrs
 * returns the state already linked for a model type. Failing that, it loads the state through the
 * persistence strategy or builds an initial value, and links it. Accesses are recorded in a
 * time-ordered LRU map held by an LRUManager. flush and batchFlush save the state and, once the
 * save succeeds, unlink it so the next retrieval reloads it. _linkState keeps the model-to-state
 * and state-to-model links in step. A byte of flag bits holds per-model flags: bit 0 is the
 * deleted flag, and subclasses get bits 1 to 7.
 */
package sellatix.cms.model;

import sellatix.cms.model.persistence.CORBAStreamer;
import sellatix.util.ISequenceNumberConstants;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TimeLRUMap;
import sellatix.util.id.INetwideModelIdentity;
import sellatix.util.id.ModelIdentityFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class PersistableModel extends Model implements IModelStateFactory {
    /**
     * Preferences node and key read by getLRUManager; when the boolean is true, startWork is
     * called on the manager at every lookup, and it defaults to false.
     */
    private static final String PREFS_LRU_MANAGER = "ctc.model.persist.lrumanager";
    private static final String PREFS_LRU_MANAGER_SELFSTART = "selfstart";
    /**
     * Empty typed array handed to List.toArray in addAttrFields so that the result comes back as a
     * Field[] instead of an Object[].
     */
    private static final Field[] FieldArrayTemplate = new Field[0];

    /**
     * Sentinel -1 plays two roles: a cookie asking getAttrs for the most specific state, and a
     * model type that has no identity, which flush, batchFlush and getNetwideModelIdentity refuse
     * to persist.
     */
    public static final int MOST_SPECIFIC_CLASS_COOKIE = -1;

    /**
     * Access time that carries no sequence number; indicateAccess(attrs) passes it, and
     * deleteAllState returns right after setting the deleted bit when given it.
     */
    public static final long		UNINITIALIZED_SEQ_NUM = -1L;
    public static final Long		UNINITIALIZED_SEQ_NUM_OBJ = ISequenceNumberConstants.UNINITIALIZED_SEQ_NUM_OBJ;

    /**
     * Bit 0 of state is the deleted flag, set by deleteAllState and read by wasNeDeleted; it sits
     * below the range subclasses may use.
     */
    protected static final int	NE_DELETED_STATE_BIT_INDEX		= 0;

    /**
     * Eight flag bits, so valid indexes are 0 to 7; setting bit 7 makes the byte negative, which
     * the masks below still handle correctly.
     */
    protected byte state = 0;

    protected PersistableModel(SDebug d) { super(d); }

    /**
     * Subclass bits start at 1 because bit 0 is reserved for the deleted flag.
     */
    protected static int getLowestStateBitIndexAvailable() { return 1; }
    protected static final int getHighestStateBitIndexAvailable() { return 7; }

    /**
     * Range check first, so a subclass passing its own lowest index can never touch bits below it;
     * for example, lowestBit 1 rejects bit 0.
     */
    protected boolean isStateBit(int bit, int lowestBit) { 
        checkStateBitIndex(bit, lowestBit); 
        return _isStateBit(bit);
    }
    protected void setStateBit(int bit, int lowestBit, boolean value) { 
        checkStateBitIndex(bit, lowestBit); 
        _setStateBit(bit, value);
    }

    /**
     * Rejects indexes outside lowestBit to 7; for example, bit 8 with lowestBit 1 throws with the
     * message "bit index must be in the range: 1-7".
     */
    protected final void checkStateBitIndex(int bit, int lowestBit) {
        int highestPossible = getHighestStateBitIndexAvailable();
        if ((bit < lowestBit) || (bit > highestPossible))
            throw new ArrayIndexOutOfBoundsException(
                new StringBuffer().append("bit index must be in the range: ").append(lowestBit).append("-").append(highestPossible).toString()
            );
    }

    // Private (instead of protected) so that subclasses can't
    // call state-bit methods without the checks in place above.
    private boolean _isStateBit(int bit) { return ((state & (1 << bit)) != 0); }
    // See note in _isStateBit(int).
    private void _setStateBit(int bit, boolean value) {
        // Setting ORs in the mask and clearing ANDs with its complement; the compound assignment
        // narrows back to byte, keeping the low 8 bits, so 1<<7 = 128 sets the sign bit as
        // intended.
        if (value) { state |= (1 << bit); }
        else { state &= (~(1 << bit)); }
    }

    /**
     * Subclass storage of the state linked per model type; the retrieval, flush and link logic
     * here reads and replaces links only through this pair.
     */
    protected abstract AbstractPersistableModelState getAttrs(int modelType, int cookie);
    protected abstract void setAttrs(int modelType, AbstractPersistableModelState attrs);

    /**
     * Tells which model type a state belongs to; _linkState calls it when both type and cookie are
     * MOST_SPECIFIC_CLASS_COOKIE.
     */
    protected abstract int getModelType(AbstractPersistableModelState rawState);

    /**
     * Builds a fresh in-memory state, used when nothing is linked and persistence returns nothing
     * or fails.
     */
    protected abstract AbstractPersistableModelState createInitialStateValue(int modelType, int cookie);
    /**
     * Handler passed, with the node delegate and the map class, to LRUManager.getInstance.
     */
    protected abstract LRUManager.LRUObjectHandler getHandler();

    /**
     * Hook: when it returns false, flush and batchFlush skip that type and leave its state linked.
     */
    protected boolean canBePersisted(int modelType) { return true; }

    /**
     * Links the new value and records a read access before returning. The return value is re-read
     * through getAttrs, so it is whatever the link actually stored for that type and cookie.
     */
    private AbstractPersistableModelState _createInitialState(int modelType, int cookie) {
        AbstractPersistableModelState initial = createInitialStateValue(modelType, cookie);
        _linkState(modelType, cookie, initial); // The initial model state value should be linked.
        indicateAccess(modelType);
        return getAttrs(modelType, cookie);
    }
    private AbstractPersistableModelState _createInitialState(int modelType) { return _createInitialState(modelType, MOST_SPECIFIC_CLASS_COOKIE); }
    /**
     * IModelStateFactory entry point; it creates the state with the MOST_SPECIFIC_CLASS_COOKIE
     * cookie.
     */
    public ICORBAStreamable createInitialState(int modelType) { return _createInitialState(modelType); }

    /**
     * Assumes the node model is a NodeModelDelegate; any other type throws ClassCastException.
     */
    protected final NodeModelDelegate getNmd() {
        return (NodeModelDelegate) getNodeModel();
    }
    
    abstract IModelPersistenceStrategy getPersistenceStrategy();

    /**
     * Records a read of the most specific state of the type without a sequence number; a missing
     * state makes it a no-op.
     */
    private void indicateAccess(int modelType) {
        indicateAccess(getAttrs(modelType, MOST_SPECIFIC_CLASS_COOKIE));
    }

    protected final void indicateAccess(AbstractPersistableModelState attrs, long accessTime/*seq id*/) {
        indicateAccess(attrs, accessTime, false);
    }
    /**
     * The state is marked as needing persistence before the access is recorded as a write, so a
     * later flush sees it dirty.
     */
    protected final void indicateWriteAccess(AbstractPersistableModelState attrs, long accessTime/*seq id*/) {
        attrs.setPersistenceNeeded();
        indicateAccess(attrs, accessTime, true);
    }
    /**
     * No-op for a null state or when getLRUManager returns null. The map is fetched under the
     * manager's internal lock, but the state's own indicateAccess runs after that lock is
     * released.
     */
    private final void indicateAccess(AbstractPersistableModelState attrs, long accessTime/*seq id*/, boolean isWriteAccess) {
        if (attrs == null) { return; }

        LRUManager manager = getLRUManager();
        if (manager == null) { return; }

        TimeLRUMap m = null; synchronized (manager.getInternalLock()) { m = manager.getLRU(); }
        attrs.indicateAccess(m, accessTime, isWriteAccess);
    }
    private void indicateAccess(AbstractPersistableModelState attrs) {
        indicateAccess(attrs, UNINITIALIZED_SEQ_NUM);
    }

    /**
     * The identity combines the node id, the model type and this model's index; the sentinel type
     * yields null instead of an identity.
     */
    protected final INetwideModelIdentity getNetwideModelIdentity(int modelType) throws AbstractCmsNoSuchEntityException {
        if (modelType == MOST_SPECIFIC_CLASS_COOKIE) { return null; }
        int nodeId = getNodeModel().getNodeId();
        int modelId = getIndex();
        return ModelIdentityFactory.instance().createNetwideModelIdentity(nodeId, modelType, modelId);
    }
    /**
     * @param 	createIfMissing	If true, a missing state is retrieved from persistence or created
     *							as an initial value; otherwise only an already linked state is returned.
     */
    protected synchronized AbstractPersistableModelState retrieveAttrs(int modelType, int modelSpecificCookie, boolean createIfMissing) {
        // cookie only traces which branch ran and is printed at the end: 0 nothing linked and
        // nothing created, 1 creating, 2 new initial value, 3 loaded, 4 load failed, 6 already
        // linked, 7 encode/decode test ran.
        int cookie=0;
        AbstractPersistableModelState attrs = getAttrs(modelType, modelSpecificCookie);

        try {
            if (attrs == null) {
                if (createIfMissing) {
                    cookie=1;

                    IModelPersistenceStrategy strategy = getPersistenceStrategy();
                    // The identity is requested only when doesGetReallyPersisted allows it;
                    // otherwise _retrieve receives a null id, which is logged when debugging.
                    INetwideModelIdentity id = doesGetReallyPersisted(strategy, modelType) ? getNetwideModelIdentity(modelType) : null;
                    if (id == null) { if (db.on()) db.println(new StringBuffer().append("id was null for modelType: ").append(modelType).append(" - ").append(displayid()).toString()); }
                    try {
                        attrs = AbstractPersistableModelState._retrieve(strategy, id, this);
                        if (attrs == null) {
                            cookie=2;
                            if (db.on()) db.println(new StringBuffer().append("creating new in-memory model state for ").append(displayid()).toString());
                            attrs = createInitialStateValue(modelType, modelSpecificCookie);
                            if (db.on()) db.println(new StringBuffer().append("createInitialStateValue ").append(modelType).append(" - ").append(modelSpecificCookie).append(": ").append(attrs).toString());
                        } else {
                            cookie=3;
                        }
                        // The loaded or newly built state is linked, so the next call takes the
                        // already-linked branch instead of loading again.
                        _linkState(modelType, modelSpecificCookie, attrs);
                    } catch (PersistenceException ex) {
                        // Fall back to an initial in-memory value when persistence fails.
                        cookie=4;
                        // The fallback state is linked as well, so later calls on this model reuse
                        // it rather than retry the failed load.
                        attrs = createInitialStateValue(modelType, modelSpecificCookie);
                        _linkState(modelType, modelSpecificCookie, attrs);
                    }
                }
            } else {
                cookie=6;
                // An already linked state only has its read access recorded, which refreshes its
                // position in the LRU map.
                indicateAccess(attrs);
                // Diagnostic round trip: encode, decode, attach both copies to this model and
                // compare. On a match the decoded copy replaces and is linked in place of the
                // original; on a mismatch only the difference is printed and the original is kept.
                if (IModelPersistenceConstants.DO_ENCODE_DECODE_TEST) {
                    cookie=7;
                    db.println(new StringBuffer().append(displayid()).append(" encode/decode test being run (only failures are printed-out)...").toString());
                    InputStream input = encode(attrs);
                    try {
                        AbstractPersistableModelState decoded = (AbstractPersistableModelState) decode(input, modelType);
                        attrs.setModel(this);
                        decoded.setModel(this);
                        String result = attrs.compare(decoded, true);
                        if (result != null) {
                            db.println(new StringBuffer().append("encode/decode test failed for ").append(attrs.displayid()).append(" with: ").append(result).toString());
                        } else {
                            attrs = decoded;
                            _linkState(modelType, modelSpecificCookie, attrs);
                        }
                    } catch (AbstractCmsNoSuchEntityException ex) {
                    } finally {
                        close(input);
                    }
                }
            }
        } catch (PersistenceException e) {
            // Failures outside the inner catch, such as identity lookup or encoding, are logged,
            // and whatever attrs holds at that point is returned, possibly null.
            db.println(new StringBuffer().append("retrieveAttrs failed: ").append(e).toString());
            SDebug.printStackTrace(e);
        } catch (AbstractCmsNoSuchEntityException e) {
            db.println(new StringBuffer().append("retrieveAttrs failed: ").append(e).toString());
            SDebug.printStackTrace(e);
        }

        if (db.on()) db.println(new StringBuffer().append("retrieveAttrs(").append(cookie).append("): modelType: ").append(modelType).append(" cookie: ").append(modelSpecificCookie).toString());
        return attrs;
    }

    /**
     * Convenience form that loads or creates the state when none is linked.
     */
    protected AbstractPersistableModelState retrieveAttrs(int modelType, int modelSpecificCookie) {
        return retrieveAttrs(modelType, modelSpecificCookie, true);
    }

    /**
     * Hook: returning false makes retrieveAttrs load with a null identity.
     */
    protected boolean doesGetReallyPersisted(IModelPersistenceStrategy strategy, int modelType) {
        return true;
    }

    /**
     * Saves the most specific state of a type. When save returns true, the state is unlinked,
     * freeing it; the next retrieveAttrs reloads it. Deleted models are ignored. Failures are
     * logged only when debugging, and the state stays linked.
     */
    final synchronized void flush(int modelType, long accessTime) {
        if (wasNeDeleted()) { return; }

        AbstractPersistableModelState attrs = getAttrs(modelType, MOST_SPECIFIC_CLASS_COOKIE);
        boolean canBePersisted = false;
        int cookie = 0;
        try {
            // canBePersisted is evaluated only once attrs is non-null and the type is real, so a
            // logged false may mean it was never asked.
            if ((attrs == null) || (modelType == MOST_SPECIFIC_CLASS_COOKIE) || !(canBePersisted = canBePersisted(modelType))) {
                if (db.on()) db.println(new StringBuffer().append("flush NOT done on: ").append(modelType).append("/").append(accessTime).append(" ").append(attrs).append(" ").append(canBePersisted).toString());
            } else {
                if (attrs.save(getPersistenceStrategy(), getNetwideModelIdentity(modelType), accessTime)) {
                    if (db.on()) db.println(new StringBuffer().append(displayid()).append(" and ").append(attrs.displayid()).append(" have been disassociated").toString());
                    _linkState(modelType, MOST_SPECIFIC_CLASS_COOKIE, null);
                }
                else { if (db.on()) db.println(new StringBuffer().append("save NOT done on: ").append(modelType).append("/").append(accessTime).append(" ").append(attrs).append(" ").append(canBePersisted).toString()); }
            }
        } catch (PersistenceException e) {
            if (db.on()) {
                db.println(new StringBuffer().append("flush persistence failed: ").append(e).toString());
                SDebug.printStackTrace(e);
            }
        } catch (AbstractCmsNoSuchEntityException e) {
            if (db.on()) {
                db.println(new StringBuffer().append("flush failed -- non existent model: ").append(e).toString());
                SDebug.printStackTrace(e);
            }
        }
    }

    /**
     * A null batch is ignored. Callers must pass at least one entry, since the recursion reads
     * index 0 unconditionally.
     */
    static final void batchFlush(StateBatchInfo[] batchInfo) {
        if (batchInfo == null) { return; }

        int index = 0;
        batchFlushWithLocking(batchInfo, index);
    }
    /**
     * Recursively acquire  the objects in each position of the array while copying state to a temporary location.
     * After we run through the entire array, save the accumulated state while still holding the object locks.
     */
    private static final boolean batchFlushWithLocking(StateBatchInfo[] batchInfo, int index) {
        // Each recursion level locks one entry's model and fills in its state, id and skip flag,
        // then descends. Every model therefore stays locked until batchSave has run at the last
        // index. Models are locked in array order, and entries with a null model pass through
        // unlocked.
        StateBatchInfo sbi = batchInfo[index];
        int modelType = sbi.modelType;
        Long accessTime = sbi.seqNum;

        PersistableModel lockedModel = sbi.model;
        if (lockedModel != null) {
            synchronized (lockedModel) {
                // A deleted model is flagged rather than dropped, so indexes stay aligned; its
                // monitor is still held until the whole batch returns.
                if (lockedModel.wasNeDeleted()) {
                    sbi.doSkip = true;
                    return _batchFlushWithLocking(batchInfo, index);
                }

                IModelPersistenceStrategy strategy = lockedModel.getPersistenceStrategy();
                AbstractPersistableModelState attrs = lockedModel.getAttrs(modelType, MOST_SPECIFIC_CLASS_COOKIE);
                boolean canBePersisted = false;
                if ((attrs == null) || (modelType == MOST_SPECIFIC_CLASS_COOKIE) || !(canBePersisted = lockedModel.canBePersisted(modelType))) {
                    // An unsaveable entry is only flagged; its state is still recorded and its
                    // identity still computed below.
                    sbi.doSkip = true;
                }
                sbi.state = attrs;
                // A model that no longer exists is skipped; the rest of the batch is still flushed.
                try {
                    sbi.id = lockedModel.getNetwideModelIdentity(modelType);
                } catch (AbstractCmsNoSuchEntityException e) {
                    if (lockedModel.db.on()) {
                        lockedModel.db.println(new StringBuffer().append("flush failed -- non existent model (").append(lockedModel).append("): ").append(e).toString());
                        SDebug.printStackTrace(e);
                    }
                    sbi.doSkip = true;
                }
                // saveDone is the single batchSave result passed back up through every level. One
                // failed batch therefore keeps every state linked, while a success unlinks only
                // entries not flagged to skip.
                boolean saveDone = _batchFlushWithLocking(batchInfo, index);
                if (saveDone && !sbi.doSkip) { 
                    lockedModel._linkState(modelType, MOST_SPECIFIC_CLASS_COOKIE, null);
                }
                else { 
                    if (lockedModel != null) { 
                        if (lockedModel.db.on()) { 
                            lockedModel.db.println(
                                new StringBuffer().append("save NOT done on: ").append(modelType).
                                                   append("/").append(accessTime).append(" ").
                                                   append(attrs).toString()
                            ); 
                        }
                    }
                }
                return saveDone;
            }
        }
        return _batchFlushWithLocking(batchInfo, index);
    }

    /**
     * At the last index, batchSave runs over the whole array. A PersistenceException there is
     * logged through the last entry's model, if any, and reported as false.
     */
    private static final boolean _batchFlushWithLocking(StateBatchInfo[] batchInfo, int index) {
        StateBatchInfo sbi = batchInfo[index];
        boolean saveDone = false;
        if (index == (batchInfo.length - 1)) {
            try {
                saveDone = AbstractPersistableModelState.batchSave(batchInfo);
            } catch (PersistenceException e) {
                if (sbi.model != null) {
                    PersistableModel model = sbi.model;
                    if (model.db.on()) {
                        model.db.println(new StringBuffer().append("flush persistence failed: ").append(e).toString());
                        SDebug.printStackTrace(e);
                    }
                }
            }
        } else {
            // The pre-increment only changes this call's copy of index, moving the recursion to
            // the next entry.
            saveDone = batchFlushWithLocking(batchInfo, ++index);
        }
        return saveDone;
    }

    /**
     * The manager is looked up by node delegate, handler and SequenceNumberLRUMap class; whether
     * it returns null is up to LRUManager.
     */
    private LRUManager _getLRUManager() {
        return LRUManager.getInstance(
            getNmd(), getHandler(), 
            SequenceNumberLRUMap.class
        );
    }

    /**
     * Returns null when the strategy does not persist AbstractPersistableModelState. That makes
     * indicateAccess a no-op and makes _destroy unlink state directly.
     */
    private LRUManager getLRUManager() {
        // If we don't need persistence then why use caching.
        if (!getPersistenceStrategy().doesGetReallyPersisted(AbstractPersistableModelState.class)) { return null; }
        
        LRUManager m = _getLRUManager();
        if ((Preferences.instance().getBoolean(PREFS_LRU_MANAGER, PREFS_LRU_MANAGER_SELFSTART, false)) && (m != null)) { m.startWork(); }
        return m;
    }
    /**
     * Skips the persistence check of getLRUManager, so the manager is finished even when states
     * are not persisted. When debugging, it prints a stack trace to show the caller.
     */
    private final void stopLRUManager() {
        if (db.on()) { db.println("stopLRUManager called"); SDebug.printStackTrace(new Exception()); }
        LRUManager m = _getLRUManager();
        if (m != null) { m.finishWork(); }
    }
    /**
     * The removal runs under the manager's internal lock, the same lock the other LRU map accesses
     * here take.
     */
    void removeFromLRUManager(AbstractPersistableModelState state) {
        LRUManager m = _getLRUManager();
        if (m == null) { return; }
        Object lock = m.getInternalLock();
        synchronized(lock) {
            TimeLRUMap mm = m.getLRU();
            if(mm != null) { mm.removeObj(state); }
        }
    }

    /**
     * Unlike _linkState, it stores the state without updating the state's back-link to this model.
     */
    final void linkState(int modelType, AbstractPersistableModelState state) {
        setAttrs(modelType, state);
    }
    /**
     * With both arguments at the sentinel, the type comes from getModelType. For example, (-1, -1,
     * s) with getModelType(s) = 3 links s as type 3. If the type stays -1, setAttrs(-1, null)
     * clears every link. Otherwise the old state loses its back-link and the new one gains it
     * before storing.
     */
    protected final void _linkState(int modelType, int modelSpecificCookie, AbstractPersistableModelState newState) {
        if ((modelType == MOST_SPECIFIC_CLASS_COOKIE) && (modelSpecificCookie == MOST_SPECIFIC_CLASS_COOKIE)) {
            // Determine exact type of state if possible
            if (newState != null) { modelType = getModelType(newState); }
            if (modelType == MOST_SPECIFIC_CLASS_COOKIE) {
                // Remove all links
                setAttrs(modelType, null);
                return;
            }
        }

        AbstractPersistableModelState oldState = getAttrs(modelType, modelSpecificCookie);  
        // Re-linking the same object returns early, so its back-link is not cleared and set again.
        if (newState == oldState) return;
        if (oldState != null) { oldState.linkModel(null); }	
        if (newState != null) { newState.linkModel(this); }
        setAttrs(modelType, newState);
    }

    /**
     * Removes the persisted record for the type unless the node delegate is destroyed, and only
     * when the strategy persists this model; errors are logged only when debugging.
     */
    protected void delete(int modelType) {
        if (!getNmd().isDestroyed()) {
            try {
                IModelPersistenceStrategy strategy = getPersistenceStrategy();
                if (strategy.doesGetReallyPersisted(this)) {
                    strategy.delete(getNetwideModelIdentity(modelType));
                }
            } catch (PersistenceException e) {
                if (db.on()) db.println(new StringBuffer().append("DB delete failed w/ error: ").append(e).toString());
            } catch (AbstractCmsNoSuchEntityException e) {
                if (db.on()) db.println(new StringBuffer().append("DB delete failed w/ error: ").append(e).toString());
            }
        }
    }

    protected void deleteAllState(Class type, long dependentSupportRequestId) {
        // The deleted bit is set before anything else, so flush and batchFlush skip this model
        // from then on, even on the early return below.
        _setStateBit(NE_DELETED_STATE_BIT_INDEX, true);	// Flag as deleted.

        if (dependentSupportRequestId == UNINITIALIZED_SEQ_NUM) { return; }

        try {
            LRUManager m = _getLRUManager();
            TimeLRUMap mm = null;
            if (m != null) {
                synchronized(m.getInternalLock()) {
                    mm = m.getLRU();
                    if (mm != null) {
                        // With an LRU map present, a deletion token for the request is touched
                        // into it instead of deleting right away.
                        DeletionToken token = createDeletionToken(dependentSupportRequestId);
                        if(token != null) { mm.touch(token); }
                    }
                }
            }

            // Without an LRU to carry a deletion token, delete the persisted index directly.
            if (mm == null) {
                IModelPersistenceStrategy strategy = getPersistenceStrategy();
                if (strategy.doesGetReallyPersisted(type)) {
                    // The index identity is built with model type 0.
                    strategy.deleteIndex(getNetwideModelIdentity(0), dependentSupportRequestId);
                }
            }
        } catch (PersistenceException e) {
            if (db.on()) db.println(new StringBuffer().append("DB delete failed w/ error: ").append(e).toString());
        } catch (AbstractCmsNoSuchEntityException e) {
            if (db.on()) db.println(new StringBuffer().append("DB delete failed w/ error: ").append(e).toString());
        }
    }
    protected abstract DeletionToken createDeletionToken(long dependentSupportRequestId);

    /**
     * Attribute state is disposed before Model.dispose runs.
     */
    protected final void dispose(int modelType) {
        _dispose(modelType);
        super.dispose();
    }
    private void _dispose(int modelType) {
        // cleanup attrs when applicable
        AbstractPersistableModelState attrs = null;
        // createIfMissing is false, so disposal never loads or creates state; only an already
        // linked one is disposed, and it first gets a recorded access.
        if(modelType != MOST_SPECIFIC_CLASS_COOKIE) { attrs = retrieveAttrs(modelType, MOST_SPECIFIC_CLASS_COOKIE, false); }
        if (attrs != null) { attrs.dispose(); }
    }
    protected final void destroy(int modelType) {
        _destroy(modelType);
    }
    /**
     * If the node delegate is missing or destroyed, the LRU manager is finished first. The state
     * is then unlinked unless the LRU map still has this model queued, in which case the link is
     * left for the LRU side to handle; with no manager it is unlinked at once.
     */
    private final void _destroy(int modelType) {
        NodeModelDelegate nmd = getNmd();
        if (((nmd == null) || nmd.isDestroyed())) { stopLRUManager(); }
        LRUManager m = getLRUManager();
        if (m != null) {
            TimeLRUMap mm; synchronized(m.getInternalLock()) { mm = m.getLRU(); }
            if (((mm == null) || !mm.isQueued(this))) {
                _linkState(modelType, MOST_SPECIFIC_CLASS_COOKIE, null);
            }
        } else {
            _linkState(modelType, MOST_SPECIFIC_CLASS_COOKIE, null);
        }
    }

    /**
     * Uses the simple class name plus the index; for example, class a.b.FooModel with index 5
     * gives "FooModel 5".
     */
    protected final String displayid() {
        String n = getClass().getName(); return new StringBuffer().append(n.substring(n.lastIndexOf(".") + 1)).append(" ").append(getIndex()).toString();
    }

    private IStreamer getStreamer() { return CORBAStreamer.instance(); }
    /**
     * Writes the object through the CORBA streamer and wraps the bytes for decode; an IOException
     * or ClassCastException becomes a PersistenceException, and the output is closed again quietly
     * in finally.
     */
    private ByteArrayInputStream encode(Object o) throws PersistenceException {
        ByteArrayInputStream input = null;
        ByteArrayOutputStream os = null;
        IStreamer streamer = getStreamer();
        try {
            os = streamer.write(o);
            os.close();
            byte[] array = os.toByteArray();
            db.display(new StringBuffer().append(displayid()).append(" encode length is: ").append(array.length).toString());
            input = new ByteArrayInputStream(array);
        } catch (IOException e) {
            throw new PersistenceException("encode failed", e);
        } catch (ClassCastException e) {
            throw new PersistenceException("encode failed", e);
        } finally {
            close(os);
        }
        return input;
    }
    /**
     * Reads back with this model and the type's identity. The input is closed in finally, and a
     * close failure there also becomes a PersistenceException, replacing any earlier one.
     */
    private Object decode(InputStream input, int modelType) throws PersistenceException, AbstractCmsNoSuchEntityException {
        Object o = null;
        try {
            IStreamer streamer = getStreamer();
            o = streamer.read(input, this, getNetwideModelIdentity(modelType));
        } catch (IOException ex) {
            throw new PersistenceException("decode failed", ex);
        } catch (ClassNotFoundException ex) {
            throw new PersistenceException("decode failed", ex);
        } finally {
            if (input != null) {
                try { input.close(); } catch (IOException ex) { throw new PersistenceException("decode failed", ex); }
            }
        }
        return o;
    }
    /**
     * Quiet close: null is ignored and an IOException is swallowed.
     */
    private static void close(InputStream is) {
        if (is != null) { try { is.close(); } catch (IOException ex) {} }
    }
    private static void close(OutputStream os) {
        if (os != null) { try { os.close(); } catch (IOException ex) {} }
    }

    /**
     * Returns a mutable list of the fields from ReflectionUtil.getNCVs, so callers can append
     * further fields before converting to an array.
     */
    protected static final List _getAttrFields(Class c) {
        Field[] ncvs = ReflectionUtil.getNCVs(c);
        ArrayList l = new ArrayList(ncvs.length);
        for(int i = 0; i < ncvs.length; ++i) {
            l.add(ncvs[i]);
        }	
        return l;
    }
    protected static final void _addAttrFields(List l, Field[] fs) {
        // A null array counts as empty.
        int size = (fs == null) ? 0 : fs.length;
        for (int i = 0; i < size; ++i) {
            l.add(fs[i]);
        }
    }
    /**
     * Appends to the caller's list in place, then returns the whole list as a Field[].
     */
    protected static final Field[] addAttrFields(List l, Field[] fs) {
        _addAttrFields(l, fs);	
        return (Field[])l.toArray(FieldArrayTemplate);
    }
    /**
     * Reads the field from this model; an access failure yields null, which cannot be told apart
     * from a null value. setAccessible leaves the Field object accessible afterwards.
     */
    public Object getAttrFieldValue(Field field) {
        Object v = null;
        field.setAccessible(true);
        try { v = field.get(this); } 
        catch (IllegalAccessException e) {  }
        return v;
    }
    protected static final Field[] getAttrNcvFields(Class c) { return AbstractPersistableModelState.getNcvFields(c); }

    /**
     * Reads bit 0 directly, because the checked accessors reject indexes below a subclass's range.
     */
    public boolean wasNeDeleted() { return _isStateBit(NE_DELETED_STATE_BIT_INDEX); }

    /**
     * accessTime is ignored; the no-argument update does the work.
     */
    protected void updateLocal(long accessTime/*ignore*/) {
        super.updateLocal();
    }
    
    abstract void allAttributesIndicateWriteAccess(long accessTime);

    //-----------------------------------------------------------------------
    // Diagnostic code
    // Do  not remove please.
    //-----------------------------------------------------------------------
    public void dumpAccessCounts(AbstractPersistableModelState pms) {
    }
}
