package sellatix.cms.model;

import sellatix.util.EnumStrings;

/**
 * How a serialized model is rebuilt when it is read back: MODEL for a model of one node, found
 * again by its node and index; MODEL_PROXY for a node model, found again by its node. The value
 * is what Model.getReadResolveModelEnum() returns.
 */
public final class ReadResolveModelEnum implements java.io.Serializable
{
    public static final int _MODEL = 0;
    public static final ReadResolveModelEnum MODEL = new ReadResolveModelEnum(_MODEL);
    public static final int _MODEL_PROXY = 1;
    public static final ReadResolveModelEnum MODEL_PROXY = new ReadResolveModelEnum(_MODEL_PROXY);

    /**
     * Must follow the constants, or it would hold two nulls; index equals value, so values[0] is
     * MODEL.
     */
    private static final ReadResolveModelEnum[] values = {MODEL, MODEL_PROXY};

    private final int value;

    private ReadResolveModelEnum(int value) {
        this.value = value;
    }

    /**
     * Only 0 and 1 are valid; others throw IllegalArgumentException.
     */
    public static ReadResolveModelEnum from_int(int value) {
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("ReadResolveModelEnum " + value);
        }
        return values[value];
    }

    /**
     * The kind whose strategy reads a replacement written as the given kind. Every kind is read
     * back as itself: a node model is found again as a node model, any other model as a model of
     * its node.
     */
    public static ReadResolveModelEnum getReadCounterpart(ReadResolveModelEnum written) {
        return written;
    }

    private Object readResolve() {
        // Returns the shared constant so identity checks such as kind == MODEL_PROXY hold after
        // deserialization.
        return from_int(value);
    }

    public String toString() {
        return EnumStrings.getString(ReadResolveModelEnum.class, value);
    }
}
