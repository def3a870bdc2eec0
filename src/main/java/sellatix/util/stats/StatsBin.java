package sellatix.util.stats;

/**
 * Summary of the timings of one kind of operation: how often it ran, and the total, least and
 * greatest time in milliseconds.
 */
public class StatsBin {

    public final String name;
    /** Whether the operation goes through a cached value. */
    public final boolean cv;
    public long count;
    public long sum;
    public long min;
    public long max;

    StatsBin(String name, boolean cv) {
        this.name = name;
        this.cv = cv;
    }

    void add(long elapsed) {
        // The first value sets both min and max, so min is not stuck at the initial 0.
        if (count == 0 || elapsed < min) min = elapsed;
        if (count == 0 || elapsed > max) max = elapsed;
        count++;
        sum += elapsed;
    }

    void reset() {
        // min and max read 0 until the next add, which overwrites both because count is 0.
        count = sum = min = max = 0;
    }

    /** Average time in milliseconds, 0 before the first operation. */
    public long getAve() {
        return count == 0 ? 0 : sum / count;
    }
}
