/*
 * Represents one of seven bridge port states as a fixed set of shared instances, each pairing a
 * public int code from 0 to 6 with its object. from_int maps a code to its instance and value maps
 * back, and eBridgePortStateHelper uses both to put the state on the wire as a 32-bit integer.
 */
package sellatix.cms.idl.Epos;

public final class eBridgePortState
    implements org.omg.CORBA.portable.IDLEntity {

    /**
     * Set once by the constructor, so -1 never remains in a constructed instance.
     */
    private        int __value = -1;

    public static final int _PORT_STATE_UNKNOWN = 0;
    public static final eBridgePortState PORT_STATE_UNKNOWN = new eBridgePortState (_PORT_STATE_UNKNOWN);
    public static final int _PORT_STATE_DISABLED = 1;
    public static final eBridgePortState PORT_STATE_DISABLED = new eBridgePortState (_PORT_STATE_DISABLED);
    public static final int _PORT_STATE_BLOCKING = 2;
    public static final eBridgePortState PORT_STATE_BLOCKING = new eBridgePortState (_PORT_STATE_BLOCKING);
    public static final int _PORT_STATE_LISTENING = 3;
    public static final eBridgePortState PORT_STATE_LISTENING = new eBridgePortState (_PORT_STATE_LISTENING);
    public static final int _PORT_STATE_LEARNING = 4;
    public static final eBridgePortState PORT_STATE_LEARNING = new eBridgePortState (_PORT_STATE_LEARNING);
    public static final int _PORT_STATE_FORWARDING = 5;
    public static final eBridgePortState PORT_STATE_FORWARDING = new eBridgePortState (_PORT_STATE_FORWARDING);
    public static final int _PORT_STATE_BROKEN = 6;
    public static final eBridgePortState PORT_STATE_BROKEN = new eBridgePortState (_PORT_STATE_BROKEN);

    public int value ()
    {
        return __value;
    }

    /**
     * Returns the shared constant, so states can be compared with ==; for example, from_int(5)
     * yields PORT_STATE_FORWARDING, while 7 or -1 throws BAD_PARAM.
     */
    public static eBridgePortState from_int (int value)
    {
        switch (value)
        {
            case _PORT_STATE_UNKNOWN:
                return PORT_STATE_UNKNOWN;
            case _PORT_STATE_DISABLED:
                return PORT_STATE_DISABLED;
            case _PORT_STATE_BLOCKING:
                return PORT_STATE_BLOCKING;
            case _PORT_STATE_LISTENING:
                return PORT_STATE_LISTENING;
            case _PORT_STATE_LEARNING:
                return PORT_STATE_LEARNING;
            case _PORT_STATE_FORWARDING:
                return PORT_STATE_FORWARDING;
            case _PORT_STATE_BROKEN:
                return PORT_STATE_BROKEN;
            default:
                throw new org.omg.CORBA.BAD_PARAM ();
        }
    }

    protected eBridgePortState (int value)
    {
        __value = value;
    }

    /**
     * IDLEntity makes the class serializable; this swaps a deserialized copy for the matching
     * constant so identity comparison keeps working.
     */
    Object readResolve () throws java.io.ObjectStreamException
    {
        return from_int (value ());
    }

} // class eBridgePortState
