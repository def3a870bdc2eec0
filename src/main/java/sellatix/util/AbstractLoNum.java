package sellatix.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base of the low order numbers. A number is a position in a group (a VT group or a TUG2) of a
 * VC3; SONET and AU3 have one VC3 per HO path, an AU4 has three. Groups are also counted across
 * the VC3s (IDL group number, from 1), and the IDL flat number runs through all groups before
 * it moves to the next position in a group. A whole VC3 has position 0.
 */
public abstract class AbstractLoNum implements ILoNum {
    private static final long serialVersionUID = 1L;

    /** Groups (VT groups or TUG2s) in one VC3. */
    static final int GROUPS_IN_VC3 = 7;

    public static final int TYPE_VT1_5 = 0;
    public static final int TYPE_VC3 = 1;
    public static final int TYPE_VC11 = 2;
    public static final int TYPE_VC12 = 3;
    public static final int TYPE_VT2 = 4;

    /** Circuit size (eCircuitSize) of each type. */
    private static final int[] TYPE_SIZES = {0, 11, 9, 10, 30};
    /** Path width (eVtPathWidth) of each type. */
    private static final int[] TYPE_WIDTHS = {0, 7, 5, 6, 1};

    protected final int type;
    protected final int vc3;
    protected final int group;
    protected final int numInGroup;

    protected AbstractLoNum(int type, int vc3, int group, int numInGroup) {
        if (type < 0 || type >= TYPE_SIZES.length) {
            throw new IllegalArgumentException("Unknown LO type " + type);
        }
        // Zero is allowed, as a whole VC3 has position 0.
        if (vc3 < 0 || group < 0 || numInGroup < 0) {
            throw new IllegalStateException("Negative LO number " + vc3 + "/" + group + "/" + numInGroup);
        }
        this.type = type;
        this.vc3 = vc3;
        this.group = group;
        this.numInGroup = numInGroup;
    }

    /** The LO type of a circuit size. */
    public static int GetType(int circuitSize) {
        // The first match wins, so sizes must stay distinct for a size to lead back to one type.
        for (int t = 0; t < TYPE_SIZES.length; t++) {
            if (TYPE_SIZES[t] == circuitSize) {
                return t;
            }
        }
        throw new IllegalArgumentException("Not a LO circuit size: " + circuitSize);
    }

    /** The circuit size of a LO type. */
    public static int GetCorrespondingCircuitSize(int type) {
        // No range check is made, so an unknown type throws ArrayIndexOutOfBoundsException.
        return TYPE_SIZES[type];
    }

    /** A whole VC3 is numbered by the first group of the VC3 only. */
    public static boolean IsValidGroup(int type, int groupNum) {
        // For example, a whole VC3 may use groups 1, 8 and 15 but not groups 2 to 7.
        return groupNum >= 1 && (type != TYPE_VC3 || (groupNum - 1) % GROUPS_IN_VC3 == 0);
    }

    /** The VC3 of an IDL group number. */
    public static int group2Vc3(int groupNum) {
        // For example, group 9 lies in VC3 2.
        return (groupNum - 1) / GROUPS_IN_VC3 + 1;
    }

    /** The group inside its VC3 of an IDL group number. */
    public static int group2Tug2InVc3(int groupNum) {
        // For example, group 9 is group 2 of its VC3.
        return (groupNum - 1) % GROUPS_IN_VC3 + 1;
    }

    /** The group of a flat number when there are numGroups groups. */
    public static int GetGroupNum(int loVal, int numGroups) {
        // With 21 groups, flat number 23 is in group 2. Zero or negative inputs give 0.
        return numGroups <= 0 || loVal <= 0 ? 0 : (loVal - 1) % numGroups + 1;
    }

    /** The position in its group of a flat number when there are numGroups groups. */
    public static int GetNumInGroup(int loVal, int numGroups) {
        // With 21 groups, flat number 23 is position 2.
        return numGroups <= 0 || loVal <= 0 ? 0 : (loVal - 1) / numGroups + 1;
    }

