package sellatix.cms.model;

import sellatix.util.ISequenceNumberConstants;
import sellatix.util.LongObjHolder;
import sellatix.util.ShortHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Tracks reference counts of queued sequence numbers per slot and moves a persist number up past
 * numbers whose count has reached zero.
 */
public class QueuedSequenceNumberAdjuster
{

	// special value reserved for sequence number means 'ignore me'
	private static final long UNINITIALIZED_SEQ_NUM = -1; 
	private static final Long UNINITIALIZED_SEQ_NUM_OBJ = ISequenceNumberConstants.UNINITIALIZED_SEQ_NUM_OBJ;
	private static final Long ZERO_SEQ_NUM_OBJ = new Long(0);
							
	//one TreeMap per slot holding all the enqueued seq#s
	//key:Long, sequence number
	//value:ShortHolder, reference count for the key
	// or key is UNINITIALIZED_SEQ_NUM
	//value is a LongObjHolder containing the persist sequence number
	//note: keys in the map are ordered from low to high		
	private ArrayList seqNumCounts;
	
	// number of times a reference count dropped to zero
	private short numZeroCounts;
	
	// create bean
	// initialize our map
	public QueuedSequenceNumberAdjuster()
	{
		seqNumCounts = new ArrayList();
	}
	
	// helper method
	// return how many times a seq# has been enqueued
	protected short getCount(Long seqNum, short slotNum) {
		if (slotNum < 0)
			throw new IllegalArgumentException("slotNum must be >= 0");
		// This is a reference comparison; an equal Long held in a different object still goes on
		// to the map lookup.
		if (seqNum == UNINITIALIZED_SEQ_NUM_OBJ)
			return 0;
		short count = 0;
		if (seqNumCounts.size() > slotNum) {
			TreeMap map = (TreeMap) seqNumCounts.get(slotNum);
			ShortHolder shortHolder = (ShortHolder) map.get(seqNum);
			if (shortHolder != null)
				count = shortHolder.shortValue();
		}
		return count;
	}			
	
	// helper method
	// enqueue a seq# (insert it into our tree map)
	//   if its in there, just increment its reference count
	protected void insertSeqNum(Long seqNum, short slotNum) {
		if (slotNum < 0)
			throw new IllegalArgumentException("slotNum must be >= 0");
		if (seqNum == UNINITIALIZED_SEQ_NUM_OBJ)
			return;

		Map map = null;
		Long sNum = seqNum;
		// Slots are created on demand; each new map gets a persist entry under the -1 key, and the
		// first count goes into the map for slotNum, which is the last one added.
		if (seqNumCounts.size() <= slotNum) {
			seqNumCounts.ensureCapacity(slotNum+1);
			for (int i=seqNumCounts.size(); i <= slotNum; i++) {
				seqNumCounts.add(i, map = createMap());
				map.put(UNINITIALIZED_SEQ_NUM_OBJ, new LongObjHolder(UNINITIALIZED_SEQ_NUM_OBJ));
			}
			map.put(sNum, new ShortHolder((short) 1));
		} else {
			map = (Map) seqNumCounts.get(slotNum);
			ShortHolder shortHolder = (ShortHolder) map.get(sNum);
			if (shortHolder == null)
				map.put(sNum, new ShortHolder((short) 1));
			else
				shortHolder.setValue((short) (shortHolder.shortValue()+1));
		}
	}			
																	   
	private static Map createMap(){
		return new TreeMap();
	}
																						
	// helper method
	// dequeue a seq# (decrement its reference count in our TreeMap)
	// return true if the reference count reached zero
	protected boolean removeSeqNum(Long seqNum, short slotNum) {
		if (slotNum < 0)
			throw new IllegalArgumentException("slotNum must be >= 0");
			
		if (seqNum == UNINITIALIZED_SEQ_NUM_OBJ) {
			return false;
		}
		
		if (seqNumCounts.size() > slotNum) {
			Map map = (Map)seqNumCounts.get(slotNum);
			ShortHolder shortHolder = (ShortHolder) map.get(seqNum);
			if (shortHolder != null) {
				short value = shortHolder.shortValue();
				if (value > 0) {
					shortHolder.setValue((short) (value-1));
					
					// The count was 1 before this decrement, so it is now zero; entries with zero
					// count stay in the map until the persist scan removes them.
					if (value == 1) {
						numZeroCounts++;
						return true;
					}
				}
			}
		}
		return false;
	}				
	
