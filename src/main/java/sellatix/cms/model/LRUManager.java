package sellatix.cms.model;

import sellatix.util.ISequenceNumberConstants;
import sellatix.util.KDebug;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TimeLRUMap;
import sellatix.util.threadpool.IActionClient;
import sellatix.util.threadpool.IThreadWorker;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
* LRUManager manages a TimeLRUMap by periodically checking for new objects in
* it and removing/calling LRUObjectHandler.handleLRUObject(obj, seqNum) for all
* objects it finds to remove.
* @see sellatix.util.TimeLRUMap
*/
public class LRUManager implements ILRUManager, IActionClient {

	/**
	 * Name of the preferences group this class belongs to.
	 */
	public static final String PREFS_LRU = "ctc.model.persist.lru";

	/**
	 * Name of the property to suggest to LRUMap.
	 */
	public static final String PREFS_LRU_AGE = "age";

	/**
	 * Default property value to suggest to LRUMap.
	 */
	public static final int PREFS_LRU_AGE_DEFAULT = 10;

	/**
	 * Singleton management.
	 */
	private static ModelSingletonCollection LRUManagerSingletons = null;

	/**
	 * One minute in seconds.
	 */
	public static final int MINUTE_RESOLUTION = 60;

   /**
	 * Default lru object resolution.
	 */
	public static final int DEFAULT_RESOLUTION = LRUManager.MINUTE_RESOLUTION;

	/**
	 * Number of minutes to keep objects in the LRU.
	 */
	public static final int NUM_MINUTES = 1;

	/**
	 * Amount of time to sleep between runs.
	 */
	public static final int SLEEP_AMT = 1;

	/**
	 * Multiplier for determining how often to adjust LRU size.
	 */
	public static final int SIZE_ADJUST_COUNT = 4;

	/**
	 * Constructor argument types expected of TimeLRUMap subclasses passed to getInstance().
	 */
	private static Class[] LRUMapClassArgTypes =
		new Class[] { int.class, SDebug.class };

	/**Object that keeps track of all LRUHandlers.*/
	private ArrayList handlers;

	/**
	 * Thread name that is used when real worker thread is created.
	 */
	private String threadName;

	/**
	 * Set to true in the startWork() method and set to false by the worker
	 * thread right before it stops itself no matter the cause of the stop.
	 * Used in the finalRun() method to wait for LRUManager thread if needed or
	 * to run final LRUManager processing immediately.
	 */
	private boolean isSelfRunning;

	/**
	 * Thread that does all the work in the LRUManager class.  This must be
	 * an object or an inner class, it cannot inherit from Thread since it
	 * can only be started/stopped once, but this class can be started multiple
	 * times.
	 */
	private WorkerThread worker;

	/**Serviceability object.*/
	private SDebug db;

   /**LRU object that is used to keep track of objects.*/
	private TimeLRUMap lru;

	/**Time it takes to sleep between runOnce calls.*/
	private int sleepTime;

	/**
	 * Count of calls to _runOnce().
	 */
	private long passCount;

	/**
	 * Set to true when LRUManager is stopping.
	 */
	private boolean doStop = false;

  /**
	 * LRUManager.
	 */
	private LRUManager(TimeLRUMap lru, LRUObjectHandler hdlr) {
		this.lru = lru;
		this.handlers = new ArrayList();
		this.handlers.add(hdlr);
		// The sleep time is in milliseconds, so the default is one run every 60 * 1000 = 60000 ms.
		this.sleepTime = LRUManager.MINUTE_RESOLUTION * 1000;
	}

	/**
	 * Get the worker thread for this LRUManager instance.
	 */
	protected final WorkerThread getWorker() {
		// The worker is created lazily under the internal lock so concurrent callers share one
		// instance; the WorkerThread constructor starts the thread, so the first call here also
		// launches the processing loop.
		synchronized(getInternalLock()) {
			if(null == this.worker) {
				this.worker = new WorkerThread(this.threadName);
			}
		}
		return this.worker;
	}

	/**
	 * LRUManager.
	 */
	private LRUManager(String threadName, TimeLRUMap lru, LRUObjectHandler hdlr) {
		this.threadName = threadName;
		this.lru = lru;
		this.handlers = new ArrayList();
		this.handlers.add(hdlr);
		this.sleepTime = LRUManager.MINUTE_RESOLUTION * 1000;
	}

