/*
 * Base of the event stores that feed a row-based table view. Every event goes into arrayList, and
 * events that match the filter also go into filteredArrayList. The filtered list is shown only
 * while the filter is both enabled and active, and rows are reversed so that row 0 is the newest
 * event. A store may own child stores keyed by any object, and updateView, flushStore and destroy
 * cascade to them. Lists are changed under the store's monitor, and listener events are fired
 * after the lock is left. Subclasses must set name, db and storeObservable, and may hook into
 * localUpdateView, localFlushStore and createInstance.
 */
package sellatix.cms.model.event;

import sellatix.cms.model.CmsObservable;
import sellatix.util.KDebug;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.UObservable;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observer;

public abstract class AbstractEventStore
extends AbstractRowDataSource
implements Observer, IEventStore {

	protected static final String PROP_CTC = "ctc";

	protected String name;
	protected CmsObservable storeObservable;
	protected Preferences prefs;
	protected SDebug db;
	protected ArrayList arrayList = new ArrayList();
	protected ArrayList filteredArrayList = new ArrayList();
	protected EventFilter eventFilter;

	/**
	 * Stays null until the first createChild. Every reader checks for null, and removeChildren
	 * sets it back to null.
	 */
	protected HashMap children = null;

	public AbstractEventStore() {
		this.eventFilter = new EventFilter("AbstractEventStore", this, 2);
	}

	public void addObserver(Observer o) {
		storeObservable.addObserver(o);
	}

	public void deleteObserver(Observer o) {
		storeObservable.deleteObserver(o);
	}

	public UObservable getStoreObservable() {
		return storeObservable;
	}

	public String getName() {
		return name;
	}

	protected SDebug getDebug() {
		return db;
	}
	/**
	 * Returns the child store for the key, or null if there is none.
	 */
	public synchronized AbstractEventStore getChild(Object key) {
		if(children != null)
			return (AbstractEventStore) children.get(key);
		else return null;
	}

	protected synchronized AbstractEventStore  createChild(Object key, String thisClass) {
		if (db.on()) db.println(name + " calling createChild(): " + thisClass);
		if (children == null)
			children = new HashMap();

		// The base createInstance returns null, and that value is stored as is.
		AbstractEventStore child = createInstance(thisClass);
		children.put(key, child);
		return child;
	}       

	protected void removeChild(Object key) {
		// The null check runs before the lock is taken; the removal itself is done under the lock.
		if (children != null) {
			synchronized(this) {
				AbstractEventStore child = (AbstractEventStore) children.remove(key);
				if (child != null) {
					child.destroy();
				}
			}
		}
	}

	protected synchronized void removeChildren() {
		if (children != null) {
			if (db.on()) db.println(name + " calling removeChildren()...");

			Iterator itr = children.values().iterator();
			while(itr.hasNext()){
				AbstractEventStore cs = (AbstractEventStore) itr.next();
				if(cs != null)
					cs.destroy();
			}
			children.clear();
			// Set back to null so that the next createChild builds a new map.
			children = null;
		}
	}

	/**
	 * Adds the event to the store and, if the enabled filter
	 * matches it, to the filtered list.
	 */
	public EventInfo storeEvent(EventInfo ai) {
		synchronized(this) {
			// Filtering on insert needs only isEnabled, while row access also requires isActive.
			if(eventFilter.isEnabled() && eventFilter.doesMatch(ai))
				filteredArrayList.add(ai);
			
			arrayList.add(ai);
		}

		// Row 0 is the newest event.
		fireBulkRowAdded(0, ai);

		return ai;
	}
	
	public void bulkStoreEvent(ArrayList aiv) {
		synchronized(this) {
			// Matches are copied to the filtered list before the batch joins the full list, both
			// under one lock.
			if(eventFilter.isEnabled()) 
				bulkStoreFilteredEvent(aiv);
			
			arrayList.addAll(aiv);
		}

		fireBulkDataSourceChanged();
	} // bulkStoreEvent

	/**
	 * Does not check isEnabled itself. Callers that need that check must make it first.
	 */
	private void bulkStoreFilteredEvent(ArrayList aiv) {
		EventInfo ai = null;
		int count = aiv.size();

		for(int i = 0; i < count; i++) {
			ai = (EventInfo)aiv.get(i);
			if(eventFilter.doesMatch(ai))
				filteredArrayList.add(ai);
		}
	}

	/**
	 * Rebuilds the filtered element set, then fires a view change.
	 */
	public void flushFilteredData() {
		synchronized(this) {
			filteredArrayList.clear();
			// Rebuilds from the full list whether or not the filter is enabled.
			bulkStoreFilteredEvent(arrayList);
		}
		fireBulkDataSourceChanged();
		updateView();
	}

	/**
	 * Refreshes the view when the filter is switched on or off.
	 */
	public void setFilterActive(boolean mode) {
		// Only refreshes the view. The active state is read from eventFilter by getRowCount and
		// getObjectAtRow.
		fireBulkDataSourceChanged();
		updateView();
	}
	/**
	 * Clears filteredArrayList and refreshes the view.
	 */
	public void flushData() {
		synchronized(this) {
			// Only the filtered list is emptied. arrayList keeps every event, and
			// flushFilteredData can rebuild the filtered list from it.
			filteredArrayList.clear();
		}
		fireBulkDataSourceChanged();
		updateView();
	}

	/**
	 * Adds the element to the filtered list if the enabled filter matches it.
	 */
	protected boolean filterEvent(EventInfo ai) {
		boolean added = false;
		// Callers in this hierarchy call this while holding the store's lock.
		if(eventFilter.isEnabled()) {
			if(eventFilter.doesMatch(ai)) {
				filteredArrayList.add(ai);
				added = true;
			}
		}
		return added;
	}

	public void updateView() {
		synchronized(this) {
			// update the children first
			if(children != null) {
				Iterator itr = children.values().iterator();
				while(itr.hasNext()) {
					AbstractEventStore as = (AbstractEventStore) itr.next();
					as.updateView();
				}
			}
		}
		localUpdateView();
		fireBulkUpdateView();
	}

	public void flushStore() {
		synchronized(this) {
			arrayList.clear();
		}
		localFlushStore();
		synchronized(this) {
			if(children != null) {
				// Loop over the child stores and delete all items from each
				Iterator itr = children.values().iterator();
				while(itr.hasNext()) {
					AbstractEventStore as = (AbstractEventStore) itr.next();
					as.flushStore();
				}
			}
		}
		// view update
		flushFilteredData();
		fireDataSourceChanged();
	}

	public EventFilter getEventFilter() {
		return this.eventFilter;
	}

    public void destroy() {         
        if (db.on()) db.println(name + " calling destroy: sz=" + getRowCount() + ", child=" + (children == null ? "No" : "Yes") +  ", obs cnt=" + storeObservable.countObservers());
        synchronized(this) {
            filteredArrayList.clear();
            arrayList.clear();
        }
        localFlushStore();
        
        // Row listeners are dropped before the children are destroyed.
        resetRowDataSourceListenerList();

        synchronized(this) {
            if(children != null) {
                Iterator itr = children.values().iterator();
                while(itr.hasNext()) {
                    AbstractEventStore as = (AbstractEventStore) itr.next();
                    as.destroy();
                }
            }
        }

        storeObservable.deleteObservers(); 
        eventFilter.dispose();
        // db is never assigned in this class, so a subclass must set it before destroy is called.
        db.dispose();
    }

	public Object getObjectAtRow(int row) {
		try {
			if(eventFilter.isEnabled() && eventFilter.isActive()) {
				// Any exception, including a row out of range, makes this return null instead of
				// throwing.
				return filteredArrayList.get(translateRowIndex(row));
			}
			return arrayList.get(translateRowIndex(row));
			
		} catch(Exception e) {
			return null;
		}
	}

	public int getRowCount() {
		if(eventFilter.isEnabled() && eventFilter.isActive()) {
			return filteredArrayList.size();
		}
		return arrayList.size();
	}

	public synchronized Collection getAllObjects() {
		Collection result;

		if(eventFilter.isEnabled() && eventFilter.isActive()) {
			result = cloneList(filteredArrayList);
		} else {
			result = cloneList(arrayList);
		}
		return result;
	}

	/** Called under the store's monitor, which the writers hold while they change the lists. */
	private Collection cloneList(ArrayList list) {
		// A shallow copy: the caller gets a new list, but the EventInfo objects are the stored
		// ones.
		return (Collection)list.clone();
	}

	public Class getRowObjectClass() {
		return EventInfo.class;
	}

	/*
	 * Template methods
	 */
	protected void localUpdateView() { }
	protected void localFlushStore() { } 
	protected AbstractEventStore createInstance(String str) { return null; }; 

	protected int translateRowIndex(int row) {
		// Rows are shown in reverse order of the list
		int realRow;
		if(eventFilter.isEnabled() && eventFilter.isActive())
			realRow = (filteredArrayList.size() - row) - 1;
		else
			realRow = (arrayList.size() - row) - 1;
		return realRow;
	}
	
	public class EsDebug extends SDebug {
		public EsDebug(KDebug db, String p) {
			super(db, p);
		}

		public final void dump() {
			println("-- DUMPING EVENT STORE: " + AbstractEventStore.this.name);
			// Prints in storage order, oldest first.
			for(int i = 0; i < AbstractEventStore.this.getRowCount(); i++)
				if(AbstractEventStore.this.eventFilter.isEnabled() && AbstractEventStore.this.eventFilter.isActive())
					println(AbstractEventStore.this.filteredArrayList.get(i).toString());
				else
					println(AbstractEventStore.this.arrayList.get(i).toString());

			println("-- DUMPING EVENT STORE: " + AbstractEventStore.this.name + ":= end =:");
		}
	}
}
