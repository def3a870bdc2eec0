package sellatix.util;

/**
 * Three-way comparison of values for comparators: a negative number, zero or a positive number
 * as the first value is less than, equal to or greater than the second. Null sorts first.
 */
public final class ComparisonUtil {
    private ComparisonUtil() {
    }

    public static int compare(int a, int b) {
        // Compares rather than subtracts; a subtraction such as Integer.MIN_VALUE - 1 would
        // overflow and give the wrong sign.
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static int compare(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static int compare(double a, double b) {
        // NaN sorts above every other value, and -0.0 below 0.0.
        return Double.compare(a, b);
    }

    /** An order of objects that have none of their own, by their identity hash codes. */
    public static int compareIdentity(Object a, Object b) {
        // Identity hash codes can coincide, so two distinct objects may compare as 0.
        return compare(System.identityHashCode(a), System.identityHashCode(b));
    }

    public static int compare(boolean a, boolean b) {
        return a == b ? 0 : (a ? 1 : -1);
    }

    /** Element by element; a shorter array that matches the start of a longer one is less. */
    public static int compare(int[] a, int[] b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        for (int i = 0; i < a.length && i < b.length; i++) {
            if (a[i] != b[i]) return compare(a[i], b[i]);
        }
        // For example, {1, 2} is less than {1, 2, 3}.
        return compare(a.length, b.length);
    }

    /** Element by element, each byte taken unsigned (as in addresses). */
    public static int compare(byte[] a, byte[] b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        for (int i = 0; i < a.length && i < b.length; i++) {
            // Masking makes 0x80 sort above 0x7f instead of as -128.
            if (a[i] != b[i]) return compare(a[i] & 0xff, b[i] & 0xff);
        }
        return compare(a.length, b.length);
    }

    /** Element by element. */
    public static int compare(Comparable[] a, Comparable[] b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        for (int i = 0; i < a.length && i < b.length; i++) {
            int r = compare(a[i], b[i]);
            if (r != 0) return r;
        }
        return compare(a.length, b.length);
    }

    public static int compare(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
}
