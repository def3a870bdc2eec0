package sellatix.cms.idl.Dwdm;

/**
 * Enum interface : eAisSquelchMode.
 * <p>
 * Generated from IDL definition of enum interface "eAisSquelchMode".
 */
public final class eAisSquelchMode
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * The int <code>value</code>.
     */
    private int value = -1;

    /**
     * The int <code>_MODE_DISABLE</code>.
     */
    public static final int _MODE_DISABLE = 0;

    /**
     * The <code>MODE_DISABLE</code> enum of eAisSquelchMode value.
     */
    public static final eAisSquelchMode MODE_DISABLE = new eAisSquelchMode(_MODE_DISABLE);

    /**
     * The int <code>_MODE_AIS</code>.
     */
    public static final int _MODE_AIS = 1;

    /**
     * The <code>MODE_AIS</code> enum of eAisSquelchMode value.
     */
    public static final eAisSquelchMode MODE_AIS = new eAisSquelchMode(_MODE_AIS);

    /**
     * The int <code>_MODE_SQUELCH</code>.
     */
    public static final int _MODE_SQUELCH = 2;

    /**
     * The <code>MODE_SQUELCH</code> enum of eAisSquelchMode value.
     */
    public static final eAisSquelchMode MODE_SQUELCH = new eAisSquelchMode(_MODE_SQUELCH);

    /**
     * Gets the enum eAisSquelchMode's value.
     * 
     * @return the value
     */
    public int value() {
        // Returns -1 only for an instance built without one of the defined codes.
        return value;
    }

    /**
     * Returns the eAisSquelchMode for the given int value.
     * 
     * @return a eAisSquelchMode.
     */
    public static eAisSquelchMode from_int(final int value) {
        // Maps the wire code back to the shared constant, so instances can be compared with ==;
        // unknown codes throw BAD_PARAM.
        switch(value) {
        case _MODE_DISABLE:
            return MODE_DISABLE;
        case _MODE_AIS:
            return MODE_AIS;
        case _MODE_SQUELCH:
            return MODE_SQUELCH;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    /**
     * Constructor.
     * 
     * @param value the enum value
     */
    protected eAisSquelchMode(int value) {
        // Constructor is protected so the three constants stay the usual instances, though
        // subclasses could still create others.
        this.value = value;
    }

    /**
     * After deserialization swaps the new copy for the shared constant so == keeps working; an
     * unknown code fails with BAD_PARAM.
     */
    Object readResolve() throws java.io.ObjectStreamException {
        return from_int(value());
    }
}
