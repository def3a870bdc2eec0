package sellatix.util;

/**
 * A counter with a separate value for each thread, starting at 0.
 */
public class ThreadLocalCounter {
    /**
     * Each thread gets a one-element array, so increment and set change it in place without
     * calling ThreadLocal.set.
     */
    private final ThreadLocal counts = new ThreadLocal() {
        protected Object initialValue() {
            return new int[1];
        }
    };

    /**
     * Counts only for the calling thread; other threads' values are untouched.
     */
    public void increment() {
        ((int[]) counts.get())[0]++;
    }

    public void reset() {
        set(0);
    }

    public int get() {
        return ((int[]) counts.get())[0];
    }

    public void set(int value) {
        ((int[]) counts.get())[0] = value;
    }
}
