package sellatix.util;

/**
 * A string with a position in it, returned where a method gives both.
 */
public class StringIndex {
    public String str;
    public int index;

    public StringIndex(String str, int index) {
        this.str = str;
        this.index = index;
    }

    /**
     * For example, index 3 and str "abc" give "3:abc".
     */
    public String toString() {
        return index + ":" + str;
    }
}