	// removes the consecutive zero-count sequence numbers above sj from the slot's map
	// and returns the highest one removed (sj if none); when all were removed
	// the scan is repeated starting from zero
	protected Long findAndRemoveAllHigherEmptySeqNum(Long sj, short slotNum) {
		if (slotNum < 0)
			throw new IllegalArgumentException("slotNum must be >= 0");
		if (sj == UNINITIALIZED_SEQ_NUM_OBJ)
			return sj;
		Long ret = sj;
		List j2map = null;
		if (seqNumCounts.size() > slotNum) {
	        TreeMap map = (TreeMap) seqNumCounts.get(slotNum);
	        // tailMap includes sj itself when present, so the loop skips keys not above sj.
	        SortedMap tailMap = map.tailMap(sj);
	        Iterator tailMapIterator = tailMap.keySet().iterator();
	        Long nextKey = sj;
	        while(tailMapIterator.hasNext()) {
	        	nextKey = (Long)tailMapIterator.next();
	        	if (nextKey <= sj)
	        		continue;
	        	// store all the Longs that we'll need to remove
	        	if (getCount(nextKey, slotNum) == 0) {
	        		// Stops at the first key still referenced; e.g. with persist 2 and keys 3,4,6
	        		// at zero and 5 counted, only 3 and 4 go and 4 is returned.
	        		ret = nextKey;
	        		if (j2map == null) {
	        			j2map = new LinkedList();
	        		}
	            j2map.add(nextKey);
	        	}
	        	else
	        		break;
	        }
	        //remove key/value pairs that were at this sequence number
            boolean oneCount = true;
            int siMinusPi = tailMap.size(); // one less due to the inclusion of sj in the tail map
            if (map.containsKey(sj))
            	siMinusPi--;
	        if (j2map != null) {
	        	// oneCount stays true unless every key after sj was zero and removed.
	        	oneCount = j2map.size() < siMinusPi;
	            Iterator i2 = j2map.iterator();
	            while(i2.hasNext()) {
	            	nextKey = (Long)i2.next();
	            	map.remove(nextKey);
	            }
	        }
            // if every higher entry was empty, scan again from zero
			SortedMap headMap = map.headMap(nextKey);
			// When every higher entry was emptied and sj was nonzero, the scan is repeated from 0
			// and its result replaces ret.
			if (!oneCount && (headMap != null) && (siMinusPi > 0) && (sj.longValue() != 0)) {
                ret = findAndRemoveAllHigherEmptySeqNum(ZERO_SEQ_NUM_OBJ, slotNum);
			}
	    }
		return ret;
	}

	protected void setPersistSeqNum(Long persistSeqNum, short slotNum) {
		if (slotNum < 0)
			throw new IllegalArgumentException("slotNum must be >= 0");
		if (persistSeqNum == UNINITIALIZED_SEQ_NUM_OBJ) {
		}

		Map map = null;
		if (seqNumCounts.size() <= slotNum) {
			seqNumCounts.ensureCapacity(slotNum+1);
			for (int i=seqNumCounts.size(); i <= slotNum; i++) {
				seqNumCounts.add(i, map = createMap());
			}
			// The persist number is kept in the same map under the -1 key, wrapped in a
			// LongObjHolder, unlike counts.
			map.put(UNINITIALIZED_SEQ_NUM_OBJ, new LongObjHolder(persistSeqNum));
		} else {
			map = (Map) seqNumCounts.get(slotNum);
			LongObjHolder value = (LongObjHolder) map.get(UNINITIALIZED_SEQ_NUM_OBJ);
			if (value == null)
				map.put(UNINITIALIZED_SEQ_NUM_OBJ, new LongObjHolder(persistSeqNum));
			else
				value.setValue(persistSeqNum);
		}
	}				
			
	protected Long getPersistSeqNum(short slotNum) {
		if (slotNum < 0)
			throw new IllegalArgumentException("slotNum must be >= 0");
		Long retVal = UNINITIALIZED_SEQ_NUM_OBJ;
		if (seqNumCounts.size() > slotNum) {
			Map map = (Map) seqNumCounts.get(slotNum);
			LongObjHolder persistNum = (LongObjHolder) map.get(UNINITIALIZED_SEQ_NUM_OBJ);
			if (persistNum != null)
				retVal = persistNum.longValue();
		}
		return retVal;
	}
	
	protected Long getLowestSeqNum(short slotNum) {
		if (slotNum < 0)
			throw new IllegalArgumentException("slotNum must be >= 0");
		Long retVal = UNINITIALIZED_SEQ_NUM_OBJ;
		if (seqNumCounts.size() > slotNum) {
	        Map map = (TreeMap) seqNumCounts.get(slotNum);
	        Set keys = map.keySet();
            // The comparator sorts -1 last, so the -1 persist key is only chosen if it is the only
            // key.
            Long lowestNum = (Long) Collections.min(keys, comp);
            if (lowestNum != null) {
            	retVal = lowestNum;
            }
 	    }
		return retVal;
	}
	
