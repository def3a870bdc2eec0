package sellatix.util;

/**
 * The kinds of object a serialized replacement stands for; the category selects the family of
 * read-resolve strategies that rebuild the object.
 */
public final class ReadResolveCategoryEnum implements java.io.Serializable {
    public static final int _MODEL = 0;
    public static final ReadResolveCategoryEnum MODEL = new ReadResolveCategoryEnum(_MODEL);

    /**
     * Indexed by value, so each constant must sit at the index of its _ code.
     */
    private static final ReadResolveCategoryEnum[] values = {MODEL};

    private final int value;

    private ReadResolveCategoryEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ReadResolveCategoryEnum from_int(int value) {
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("ReadResolveCategoryEnum " + value);
        }
        return values[value];
    }

    /**
     * Deserialization returns the shared constant, so a read object still compares == to MODEL. An
     * unknown value fails with IllegalArgumentException.
     */
    private Object readResolve() {
        return from_int(value);
    }

    public String toString() {
        return EnumStrings.getString(ReadResolveCategoryEnum.class, value);
    }
}
