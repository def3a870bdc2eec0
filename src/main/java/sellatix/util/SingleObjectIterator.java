/*
 * Yields its object once through next, after which hasNext is false; remove is never supported.
 */
package sellatix.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates one object, or nothing if the object is null.
 */
public class SingleObjectIterator implements Iterator {
    private Object obj;
    private boolean done;

    private SingleObjectIterator(Object obj) {
        this.obj = obj;
        // A null object starts exhausted, so next never returns null and hasNext is false at once.
        this.done = (obj == null);
    }

    public static Iterator getInstance(Object obj) {
        return new SingleObjectIterator(obj);
    }

    public boolean hasNext() {
        return !done;
    }

    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return obj;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
