package sellatix.util;

import java.util.List;

/**
 * An SDH LO number in an AU3: TUG2 1 to 7 of the VC3 and the VC11 (4 per TUG2) or VC12 (3 per
 * TUG2) in it.
 */
public class SdhAu3LoNum extends AbstractLoNum {
    private static final long serialVersionUID = 1L;

    public SdhAu3LoNum(int tug2, int numInGroup, int type) {
        // The VC3 number is always 1 because an AU3 carries a single VC3.
        super(type, 1, tug2, numInGroup);
    }

    public int getFramingType() {
        return 2;
    }

    public static int NumOfGroups() {
        return GROUPS_IN_VC3;
    }

    /**
     * Equals the group count, because TUG2s are numbered from 1 within the one VC3.
     */
    public static int LastTug2Group() {
        return GROUPS_IN_VC3;
    }

    public static int GroupSize(int type) {
        // Any type other than VC12 counts as 4 per group.
        return type == TYPE_VC12 ? 3 : 4;
    }

    public int groupSize() {
        return GroupSize(type);
    }

    protected int _numOfGroups() {
        return GROUPS_IN_VC3;
    }

    public static int GetGroupNum(int flatNum) {
        return GetGroupNum(flatNum, GROUPS_IN_VC3);
    }

    public static int GetNumInGroup(int flatNum) {
        return GetNumInGroup(flatNum, GROUPS_IN_VC3);
    }

    /** The cache key of a TUG2. */
    static int _GetGroupNum(int groupNum) {
        return groupNum;
    }

    /** The cache key of a position in a TUG2; the same for both types. */
    static int _GetNumInGroup(int type, int numInGroup, int defaultNum) {
        // A non-positive place falls back to defaultNum, and the type plays no part.
        return numInGroup > 0 ? numInGroup : defaultNum;
    }

    public static List getAllLoNumsByCircuitSize(ILoNum lo, int circuitSize) {
        // Framing type 2 selects AU3 numbering. A null order leaves the list in the order
        // AllLoNums makes it.
        return AllLoNums(2, circuitSize, NumOfGroups(), GroupSize(GetType(circuitSize)), null);
    }

    public String groupString() {
        return (isVc11Num() ? "VC11 " : "VC12 ") + group + "-" + numInGroup;
    }
}