	/**
	 * LRUManager.
	 */
	private LRUManager(NodeModelDelegate delegate,
							  int ageCapacity,
							  LRUObjectHandler hdlr) {

		// Creates a TimeLRUMap with the given age capacity.
		this(delegate, new TimeLRUMap(ageCapacity, null), hdlr);
	}

	/**
	 * LRUManager.
	 */
	private LRUManager(NodeModelDelegate delegate,
							  TimeLRUMap lru,
							  LRUObjectHandler hdlr) {
		// Thread name is built from the delegate's host name, so each host's manager thread is
		// distinguishable.
		this(new StringBuffer("LRUManager for ").append(delegate.getHostName()).toString(), lru, hdlr);
		try {
			// A failure here is swallowed, leaving db null, and later db.on() calls would then
			// throw.
			this.db = delegate.getChildDebug(LRUManager.class,
											 LRUManager.Debug.class,
											 this);
			lru.setDebug(this.db);
		} catch(Exception e) {
		}
	}

	/**
	 * LRUManager.
	 */
	private LRUManager(TimeLRUMap lru, LRUObjectHandler hdlr, SDebug db) {
		this(lru, hdlr);
		this.db = db;
	}

   /**
	 * Add a handler to the list.
    *
    * @param hdlr the handler to add
    */
	public void addHandler(LRUObjectHandler hdlr) {
		// Duplicates are refused; handler equality comes from equals(), which for
		// AbstractLRUObjectHandler means the same instance.
		if(handlers.indexOf(hdlr) < 0) {
			handlers.add(hdlr);
		}
	}

	/**
	 * Retrieve the LRU.
    *
    * @return the LRU
    */
	public TimeLRUMap getLRU() {
		return this.lru;
	}

	/**
	 * Set the new LRU.
    *
    * @param lru the LRU
    */
	public void setLRU(TimeLRUMap lru) {
		this.lru = lru;
	}

   /**
	 * Retrieve the amount of time to sleep between LRU calls.
    *
    * @return sleep time in milliseconds
    */
	public int getSleepTime() {
		return this.sleepTime;
	}

   /**
	 * Set the amount of time to wait between LRU calls.
    *
    * @param stillTime sleep time in milliseconds
    */
	public void setSleepTime(int stillTime) {
		this.sleepTime = stillTime;
	}

	/**
	 * Find out if thread should stop.
	 */
	public boolean doStop() {
		return this.doStop;
	}

	/**
	 * Run through the LRU once and pass all the objects to the handlers.
	 * @param theMap The LRU to check timestamps against.
	 */
	public void runOnce(TimeLRUMap theMap) {
		this.runOnce(theMap, true);
	}

	/**
	 * Run through the LRU once and pass all the objects to the handlers.
	 */
	public void runOnce() {
		this.runOnce(this.lru);
	}

	/**
	 * Run once.
	 */
	public void runOnce(TimeLRUMap theMap, boolean doAdjust) {
		this._runOnceSync(theMap, doAdjust);
	}

	/**
     * Run once without synchronization.
	 */
	private void _runOnce(TimeLRUMap theMap, boolean doAdjust) {
		this._runOnceNoSync(theMap, doAdjust);
	}

