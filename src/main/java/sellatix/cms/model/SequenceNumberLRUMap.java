/*
 * Keeps a QueuedSequenceNumberAdjuster in step with what the map holds. enqueued records a
 * sequence number under its slot number, dequeued removes it and returns the number the adjuster
 * reports as persisted, and requeued moves an entry whose number has changed. Model states take
 * their slot number from their model, cast to ISlotNumAccessor, while deletion tokens carry their
 * own; any other object type is only logged. The Long object UNINITIALIZED_SEQ_NUM_OBJ marks an
 * absent sequence number and is recognised by reference identity, not by value.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;
import sellatix.util.TimeLRUMap;

/**
 * A SequenceNumberLRUMap extends the base class version to provide special
 * handling for AbstractPersistableModelState and DeletionToken objects.
 * As these objects are enqueued, dequeued and requeued, their sequence
 * numbers are passed per slot number to a QueuedSequenceNumberAdjuster,
 * which keeps track of the sequence numbers still outstanding in the map.
 */
public class SequenceNumberLRUMap extends TimeLRUMap
{
    /**
     * Per-slot record of the sequence numbers still held in the map; every call to it here goes
     * through enqueued or the private dequeue helper.
     */
    private QueuedSequenceNumberAdjuster adjuster = new QueuedSequenceNumberAdjuster();
    
    private final static long UNINITIALIZED_SEQ_NUM = -1;
    
    public SequenceNumberLRUMap(int initialCapacity, SDebug db)
    {
        super(initialCapacity, db);
    }
    
    protected void enqueued(Object o)
    {
        if (o instanceof AbstractPersistableModelState)
        {
            AbstractPersistableModelState mState = (AbstractPersistableModelState)o;
            Long seqNum = mState.getSequenceNumber();
            // A model state whose model is null is only logged and never reaches the adjuster,
            // since no slot number can be read from it.
            ISlotNumAccessor model = (ISlotNumAccessor)mState.getModel();
            if(model != null)
            {
                short slotNum = model.getSlotNum();
                // The log line is skipped for the sentinel number, but the adjuster still receives
                // the enqueue.
                if (db!=null && db.on() && seqNum!=UNINITIALIZED_SEQ_NUM_OBJ)
                    db.println("enqueue of I/F state: " + slotNum + "/" +
                        display(seqNum) + " - " + o);
                adjuster.enqueue(seqNum, slotNum);
            }
            else
            {
                if (db!=null && db.on())
                    db.println("(no) enqueue of I/F state w/ null model: " + o);
            }
        }
        else if (o instanceof DeletionToken)
        {
            DeletionToken token = (DeletionToken)o;
            Long seqNum =  token.getSequenceNumber();
            short slotNum = token.getSlotNum();
            if (db!=null && db.on())
                db.println("enqueue of deletion token: " + slotNum + "/" +
                    display(seqNum));
            adjuster.enqueue(seqNum, slotNum);
        }
        else if(o != null)
        {
            if (db!=null && db.on())
                db.println("(enqueue) unhandled object of type: " +
                    o.getClass().getName());
        }
    }
    
    public Long dequeued(Object o)
    {
        // Passing the sentinel makes the two-argument form use the object's own current sequence
        // number.
        return dequeued(o, UNINITIALIZED_SEQ_NUM_OBJ);
    }
    
    /**
     * The explicit seqNum lets requeued remove an entry under the number it was first enqueued
     * with. For a model state with a null model, the result is the given number, or the object's
     * own number if the sentinel was given; for other types it is the given seqNum unchanged.
     */
    protected Long dequeued(Object o, Long seqNum)
    {
        Long persistedSeqNum = seqNum;
        if (o instanceof AbstractPersistableModelState)
        {
            AbstractPersistableModelState mState = (AbstractPersistableModelState)o;
            if (persistedSeqNum==UNINITIALIZED_SEQ_NUM_OBJ)
                persistedSeqNum = mState.getSequenceNumber();
            ISlotNumAccessor model = (ISlotNumAccessor)mState.getModel();
            if (model != null)
            {
                short slotNum = model.getSlotNum();
                Long origSeqNum =  persistedSeqNum;
                persistedSeqNum = dequeue(persistedSeqNum, slotNum);
                
                if (db!=null && db.on())
                    db.println(slotNum + " - dQ seq #: " + display(origSeqNum) +
                    " / persist seq #: " + display(persistedSeqNum) +
                    " - " + o);
            }
        }
        else if (o instanceof DeletionToken)
        {
            DeletionToken token = (DeletionToken)o;
            if (persistedSeqNum==UNINITIALIZED_SEQ_NUM_OBJ)
                persistedSeqNum = token.getSequenceNumber();
            short slotNum = token.getSlotNum();
            Long origSeqNum =  persistedSeqNum;
            persistedSeqNum = dequeue(persistedSeqNum, slotNum);
            if (db!=null && db.on())
                db.println(slotNum + " - deletion dQ seq #: " + display(origSeqNum) +
                    " / persist seq #: " + display(persistedSeqNum));
        }
        else if(o != null)
        {
            if (db!=null && db.on())
                db.println("(deque) unhandled object of type: " +
                    o.getClass().getName());
        }
        return persistedSeqNum;
    }
    
    private Long dequeue(Long seqNum, short slotNum)
    {
        // Only IllegalArgumentException is caught; any other exception from the adjuster reaches
        // the caller.
        Long persistedSeqNum = UNINITIALIZED_SEQ_NUM_OBJ;
        try {
            persistedSeqNum = adjuster.dequeue(seqNum, slotNum);
        } catch (IllegalArgumentException ex) {
            // The adjuster rejected the dequeue; the persisted sequence
            // number is reported as uninitialized.
            if (db!=null && db.on())
                db.println("dequeue skipped for " +
                    display(seqNum) + " / " +
                    slotNum);
        }
        
        return persistedSeqNum;
    }
    
    /**
     * Only model states are handled here, and nothing happens when the number is unchanged or has
     * become the sentinel.
     */
    protected void requeued(Object o, Long oldSeqNum)
    {
        if (o instanceof AbstractPersistableModelState)
        {
            AbstractPersistableModelState mState = (AbstractPersistableModelState)o;
            Long seqNum = mState.getSequenceNumber();
            if(!seqNum.equals(oldSeqNum) && seqNum!=UNINITIALIZED_SEQ_NUM_OBJ)
            {
                if (db!=null && db.on())
                    db.println("requeue: " + 
                        display(seqNum) + "/" + display(oldSeqNum) + " - " + o);
                // The old number is removed before the new one is added; for example a state
                // moving from 41 to 57 first dequeues 41 and then enqueues 57 under the same slot,
                // so the adjuster ends up holding 57 alone.
                dequeued(o,oldSeqNum);
                enqueued(o);
            }
        }
    }
    
    public String prettyString(String indent)
    {
        return adjuster.prettyString(indent);
    }
    
    private static String display(Long seqNum)
    {
        return (seqNum == UNINITIALIZED_SEQ_NUM_OBJ ? "uninit" :
            seqNum.toString());
    }
}
