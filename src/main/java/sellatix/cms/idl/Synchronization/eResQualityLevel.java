/*
 * IDL enum eResQualityLevel with seventeen shared constants coded 0 through 16, from abovePRS to
 * sameAsDUS_SDH. These codes are what eResQualityLevelHelper writes as an IDL long. from_int maps
 * a code back to its constant, and readResolve keeps deserialization returning those same
 * constants, so instances can be compared with ==.
 */
package sellatix.cms.idl.Synchronization;

public final class eResQualityLevel implements org.omg.CORBA.portable.IDLEntity {
    /**
     * -1 is only the initial field value; each instance is built through the constructor, which
     * sets the real code.
     */
    private int value = (int) -1;
    /**
     * Codes run contiguously from 0. A new constant must take the next code and be added to
     * from_int and to the helper's member-name list at the same position.
     */
    public static final int _abovePRS = 0;
    public static final eResQualityLevel abovePRS = new eResQualityLevel(_abovePRS);
    public static final int _aboveSTU = 1;
    public static final eResQualityLevel aboveSTU = new eResQualityLevel(_aboveSTU);
    public static final int _aboveST2 = 2;
    public static final eResQualityLevel aboveST2 = new eResQualityLevel(_aboveST2);
    public static final int _aboveTNC = 3;
    public static final eResQualityLevel aboveTNC = new eResQualityLevel(_aboveTNC);
    public static final int _aboveST3E = 4;
    public static final eResQualityLevel aboveST3E = new eResQualityLevel(_aboveST3E);
    public static final int _aboveST3 = 5;
    public static final eResQualityLevel aboveST3 = new eResQualityLevel(_aboveST3);
    public static final int _aboveSMC = 6;
    public static final eResQualityLevel aboveSMC = new eResQualityLevel(_aboveSMC);
    public static final int _aboveST4 = 7;
    public static final eResQualityLevel aboveST4 = new eResQualityLevel(_aboveST4);
    public static final int _belowST4 = 8;
    public static final eResQualityLevel belowST4 = new eResQualityLevel(_belowST4);
    public static final int _sameAsDUS = 9;
    public static final eResQualityLevel sameAsDUS = new eResQualityLevel(_sameAsDUS);
    public static final int _aboveG811 = 10;
    public static final eResQualityLevel aboveG811 = new eResQualityLevel(_aboveG811);
    public static final int _aboveSTU_SDH = 11;
    public static final eResQualityLevel aboveSTU_SDH = new eResQualityLevel(_aboveSTU_SDH);
    public static final int _aboveG812T = 12;
    public static final eResQualityLevel aboveG812T = new eResQualityLevel(_aboveG812T);
    public static final int _aboveG812L = 13;
    public static final eResQualityLevel aboveG812L = new eResQualityLevel(_aboveG812L);
    public static final int _aboveSETS = 14;
    public static final eResQualityLevel aboveSETS = new eResQualityLevel(_aboveSETS);
    public static final int _belowSETS = 15;
    public static final eResQualityLevel belowSETS = new eResQualityLevel(_belowSETS);
    public static final int _sameAsDUS_SDH = 16;
    public static final eResQualityLevel sameAsDUS_SDH = new eResQualityLevel(_sameAsDUS_SDH);

    /**
     * Returns the int code, for example 9 for sameAsDUS.
     */
    public int value() {
        return this.value;
    }

    /**
     * Trace: from_int(12) matches _aboveG812T and returns aboveG812T, while from_int(17) matches
     * no case and throws BAD_PARAM.
     */
    public static eResQualityLevel from_int(int value) {
        switch (value) {
            case _abovePRS:
                return abovePRS;
            case _aboveSTU:
                return aboveSTU;
            case _aboveST2:
                return aboveST2;
            case _aboveTNC:
                return aboveTNC;
            case _aboveST3E:
                return aboveST3E;
            case _aboveST3:
                return aboveST3;
            case _aboveSMC:
                return aboveSMC;
            case _aboveST4:
                return aboveST4;
            case _belowST4:
                return belowST4;
            case _sameAsDUS:
                return sameAsDUS;
            case _aboveG811:
                return aboveG811;
            case _aboveSTU_SDH:
                return aboveSTU_SDH;
            case _aboveG812T:
                return aboveG812T;
            case _aboveG812L:
                return aboveG812L;
            case _aboveSETS:
                return aboveSETS;
            case _belowSETS:
                return belowSETS;
            case _sameAsDUS_SDH:
                return sameAsDUS_SDH;
            default:
                // BAD_PARAM is an unchecked CORBA exception, so callers see it without a throws
                // clause.
                throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    /**
     * The static fields above create one instance per code; from_int and readResolve hand out
     * those instances.
     */
    protected eResQualityLevel(int value) {
        this.value = value;
    }

    /**
     * Java serialization invokes this after reading. It returns the shared constant for the stored
     * code, or throws BAD_PARAM if the code is unknown.
     */
    Object readResolve() throws java.io.ObjectStreamException {
        return from_int(value());
    }
}
