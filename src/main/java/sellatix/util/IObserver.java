package sellatix.util;

/**
 * An observer of an IObservable.
 */
public interface IObserver {
    /**
     * The observable is passed so one observer can watch several sources.
     */
    void update(IObservable observable, Object arg);
}
