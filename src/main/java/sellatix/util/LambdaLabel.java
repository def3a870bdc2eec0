/*
 * Wraps an int channel as an ILabel that orders, equals and hashes by that channel alone, and
 * prints as "Lambda " plus the number.
 */
package sellatix.util;

/**
 * The label of a wavelength: its optical channel number.
 */
public class LambdaLabel implements ILabel, java.io.Serializable {
    private final int channel;

    public LambdaLabel(int channel) {
        this.channel = channel;
    }

    /**
     * The cast is unchecked, so comparing with anything but a LambdaLabel throws
     * ClassCastException.
     */
    public int compareTo(Object o) {
        return ComparisonUtil.compare(channel, ((LambdaLabel) o).channel);
    }

    public boolean equals(Object o) {
        return o instanceof LambdaLabel && ((LambdaLabel) o).channel == channel;
    }

    public int hashCode() {
        return channel;
    }

    public String prettyString() {
        return "Lambda " + channel;
    }

    public String toString() {
        return prettyString();
    }
}
