package sellatix.cms.model;

import sellatix.util.ISequenceNumberConstants;
import sellatix.util.SDebug;

/**
 * Batches modified interface model states and flushes them through PersistableModel.batchFlush;
 * also performs pending deletions.
 */
public class InterfaceLRUHandler extends LRUManager.AbstractLRUObjectHandler {
    /**
     * The batch array has a fixed length of BATCH_SIZE, reused across flushes.
     */
    static final int BATCH_SIZE = IModelPersistenceConstants.BATCH_SIZE;

    private static final Long UNINITIALIZED_SEQ_NUM_OBJ = ISequenceNumberConstants.UNINITIALIZED_SEQ_NUM_OBJ;
    private static ModelSingletonCollection InterfaceLRUHandlerSingletons;

    private StateBatchInfo[] batch = new StateBatchInfo[BATCH_SIZE];
    private int batchIndex;

    private InterfaceLRUHandler() {
        for ( int i = 0; i < batch.length; ++i ) batch[i] = new StateBatchInfo();
    }

    /**
     * One handler per node model delegate, created on first request; synchronized so two threads
     * never create two handlers for the same delegate.
     */
    public static synchronized InterfaceLRUHandler instance(NodeModelDelegate nmd) {
        if ( InterfaceLRUHandlerSingletons == null ) InterfaceLRUHandlerSingletons = ModelSingletonCollection.getMSCInstanceByName("InterfaceLRUHandler");

        InterfaceLRUHandler lruHndlr = (InterfaceLRUHandler)InterfaceLRUHandlerSingletons.get(nmd);
        if ( lruHndlr == null ) {
            InterfaceLRUHandlerSingletons.add(nmd, lruHndlr = new InterfaceLRUHandler());
        }

        return lruHndlr;
    }

    /**
     * @param modifiedObject a model state to flush, a DeletionToken, or null for the end of an LRU management cycle
     * @param sequenceNumber the sequence number of the modifiedObject
     */
    public int handleLRUObject(Object modifiedObject, Long sequenceNumber) {
        if ( modifiedObject == null ) {
            // A null object is the end-of-cycle signal only when paired with the uninitialized
            // sequence number object; the check compares identity, not value. Any other null
            // returns 1 as an error.
            if ( sequenceNumber != UNINITIALIZED_SEQ_NUM_OBJ ) {
                db.println("warning: handleLRUObject was passed a null");
                SDebug.printStackTrace(new Exception());
                return 1;
            }

            if ( db.isFinerEnabled() ) db.finer("got the 'end of LRU management cycle' signal");
            processBatchIfNeeded(null);

            return 0;
        }

        int ret = 0;
        if ( modifiedObject instanceof AbstractPersistableModelState ) {
            AbstractPersistableModelState modifiedState = (AbstractPersistableModelState)modifiedObject;
            // if the state associates with a model, flush
            PersistableModel model = modifiedState.getModel();
            // A state whose model is gone is only logged and not flushed.
            if ( model != null ) {
                int persistType = model.getModelType(modifiedState);
                if ( db.on() )
                    db.println(new StringBuffer().append("preparing to flush: ").append(modifiedState.displayid()).append(" - ").append(persistType).append("/")
                               .append(sequenceNumber == UNINITIALIZED_SEQ_NUM_OBJ ? "uninit" : sequenceNumber.toString()).toString());

                // The slot at batchIndex is filled before processBatchIfNeeded advances the index.
                StateBatchInfo sbinfo = batch[batchIndex];
                sbinfo.init(persistType, sequenceNumber, model);

                processBatchIfNeeded(sbinfo);
            } else {
                if ( db.on() ) db.println(new StringBuffer().append("disassociated IF model state: ").append(modifiedState.displayid()).toString());
            }
        } else if ( modifiedObject instanceof DeletionToken ) {
            // flush pending states before deleting
            processBatchIfNeeded(null);

            DeletionToken dtok = (DeletionToken)modifiedObject;
            try {
                dtok.delete();
            } catch (PersistenceException ex) {
                if ( db.on() ) db.println(new StringBuffer().append("deletion error: " + ex.getMessage()).append(" for ").append(dtok).toString());
            }
        } else if ( modifiedObject != null ) {
            if ( db.on() ) db.println(new StringBuffer().append("attempting to handle unknown type: ").append(modifiedObject.getClass().getName()).toString());
        }
        return ret;
    }

    /** Adds the given info to the batch and flushes the batch when full or at the end of a cycle (null). */
    private void processBatchIfNeeded(StateBatchInfo sbinfo) {
        // add the completed info
        if ( sbinfo != null && batchIndex < batch.length ) batchIndex += 1;

        // Flushes when the batch is full, or at end of cycle if anything is pending; an
        // end-of-cycle signal with an empty batch does nothing.
        if ( (sbinfo == null && batchIndex > 0) // null for "end of LRU management cycle" signal
                || batchIndex == batch.length ) {
            if ( db.on() ) {
                int count = 0;
                // Counts entries not marked doSkip, only for the debug message.
                for ( int i = 0; i < batch.length; ++i ) if ( batch[i].doSkip == false ) count += 1;
                db.println("batch of size: " + count + " flushed");
            }

            PersistableModel.batchFlush(batch);
            // clear all
            for ( int i = 0; i < batchIndex; ++i ) batch[i].clear();
            batchIndex = 0;
        }
    }

    private static SDebug db = new SDebug("InterfaceLRUHandler");
}