	//inner class
	private static class SequenceNumComparator implements Comparator {
		public int compare(Object o1, Object o2) {
			Long l1 = (Long)o1, l2 = (Long)o2;
			long v1 = l1.longValue(), v2 = l2.longValue();
			int retVal = 0;
			// -1 ranks above every other value, so it never counts as the lowest.
			if (v1 == UNINITIALIZED_SEQ_NUM)
				retVal = 1;
			else if (v2 == UNINITIALIZED_SEQ_NUM)
				retVal = -1;
			else
				retVal = l1.compareTo(l2);
			return retVal;					
		}
		public boolean equals(Object o) {
			if (o == null || !(o instanceof SequenceNumComparator))
				return false;
			return true;
		}
	}
	private static SequenceNumComparator comp = new SequenceNumComparator();
	
	public void change(Long oldS, Long newS, short slotNum) {
		if (oldS == newS)
			return;
		
		// A new number is added only when the old one is still queued.
		if (getCount(oldS, slotNum) > 0) {
			removeSeqNum(oldS, slotNum);
			insertSeqNum(newS, slotNum);
		}
	}
	
	public void enqueue(Long sNum, short slotNum) {
		if (sNum == UNINITIALIZED_SEQ_NUM_OBJ)
			return;		
		if (slotNum < 0)
			return;
		if (sNum != null && sNum.longValue() == -1) {
			new Exception().printStackTrace(System.out);
			return;
		}
		insertSeqNum(sNum, slotNum);
	}

	/**
	 * Drops one reference to sj and returns the slot's persist number, moved up if sj was the
	 * lowest pending number.
	 */
	public Long dequeue(Long sj, short slotNum) {
		if (slotNum < 0) {
			throw new IllegalArgumentException("slotNum must be >= 0");
		}
		
		// uninitialized sequence number: nothing to dequeue
		if (sj == UNINITIALIZED_SEQ_NUM_OBJ){
			return UNINITIALIZED_SEQ_NUM_OBJ;
		}
		
		if (sj != UNINITIALIZED_SEQ_NUM_OBJ && sj.longValue() == -1) {
			return UNINITIALIZED_SEQ_NUM_OBJ;
		}

		// get persist number
		Long pi = getPersistSeqNum(slotNum);
		
		// already behind the persist number
		if (pi > sj) {
			return pi;
		}
		
		// if I've been dequeued, don't bother with attempting dequeue
		if (getCount(sj, slotNum) == 0) {
			return pi;
		}
		
		// attempt to dequeue
		boolean decrementFailed = !removeSeqNum(sj, slotNum);

		// if persist number was defaulted
		// change it to lowest sequence number minus 1
		if (!decrementFailed && pi == UNINITIALIZED_SEQ_NUM_OBJ) {
			pi = getLowestSeqNum(slotNum);
			if (pi != UNINITIALIZED_SEQ_NUM_OBJ)
				pi = new Long(pi.longValue()-1);
		}

		if (pi != UNINITIALIZED_SEQ_NUM_OBJ) {
			
			// The persist number is only moved when it is below sj and this call's decrement
			// brought sj's count to zero.
			if (pi < sj) {
				if (!decrementFailed) {
					// compress the empty sequence numbers above the persist number
					//   to re-calc the pi
					pi = findAndRemoveAllHigherEmptySeqNum(pi, slotNum);
					// and store it
					setPersistSeqNum(pi, slotNum);
				}
			}
		}
		
		return pi;
	}
	
	public String prettyString() {
		return prettyString(null);
	}
	
	public String prettyString(String msg) {
		StringBuffer buff = new StringBuffer();
		if (msg != null)
			buff.append(msg + "\n");
		int val = seqNumCounts.size();
		// The count shown excludes slot 0, and the loop starts at 1, so slot 0 is never printed.
		buff.append("# slots: " + (val == 0 ? 0 : val-1) + "\n");
		for (int i=1; i < val; i++) {
			Map map = (Map) seqNumCounts.get(i);
			buff.append("  slot " + i);
			if (map == null) {
				buff.append(": null\n");
				continue;
			}
			buff.append(": ");
			ArrayList keys = new ArrayList(map.keySet());
			Collections.sort(keys);
			Iterator iter = keys.iterator();
			int index=0;
			while(iter.hasNext()) {
				Long keyL = (Long) iter.next();
				long key = keyL.longValue();
				Object valObj = map.get(keyL);
				long value;
				if (valObj instanceof ShortHolder) { 
					value= ((ShortHolder) valObj).shortValue();
				}
				else {
				    value= ((LongObjHolder) valObj).longValue();
				}
				
				if (index > 0)
					buff.append(", ");
				// "P" marks the persist entry under the -1 key, and "U" marks a value of -1.
				buff.append((key == -1 ? "P" : keyL.toString()) + "/" + (value == -1 ? "U" : Long.toString(value)));
			   index++;
			}
			
			buff.append("\n");
		}
		return buff.toString();
	}
		
    
    

