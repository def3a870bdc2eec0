package sellatix.cms.model.event;

import sellatix.cms.model.CmsObservable;

/**
 * The observable through which an event store tells its observers of new, changed and removed
 * events, or of a new alarm count.
 */
public class StoreObservable extends CmsObservable {

    /**
     * Used only by toString, e.g. "StoreObservable x" for the name x.
     */
    private final String name;

    public StoreObservable(String name) {
        this.name = name;
    }

    public String toString() {
        return "StoreObservable " + name;
    }
}
