package sellatix.cms.model.event;

import sellatix.util.UObservable;
import sellatix.util.gui.row.RowDataSource;

import java.util.Observer;

/**
 * A store of events shown as table rows. Observers added here hear of each change of the store,
 * through its store observable.
 */
public interface IEventStore extends RowDataSource, Observer {

    public void addObserver(Observer o);

    public void deleteObserver(Observer o);

    /**
     * The store both observes, being an Observer, and is observed, through this observable.
     */
    public UObservable getStoreObservable();
}