	/**
     * Call both processing methods without nested sync block.
	 */
	private void _runOnceNoSync(TimeLRUMap theMap, boolean doAdjust) {

		// If there is nothing to process then don't do anything.
		if(null == theMap) {
			return;
		}

		// removeAllOld() hands back the entries that have aged out; the list is consumed below,
		// because processAll empties it as it goes.
		List removed = theMap.removeAllOld();
		int removedSize = removed.size();

		if(0 == removedSize) {
			if(this.db.isFinestEnabled()) {
				StringBuffer buf = new StringBuffer();
				buf.append(new Date());
				buf.append(" model state LRU mgmt processing ");
				buf.append(removedSize);
				buf.append(" persist-needed entries");
				this.db.finest(buf.toString());
			}
		} else {
			if(this.db.on()) {
				StringBuffer buf = new StringBuffer();
				buf.append(new Date());
				buf.append(" model state LRU mgmt processing ");
				buf.append(removedSize);
				buf.append(" persist-needed entries");
				this.db.println(buf.toString());
			}
		}

		this.processAll(removed);

		// We'll adjust the size of the collection when the passCount is one more
		// than a multiple of SIZE_ADJUST_COUNT.  For example, if SIZE_ADJUST_COUNT
		// is four and passCount is four then 4 % 4 is not 1 so we don't adjust.
		if(doAdjust && this.passCount % LRUManager.SIZE_ADJUST_COUNT == 1) {
			theMap.adjustSize();
		}

		if(this.db.on()) {
			int workCount = getWorkCount();
			int immed = getImmediateWorkCount();
			if(0 == workCount && 0 == immed) {
				if(this.db.isFinestEnabled()) {
					StringBuffer buf = new StringBuffer();
					buf.append("LRU mgmt total content is now: ");
					buf.append(workCount);
					buf.append(" (").append(immed).append(")");
					this.db.finest(buf.toString());
				}
			} else {
				StringBuffer buf = new StringBuffer();
				buf.append("LRU mgmt total content is now: ");
				buf.append(workCount);
				buf.append(" (").append(immed).append(")");
				this.db.println(buf.toString());
			}
		}
	}

	/**
     * Do it all in three sync blocks.
	 */
	private void _runOnceSync(TimeLRUMap theMap, boolean doAdjust) {

		// If there is nothing to process then don't do anything.
		ArrayList toProcess = null;
		int count = 0;
		boolean doSizeAdjust = false;

		// Removing from the map and staging entries happens under the lock, but handlers run
		// outside it in phase 2, so a slow handler does not block touches or other lock holders.
		synchronized(this.getInternalLock()) {
			if(null == theMap) {
				return;
			}

			List removed = theMap.removeAllOld();
			int removedSize = removed.size();

			if(0 == removedSize) {
				if(this.db.isFinestEnabled()) {
					StringBuffer buf = new StringBuffer();
					buf.append(new Date());
					buf.append(" model state LRU mgmt processing ");
					buf.append(removedSize);
					buf.append(" persist-needed entries");
					this.db.finest(buf.toString());
				}
			} else {
				if(this.db.on()) {
					StringBuffer buf = new StringBuffer();
					buf.append(new Date());
					buf.append(" model state LRU mgmt processing ");
					buf.append(removedSize);
					buf.append(" persist-needed entries");
					this.db.println(buf.toString());
				}
			}

            // With nothing removed, toProcess stays null; phase 2 treats null as empty and still
            // sends its null end marker to the handlers.
            if(removedSize > 0) {
        		toProcess = new ArrayList(removedSize);
				this.processAllPhase1(removed, toProcess);

				// We'll adjust the size of the collection when the passCount is one more
				// than a multiple of SIZE_ADJUST_COUNT.  For example, if SIZE_ADJUST_COUNT
				// is four and passCount is four then 4 % 4 is not 1 so we don't adjust.
				if(doAdjust && this.passCount % LRUManager.SIZE_ADJUST_COUNT == 1) {
					doSizeAdjust = true;
				}
            }
		}

		this.processAllPhase2(toProcess);

		// We'll adjust the size of the collection when the passCount is one more
		// than a multiple of SIZE_ADJUST_COUNT.  For example, if SIZE_ADJUST_COUNT
		// is four and passCount is four then 4 % 4 is not 1 so we don't adjust.
		if(doSizeAdjust) {
			// adjustSize runs under the lock again because the map may have been touched while
			// handlers ran.
			synchronized(this.getInternalLock()) {
				theMap.adjustSize();
			}
		}

		if(this.db.on()) {
			synchronized(this.getInternalLock()) {
				int workCount = getWorkCount();
				int immed = getImmediateWorkCount();
				if(0 == workCount && 0 == immed) {
					if(this.db.isFinestEnabled()) {
						StringBuffer buf = new StringBuffer();
						buf.append("LRU mgmt total content is now: ");
						buf.append(workCount);
						buf.append(" (").append(immed).append(")");
						this.db.finest(buf.toString());
					}
				} else {
					StringBuffer buf = new StringBuffer();
					buf.append("LRU mgmt total content is now: ");
					buf.append(workCount);
					buf.append(" (").append(immed).append(")");
					this.db.println(buf.toString());
				}
			}
		}
	}

