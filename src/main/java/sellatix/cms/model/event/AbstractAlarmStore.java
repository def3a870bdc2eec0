/*
 * Keeps a list of alarms and replaces an existing alarm when a correlated one arrives, deciding
 * which alarm matches through the AlarmCorrelator. Alarms carry a state char: 'R' alarms are
 * counted in alrStatus by severity, 'C' marks cleared ones and 'T' transient ones. List changes
 * happen under the store's monitor, and row events are fired after the lock is left. Alarm-status
 * observers hear about changes only when localUpdateView runs, which the base class calls from
 * updateView. Subclasses supply localUpdateStatus and may override transientAdded.
 */
package sellatix.cms.model.event;

import sellatix.cms.model.CmsObservable;
import sellatix.util.KDebug;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public abstract class AbstractAlarmStore extends AbstractEventStore implements IAlarmStore {
	private final static String PREFS_AUTODELETE = "autoDelete";
	private final static String PREFS_SHOW_EVENTS = "showEvents";
	/**
	 * Static, so every alarm store shares one value, read from preferences at class load.
	 * addCorrelatedAlarm reads this field directly, so it sees whatever was last loaded or set.
	 */
	private static boolean autoDeleteCleared = Preferences.instance().getBoolean(PROP_CTC, PREFS_AUTODELETE, false);
	private static boolean showEvents = Preferences.instance().getBoolean(PROP_CTC, PREFS_SHOW_EVENTS, false);

	protected AlarmCorrelator correlator;
	protected AlarmStatus alrStatus;
	protected CmsObservable alarmStatusObservable;
	protected ArrayList shortArrayList = new ArrayList();

	public AbstractAlarmStore(String thisName) {
		name = thisName;
		// Alarm-status observers and row/store observers are kept on separate observables.
		alarmStatusObservable = new StoreObservable(name);
		storeObservable = new StoreObservable(name);
		correlator = new SimpleAlarmCorrelator();
		alrStatus = new AlarmStatus();
	}

	public EventInfo storeEvent(EventInfo alr) {
		EventInfo corl = null;
		int idx = -1;

		// transient alarms are never correlated
		if(alr.getState() != 'T' && (idx = findCorrelatedAlarm(arrayList, alr)) >= 0) {
			// Returns the alarm that was replaced, or null if the index had gone stale and the
			// alarm was stored uncorrelated.
			corl = addCorrelatedAlarm(idx, alr);
		} else {
			if (db.on()) db.fine(name + " storeEvent:" + alr + " corl=" + corl);
			addNonCorrelatedAlarm(alr);
		}

		return corl;
	}

	public EventInfo correlateAlarm(EventInfo alr, EventInfo corlAlr) {
		EventInfo corl = null;
		int idx = -1;

		// Unlike storeEvent, this searches for a caller-given alarm. A null corlAlr skips the
		// search and stores alr as non-correlated.
		if(corlAlr != null && (idx = findCorrelatedAlarm(arrayList, corlAlr)) >= 0) {
			corl = addCorrelatedAlarm(idx, alr);
		} else {
			if(corlAlr != null)
				db.info("Expected correlated alarm not found");

			addNonCorrelatedAlarm(alr);
		}

		return corl;
	}

	public void removeClearedAlarms() {
		boolean changed = false; 

		synchronized(this) {
			// The filtered list is cleaned only when the main list had something to change.
			changed = removeClearedAlarmsAndSetNotNew(arrayList);
			if(changed)
				removeClearedAlarmsAndSetNotNew(filteredArrayList);
		}

		// Children are cleaned after this store's lock is released, and each child fires its own
		// change event.
		if(children != null) {
			Iterator itr = children.values().iterator();
			while(itr.hasNext()) {
				AbstractAlarmStore as = (AbstractAlarmStore)itr.next();
				as.removeClearedAlarms();
			}
		}
		db.info(name + " removeClearedAlarms: changed=" + changed);
		if(changed) {
			fireDataSourceChanged();
		}
	}

	/**
	 * Drops cleared alarms from the list and marks the remaining ones as not new.
	 * @returns true if the list or any alarm in it changed.
	 */
	private boolean removeClearedAlarmsAndSetNotNew(ArrayList list) {
		boolean changed = false;
		Iterator itr = list.iterator();
		while(itr.hasNext()) {
			EventInfo ai = (EventInfo)itr.next();
			// A cleared alarm is also checked for its new flag below; either a removal or a flag
			// reset counts as a change.
			if(ai.getState() == 'C') {
				itr.remove();
				changed = true;
			}
			if(ai.getNewAlm()) {
				ai.setNewAlm(false);
				changed = true;
			}
		}
		return changed;
	}

	public IAlarmStatus getAlarmStatus() {
		return alrStatus;
	}

	/** 
	 * Run through vector and return all alarms with
	 * this condition type.
	 */
	public ArrayList getAlarmByCondition(int conditionType) {
		EventInfo ai ;
		ArrayList alarmList = new ArrayList();
		// The list is copied under the lock. The EventInfo objects in the result are the stored
		// ones, not copies.
		synchronized(this) {
			for(int i = 0; i < arrayList.size(); i++) {
				ai = (EventInfo)arrayList.get(i);
				if(ai.getCondition() == conditionType) 
					alarmList.add(ai);
			}
		}
		return alarmList;
	}

	/** 
	 * Run through vector and return all alarms whose
	 * service affecting flag equals the given one.
	 */
	public ArrayList getAlarmByService(boolean service) {
		EventInfo ai;
		ArrayList alarmList = new ArrayList();
		synchronized(this) {
			for(int i = 0; i < arrayList.size(); i++) {
				ai = (EventInfo)arrayList.get(i);
				if(ai.getSrvAffecting() == service)
					alarmList.add(ai);
			} 
		}
		return alarmList;
	}

	public void addAlarmStatusObserver(Observer o) {
		this.alarmStatusObservable.addObserver(o);
	}

	public void deleteAlarmStatusObserver(Observer o) {
		this.alarmStatusObservable.deleteObserver(o);
	}

	public Observable getAlarmStatusObservable() {
		return alarmStatusObservable;
	}

	public ICardAlarmStore getCardAlarmStore(int slot) {
		// Returns null at this level.
		return null;
	}

	public ICardAlarmStore getCardAlarmStore(int slot, int type) {
		return null;
	}

	public void destroy() {
		super.destroy();
		// super.destroy has already cleared the lists and children. Status observers are dropped
		// last.
		alarmStatusObservable.deleteObservers();
	}

	protected synchronized void localFlushStore() {
		// Called by flushStore and destroy in the base class, so emptying the store also zeroes
		// the severity counts.
		alrStatus.reset();
	}

	public boolean isAutoDeleteCleared() {
		// Re-reading the preference keeps the shared static in step with any change made through
		// setAutoDeleteCleared or elsewhere.
		autoDeleteCleared = Preferences.instance().getBoolean(PROP_CTC, PREFS_AUTODELETE, false);
		return autoDeleteCleared;
	}
	public void setAutoDeleteCleared(boolean ad) {
		autoDeleteCleared = ad;
		Preferences.instance().setBoolean(PROP_CTC, PREFS_AUTODELETE, autoDeleteCleared);
	}

	public boolean isShowEvents() {
		boolean showPrev = showEvents;
		// If the stored preference changed since the last read, the view is told to redraw even
		// though no alarm changed.
		showEvents = Preferences.instance().getBoolean(PROP_CTC, PREFS_SHOW_EVENTS, false);
		if(showPrev != showEvents)
			fireDataSourceChanged();
		return showEvents;
	}

	public void setShowEvents(boolean sawEvent) {
		// Setting the same value writes nothing and fires no event.
		if(showEvents != sawEvent) {
			showEvents = sawEvent;
			Preferences.instance().setBoolean(PROP_CTC, PREFS_SHOW_EVENTS, showEvents);
			fireDataSourceChanged();
		}
	}

	public String toString() {
		return "AlarmStore " + name + " " + arrayList.size() + " items " + alrStatus.toString();
	}
	// template methods
	abstract protected void localUpdateStatus(EventInfo ei);

	/**
	 * Notifies the alarm status observers if the status has changed.
	 */
	@Override
	protected void localUpdateView() {
		// The dirty flag is reset after sending, so repeated updateView calls do not resend an
		// unchanged status.
		if(alrStatus.isDirty()) {
			db.info(name + " localUpdateView: sending status=" + alrStatus + " obs-count=" + alarmStatusObservable.countObservers());
			// java.util.Observable.notifyObservers does nothing unless the changed flag is set
			// first.
			alarmStatusObservable.setChanged();
			alarmStatusObservable.notifyObservers(alrStatus);
			alrStatus.resetDirty();
		}
	}

	//--------------------------------------------------------- PRIVATE *********************************************************

	private EventInfo addCorrelatedAlarm(int idx, EventInfo alr) {
		EventInfo corl = null;
		int row = -1;
		boolean added = false;

		// The label lets the code leave the block early when no alarm was removed. The lists are
		// left as they were, and the fallback after the block runs.
		correlate: synchronized(this) {

			int oldSev = -1;

			if(!arrayList.isEmpty()) {
				try {
					// Computed before the removal because translateRowIndex uses the current list
					// size. For example, with 5 alarms and no active filter, idx 1 maps to view
					// row 3.
					row = translateRowIndex(idx);

					// findCorrelatedAlarm released the lock before this block took it again, so
					// idx can be past the end by now. remove then throws, and the catch below
					// handles it.
					corl = (EventInfo)arrayList.remove(idx);
					oldSev = corl.getSeverity();
				} catch(IndexOutOfBoundsException ae) {
					if (db.on()) db.fine("Alarm not found at correlated index " + idx);
				}
			}
			// If the list was empty or the index was stale, corl is still null here and the alarm
			// is stored as a non-correlated one below.
			if(corl == null)
				break correlate;
			char oldstate = corl.getState();
			char newstate = alr.getState();
			int newSev = alr.getSeverity();

			// Only a state change moves the counts. Going to 'C' subtracts the old severity and
			// going to 'R' adds the new one. Other states change no count but still reach
			// localUpdateStatus. A severity change without a state change is not counted.
			if(oldstate != newstate) {
				switch (newstate) {
	    		case 'C':
                    alrStatus.decrementSeverity(oldSev);
	    			break;
	    		case 'R':
	    			alrStatus.incrementSeverity(newSev);
	    			break;
	    		default:
	    			break;
				}
				localUpdateStatus(alr);
			}

			// With auto-delete on, a clearing alarm removes the old entry and adds nothing.
			// Otherwise the new alarm is appended at the end, which is view row 0.
			if(!(autoDeleteCleared && (newstate == 'C'))) {
				arrayList.add(alr);
				added = true;
			}
		}

		// The fallback runs outside the lock because addNonCorrelatedAlarm takes the lock itself
		// and fires events.
		if(corl == null) {
			addNonCorrelatedAlarm(alr);
			return null;
		}

		addCorrelatedFilteredAlarm(alr, corl);

		// A negative row falls back to a whole-source change event.
		if(row >= 0) fireBulkRowDeleted(row, corl);
		else fireBulkDataSourceChanged();

		// Row 0, because the view shows the newest alarm first.
		if(added) fireBulkRowAdded(0, alr);

		return corl;
	} // addCorrelatedAlarm

	/**
	 * Replaces the correlated alarm in the filtered list with the new one,
	 * unless the new one is cleared and cleared alarms are auto-deleted.
	 */
	private void addCorrelatedFilteredAlarm(EventInfo alr, EventInfo corl) {
		if(super.eventFilter.doesMatch(alr)) 
			synchronized(this) {
				// remove the correlated alarm and add this corl alarm into the filter data array
				filteredArrayList.remove(corl);
				char state = alr.getState();
				if(!(autoDeleteCleared && (state == 'C'))) {
					filteredArrayList.add(alr);
				}
			}
	} // addCorrelatedFilteredAlarm

	protected void addNonCorrelatedAlarm(EventInfo alr) {
		char state = alr.getState();
		int severity = alr.getSeverity();

		// A cleared alarm with nothing to correlate against is neither stored nor announced.
		if(state != 'C') {
			// guard w/ lock
			synchronized(this) {
				arrayList.add(alr);
				super.filterEvent(alr);

				// Only 'R' alarms add to the severity counts. Any other state, such as 'T', goes
				// to the transientAdded hook instead.
				if (state == 'R') {
					alrStatus.incrementSeverity(severity);
					localUpdateStatus(alr);
				} else
					transientAdded();		
			}

			// Fired after the lock is released, with row 0 as the newest row.
			fireBulkRowAdded(0, alr);
			//alm stat observers only updated when updateView() called
		}
	} // addNonCorrelatedAlarm

	// subclasses may override
	protected void transientAdded(){ }

	/**
	 * Returns the index of the first match in list order (oldest first), or -1 if nothing matches
	 * or the list is empty.
	 */
	private synchronized int findCorrelatedAlarm(ArrayList v, EventInfo alr) {
		int xx = -1;
		int c = v.size();

		for(int i = 0; i < c; i++) {
			EventInfo corl = (EventInfo)v.get(i);

			if(correlator.areCorrelated(alr, corl)) {
				xx = i;
				break;
			} 
		}
		return xx;
	} // findCorrelatedAlarm

	/**
	 * Bulk alarm deletion.
	 */
	protected void removeAlarms(Set keys) {

		List rmvd;
		synchronized(this) {
			// The cast requires keys to be an AbstractCollection subclass, such as HashSet.
			rmvd = removeAlarms((AbstractCollection)keys, arrayList);
			if (rmvd != null) {
				arrayList.clear();
				// The field now points to the copy of kept items, so lists handed out earlier by
				// getAllObjects are not affected.
				arrayList = (ArrayList)rmvd;
			}
		}
		if (rmvd != null) {
			fireBulkDataSourceChanged();
		}
		// The filtered list is filtered under a second lock acquisition, so a listener woken by
		// the event above can see the main list updated before the filtered one.
		synchronized(this) {
			rmvd = removeAlarms((AbstractCollection)keys, filteredArrayList);
			if (rmvd != null) {
				filteredArrayList.clear();
				filteredArrayList = (ArrayList)rmvd;
			}
		}
		if (rmvd != null) {
			fireBulkDataSourceChanged();
		}
	} // removeAlarms(Set)

	/**
	 * Unlike the Set overload, this also pushes alarm status through localUpdateView after each
	 * list that changes.
	 */
	protected void removeAlarms(AbstractCollection keys) {
		List l;
		synchronized(this) {
			l = removeAlarms(keys, arrayList);
			if(l != null) {
				arrayList.clear();
				arrayList = (ArrayList)l;
			}
		}

		if(l != null) {
			fireBulkDataSourceChanged();
			localUpdateView();
		}
		synchronized(this) {
			l = removeAlarms(keys, filteredArrayList);
			if(l != null) {
				filteredArrayList.clear();
				filteredArrayList = (ArrayList)l;
			}
		}

		if(l != null) {
			fireBulkDataSourceChanged();
			localUpdateView();
		}
	} // removeAlarms(AbstractCollection)

	/**
	 * Does not modify parameter v.
	 * @returns a List, or null if no changes were made.
	 */
	protected synchronized List removeAlarms(AbstractCollection keys, List v) {
		// Empty keys mean nothing to remove, signalled with null just like a pass that matches
		// nothing.
		if(keys.size() == 0)
			return null;

		ArrayList cloned = new ArrayList(v.size());
		int rmv = 0;

		for(int i = 0 ; i < v.size(); i++) {
			Object ei = v.get(i);

			// Matching uses keys.contains, so it depends on how the key collection compares
			// elements. Example: v = [a, b, c] and keys = {b} gives [a, c]; keys = {x} gives null.
			if(keys.contains(ei)) { // delete this

				if (db.on()) db.fine("Dropping event " + i + ": " + ei);
				rmv++;
			} else { //keep this
				if (db.on()) db.fine("Keeping event " + i + ": " + ei);
				cloned.add(ei);
			}
		}
		if(rmv > 0) return cloned;
		return null;
	}

	public class AsDebug extends SDebug {
		public AsDebug(KDebug db, String p) {
			super(db, p);
		}

		public final void dump() {
			println("-- DUMPING ALARM STORE: " + AbstractAlarmStore.this.name);
			// Prints in storage order, oldest first.
			for(int i = 0; i < AbstractAlarmStore.this.getRowCount(); i++)
				println(AbstractAlarmStore.this.arrayList.get(i).toString());
			println("-- DUMPING ALARM STORE: " + AbstractAlarmStore.this.name + ":= end =:");
		}
	}
}
