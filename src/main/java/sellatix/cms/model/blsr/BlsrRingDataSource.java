/*
 * Keeps a list of BLSR ring models as table rows, seeded from the ring manager at construction and
 * then kept current by two observers. The creation observer appends each newly created ring and
 * subscribes the change observer to that ring's state and reversion notifiers. The change observer
 * either replaces the ring's row in place or, for state 666, removes the row and unsubscribes from
 * that ring. Each add, delete or update event is followed by a bulk view update through the
 * overridden fire methods. destroy() detaches from the manager and from every listed ring's
 * notifiers.
 */
package sellatix.cms.model.blsr;

import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import sellatix.util.UObservable;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

// A row data source for providing BLSR ring info
public class BlsrRingDataSource extends AbstractRowDataSource
{
	/**
	 * Appends the ring model passed as the notification argument; obj must be a BlsrRingModel or
	 * the cast throws ClassCastException.
	 */
	class BlsrRingCreationObserver implements Observer, IObserver
	{
		public void update(Observable obs, Object obj)
		{ _update(obs, obj); }
		
		public void update(IObservable obs, Object obj)
		{ _update(obs, obj); }

		/**
		 * Both update overloads funnel here; synchronized locks this observer object, so creation
		 * events are serialized with each other but not with the change observer.
		 */
		private synchronized void _update(Object obs, Object obj)
		{
			int stateFound = -1;
			BlsrRingModel ringModel=(BlsrRingModel)obj;
			if (db.on())
				db.println("[BlsrRingCreationObserver] BlsrRingDataSource rings size incremented to " + rings.size()
						+ " \t" + ringModel);
			// Listens to ring state and reversion change for this model.
			UObservable.addObserver(ringModel.getStateChangeNotifier(),
					changeObserver, "BlsrRingDataSource");
			UObservable.addObserver(ringModel.getReversionChangeNotifier(),
					changeObserver, "BlsrRingDataSource");
			
			// Fire add row notification.
			// The new row's index is the old size.
			stateFound=rings.size();
			// The index is read before the append, so a list holding 3 rings gives the new ring
			// row 3, its position after add.
			rings.add(ringModel);
			if (stateFound > -1)
			{
				fireBulkRowAdded(stateFound, ringModel);
			}
			if (db.on())
			{
				db.println("BlsrRingDataSource" + ringModel.getRingName() + " CREATED.");
				db.println("fireBulkRowAdded(" + stateFound + ", " + ringModel + ") called.");
			}
			
		}
	}
	
	
	/**
	 * Handles state and reversion notifications for listed rings; a ring that indexOf cannot find
	 * is ignored.
	 */
	class BlsrRingChangeObserver implements Observer, IObserver
	{
		public void update(Observable obs, Object obj)
		{ _update(obs, obj); }
		
		public void update(IObservable obs, Object obj)
		{ _update(obs, obj); }

		private synchronized void _update(Object obs, Object obj)
		{
			int stateFound = -1;
			if (db.on())
			{
				db.println("[BlsrRingChangeObserver:_update] called from");
				db.printStackTrace(new Exception());
			}
			
			BlsrRingModel ringModel = (BlsrRingModel) obj;
			
			db.fine("[BlsrRingChangeObserver] Ring: " + ringModel.getRingName() + " CHANGED");
			
			int ringState = ringModel.getState();
			// indexOf compares with equals, and -1 for an unlisted ring fails the range check
			// below.
			stateFound = rings.indexOf(ringModel);
			if (stateFound >= 0 && stateFound < rings.size())
			{
				switch (ringState)
				{
					// Ring no longer exists.
					case 666:
rings.remove(ringModel);
						if (db.on())
						{
							db.println("BlsrRingDataSource rings size decremented to"
											+ rings.size() + " \t" + ringModel);
						}
						// The index captured before removal is reported, so listeners get the row
						// the ring occupied.
						fireBulkRowDeleted(stateFound, ringModel);
						// Removes ring model change observers for this model.
						UObservable.deleteObserver(
								ringModel.getStateChangeNotifier(),
								changeObserver, "BlsrRingDataSource");
						UObservable.deleteObserver(
								ringModel.getReversionChangeNotifier(),
								changeObserver, "BlsrRingDataSource");
						
						// Debug printing.
						if (db.on())
							db.println("[BlsrRingChangeObserver] fireBulkRowDeleted("
											+ stateFound
											+ ", "
											+ ringModel
											+ ") called.");
						break;
					default:
						// The stored entry is read before it is overwritten so listeners receive
						// both the old and new values.
						BlsrRingModel oldModel = (BlsrRingModel) rings.get(stateFound);
						rings.set(stateFound, ringModel);
						fireBulkRowUpdated(stateFound, oldModel, ringModel);
						// Debug printing.
						if (db.on())
							db.println("[BlsrRingChangeObserver] fireBulkRowUpdated("
											+ stateFound
											+ ", old="
											+ oldModel
											+ ", new="
											+ ringModel
											+ ") called.");
						break;
				}
			}
		}
	}
	
	
//// Static data
	
