/*
 * Forwards the observer operations it overrides to a wrapped IObservable instead of using the
 * Observable state it inherits. Each method checks the delegate for null first, so with no
 * delegate these calls do nothing, countObservers returns 0 and hasChanged returns false.
 * Observers added here live in the delegate and are reached only through its notifyObservers.
 */
package sellatix.util.ftg;

import sellatix.util.IObservable;
import sellatix.util.IObserver;

import java.util.Observable;
import java.util.Observer;

/**
 * An implementation of IObservable that delegates all operations to another 
 * IObservable passed to the given constructor.
 */
public class DelegatingObservable extends Observable implements IObservable {
	
	/**
	 * May be null; every forwarding method tolerates that.
	 */
	protected IObservable delegate;
	
	public DelegatingObservable(IObservable delegate) {
		this.delegate = delegate;
	}
	
	public IObservable getIObservableDelegate() { return delegate; }
	
	/**
	 * @see java.util.Observable#addObserver(java.util.Observer)
	 */
	public void addObserver(Observer o) {
		if (delegate != null) {
			delegate.addObserver(o);
		}
	}
	
	/**
	 * Goes to the delegate's IObserver overload, not the java.util.Observer one.
	 */
	public void addObserver(IObserver o) {
		if (delegate != null) {
			delegate.addObserver(o);
		}
	}

	/**
	 * @see java.util.Observable#countObservers()
	 */
	public int countObservers() {
		return (delegate != null) ? delegate.countObservers() : 0;
	}

	/**
	 * @see java.util.Observable#deleteObserver(java.util.Observer)
	 */
	public void deleteObserver(Observer o) {
		if (delegate != null) {
			delegate.deleteObserver(o);
		}
	}
	
	public void deleteObserver(IObserver o) {
		if (delegate != null) {
			delegate.deleteObserver(o);
		}
	}

	/**
	 * @see java.util.Observable#deleteObservers()
	 */
	public void deleteObservers() {
		if (delegate != null) {
			delegate.deleteObservers();
		}
	}

	/**
	 * @see java.util.Observable#hasChanged()
	 */
	public boolean hasChanged() {
		return (delegate != null) ? delegate.hasChanged() : false;
	}

	/**
	 * @see java.util.Observable#setChanged()
	 */
	public void setChanged() {
		if (delegate != null) {
			delegate.setChanged();
		}
	}

	/**
	 * @see java.util.Observable#notifyObservers()
	 */
	public void notifyObservers() {
		if (delegate != null) {
			delegate.notifyObservers();
		}
	}

	/**
	 * @see java.util.Observable#notifyObservers(java.lang.Object)
	 */
	public void notifyObservers(Object arg) {
		if (delegate != null) {
			delegate.notifyObservers(arg);
		}
	}
}
