package sellatix.util;

/**
 * A low order path number inside a high order path: a SONET VT, or an SDH VC11, VC12 or VC3.
 * Positions are counted in groups (VT groups or TUG2s) of one VC3; an AU4 holds three VC3s.
 * Create them with HoLoFactory.
 */
public interface ILoNum extends ILabel, java.io.Serializable {
    /** 0 SONET, 1 SDH AU4, 2 SDH AU3. */
    int getFramingType();

    /** The LO type: 0 VT1.5, 1 VC3, 2 VC11, 3 VC12, 4 VT2. */
    int getType();

    /** The IDL path width (eVtPathWidth). */
    int getLoPathWidth();

    /** The circuit size (eCircuitSize value) of this type. */
    int getCircuitSize();

    int getCorrespondingCircuitSize();

    /** The IDL flat number. */
    short getIdlFlatNum();

    /** The group counted across all VC3s, from 1. */
    short getIdlGroupNum();

    /** The position in the group, from 1; 0 for a whole VC3. */
    short getIdlNumInGroup();

    /**
     * Group and number pair as groupString shows them, e.g. group 2, number 3 as "2-3".
     */
    int getGroupNum();

    int getNumInGroup();

    int getVc3();

    int getTug2();

    /** The VC3 (SDH) or the STS-1 (SONET, always 1) the number is in. */
    short getVc3OrSts1();

    /** The TUG2 (SDH) or VT group (SONET) the number is in. */
    short getTug2OrVtGroupNum();

    int getVc11();

    int getVc12();

    int getVc11_12();

    /**
     * True for a whole VC3, whose IDL number in group is 0.
     */
    boolean isVc3Num();

    int groupSize();

    int numOfGroups();

    /**
     * An AU4 holds three VC3s, so IDL group numbers run over three times this count.
     */
    int numOfGroupsInVc3();

    int getGroupIncrementSize();

    int getMaxVc11_12NumInTug2();

    boolean isFirstElementInVc3();

    boolean isLastElementInVc3();

    /** True if this number can be carried in the given HO number. */
    boolean isCompatible(IHoNum ho);

    boolean isSameTimeslot(ILoNum rhs);

    /** The position written as group and number, such as "2-3". */
    String groupString();

    /** Every field, for debugging. */
    String dumpString();
}
