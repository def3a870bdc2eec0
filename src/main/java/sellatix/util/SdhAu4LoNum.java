package sellatix.util;

import java.util.Comparator;
import java.util.List;

/**
 * An SDH LO number in an AU4: VC3 (TUG3) 1 to 3, and for a VC11 or VC12 its TUG2 (1 to 7) and
 * its place in the TUG2 (4 VC11s or 3 VC12s). A whole VC3 has no TUG2 place.
 */
public class SdhAu4LoNum extends AbstractLoNum {
    private static final long serialVersionUID = 1L;

    /** VC3s in an AU4. */
    static final int VC3_IN_VC4 = 3;

    protected SdhAu4LoNum(int vc3, int tug2, int numInTug2, int type) {
        // A whole VC3 always gets TUG2 1 and place 0, so equal VC3s compare equal whatever tug2
        // and numInTug2 were passed.
        super(type, vc3, type == TYPE_VC3 ? 1 : tug2, type == TYPE_VC3 ? 0 : numInTug2);
    }

    public static SdhAu4LoNum buildSdhAu4LoNum(int vc3, int tug2, int numInTug2, int type) {
        return new SdhAu4LoNum(vc3, tug2, numInTug2, type);
    }

    public int getFramingType() {
        return 1;
    }

    public static int NumOfGroups() {
        // The groups of all three VC3s are counted together; for example, 3 × 7 gives 21.
        return VC3_IN_VC4 * GROUPS_IN_VC3;
    }

    public static int NumOfGroups(int type) {
        // The type does not change the count.
        return NumOfGroups();
    }

    public static int LastTug2Group() {
        // Counts TUG2s within one VC3, not across the AU4.
        return GROUPS_IN_VC3;
    }

    public static int GroupSize(int type) {
        switch (type) {
            case TYPE_VC3:
                // A whole VC3 fills its group alone.
                return 1;
            case TYPE_VC12:
                return 3;
            default:
                return 4;
        }
    }

    public int groupSize() {
        return GroupSize(type);
    }

    protected int _numOfGroups() {
        return NumOfGroups();
    }

    /** The IDL group of a flat number of the type. */
    public static int GetGroupNumByType(int flatNum, int type) {
        // The type is ignored, so every type maps to the same group for a flat number.
        return GetGroupNum(flatNum, NumOfGroups());
    }

    /** The place in its group of a flat number of the type; 0 for a whole VC3. */
    public static int GetNumInGroupByType(int flatNum, int type) {
        return type == TYPE_VC3 ? 0 : GetNumInGroup(flatNum, NumOfGroups());
    }

    public static List getAllLoNumsByCircuitSize(ILoNum lo, int circuitSize, Comparator order) {
        return AllLoNums(1, circuitSize, NumOfGroups(), GroupSize(GetType(circuitSize)), order);
    }

    /**
     * For example, "2" for a whole VC3, and "2-5-3" for VC3 2, TUG2 5, place 3.
     */
    public String groupString() {
        if (isVc3Num()) {
            return String.valueOf(vc3);
        }
        return vc3 + "-" + group + "-" + numInGroup;
    }
}