	/**
	  * Forces LRUManager to dump all objects and stop regular scheduled
	  * processing and takes place of having it processed in the worker thread.
	  */
	public void finalRun() {
		TimeLRUMap saveLru = this.lru;
		if(null != saveLru) {
			synchronized(this.getInternalLock()) {
				// Debug message.
				if(this.db.on()) {
					this.db.println("finalRun() starting");
				}

				// Tell worker thread to stop before it checks for new LRU objects.
				this.dispose();

				boolean wasRunning;
				// The assignment is deliberate: wasRunning records whether a worker is alive,
				// deciding below who flushes the map.
				if(wasRunning = this.isSelfRunning) {
					// Go into a wait loop until finished work...
					try {
						// This waits on the internal lock, which is held here; the worker clears
						// isSelfRunning and notifies that lock once its final flush is done.
						while(this.isSelfRunning) {
							this.getInternalLock().wait();
						}
					}
					catch(InterruptedException e) {
					}
				}

				// If worker thread did not run then do it now.
				if(!wasRunning && null != saveLru) {
					// removeAll forces every entry out regardless of age so the following pass
					// hands all of them to the handlers; the map is then detached so no later pass
					// reuses it.
					saveLru.removeAll();
					this._runOnce(saveLru, false);
					this.setLRU(null);
				}

				// Debug message.
				if(this.db.on()) {
					this.db.println("finalRun() done");
				}
			}

			// Before we finish we need to notify an waiters that we've finished.
			synchronized(this.getInternalLock()) {
				this.getInternalLock().notifyAll();
			}
		}
	}

	/**
	 * Start the worker thread, if one may be started.
    *
    */
	public void doAction() {
		this.startWork();
	}

	/**
	 * Retrieve a count of all of the work objects that are waiting immediate processing.
	 *
	 * @return the amount of work in the collection
	 */
	public int getImmediateWorkCount() {
		return this.lru == null ? 0 : this.lru.getToBeProcessed().size();
	}

	/**
	 * Retrieve a count of all of the work objects that have been queued.
	 *
	 * @return the amount of work in the collection to process
	 */
	public int getWorkCount() {
		return (this.lru == null ? 0 : this.lru.size() + this.getImmediateWorkCount());
	}

	/**
	 * Do all of the processing.
    *
    */
	protected int processAll(List objList) {
		// result counts list slots taken, including null entries that were skipped.
		int result = 0;
		while(true) {
			try {
				// The size check and the remove are separate steps; an IndexOutOfBoundsException
				// from a list emptied by another thread ends the loop instead of propagating.
				if(objList.size() == 0) break;

				Object obj = objList.remove(0);

				if(this.db.on()) {
					StringBuffer buf = new StringBuffer();
					buf.append("about to process obj: ");
					buf.append(obj).append(" (").append(objList.size()).append(")");
					this.db.println(buf.toString());
				}

				if(obj != null) {
					this.process(obj);
				}
			} catch(IndexOutOfBoundsException e) {
				// Things went on the fritz in a big way...
				break;
			}
			++result;
		}
		// A null object is sent after every batch, even an empty one, as an end of batch marker;
		// process() gives it the uninitialized sequence number.
		this.process(null);
		return result;
	}

	/**
	 * Move all the objects that need processing into the given list.
    *
    */
	protected int processAllPhase1(List objListOrig, List toProcess) {
		int result = 0;
		while(true) {
			try {
				if(objListOrig.size() == 0) break;

				// Removing from index 0 keeps the original order in toProcess while draining the
				// source list.
				Object obj = objListOrig.remove(0);

				if(this.db.on()) {
					StringBuffer buf = new StringBuffer();
					buf.append("about to process obj: ");
					buf.append(obj).append(" (").append(objListOrig.size()).append(")");
					this.db.println(buf.toString());
				}

				// Nulls are dropped here, so phase 2 only sees real objects plus its own trailing
				// null.
				if(obj != null) {
					toProcess.add(obj);
				}
			} catch(IndexOutOfBoundsException e) {
				// Things went on the fritz in a big way...
				break;
			}
			++result;
		}
		return result;
	}