	/**
	 * Prints the maps for cases A to D so the persist number can be checked by eye.
	 */
	public static void main(String args[]) {
        int slot = 1;
        int sequenceNum = 0;

        System.out.println("all tests are applied to slot " + slot); 
        
        //////////////////////////////////////////
        // test case A
        //   enqueue 1, dequeue 2
        //////////////////////////////////////////
        System.out.println("*** test case A");
        
        QueuedSequenceNumberAdjuster qsna = new QueuedSequenceNumberAdjuster();
        System.out.println("...new adjuster");
        
        //one enqueue
        {
        	sequenceNum++;
	        qsna.enqueue(new Long(sequenceNum), (short) slot);
	        System.out.println(qsna.prettyString("...1 - sn " + sequenceNum + " is now in the Q"));
        }
        
        //one dequeue
        {
	        sequenceNum++;
	        qsna.dequeue(new Long(sequenceNum), (short) slot);
	        System.out.println(qsna.prettyString("A - dq " + sequenceNum + " (no change)"));
        }
        
        //////////////////////////////////////////
        // test case B
        //   enqueue 1, dequeue 1
        //////////////////////////////////////////
        System.out.println("*** test case B");
        
        qsna = new QueuedSequenceNumberAdjuster();
        System.out.println("...new adjuster");
        
        //one enqueue
        {
        	sequenceNum = 1;
	        qsna.enqueue(new Long(sequenceNum), (short) slot);
	        System.out.println(qsna.prettyString("...sn " + sequenceNum + " are now in the Q"));
        }
        
        //one dequeue of the same sequence number
        {
	        sequenceNum=1;
	        qsna.dequeue(new Long(sequenceNum), (short) slot);
	        System.out.println(qsna.prettyString("B - dq " + sequenceNum + " (now no sn 1's are in the Q)"));
        }
        
        //////////////////////////////////////////
        // test case C
        // 3 enqueues, 3 dequeues
        //////////////////////////////////////////
        System.out.println("*** test case C");
        
        qsna = new QueuedSequenceNumberAdjuster();
        System.out.println("...new adjuster");
        
        qsna.enqueue(new Long(1), (short) slot);
        qsna.enqueue(new Long(2), (short) slot);
        qsna.enqueue(new Long(1), (short) slot);

        System.out.println(qsna.prettyString("C - enqueue sn's 1, 2, 1"));

        qsna.dequeue(new Long(1), (short) slot);
        System.out.println(qsna.prettyString("C - dq 1 (no change in last persist sequence #. Q should now has just 1 - sn 1"));

        qsna.dequeue(new Long(2), (short) slot);
        System.out.println(qsna.prettyString("C - dq 2 (no change in last persist sequence #. Q should now have 0 - sn 2's"));

        qsna.dequeue(new Long(1), (short) slot);
        System.out.println(qsna.prettyString("C - dq 1 (persist sequence # should now be 2 & Q should be empty)"));

        //////////////////////////////////////////
        // test case D
        //set persist # to 2
        //enqueue 7 & 5
        //insert and remove 3, 4 & 6 so they are left at a zero count
        //dequeue 7
        //////////////////////////////////////////
        System.out.println("*** test case D");
        
        qsna = new QueuedSequenceNumberAdjuster();
		qsna.setPersistSeqNum(new Long(2), (short) slot);
        System.out.println("...new adjuster");

		Long temp0 = new Long(7);
        qsna.enqueue(temp0, (short) slot);
        
        Long temp1 = new Long(5);
        qsna.enqueue(temp1, (short) slot);
        
        qsna.insertSeqNum(new Long(3), (short) slot);
        qsna.insertSeqNum(new Long(4), (short) slot);
        qsna.insertSeqNum(new Long(6), (short) slot);

		qsna.removeSeqNum(new Long(3), (short) slot);
        qsna.removeSeqNum(new Long(4), (short) slot);
        qsna.removeSeqNum(new Long(6), (short) slot);
        
        System.out.println(qsna.prettyString("D - enqueue sn's " + temp0 + ", " + temp1 + " w/ 3-4-6 @ a zero count"));

        // By the stated expectation, 5 still blocks the scan, so the persist number becomes 4.
        qsna.dequeue(new Long(temp0), (short) slot);

        System.out.println(qsna.prettyString("D - Q should 5,6,7 in it and the new persist seq #: 4"));
        
		System.out.println("*** test completed");                                   
	}
}
