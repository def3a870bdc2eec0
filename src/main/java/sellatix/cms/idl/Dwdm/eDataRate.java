package sellatix.cms.idl.Dwdm;

/**
 * Enum interface : eDataRate.
 * <p>
 * Generated from IDL definition of enum interface "eDataRate".
 */
public final class eDataRate
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * The int <code>value</code>.
     */
    private int value = -1;

    /**
     * The int <code>_OC3</code>.
     */
    public static final int _OC3 = 0;

    /**
     * The <code>OC3</code> enum of eDataRate value.
     */
    public static final eDataRate OC3 = new eDataRate(_OC3);

    /**
     * The int <code>_OC12</code>.
     */
    public static final int _OC12 = 1;

    /**
     * The <code>OC12</code> enum of eDataRate value.
     */
    public static final eDataRate OC12 = new eDataRate(_OC12);

    /**
     * The int <code>_OC48</code>.
     */
    public static final int _OC48 = 2;

    /**
     * The <code>OC48</code> enum of eDataRate value.
     */
    public static final eDataRate OC48 = new eDataRate(_OC48);

    /**
     * The int <code>_OC192</code>.
     */
    public static final int _OC192 = 3;

    /**
     * The <code>OC192</code> enum of eDataRate value.
     */
    public static final eDataRate OC192 = new eDataRate(_OC192);

    /**
     * The int <code>_STM1</code>.
     */
    public static final int _STM1 = 4;

    /**
     * The <code>STM1</code> enum of eDataRate value.
     */
    public static final eDataRate STM1 = new eDataRate(_STM1);

    /**
     * The int <code>_STM4</code>.
     */
    public static final int _STM4 = 5;

    /**
     * The <code>STM4</code> enum of eDataRate value.
     */
    public static final eDataRate STM4 = new eDataRate(_STM4);

    /**
     * The int <code>_STM16</code>.
     */
    public static final int _STM16 = 6;

    /**
     * The <code>STM16</code> enum of eDataRate value.
     */
    public static final eDataRate STM16 = new eDataRate(_STM16);

    /**
     * The int <code>_STM64</code>.
     */
    public static final int _STM64 = 7;

    /**
     * The <code>STM64</code> enum of eDataRate value.
     */
    public static final eDataRate STM64 = new eDataRate(_STM64);

    /**
     * The int <code>_ONE_GE</code>.
     */
    public static final int _ONE_GE = 8;

    /**
     * The <code>ONE_GE</code> enum of eDataRate value.
     */
    public static final eDataRate ONE_GE = new eDataRate(_ONE_GE);

    /**
     * The int <code>_TEN_GE</code>.
     */
    public static final int _TEN_GE = 9;

    /**
     * The <code>TEN_GE</code> enum of eDataRate value.
     */
    public static final eDataRate TEN_GE = new eDataRate(_TEN_GE);

    /**
     * The int <code>_ONE_GFC</code>.
     */
    public static final int _ONE_GFC = 10;

    /**
     * The <code>ONE_GFC</code> enum of eDataRate value.
     */
    public static final eDataRate ONE_GFC = new eDataRate(_ONE_GFC);

    /**
     * The int <code>_TWO_GFC</code>.
     */
    public static final int _TWO_GFC = 11;

    /**
     * The <code>TWO_GFC</code> enum of eDataRate value.
     */
    public static final eDataRate TWO_GFC = new eDataRate(_TWO_GFC);

    /**
     * The int <code>_ESCON</code>.
     */
    public static final int _ESCON = 12;

    /**
     * The <code>ESCON</code> enum of eDataRate value.
     */
    public static final eDataRate ESCON = new eDataRate(_ESCON);

    /**
     * The int <code>_DV6000</code>.
     */
    public static final int _DV6000 = 13;

    /**
     * The <code>DV6000</code> enum of eDataRate value.
     */
    public static final eDataRate DV6000 = new eDataRate(_DV6000);

    /**
     * The int <code>_SDI_D1_VIDEO</code>.
     */
    public static final int _SDI_D1_VIDEO = 14;

    /**
     * The <code>SDI_D1_VIDEO</code> enum of eDataRate value.
     */
    public static final eDataRate SDI_D1_VIDEO = new eDataRate(_SDI_D1_VIDEO);

    /**
     * The int <code>_HDTV</code>.
     */
    public static final int _HDTV = 15;

    /**
     * The <code>HDTV</code> enum of eDataRate value.
     */
    public static final eDataRate HDTV = new eDataRate(_HDTV);

    /**
     * The int <code>_PASS_THRU</code>.
     */
    public static final int _PASS_THRU = 16;

    /**
     * The <code>PASS_THRU</code> enum of eDataRate value.
     */
    public static final eDataRate PASS_THRU = new eDataRate(_PASS_THRU);

    /**
     * The int <code>_TEN_GFC</code>.
     */
    public static final int _TEN_GFC = 17;

    /**
     * The <code>TEN_GFC</code> enum of eDataRate value.
     */
    public static final eDataRate TEN_GFC = new eDataRate(_TEN_GFC);

    /**
     * The int <code>_ONE_GFICON</code>.
     */
    public static final int _ONE_GFICON = 18;

    /**
     * The <code>ONE_GFICON</code> enum of eDataRate value.
     */
    public static final eDataRate ONE_GFICON = new eDataRate(_ONE_GFICON);

    /**
     * The int <code>_TWO_GFICON</code>.
     */
    public static final int _TWO_GFICON = 19;

    /**
     * The <code>TWO_GFICON</code> enum of eDataRate value.
     */
    public static final eDataRate TWO_GFICON = new eDataRate(_TWO_GFICON);

    /**
     * The int <code>_ETR_CLO</code>.
     */
    public static final int _ETR_CLO = 20;

    /**
     * The <code>ETR_CLO</code> enum of eDataRate value.
     */
    public static final eDataRate ETR_CLO = new eDataRate(_ETR_CLO);

    /**
     * The int <code>_ISC</code>.
     */
    public static final int _ISC = 21;

    /**
     * The <code>ISC</code> enum of eDataRate value.
     */
    public static final eDataRate ISC = new eDataRate(_ISC);

    /**
     * The int <code>_ISC3</code>.
     */
    public static final int _ISC3 = 22;

    /**
     * The <code>ISC3</code> enum of eDataRate value.
     */
    public static final eDataRate ISC3 = new eDataRate(_ISC3);

    /**
     * The int <code>_FOUR_GFC</code>.
     */
    public static final int _FOUR_GFC = 23;

    /**
     * The <code>FOUR_GFC</code> enum of eDataRate value.
     */
    public static final eDataRate FOUR_GFC = new eDataRate(_FOUR_GFC);

    /**
     * The int <code>_FOUR_GFICON</code>.
     */
    public static final int _FOUR_GFICON = 24;

    /**
     * The <code>FOUR_GFICON</code> enum of eDataRate value.
     */
    public static final eDataRate FOUR_GFICON = new eDataRate(_FOUR_GFICON);

    /**
     * The int <code>_ISC3_1G</code>.
     */
    public static final int _ISC3_1G = 25;

    /**
     * The <code>ISC3_1G</code> enum of eDataRate value.
     */
    public static final eDataRate ISC3_1G = new eDataRate(_ISC3_1G);

    /**
     * The int <code>_ISC3_2G</code>.
     */
    public static final int _ISC3_2G = 26;

    /**
     * The <code>ISC3_2G</code> enum of eDataRate value.
     */
    public static final eDataRate ISC3_2G = new eDataRate(_ISC3_2G);

    /**
     * Gets the eDataRate value.
     * 
     * @return the value
     */
    public int value() {
        // Codes run from 0 for OC3 up to 26 for ISC3_2G; -1 only for an instance built outside the
        // constants.
        return value;
    }

    /**
     * Returns the eDataRate for the given int value.
     * 
     * @return a eDataRate.
     */
    public static eDataRate from_int(final int value) {
        // Every code from 0 to 26 maps to its shared constant, so callers can compare with ==.
        // Adding a rate needs a new constant, a case here and a name at the same position in the
        // helper TypeCode, or the wire value and name drift apart. Anything outside the range, for
        // example 27 or -1, throws BAD_PARAM.
        switch(value) {
        case _OC3:
            return OC3;
        case _OC12:
            return OC12;
        case _OC48:
            return OC48;
        case _OC192:
            return OC192;
        case _STM1:
            return STM1;
        case _STM4:
            return STM4;
        case _STM16:
            return STM16;
        case _STM64:
            return STM64;
        case _ONE_GE:
            return ONE_GE;
        case _TEN_GE:
            return TEN_GE;
        case _ONE_GFC:
            return ONE_GFC;
        case _TWO_GFC:
            return TWO_GFC;
        case _ESCON:
            return ESCON;
        case _DV6000:
            return DV6000;
        case _SDI_D1_VIDEO:
            return SDI_D1_VIDEO;
        case _HDTV:
            return HDTV;
        case _PASS_THRU:
            return PASS_THRU;
        case _TEN_GFC:
            return TEN_GFC;
        case _ONE_GFICON:
            return ONE_GFICON;
        case _TWO_GFICON:
            return TWO_GFICON;
        case _ETR_CLO:
            return ETR_CLO;
        case _ISC:
            return ISC;
        case _ISC3:
            return ISC3;
        case _FOUR_GFC:
            return FOUR_GFC;
        case _FOUR_GFICON:
            return FOUR_GFICON;
        case _ISC3_1G:
            return ISC3_1G;
        case _ISC3_2G:
            return ISC3_2G;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    /**
     * Constructor.
     * 
     * @param value the value
     */
    protected eDataRate(int value) {
        // Protected so that the shared constants remain the normal instances; from_int never
        // creates new ones.
        this.value = value;
    }

    /**
     * Deserialization returns the shared constant rather than a fresh copy, keeping identity
     * comparisons valid; a stored code outside 0 to 26 raises BAD_PARAM.
     */
    Object readResolve() throws java.io.ObjectStreamException {
        return from_int(value());
    }
}
