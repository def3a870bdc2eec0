/*
 * Base adapter around an IEventStore: each observer, row data source and collection method
 * forwards to the store given at construction and returns its result. Subclasses reach that store
 * through the package-private getter and cast it to the richer store type they were built with.
 */
package sellatix.cms.model.ftg.event;

import sellatix.cms.model.event.IEventStore;
import sellatix.util.UObservable;
import sellatix.util.gui.row.RowDataSourceListener;

import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

public class OldEventStoreAdapter implements IEventStore {

    /**
     * Set once by the constructor and never replaced; no null check is made here.
     */
    private IEventStore oldEventStore;

    public OldEventStoreAdapter(IEventStore oldEventStore) {
        this.oldEventStore = oldEventStore;
    }

    /**
     * Package-private so the subclasses in this package can cast it to the alarm or card alarm
     * store they were built with.
     */
    IEventStore getOldEventStore() {
        return oldEventStore;
    }

    public void addObserver(Observer o) {
        getOldEventStore().addObserver(o);
    }

    public void deleteObserver(Observer o) {
        getOldEventStore().deleteObserver(o);
    }

    public UObservable getStoreObservable() {
        return getOldEventStore().getStoreObservable();
    }

    /**
     * Observer callbacks received by this adapter are handed to the wrapped store.
     */
    public void update(Observable observable, Object object) {
        getOldEventStore().update(observable, object);
    }

    /**
     * Row indexes are not checked here; out-of-range behaviour is whatever the wrapped store does.
     */
    public Object getObjectAtRow(int i) {
        return getOldEventStore().getObjectAtRow(i);
    }

    public int getRowCount() {
        return getOldEventStore().getRowCount();
    }

    public void addRowDataSourceListener(RowDataSourceListener rdl) {
        getOldEventStore().addRowDataSourceListener(rdl);
    }

    public void removeRowDataSourceListener(RowDataSourceListener rdl) {
        getOldEventStore().removeRowDataSourceListener(rdl);
    }

    public Collection getAllObjects() {
        return getOldEventStore().getAllObjects();
    }

    public Class getRowObjectClass() {
        return getOldEventStore().getRowObjectClass();
    }

}