	/**
	 * Do all of the processing.
    *
    */
	protected int processAllPhase2(List toProcess) {
		int result = 0;
		int tpsize = toProcess == null ? 0 : toProcess.size();
		for(; result < tpsize; ++result) {
			Object obj = toProcess.get(result);

			if(this.db.on()) {
				StringBuffer buf = new StringBuffer();
				buf.append("phase 2 - about to process obj: ");
				buf.append(obj).append(" (").append(toProcess.size()).append(")");
				this.db.println(buf.toString());
			}

			this.process(obj);
		}
		this.process(null);
		return result;
	}

	/**
	 * Pass the object to the handlers until one of them can handle it.
    *
    */
	protected void process(Object obj) {
		LRUObjectHandler hdlr;
		int i = 0;
		// dequeued() is asked for the object's sequence number before any handler sees it, so it
		// is consulted even if no handler accepts the object.
		Long seqNum = obj == null ? ISequenceNumberConstants.UNINITIALIZED_SEQ_NUM_OBJ : this.lru.dequeued(obj);
		for(int lim = this.handlers.size(); i < lim; ++i) {
			hdlr = (LRUObjectHandler)this.handlers.get(i);
			// Handlers are tried in registration order; the first result other than CANT_HANDLE,
			// including ERROR, stops the search.
			if(hdlr.handleLRUObject(obj, seqNum) != LRUObjectHandler.CANT_HANDLE) {
				break;
			}
		}
	}

   /**
	 * Failed actions are ignored.
    */
   public void failedAction(IThreadWorker w) {
   }

   /**
	 * Stop working.
    */
   public void dispose() {
		this.doStop = true;
   }

   /**
	 * Start work, if possible.
    */
   public void startWork() {
		boolean doStart = false;
		synchronized(this.getInternalLock()) {
			// A worker starts only if no stop was requested, none exists and none is marked
			// running; the flag is set under the lock so two callers cannot both start one.
			if(!this.doStop() && null == this.worker && !this.isSelfRunning) {
				this.isSelfRunning = doStart = true;
			}
		}
		if(doStart) {
			// The WorkerThread constructor starts the thread, so assigning it is all that is
			// needed.
			this.worker = new WorkerThread(this.threadName);
		}
	}

	/**
	 * Stop looking for work.
    */
	public void finishWork() {
		WorkerThread w = null;
		synchronized(this.getInternalLock()) {
			if((null != this.worker) && this.worker.isAlive()) {
				// Interrupt wakes the worker out of its sleep; dispose() also makes the loop
				// condition false.
				this.worker.interrupt();
				this.dispose();
				w = this.worker;
			}
		}
		if(null != w) {
			try {
				// Join is done after releasing the internal lock, because the worker takes the
				// same lock at its end.
				w.join();
			}
			catch(InterruptedException e) {
				if(this.db.on()) {
					this.db.println("LRUManager interrupted");
				}
			}
			if(this.db.on()) {
				this.db.println("LRUManager stopped");
			}
			this.finalRun();
		}
	}

