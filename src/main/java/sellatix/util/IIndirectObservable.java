package sellatix.util;

import java.util.Observer;

/**
 * Registers observers on an observable on their behalf, so the registration can be routed
 * elsewhere.
 */
public interface IIndirectObservable {
    /**
     * Both observer kinds are taken; remove each one with the matching deleteObserver overload.
     */
    void addObserver(IObservable observable, Observer observer);

    void addObserver(IObservable observable, IObserver observer);

    void deleteObserver(IObservable observable, Observer observer);

    void deleteObserver(IObservable observable, IObserver observer);
}
