/*
 * IDL enum eReferenceCondition with nine shared constants coded 0 through 8, from REF_OK to
 * AIS_THRESH. Each constant is created once. from_int maps a code to its constant, and readResolve
 * makes deserialization return that same constant, so == comparison holds.
 */
package sellatix.cms.idl.Synchronization;

public final class eReferenceCondition implements org.omg.CORBA.portable.IDLEntity {
    /**
     * -1 is only the field default; the sole constructor replaces it with the code passed in.
     */
    private int value = (int) -1;
    public static final int _REF_OK = 0;
    public static final eReferenceCondition REF_OK = new eReferenceCondition(_REF_OK);
    public static final int _LOS = 1;
    public static final eReferenceCondition LOS = new eReferenceCondition(_LOS);
    public static final int _LOF = 2;
    public static final eReferenceCondition LOF = new eReferenceCondition(_LOF);
    public static final int _AIS = 3;
    public static final eReferenceCondition AIS = new eReferenceCondition(_AIS);
    public static final int _OOB = 4;
    public static final eReferenceCondition OOB = new eReferenceCondition(_OOB);
    public static final int _EQP = 5;
    public static final eReferenceCondition EQP = new eReferenceCondition(_EQP);
    public static final int _BPV = 6;
    public static final eReferenceCondition BPV = new eReferenceCondition(_BPV);
    public static final int _CCHV = 7;
    public static final eReferenceCondition CCHV = new eReferenceCondition(_CCHV);
    public static final int _AIS_THRESH = 8;
    public static final eReferenceCondition AIS_THRESH = new eReferenceCondition(_AIS_THRESH);

    public int value() {
        return this.value;
    }

    /**
     * Example: from_int(3) returns AIS, while from_int(9) or from_int(-1) falls to default and
     * throws BAD_PARAM.
     */
    public static eReferenceCondition from_int(int value) {
        switch (value) {
            case _REF_OK:
                return REF_OK;
            case _LOS:
                return LOS;
            case _LOF:
                return LOF;
            case _AIS:
                return AIS;
            case _OOB:
                return OOB;
            case _EQP:
                return EQP;
            case _BPV:
                return BPV;
            case _CCHV:
                return CCHV;
            case _AIS_THRESH:
                return AIS_THRESH;
            default:
                // Unknown codes, including an out-of-range value read through the helper, surface
                // as a CORBA BAD_PARAM system exception.
                throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eReferenceCondition(int value) {
        this.value = value;
    }

    /**
     * Returns the shared constant in place of the freshly deserialized copy.
     */
    Object readResolve() throws java.io.ObjectStreamException {
        return from_int(value());
    }
}
