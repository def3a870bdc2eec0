package sellatix.util;

import java.util.Observable;

/**
 * Keeps one observer attached to a set of observables while active, and passes their events to
 * it or holds them back.
 */
public interface IObservableManager {
    /**
     * Replaces the whole set of observables, unlike addObservable, which adds to it.
     */
    void setObservable(Observable[] obsnbls);

    void addObservable(Observable[] obsnbls);

    void addObservable(Observable obsnbl);

    void removeObservable(Observable obsnbl);

    void removeObservable(Observable[] obsnbls);

    void setActive(boolean active);

    void reset();

    void setBlockingModeController(BlockingModeController bmc);

    /**
     * While not passing, events are held back instead of reaching the observer.
     */
    void setPassing(boolean pass);

    int getBlockingModeControllerState();
}
