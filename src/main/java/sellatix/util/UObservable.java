package sellatix.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

/**
 * An Observable whose observers may be java.util.Observer or IObserver objects. Observers are
 * told in the order they were added; an exception thrown by one observer is passed to
 * handleException and does not stop the others.
 */
public class UObservable extends Observable implements IObservable {
    private static final SDebug db = new SDebug("UObservable");

    /**
     * Observers are kept here, not in Observable's own list, so that IObserver objects can sit
     * beside Observer ones. Every Observable observer method is overridden to use this list.
     */
    private final ArrayList observers = new ArrayList();

    private synchronized void add(Object o) {
        // A null observer is rejected, as Observable.addObserver does.
        if (o == null) {
            throw new NullPointerException();
        }
        // Adding an observer that is already present (by equals) does nothing, so each observer is
        // told once per notification.
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    public void addObserver(Observer o) {
        add(o);
    }

    public void addObserver(IObserver o) {
        add(o);
    }

    /**
     * Removal compares with equals; removing an observer that is not present does nothing.
     */
    public synchronized void deleteObserver(Observer o) {
        observers.remove(o);
    }

    public synchronized void deleteObserver(IObserver o) {
        observers.remove(o);
    }

    public synchronized void deleteObservers() {
        observers.clear();
    }

    public synchronized int countObservers() {
        return observers.size();
    }

    /**
     * A copy of the observers.
     */
    public synchronized Collection getObservers() {
        return new ArrayList(observers);
    }

    /**
     * Shows each observer on the debug output, for diagnosis.
     */
    public void printObservers() {
        // Works on a copy, so observers may be added or removed while they are printed. The
        // numbers start at 1, as in sendUpdate.
        Object[] targets = getObservers().toArray();
        for (int i = 0; i < targets.length; i++) {
            SDebug.root.display("  observer " + (i + 1) + ": " + targets[i]);
        }
    }

    /**
     * Public here, unlike in Observable, so that other objects can mark this one changed before
     * calling notifyObservers.
     */
    public synchronized void setChanged() {
        super.setChanged();
    }

    public void notifyObservers() {
        notifyObservers(null);
    }

    /**
     * Tells every observer if this object has changed, then clears the changed flag.
     */
    public void notifyObservers(Object arg) {
        Object[] targets;
        // The changed check, the snapshot of observers and clearChanged happen under one lock, so
        // two concurrent calls cannot both deliver the same change.
        synchronized (this) {
            if (!hasChanged()) {
                return;
            }
            targets = observers.toArray();
            clearChanged();
        }
        // Updates are sent outside the lock, so an observer may add or remove observers during its
        // update. Such changes apply from the next notification on.
        for (int i = 0; i < targets.length; i++) {
            sendUpdate(targets[i], arg, i + 1);
        }
    }

    /**
     * Tells one observer; obsNumber is its position among the observers, from 1.
     */
    protected void sendUpdate(Object target, Object arg, int obsNumber) {
        // Only Exception is caught, so one failing observer does not stop the others; an Error
        // still stops the loop.
        try {
            // A target that is both an IObserver and an Observer gets only the IObserver update.
            if (target instanceof IObserver) {
                ((IObserver) target).update(this, arg);
            } else {
                ((Observer) target).update(this, arg);
            }
        } catch (Exception e) {
            handleException(e, target, arg);
        }
    }

    /**
     * The class name of an observer; for a dynamic proxy, that of its invocation handler.
     */
    protected String getRealObserverClassName(Object target) {
        if (target == null) {
            return "null";
        }
        // A proxy's class name is generated, so the invocation handler's class is reported in its
        // place.
        if (java.lang.reflect.Proxy.isProxyClass(target.getClass())) {
            return java.lang.reflect.Proxy.getInvocationHandler(target).getClass().getName();
        }
        return target.getClass().getName();
    }

    protected void handleException(Exception e, Object target, Object arg) {
        // Observer targets go to the overload that subclasses can override. IObserver targets are
        // only logged here.
        if (target instanceof Observer) {
            handleException(e, (Observer) target, arg);
        } else {
            db.println("Exception notifying " + target + " of " + arg);
            Debug.printStackTrace(e);
        }
    }

    protected void handleException(Exception e, Observer observer, Object arg) {
        db.println("Exception notifying " + observer + " of " + arg);
        Debug.printStackTrace(e);
    }

    /**
     * Adds an observer to an Observable or IObservable; className names the caller in the debug
     * output.
     */
    public static void addObserver(Object observable, Object observer, String className) {
        if (db.on()) db.println(className + " observes " + observable);
        // An observable that is neither an IObservable nor an Observable, or an observer of the
        // wrong kind, fails with ClassCastException. A UObservable always takes the IObservable
        // branch.
        if (observable instanceof IObservable) {
            if (observer instanceof IObserver) {
                ((IObservable) observable).addObserver((IObserver) observer);
            } else {
                ((IObservable) observable).addObserver((Observer) observer);
            }
        } else {
            ((Observable) observable).addObserver((Observer) observer);
        }
    }

    public static void deleteObserver(Object observable, Object observer, String className) {
        if (db.on()) db.println(className + " stops observing " + observable);
        if (observable instanceof IObservable) {
            if (observer instanceof IObserver) {
                ((IObservable) observable).deleteObserver((IObserver) observer);
            } else {
                ((IObservable) observable).deleteObserver((Observer) observer);
            }
        } else {
            ((Observable) observable).deleteObserver((Observer) observer);
        }
    }
}
