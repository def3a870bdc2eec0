package sellatix.util;

import java.util.Observer;

/**
 * An observable that takes both java.util.Observer and IObserver observers; the methods are
 * those of java.util.Observable, with setChanged public.
 */
public interface IObservable {
    void addObserver(Observer o);

    void addObserver(IObserver o);

    void deleteObserver(Observer o);

    void deleteObserver(IObserver o);

    void deleteObservers();

    int countObservers();

    boolean hasChanged();

    /**
     * Public, unlike in java.util.Observable, so other objects can mark a change before notifying.
     */
    void setChanged();

    /**
     * As in java.util.Observable, observers are told only after setChanged.
     */
    void notifyObservers();

    void notifyObservers(Object arg);
}