	private static final String className = "BlsrRingDataSource";
	
///// Static debug Instance
	private static final SDebug db = new SDebug(className);
	
//// Instance data
	private List rings; // Collection of BlsrRingModel.
	private BlsrRingManager ringManager;
	
	/**
	 * Both observers are built at field initialization so they exist before the constructor
	 * registers them.
	 */
	private BlsrRingCreationObserver creationObserver = new BlsrRingCreationObserver();
	private BlsrRingChangeObserver changeObserver = new BlsrRingChangeObserver();
	

	/**
	 * Default Constructor
	 * Construct data source and observe add events from BlsrRingManager to add new ring models.
	 */
	public BlsrRingDataSource() {
		super();
		// Wrapped in a synchronized list because both observers and the row queries read and
		// change it.
		rings = Collections.synchronizedList(new ArrayList());
		
		// The creation observer is registered before existing models are read, so rings created
		// after registration arrive through it.
		ringManager = BlsrRingManager.instance();
		// Listens for newly created BLSR rings.
		UObservable.addObserver(ringManager.getBlsrCreationNotifier(), creationObserver, className);
		
		// Gets all the current ring models in the ring manager.
		Set models = ringManager.getBlsrRingModels();

		// Listens for changes with each BLSR ring.
		synchronized (models)
		{
			// Iterating inside synchronized(models) holds the set's monitor while walking it,
			// which a set guarded by its own lock requires.
			Iterator iter = models.iterator();
			while (iter.hasNext())
			{
				BlsrRingModel model = (BlsrRingModel) iter.next();
				// Listens to ring state change for this model.
				UObservable.addObserver(model.getStateChangeNotifier(), changeObserver, className);
				// Listens to ring reversion change for this model.
				UObservable.addObserver(model.getReversionChangeNotifier(), changeObserver, className);
				rings.add(model);
			}
		}
		
		if (db.on())
		{
			db.println("BlsrRingDataSource initialized with " + rings.size()+ " rings.");
			for (Iterator iter = rings.iterator(); iter.hasNext(); )
				db.println("\t"+iter.next());
		}
	}

	
	///
	/// AbstractRowDataSource influnced methods.
	///
	public Collection getAllObjects() 
	{
        // Returns the live list, not a copy, so callers see later adds and removes.
        return rings;
    }

    public Object getObjectAtRow(int row) 
    {
        BlsrRingModel ringModel = null;
        // Out-of-range rows, such as -1 or the row count, return null instead of throwing.
        if(row<rings.size() && row>=0)
            ringModel = (BlsrRingModel)rings.get(row);
        return ringModel;
    }

    public int getRowCount() 
    {
        return rings.size();
    }


    /**
     *  Clean up referenced objects.
     */
    public synchronized void destroy(){
		// Unsubscribes from the manager, then from each listed ring's two notifiers; the list
		// itself is not cleared.
		UObservable.deleteObserver(ringManager.getBlsrCreationNotifier(), creationObserver, className);
        Iterator it = rings.iterator();
        while(it.hasNext()){
            BlsrRingModel model = (BlsrRingModel)it.next();
            UObservable.deleteObserver(model.getStateChangeNotifier(), changeObserver, className);
            UObservable.deleteObserver(model.getReversionChangeNotifier(), changeObserver, className);
        }
    }
    
    /**
     * Each of these overrides forwards to the base event and then fires a bulk view update, so
     * every single-row change also refreshes the view.
     */
    protected void fireBulkRowAdded(int row, Object newValue)
    {
    	super.fireBulkRowAdded(row, newValue);
    	fireBulkUpdateView();
    }
	
    protected void fireBulkRowDeleted(int row, Object oldValue)
    {
    	super.fireBulkRowDeleted(row, oldValue);
    	fireBulkUpdateView();
    }
    
    protected void fireBulkRowUpdated(int row, Object oldValue, Object newValue)
    {
    	super.fireBulkRowUpdated(row, oldValue, newValue);
    	fireBulkUpdateView();
    }

}
