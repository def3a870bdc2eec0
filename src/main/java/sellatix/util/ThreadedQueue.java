package sellatix.util;

import java.util.Iterator;
import java.util.LinkedList;

/**
 *
 * An implementation of a generic queue.
 * This ThreadedQueue class is thread safe. Callers don't need to synchronize
 * on the instance (or queue) before enqueuing or dequeuing. 
 *
 * If a Thread blocked in dequeue is interrupted, dequeue returns null.
 */
public class ThreadedQueue implements IQueue
{
    private String theQueueName;
    private LinkedList theList = new LinkedList();

    public ThreadedQueue(String s) {
        theQueueName = s;
    }

    public String getName()	{
        return theQueueName;
    }

    /**
     * @param obj The object to add to the queue.
     * @param notify Set to true if the enqueue should cause waiting threads
     *               to be notified that the queue has changed; set to
     *               false to prevent waiting threads from being notified.
     */
    public synchronized void enqueue(Object obj, boolean notify) {
        theList.addLast(obj);
        if (notify) {
            // Passing false leaves blocked dequeue callers waiting until a later notifying
            // enqueue.
            notifyAll();
        }
    }

    public synchronized void enqueue(Object obj) {
        enqueue(obj, true);
    }

    /**
     * Removes object from queue, waiting until one is available
     * @return queued object, or null if interrupted while waiting
     */
    public synchronized Object dequeue() {
        // A loop rather than a single check, because another thread may take the item between
        // notify and wakeup.
        while (size() == 0) {
            try {
				wait();
            } catch (InterruptedException e) {
				return null;
            }
        }
        return theList.removeFirst();
    }

    /**
     * Not synchronized, so outside the lock the value may already be out of date when used.
     */
    public int size() {
        return theList.size();
    }

    public synchronized void clear() {
        theList.clear();
    }

	/**
	 * Unsynchronized iteration; a concurrent enqueue or dequeue can make it throw
	 * ConcurrentModificationException.
	 */
	public void peek() {
		Iterator i = theList.iterator();
		SDebug kdb = db;
		for (; i.hasNext();) {
			Object ob = i.next();
			kdb.println("ObjectStr=" + ob.toString());
		}
	}
                                                                                                        

    private static final SDebug db = new SDebug("ThreadedQueue");

}