    /** The flat number of a group and position when there are numGroups groups. */
    public static int GetLoVal(int groupNum, int numInGroup, int numGroups) {
        // Position 0 (a whole VC3) counts as position 1, so its flat number equals its group. With
        // 21 groups, group 2 at position 2 gives 23.
        return (Math.max(numInGroup, 1) - 1) * numGroups + groupNum;
    }

    private static int framingOrder(ILoNum lhs, ILoNum rhs) {
        if (lhs == rhs) return 0;
        if (lhs == null) return -1;
        if (rhs == null) return 1;
        return ComparisonUtil.compare(lhs.getFramingType(), rhs.getFramingType());
    }

    /**
     * Orders in the order the numbers are stepped through: for SONET and AU3 by position in the
     * group, then group (groups advance first); for AU4 by VC3 (TUG3), then TUG2, then place in
     * the TUG2.
     */
    public static int compareByGroup(ILoNum lhs, ILoNum rhs) {
        int r = framingOrder(lhs, rhs);
        // Identical references, including two nulls, give 0. A null against a non-null gives a
        // nonzero result, so neither is null past this line.
        if (r != 0 || lhs == rhs) return r;
        // Framing type 1 takes the industry order instead.
        if (lhs.getFramingType() == 1) {
            return compareByGroupIndustryMapped(lhs, rhs);
        }
        if ((r = ComparisonUtil.compare(lhs.getVc3(), rhs.getVc3())) != 0) return r;
        // Position is compared before group, so within a VC3 the groups advance first.
        if ((r = ComparisonUtil.compare(lhs.getIdlNumInGroup(), rhs.getIdlNumInGroup())) != 0) return r;
        if ((r = ComparisonUtil.compare(lhs.getTug2(), rhs.getTug2())) != 0) return r;
        // Type breaks the last tie, so a whole VC3 and a lower type on the same slot stay
        // distinct.
        return ComparisonUtil.compare(lhs.getType(), rhs.getType());
    }

    /**
     * Orders as the industry numbers the positions: VC3 (TUG3), then group, then position.
     */
    public static int compareByGroupIndustryMapped(ILoNum lhs, ILoNum rhs) {
        int r = framingOrder(lhs, rhs);
        if (r != 0 || lhs == rhs) return r;
        if ((r = ComparisonUtil.compare(lhs.getVc3(), rhs.getVc3())) != 0) return r;
        if ((r = ComparisonUtil.compare(lhs.getTug2(), rhs.getTug2())) != 0) return r;
        if ((r = ComparisonUtil.compare(lhs.getIdlNumInGroup(), rhs.getIdlNumInGroup())) != 0) return r;
        return ComparisonUtil.compare(lhs.getType(), rhs.getType());
    }

    /**
     * Every number of the type of the circuit size in the framing, in group order, optionally
     * sorted.
     */
    static List AllLoNums(int framingType, int circuitSize, int numOfGroups, int groupSize, Comparator order) {
        List nums = new ArrayList();
        int type = GetType(circuitSize);
        // Positions are the outer loop and groups the inner one, so the list comes out in
        // flat-number order.
        for (int num = 1; num <= groupSize; num++) {
            for (int g = 1; g <= numOfGroups; g++) {
                if (IsValidGroup(type, g)) {
                    nums.add(HoLoFactory.idlVtStruct2LoNum(framingType, circuitSize, g, num));
                }
            }
        }
        // A null order keeps the flat-number order.
        if (order != null) {
            Collections.sort(nums, order);
        }
        return nums;
    }

    public int getType() {
        return type;
    }

    public int getLoPathWidth() {
        return TYPE_WIDTHS[type];
    }

    public int getCircuitSize() {
        return TYPE_SIZES[type];
    }

    public int getCorrespondingCircuitSize() {
        return TYPE_SIZES[type];
    }

    public int getVc3() {
        return vc3;
    }

    public int getTug2() {
        return group;
    }

    public short getVc3OrSts1() {
        return (short) vc3;
    }

    public short getTug2OrVtGroupNum() {
        return (short) group;
    }

    public int getVc11() {
        return type == TYPE_VC11 ? numInGroup : 0;
    }

