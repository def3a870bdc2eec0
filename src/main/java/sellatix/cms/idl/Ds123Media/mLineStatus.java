/*
 * Models the IDL enumeration mLineStatus in pre-Java-5 style: a final class with one shared
 * instance per member, each paired with a public int code from 0 to 18. Callers use the int codes
 * where a compile-time constant is needed, such as a switch label, and use the instances
 * elsewhere. from_int turns a code back into its shared instance, and readResolve routes Java
 * deserialization through it, so members can be compared with ==. mLineStatusHelper marshals a
 * member as its int code and reads it back through from_int.
 */
package sellatix.cms.idl.Ds123Media;

/**
 * Enum definition: mLineStatus.
 */
public final class mLineStatus
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Starts at -1, but every constant below passes its code to the constructor, so no member
     * reports -1.
     */
    private        int __value = -1;

    /**
     * Codes are contiguous and follow the order of the names in mLineStatusHelper.type(), where a
     * name's position is its code. Adding a member needs a new pair here, a new case in from_int
     * and the name at the same index there.
     */
    public static final int _RX_LOF = 0;
    public static final mLineStatus RX_LOF = new mLineStatus(_RX_LOF);
    public static final int _TX_LOF = 1;
    public static final mLineStatus TX_LOF = new mLineStatus(_TX_LOF);
    public static final int _RX_AIS = 2;
    public static final mLineStatus RX_AIS = new mLineStatus(_RX_AIS);
    public static final int _TX_AIS = 3;
    public static final mLineStatus TX_AIS = new mLineStatus(_TX_AIS);
    public static final int _LOF = 4;
    public static final mLineStatus LOF = new mLineStatus(_LOF);
    public static final int _LOS = 5;
    public static final mLineStatus LOS = new mLineStatus(_LOS);
    public static final int _NEAR_LOOP = 6;
    public static final mLineStatus NEAR_LOOP = new mLineStatus(_NEAR_LOOP);
    public static final int _T16_AIS = 7;
    public static final mLineStatus T16_AIS = new mLineStatus(_T16_AIS);
    public static final int _RX_LOMF = 8;
    public static final mLineStatus RX_LOMF = new mLineStatus(_RX_LOMF);
    public static final int _TX_LOMF = 9;
    public static final mLineStatus TX_LOMF = new mLineStatus(_TX_LOMF);
    public static final int _RX_TEST_CODE = 10;
    public static final mLineStatus RX_TEST_CODE = new mLineStatus(_RX_TEST_CODE);
    public static final int _UNAVAILABLE_SIGNAL = 11;
    public static final mLineStatus UNAVAILABLE_SIGNAL = new mLineStatus(_UNAVAILABLE_SIGNAL);
    public static final int _EQUIP_OOS = 12;
    public static final mLineStatus EQUIP_OOS = new mLineStatus(_EQUIP_OOS);
    public static final int _PAYLOAD_RX_AIS = 13;
    public static final mLineStatus PAYLOAD_RX_AIS = new mLineStatus(_PAYLOAD_RX_AIS);
    public static final int _PERF_THRESHOLD = 14;
    public static final mLineStatus PERF_THRESHOLD = new mLineStatus(_PERF_THRESHOLD);
    public static final int _RX_RAI = 15;
    public static final mLineStatus RX_RAI = new mLineStatus(_RX_RAI);
    public static final int _TX_RAI = 16;
    public static final mLineStatus TX_RAI = new mLineStatus(_TX_RAI);
    public static final int _SD = 17;
    public static final mLineStatus SD = new mLineStatus(_SD);
    public static final int _SF = 18;
    public static final mLineStatus SF = new mLineStatus(_SF);

    public int value()
    {
        return __value;
    }

    /**
     * Maps a code to its shared instance, e.g. from_int(17) returns SD. Any value outside 0 to 18,
     * such as 19 or -1, throws BAD_PARAM, which is also how an out-of-range code read from a
     * stream fails.
     */
    public static mLineStatus from_int(int value)
    {
        switch(value) {
        case 0:
            return RX_LOF;
        case 1:
            return TX_LOF;
        case 2:
            return RX_AIS;
        case 3:
            return TX_AIS;
        case 4:
            return LOF;
        case 5:
            return LOS;
        case 6:
            return NEAR_LOOP;
        case 7:
            return T16_AIS;
        case 8:
            return RX_LOMF;
        case 9:
            return TX_LOMF;
        case 10:
            return RX_TEST_CODE;
        case 11:
            return UNAVAILABLE_SIGNAL;
        case 12:
            return EQUIP_OOS;
        case 13:
            return PAYLOAD_RX_AIS;
        case 14:
            return PERF_THRESHOLD;
        case 15:
            return RX_RAI;
        case 16:
            return TX_RAI;
        case 17:
            return SD;
        case 18:
            return SF;
        default:
          throw new org.omg.CORBA.BAD_PARAM();
        }
    }
    protected mLineStatus(int value)
    {
        __value = value;
    }
    /**
     * Replaces a deserialized copy with the canonical instance for its code, so == comparisons
     * stay valid.
     */
    Object readResolve()
        throws java.io.ObjectStreamException
    {
        return from_int(value());
    }

} // enum mLineStatus
