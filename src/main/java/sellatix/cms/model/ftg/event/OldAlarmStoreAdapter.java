/*
 * Forwards every alarm store operation to the wrapped IAlarmStore held by the event store adapter
 * it extends. Clearing, flushing, status, observers and the auto-delete flag go straight through.
 * Card alarm stores fetched by slot are wrapped through EventStoreAdapterFactory before being
 * returned, so callers get adapters rather than the raw card stores.
 */
package sellatix.cms.model.ftg.event;

import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.ICardAlarmStore;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class OldAlarmStoreAdapter extends OldEventStoreAdapter implements IAlarmStore {

    public OldAlarmStoreAdapter(IAlarmStore oldStore) {
        super(oldStore);
    }

    /**
     * The cast holds because the only constructor accepts an IAlarmStore.
     */
    IAlarmStore getOldAlarmStore() {
        return (IAlarmStore) getOldEventStore();
    }

    public void removeClearedAlarms() {
        getOldAlarmStore().removeClearedAlarms();
    }

    public void flushAlarmStore() {
        getOldAlarmStore().flushAlarmStore();
    }

    public IAlarmStatus getAlarmStatus() {
        return getOldAlarmStore().getAlarmStatus();
    }

    public ArrayList getAlarmByCondition(int condition) {
        return getOldAlarmStore().getAlarmByCondition(condition);
    }

    public void addAlarmStatusObserver(Observer o) {
        getOldAlarmStore().addAlarmStatusObserver(o);
    }

    public void deleteAlarmStatusObserver(Observer o) {
        getOldAlarmStore().deleteAlarmStatusObserver(o);
    }

    public Observable getAlarmStatusObservable() {
        return getOldAlarmStore().getAlarmStatusObservable();
    }

    /**
     * The result is wrapped in an OldCardAlarmStoreAdapter unless it is already a DelegatingModel.
     */
    public ICardAlarmStore getCardAlarmStore(int slot) {
        return EventStoreAdapterFactory.createAdapter(getOldAlarmStore().getCardAlarmStore(slot));
    }

    public ICardAlarmStore getCardAlarmStore(int slot, int par) {
        return EventStoreAdapterFactory.createAdapter(getOldAlarmStore().getCardAlarmStore(slot, par));
    }

    public boolean isAutoDeleteCleared() {
        return getOldAlarmStore().isAutoDeleteCleared();
    }

    public void setAutoDeleteCleared(boolean deleteCleared) {
        getOldAlarmStore().setAutoDeleteCleared(deleteCleared);
    }

    /**
     * Prints as the wrapped store, so logs show the underlying store and not the adapter.
     */
    public String toString() {
        return getOldAlarmStore().toString();
    }
}
