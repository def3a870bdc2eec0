package sellatix.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class can be used to simply add items to a Map (but do not
 * use put/remove but use touch/removeObj instead)
 * and this class will automatically tag things with an age.  All remove
 * options use the age to determine when it is ok to automatically remove
 * something.
 *
 * The age capacity is given in units of getResolution() seconds
 * (minutes by default). Keys removed because they are too old are
 * placed on the to-be-processed list.
 *
 * The map grows by expandDelta each time an entry that is not yet too
 * old would otherwise be evicted.
 */
public class TimeLRUMap extends LRUMap {

    /**
     * Decides the size when the map is full: it grows by expandDelta when the entry to evict is
     * not yet too old, so unexpired keys are kept rather than dropped.
     */
    class Resizer implements LRUMap.Resizer {

        public int getNewMaxSize(int currentSize, Object toBeInserted, Object entryToBeDeleted) {
            int newSize = currentSize;
            if (entryToBeDeleted != null) {
                long entrySecs = ((LongHolder)entryToBeDeleted).longValue();
                long currentSecs = timestamp();  
                if (!isTooOld(entrySecs, currentSecs))
                    newSize += expandDelta; 
            } else {
                int max = getMaximumSize();
                // With no entry to evict, the size shrinks back to max - expandDelta when the
                // current size is well below the maximum.
                if (currentSize+expandDelta < max)
                    newSize = max - expandDelta; 
                if (newSize < 0)    // this after making it smallest it can be
                    newSize = 0;
            }
            if (db != null && db.isFinestEnabled()) {
                if (newSize != currentSize) {
                    db.finest("newSize " + (newSize > currentSize ? "increased to " : "decreased to ") + 
                        newSize + " currentSize was " + currentSize);
                }
            }
            return newSize;
        }
    }

    protected static final Long UNINITIALIZED_SEQ_NUM_OBJ =
        ISequenceNumberConstants.UNINITIALIZED_SEQ_NUM_OBJ;

    public static final int MINUTE_RESOLUTION = 60;

    final int ageCapacity;

    final int expandDelta;

    /**
     * Items removed from this queue are maintained on this list.
     * The items are placed here for later iteration
     */
    List toBeProcessed = new LinkedList();
    
    private boolean enableTouching;

    protected SDebug db;

    public TimeLRUMap(int age, int size, int expandDelta, SDebug db) {
        super(size, null);
        resizer = new Resizer();

        ageCapacity = age;  
        // A non-positive delta is replaced by 100 so the map can always grow.
        if (expandDelta <= 0)
            expandDelta = 100;
        this.expandDelta = expandDelta;

        toBeProcessed = Collections.synchronizedList(new LinkedList());
        this.db = db;
        enableTouching = true; 
    }

    public TimeLRUMap(SDebug db) {
        this(10, db);
    }
    
    /**
     * Create a TimeLRUMap with the given age capacity.
     * @param age The age at which something must be removed
     * @param db An optional reference to SDebug to print info about access
     */
    public TimeLRUMap(int age, SDebug db) {
        this(age, 10, 10, db);
    }

	public boolean isTouchingEnabled() { return enableTouching; }
	
	public void enableTouching(boolean b) { enableTouching = b; }

    public void setDebug(SDebug kdb) {
        this.db = kdb;
    }
    
    public int getAgeCapacity() {
        return ageCapacity;
    }
    
    public int getResolution() 
	{ 
		return MINUTE_RESOLUTION; 
	}

    /**
     * Adds a key that has been removed from the map to the
     * to-be-processed list.
     */
    protected void processRemovedLRU(Object removedObject,
                                     Object removedEntryTimeStamp) {
        if (removedObject == null) {
            if (db != null && db.isFinestEnabled())
                db.finest("ignoring null key");
            // Note that these objects can be null.
            return;
        }
        if (db != null && db.on()) {
            long val = 0;
            if (removedEntryTimeStamp != null)
                val = ((LongHolder)removedEntryTimeStamp).longValue();
            db.println("key: " + removedObject + " added to the to-be-processed list (" + val + ")");
        }
        toBeProcessed.add(removedObject);
    }

    protected boolean isTooOld(long entrySecs, long currSecs) {
        // Timestamps are in milliseconds, so ageCapacity 10 with 60-second resolution means 600000
        // ms. The int product overflows once ageCapacity passes about 35791.
        return (entrySecs + ageCapacity * 1000 * getResolution()) <
            currSecs;
    }

    /**
     * Place an element in this collection, marking it with a timestamp
     * in milliseconds.
     */
    public void touch(Object key, long timeMillis) {
        _touch(key, timeMillis);
    }

    /**
     * Adds an object to the queue if not already in it
     * and launches a requeue if already in it
     */
    public void touchSeq(Object key, Long newSeqObj) {
        if (_touch(key, timestamp())) {
            requeued(key, newSeqObj);
        }
    }

    /**
     * This method is good for places where it isnt exactly clear to
     * as to whether the key was newly queued or just asked for
     */
    public void touch(Object key) {
        touchSeq(key, UNINITIALIZED_SEQ_NUM_OBJ);
    }