	/**
	 * Get a singleton LRUManager instance that already has a TimeLRUMap
	 * initialized and the given LRUObjectHandler instance associated with it.
    *
    * @param delegate NodeModelDelegate instance used to deal with TimeLRUMap.
    * @param hdlr The LRUObjectHandler instance.
    * @param theMapClass TimeLRUMap class to instantiate, or null for a plain TimeLRUMap.
    * @return an LRUManager instance
    */
	public static synchronized LRUManager getInstance(NodeModelDelegate delegate,
																		LRUObjectHandler hdlr,
																		Class theMapClass) {

		// Initialize the LRUManager singleton collection object.
		if(null == LRUManager.LRUManagerSingletons) {
			LRUManager.LRUManagerSingletons =
				ModelSingletonCollection.getMSCInstanceByName("LRUManager");
		}

		// Try to retrieve a singleton with the given delegate as it's key from
		// the collection.
		LRUManager mgr =
			(LRUManager)LRUManager.LRUManagerSingletons.get(delegate);

		// If a singleton for the given delegate is found then use that instead
		// of creating a new instance to return.
		if(null == mgr) {

			// Access the Preferences object for the LRU instance that is to be created.
			Preferences lruProps = Preferences.instance();
			// The age comes from preferences group PREFS_LRU, key "age", default 10.
			int age = lruProps.getInt(LRUManager.PREFS_LRU, LRUManager.PREFS_LRU_AGE, LRUManager.PREFS_LRU_AGE_DEFAULT);
			Constructor constructor = null;

			if(null != theMapClass) {
				try {
					// The map class must offer a public (int, SDebug) constructor; otherwise the
					// lookup failure is swallowed and a plain TimeLRUMap is used.
					constructor = theMapClass.getConstructor(LRUMapClassArgTypes);
				}
				catch(Exception e) {
				}
			}

			if(null != theMapClass && null != constructor) {
				try {
					TimeLRUMap theMap =
						(TimeLRUMap)constructor.newInstance(new Integer(age), null);
					theMap.enableTouching(IModelPersistenceConstants.ENABLE_PERSISTENCE);
					mgr = new LRUManager(delegate, theMap, hdlr);
				}
				catch(Exception e) {
				}
			}

			if(null == mgr) {
				mgr = new LRUManager(delegate, age, hdlr);
			}
			// The manager is kept per delegate, so later calls for the same delegate return it and
			// ignore their hdlr and theMapClass arguments.
			LRUManager.LRUManagerSingletons.add(delegate, mgr);
		}

		// Return the singleton LRUManager object.
		return mgr;
	}

	/**
	 * Internal synchronization lock when dealing with other LRUManager objects
	 * represented as this.
	 *
	 * @return Lock object.
	 */
	Object getInternalLock() {
		// The handlers list is never replaced, so it serves as a stable private lock object.
		return this.handlers;
	}

	/**
	  * Interface that handlers of LRUObjects need to comply with to be notified of
	  * elements that have fallen out of the LRU collection.
	  */
	public static interface LRUObjectHandler {
		public static final int OK = 0;
		public static final int UNEXPECTED_INPUT = 1;
		public static final int ERROR = 2;
		public static final int CANT_HANDLE = 3;

		/**
		 * Handle an object that has fallen out of the LRU collection.
    	 */
		public int handleLRUObject(Object obj, Long seqNum);
	}

	/**
	 * Abstract LRUObjectHandler class that handles comparisons.
	 */
	public static abstract class AbstractLRUObjectHandler implements LRUObjectHandler {

		/**
		 * Determine if the given obj is equal to this object.  Two objects are
		 * equal only if they are the same instance.
		 */
		public boolean equals(Object obj) {
			// Equality is identity only; the instanceof check adds nothing beyond rejecting null.
			boolean result = obj != null && obj instanceof LRUObjectHandler;
			if(result) {
				result = obj == this;
			}
			return result;
		}
	}

	/**
	 * Utility method to wait for a certain amount of seconds.
	 */
	static void sleep(int aSecs) {
		try {
			// The argument is in seconds; 2 becomes 2000 ms. An interrupt ends the sleep early and
			// is ignored.
			Thread.sleep(aSecs*1000);
		}
		catch(InterruptedException e) {
		}
	}