    public int getVc12() {
        return type == TYPE_VC12 ? numInGroup : 0;
    }

    public int getVc11_12() {
        return numInGroup;
    }

    public boolean isVc3Num() {
        return type == TYPE_VC3;
    }

    public boolean isVc11Num() {
        return type == TYPE_VC11;
    }

    public boolean isVc12Num() {
        return type == TYPE_VC12;
    }

    public boolean isVt1_5Num() {
        return type == TYPE_VT1_5;
    }

    public boolean isVt2Num() {
        return type == TYPE_VT2;
    }

    public int getGroupNum() {
        return getIdlGroupNum();
    }

    public int getNumInGroup() {
        return numInGroup;
    }

    public short getIdlGroupNum() {
        // A VC3 of 0 counts as VC3 1. For example, VC3 2 with group 3 gives IDL group 10.
        return (short) ((Math.max(vc3, 1) - 1) * GROUPS_IN_VC3 + group);
    }

    public short getIdlNumInGroup() {
        return (short) numInGroup;
    }

    public short getIdlFlatNum() {
        // Uses the IDL group, so positions step through the groups of every VC3 before the
        // position moves on.
        return (short) GetLoVal(getIdlGroupNum(), numInGroup, _numOfGroups());
    }

    /** Groups counted across all VC3s. */
    public int numOfGroups() {
        return _numOfGroups();
    }

    protected abstract int _numOfGroups();

    public int numOfGroupsInVc3() {
        return GROUPS_IN_VC3;
    }

    public int lastTug2Group() {
        return GROUPS_IN_VC3;
    }

    /** A whole VC3 moves by all the groups of a VC3 at a time. */
    public int getGroupIncrementSize() {
        // For a whole VC3 the step is 7, as IsValidGroup accepts only every seventh group.
        return isVc3Num() ? GROUPS_IN_VC3 : 1;
    }

    public int getMaxVc11_12NumInTug2() {
        return groupSize();
    }

    public boolean isFirstElementInVc3() {
        // A whole VC3 is both the first and the last element of its VC3.
        return isVc3Num() || (group == 1 && numInGroup == 1);
    }

    public boolean isLastElementInVc3() {
        return isVc3Num() || (group == lastTug2Group() && numInGroup == groupSize());
    }

    public boolean isCompatible(IHoNum ho) {
        // A missing HO number is compatible with any framing.
        return ho == null || ho.getFramingType() == getFramingType();
    }

    public boolean isSameTimeslot(ILoNum rhs) {
        // Type is not compared here; equals adds it.
        return rhs != null && rhs.getFramingType() == getFramingType() && rhs.getVc3() == vc3
            && rhs.getTug2() == group && rhs.getIdlNumInGroup() == numInGroup;
    }

    public int compareTo(Object o) {
        ILoNum rhs = (ILoNum) o;
        int r = ComparisonUtil.compare(getFramingType(), rhs.getFramingType());
        // Numbers compare by flat number within a framing, and type breaks ties.
        if (r == 0) r = ComparisonUtil.compare(getIdlFlatNum(), rhs.getIdlFlatNum());
        if (r == 0) r = ComparisonUtil.compare(type, rhs.getType());
        return r;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ILoNum)) {
            return false;
        }
        ILoNum rhs = (ILoNum) o;
        return rhs.getType() == type && isSameTimeslot(rhs);
    }

    public int hashCode() {
        return (((getFramingType() * 31 + type) * 31 + vc3) * 31 + group) * 31 + numInGroup;
    }

    public String groupString() {
        return group + "-" + numInGroup;
    }

    public String toString() {
        return groupString();
    }

    public String prettyString() {
        String s = HoLoHelper.getDisplay(this, ":", false);
        // Falls back to group-position when the helper has no display.
        return s != null ? s : groupString();
    }

    public String dumpString() {
        return getClass().getName() + "[framing=" + getFramingType() + ", type=" + type + ", vc3=" + vc3
            + ", group=" + group + ", numInGroup=" + numInGroup + ", flat=" + getIdlFlatNum() + "]";
    }
}
