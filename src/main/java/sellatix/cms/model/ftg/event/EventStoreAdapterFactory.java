/*
 * Wraps event stores in adapters, picking the adapter by the store's runtime type. Each public
 * entry point first lets a store that is already a DelegatingModel through unchanged, then the
 * matching underscore method decides. Only card alarm stores actually get wrapped, in
 * OldCardAlarmStoreAdapter; every other store comes back as given.
 */
package sellatix.cms.model.ftg.event;

import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.ICardAlarmStore;
import sellatix.cms.model.event.IEventStore;
import sellatix.cms.model.ftg.DelegatingModel;

public class EventStoreAdapterFactory {

    public static IEventStore createAdapter(IEventStore oldStore) {
        // Overloads are picked by the argument's declared type, so a call with an IEventStore
        // reference lands here even when the object is a card alarm store; the runtime checks
        // below handle that.
        return (oldStore instanceof DelegatingModel) ? oldStore : _createAdapter(oldStore);
    }

    protected static IEventStore _createAdapter(IEventStore oldStore) {
        if (oldStore instanceof IAlarmStore)
            return _createAdapter((IAlarmStore) oldStore);
        else
            return oldStore;
    }

    public static IAlarmStore createAdapter(IAlarmStore oldStore) {
        return (oldStore instanceof DelegatingModel) ? oldStore : _createAdapter(oldStore);
    }

    protected static IAlarmStore _createAdapter(IAlarmStore oldStore) {
        if (oldStore instanceof ICardAlarmStore)
            return new OldCardAlarmStoreAdapter((ICardAlarmStore) oldStore);
        else
            return oldStore;
    }

    /**
     * OldAlarmStoreAdapter reaches this protected overload because it passes an
     * ICardAlarmStore-typed value from the same package.
     */
    protected static ICardAlarmStore createAdapter(ICardAlarmStore oldStore) {
        return (oldStore instanceof DelegatingModel) ? oldStore : _createAdapter(oldStore);
    }

    protected static ICardAlarmStore _createAdapter(ICardAlarmStore oldStore) {
        return new OldCardAlarmStoreAdapter(oldStore);
    }
}