	/**
	 * Main.
	 */
	public static void main(String[] args) {
		TestLRUManager mgr = new TestLRUManager();
 		TimeLRUMap lru = mgr.getLRU();
		// One millisecond between passes so the test loops almost continuously.
		mgr.setSleepTime(1);

		Touch a = new Touch("a");
		Touch b = new Touch("b");
		Touch c = new Touch("c");
		Touch d = new Touch("d");

		d.touch(lru);
		sleep(1);
		c.touch(lru);
		sleep(1);
		b.touch(lru);
		sleep(1);
		a.touch(lru);

		while(mgr.getWorkCount() > 0) {
			mgr.runOnce(mgr.getLRU());
			sleep(1);
		}

		Touch[] touches = new Touch[] { a, b, c, d };

		TestLRUManager mgr1 = new TestLRUManager(10);
		TimeLRUMap lru1 = mgr1.getLRU();
		mgr1.startWork();

		int totalCount = 256;

		// We'll use the same seed for every run in a given test thread.
		long theSeed = System.currentTimeMillis();
		System.out.println("seed: " + theSeed);
		Random rnd = new Random(theSeed);

		// Set up the test case.
		for(int i = 0; i < totalCount; ++i) {

			if(i > 0 && i % 10 == 0) {
				System.out.println("case " + i);
				System.out.println("LRU: " + lru1.size() + " - " + lru1.getMaximumSize());
			}

			Touch t = null;
			// Values 0 to 3 retouch an existing Touch and 4 to 7 create a new one, so about half
			// the touches are fresh objects.
			int nextInt = Math.abs(rnd.nextInt()) % (touches.length * 2);

			// We'll try different states by doing this.  We could completely
			// destroy the collection and do it again but that would leave
			// some unexpected results.
			if(nextInt >= touches.length) {
				t = new Touch("x" + i);
			} else {
				t = touches[nextInt];
			}

			t.touch(lru1);
			lru1.checkOrder();

			sleep(1);
		}

		System.out.println("manager1 being interrupted");

		mgr1.getWorker().interrupt();
		try {
			mgr1.getWorker().join();
		} catch (InterruptedException e) {
		}

		System.out.println("manager1 thread now stopped");

		// Test final run.
		mgr1.finalRun();

		System.out.println("*** test completed");
	}

	/**
	 * Test the LRU facility.
	 */
	static class TestLRUManager extends LRUManager {
		/**Creates a TestLRUManager.*/
		public TestLRUManager() {
			// A null handler is passed; the test subclass overrides process() and never consults
			// the handler list.
			super(new TestLRUMap(1, 1, 1), null, new SDebug("LRUManager"));
		}

		/**Creates a TestLRUManager.*/
		public TestLRUManager(int cap) {
			super(new TestLRUMap(cap, 10, 10), null, new SDebug("LRUManager"));
		}

		/**
		 * Remove items.
		 */
		protected void process(Object obj) {
			if(obj == null) {
				return;
			}
			Touch t = (Touch)obj;
			long time = t.getTime();
			TimeLRUMap lru = this.getLRU();
			// An object must have aged at least ageCapacity * resolution before removal; with
			// resolution 1 and capacity 10 that is 10 ms after its last touch.
			if(time + (lru.getAgeCapacity() * lru.getResolution()) > System.currentTimeMillis()) {
				throw new IllegalStateException("LRU didn't hold " + t + " long enough");
			}
			System.out.println(t);
		}
	}

	/**
	 * Test the LRU facility.
	 */
	static class TestLRUMap extends TimeLRUMap {
		/**Creates a new TestLRUMap.*/
		public TestLRUMap(int ageCapacity, int interval, int minTouches) {
			super(ageCapacity, interval, minTouches, null);
		}

		/**Method to examine the resolution of this map.*/
		public int getResolution() {
			return 1;
		}
	}

	/**
	 * Test the LRU facility.
	 */
	static class Touch {
		public Touch(String n) {
			if(n == null) n = "";
			this.name = n;
			this.initialTime = TimeLRUMap.timestamp();
		}

		private void touch(TimeLRUMap lru) {
			this.time = TimeLRUMap.timestamp();
			lru.touch(this, this.time);
		}

		public long getTime() {
			return this.time;
		}

		public String toString() {
			StringBuffer buf = new StringBuffer();
			buf.append(this.name);
			buf.append(" ").append(seconds(this.time));
			buf.append(" (").append(seconds(this.initialTime)).append(")");
			return buf.toString();
		}

		public static long seconds(long timestamp) {
			return TimeLRUMap.seconds(timestamp);
		}

		public boolean equals(Object obj) {
			boolean result = (this == obj);
			if(!result && obj instanceof Touch) {
				result = this.name.equals(((Touch)obj).name);
			}
			return result;
		}

		public int hashCode() {
			return this.name.hashCode();
		}

		private String name;
		private long initialTime;
		private long time;
	}

	/**
	 * Worker.
	 */
	class WorkerThread extends Thread {
		/**
		 * WorkerThread.
		 */
		public WorkerThread(String name) {
			super(name);
			if(LRUManager.this.db.on()) {
				LRUManager.this.db.println("model state LRU mgmt start requested...");
			}
			this.start();
			if(LRUManager.this.db.on()) {
				LRUManager.this.db.println("model state LRU mgmt started...");
			}
		}

