package sellatix.cms.model;

/**
 * The rates of a user data channel port, numbered as the IDL enum sellatix.cms.idl.If.eUdcRate.
 */
public final class UdcRate implements java.io.Serializable
{
    /**
     * Must stay above the constants, because each constructor stores itself here. The length 6
     * must equal the highest rate number plus one.
     */
    private static final UdcRate[] __array = new UdcRate[6];

    public static final UdcRate UDC_RATE_DEFAULT_OBJ = new UdcRate(0, "Default");
    public static final UdcRate SERIAL_9600_OBJ = new UdcRate(1, "9600 bps");
    public static final UdcRate SERIAL_19200_OBJ = new UdcRate(2, "19200 bps");
    public static final UdcRate SERIAL_38400_OBJ = new UdcRate(3, "38400 bps");
    public static final UdcRate SERIAL_57600_OBJ = new UdcRate(4, "57600 bps");
    public static final UdcRate CLEAR_CHANNEL_OBJ = new UdcRate(5, "Clear Channel");

    private final int index;
    private final String name;

    private UdcRate(int index, String name) {
        this.index = index;
        this.name = name;
        // A second rate with the same number would replace the first in the table.
        __array[index] = this;
    }

    /**
     * Returns the shared instance of a rate number; any other number throws
     * IllegalArgumentException.
     */
    public static UdcRate getUdcRateObj(int index) {
        // For example, getUdcRateObj(6) and getUdcRateObj(-1) throw.
        if (index >= 0 && index < __array.length)
            return __array[index];
        throw new IllegalArgumentException("Unknown UDC rate " + index);
    }

    public static UdcRate[] getAllUdcRates() {
        // Returns a copy, so callers cannot change the shared table that getUdcRateObj reads.
        return __array.clone();
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        return getUdcRateObj(index);
    }
}