    /**
     * Place an element in this collection, marking it with a timestamp
     * in milliseconds.
     */
    private synchronized boolean _touch(Object key, long timeMillis) {
		return __touch(key, timeMillis);
	}

	private boolean __touch(Object key, long timeMillis) {
		if (!enableTouching) {
			return false;
		}
		
		// This call discards its result.
		timestamp();
        // put returns the old value, so a non-null result means the key was already there. It is
        // then removed and reinserted to move it to the most recent end with the new time.
        Object ret = put(key, new LongHolder(timeMillis));
		boolean isRequeue = (ret == null) ? false : true;
		if (isRequeue) {
			if (db != null && db.isFinestEnabled())
                db.finest(key + " stamped " + seconds(timeMillis));
            LongHolder njv = (LongHolder)remove(key);
            njv.setValue(timeMillis);
            super.put(key, njv);
		} else {
			// A key evicted earlier but not yet processed counts as a requeue, and taking it off
			// the list stops it being processed as expired.
			isRequeue = toBeProcessed.remove(key);
			if (!isRequeue)
				enqueued(key);
		}
		return isRequeue;
	}

    public boolean touchIfQueuedSeq(Object key, Long newSeqObj) {
        boolean success = _touchIfQueued(key, timestamp());
        if (success)
            requeued(key, newSeqObj);
        return success;
    }
    
    /**
     * Only touches if the key is in the map or on the toBeProcessed list
     */
    private synchronized boolean _touchIfQueued(Object key, long timeMillis) {
        boolean wasQueued = _isQueued(key);
        if (wasQueued) {
            __touch(key, timeMillis);
        }
        return wasQueued;
    }

    private boolean _isQueued(Object key) {
        // Must run under the instance lock so the map and list are checked as one state.
        return containsKey(key) ? true : toBeProcessed.contains(key);
    }

    public synchronized boolean isQueued(Object key) {
        return _isQueued(key);
    }

    /**
     * Called each time an item is requeued (put through touch)
     */
    protected void requeued(Object key, Long newSeqObj) {
    }

    /**
     * Called when a key is newly queued by a touch.
     */
    protected void enqueued(Object key) {
    }

    /**
     * Returns the sequence number for a dequeued key.
     */
    public Long dequeued(Object key) {
        return UNINITIALIZED_SEQ_NUM_OBJ;
    }

    public long getTimeStamp(Object key) {
        LongHolder lh = (LongHolder)get(key);
        long secs = 0;
        if (lh == null) {
            System.out.println("null timestamp for: " + key);
        } else {
            secs = lh.longValue();
        }
        return secs;
    }

    /**
     * This has to be implemented instead of remove
     * @see LRUMap
     */
    public synchronized Object removeObj(Object key) {
        return remove(key);
    }

	public synchronized int adjustSize() {
        return super.adjustSize();
    }

    /**
     * Moves entries from the head of the map to the to-be-processed list.
     * @param doCheckAge only remove entries that are too old, stopping at
     *                   the first one that is not
     */
    protected synchronized List removeAllOld(boolean doCheckAge) {
		// run through this section until the there are not any other
		// of these objects on the queue that have been there for too
		// long

        long currSecs;
		// Entries run from oldest to newest, so the first one that is not too old ends the scan.
		for (int i = size(); i > 0;) {
			Object key = getFirstKey(); // must do this before removeFirst
            
			i--;
			LongHolder lh= (LongHolder) getFirstValue();
			long entrySecs = lh.longValue();
			currSecs = timestamp();
			// With doCheckAge false every entry is moved to the to-be-processed list.
			if (!doCheckAge || isTooOld(entrySecs, currSecs)) {
				super.remove(key);
				processRemovedLRU(key, lh);
			} else {
			
				break;
			}
		}
        // Returns the shared synchronized list itself, not a copy, so callers see and affect later
        // additions.
        return toBeProcessed;
    }

    /**
     * Removes all entries that are too old and returns the
     * to-be-processed list.
     */
    public List removeAllOld() {
        return removeAllOld(true);
    }

    public synchronized List removeAll() {
        return removeAllOld(false);
    }

	public List getToBeProcessed() {
		return toBeProcessed;
	}

	protected static LongHolder stamp() {
		return new LongHolder(System.currentTimeMillis());
	}

	public static long timestamp() {
		return System.currentTimeMillis();
	}

	public static long seconds(long ts) {
		// Rounds milliseconds to the nearest second, e.g. 1500 gives 2.
		return (ts + 500) / 1000;
	}

    /**
     * Throws if any timestamp is earlier than the one before it in map order, meaning touches were
     * not in time order.
     */
    public void checkOrder() {
        List o = sequence();
        o.toArray();
        LongHolder last = null;
        int i = 0;
        for (Iterator iter = o.iterator(); iter.hasNext(); i++) {
            Object key = iter.next();
            LongHolder value = (LongHolder)getValue(i);
            if (last != null) {
                if (last.longValue() > value.longValue()) {
                    throw new IllegalStateException("age order problem in item #" + i + " : " + key);
                }
            }
            last = value;
            
        }
    }


	

}