		public void run() {
			boolean loop = true;
			// The first pass runs at once; every later pass sleeps sleepTime milliseconds first.
			while(!LRUManager.this.doStop() && !this.isInterrupted()) {
				try {
					if(!loop) {
						Thread.sleep(LRUManager.this.getSleepTime());
					} else {
						loop = false;
					}
				} catch(InterruptedException e) {
					if(LRUManager.this.db.on()) {
						LRUManager.this.db.println("model state LRU mgmt interrupted...");
					}
					break;
				}

				// The worker uses the unsynchronized path, so handlers run with no lock held
				// during regular passes.
				LRUManager.this._runOnce(LRUManager.this.lru, true);
				LRUManager.this.passCount++;
			}

			// If worker was stopped then do a final run.
			if(LRUManager.this.doStop() && null != LRUManager.this.lru) {
				LRUManager.this.lru.removeAll();
				LRUManager.this._runOnce(LRUManager.this.lru, false);
				LRUManager.this.setLRU(null);
			}

			if(LRUManager.this.db.on()) {
				LRUManager.this.db.println("model state LRU mgmt stopped...");
			}

			// Before we finish we need to notify an waiters that we've finished.
			synchronized(LRUManager.this.getInternalLock()) {
				// Clearing the flag under the lock lets startWork decide again and lets finalRun
				// know the flush is done.
				LRUManager.this.isSelfRunning = false;
				LRUManager.this.getInternalLock().notifyAll();
			}
		}
	}

	/**
	 * Debugging object.
	 */
	public class Debug extends SDebug {
		/**
		 * Creates a new Debug object.
		 */
		public Debug(KDebug db, String id) {
			super(db, id);
		}

		/**
		 * Creates a new Debug object.
		 */
		public Debug(String id) {
			super(id);
		}

		/**
		 * Dump the state of the LRU manager.
    	 */
		public final void dump() {

			// Worker
			WorkerThread wt = LRUManager.this.worker;
			boolean isRunning = wt == null ? false : wt.isAlive();
			this.println(isRunning ? "running" : "stopped");

			TimeLRUMap lru = LRUManager.this.getLRU();
			List immed;

			if(null != lru) {
				long currentTime = TimeLRUMap.timestamp();

				this.println("TimeLRUMap: " + lru.size());

				int objIdx = 0;
				List objList = new LinkedList();
				// Iteration is retried from the start after a ConcurrentModificationException,
				// with a one second pause, until a full pass succeeds.
				for(boolean ok = false; !ok; ) {
					try {
						ok = true;
						for(Iterator i = lru.iterator(); i.hasNext(); ++objIdx) {
							Object obj = i.next();
							objList.add(obj);
						}
					}
					catch(ConcurrentModificationException e) {
						objIdx = 0;
						try {
							Thread.sleep(1000l);
						}
						catch(InterruptedException fe) {
						}
					}
				}

				objIdx = 0;
				for(Iterator objItr = objList.iterator(); objItr.hasNext(); ++objIdx) {
					Object obj = objItr.next();
					long touchTime = lru.getTimeStamp(obj);

					long delta = 0;
					// A zero timestamp is shown as zero age instead of the full current time.
					if(touchTime != 0) delta = currentTime - touchTime;
					this.println(new StringBuffer().append("").append(objIdx).append("/").append(delta).append(" msecs - ").append(obj.toString()).toString());
				}

				immed = lru.getToBeProcessed();

			} else {
				this.println("TimeLRUMap: null");
				immed = null;
			}

			int immedSz = immed == null ? 0 : immed.size();
			this.println("toBeProcessedList: " + immedSz);
			if(null != immed) {
				int objIdx = 0;
				for(Iterator objItr = immed.iterator(); objItr.hasNext(); ++objIdx) {
					Object obj = objItr.next();
					this.println(new StringBuffer().append("").append(objIdx).append(" - ").append(obj.toString()).toString());
				}
			}

			if(null != lru) {
				if(lru instanceof SequenceNumberLRUMap) {
					this.println(((SequenceNumberLRUMap)lru).prettyString("*** SequenceNumberLRUMap"));
				} else {
					this.println("LRU class: " + lru.getClass().getName());
				}
			}
		}
	}

}
