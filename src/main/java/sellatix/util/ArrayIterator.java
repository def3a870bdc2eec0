package sellatix.util;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the elements of an array of any component type, primitive values boxed.
 */
public class ArrayIterator implements Iterator {
    private final Object array;
    private final int length;
    private int pos = 0;

    private ArrayIterator(Object array) {
        this.array = array;
        // The length is fixed here; Array.getLength throws IllegalArgumentException if the object
        // is not an array.
        this.length = (array == null) ? 0 : Array.getLength(array);
    }

    /**
     * A null array gives an empty iterator.
     */
    public static Iterator getInstance(Object array) {
        return new ArrayIterator(array);
    }

    public boolean hasNext() {
        return pos < length;
    }

    public Object next() {
        if (pos >= length) {
            throw new NoSuchElementException();
        }
        // Array.get boxes primitive elements.
        return Array.get(array, pos++);
    }

    public void remove() {
        throw new UnsupportedOperationException("an array has a fixed size");
    }
}
