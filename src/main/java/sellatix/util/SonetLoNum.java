package sellatix.util;

import java.util.List;

import sellatix.cms.model.ICircuitSize;

/**
 * A SONET VT number: VT group 1 to 7 of an STS-1 and the VT in the group (4 VT1.5s or 3 VT2s).
 */
public class SonetLoNum extends AbstractLoNum {
    private static final long serialVersionUID = 1L;

    public SonetLoNum(int groupNum, int numInGroup, ICircuitSize circuitSize) {
        // circuitSize must not be null. The STS-1 slot passed to the base class is always 1.
        super(GetType(circuitSize.getEnum()), 1, groupNum, numInGroup);
    }

    public int getFramingType() {
        return 0;
    }

    public static int NumOfGroups() {
        return GROUPS_IN_VC3;
    }

    public static int GroupSize(int type) {
        // Any type other than VT2 counts as 4 per group, as for VT1.5.
        return type == TYPE_VT2 ? 3 : 4;
    }

    public int groupSize() {
        return GroupSize(type);
    }

    protected int _numOfGroups() {
        return GROUPS_IN_VC3;
    }

    /** The VT group of a flat VT number. */
    public static int GetGroupNum(int flatNum) {
        return GetGroupNum(flatNum, GROUPS_IN_VC3);
    }

    /** The VT in its group of a flat VT number. */
    public static int GetNumInGroup(int flatNum) {
        return GetNumInGroup(flatNum, GROUPS_IN_VC3);
    }

    /** The cache key of a VT group. */
    static int _GetGroupNum(int groupNum) {
        return groupNum;
    }

    /** The cache key of a VT in its group. */
    static int _GetNumInGroup(int numInGroup) {
        // Unlike the SDH AU3 key, this has no default for a non-positive place.
        return numInGroup;
    }

    public static List getAllLoNumsByCircuitSize(ILoNum lo, int circuitSize) {
        // Framing type 0 selects SONET numbering, and a null order leaves the list as AllLoNums
        // makes it.
        return AllLoNums(0, circuitSize, NumOfGroups(), GroupSize(GetType(circuitSize)), null);
    }
}
