package sellatix.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// cache of objects implementing the ILoNum interface
public class LoNumCache {

    /**
    * Specifies LoNumCache data: circuit size, size type,
    * maximum VC3 number, number of groups in a VC3, and number of numbers in a group.
    */
    public static class LoStructure implements Comparable {
        public final int cktSize;
        public final int sizeType;
        public final int maxVc3;
        public final int maxGroupInVc3;
        public final int maxNumInGroup;

        public LoStructure(int cktSize, int sizeType,
            int maxVc3, int maxGroupInVc3, int maxNumInGroup) {

            this.cktSize = cktSize;
            this.sizeType = sizeType;
            this.maxGroupInVc3 = maxGroupInVc3;
            this.maxNumInGroup = maxNumInGroup;
            this.maxVc3 = maxVc3;
        }

        public int compareTo(Object obj) {
            int ret = 0;
            if (obj instanceof LoStructure)
                ret = this.sizeType - ((LoStructure)obj).sizeType;
            return ret;
        }
    }

    protected int framingType_;
    protected int[]       sizeTypeEnums_;  // sorted by size type
    protected ArrayList   sizeTypes_;      // contains ILoNum[vc3][num][group] arrays

    /**
     * Specify LoStructure data and framingType.
     * The LoStructures are sorted by size type before being cached.
     */
    public LoNumCache(int framingType, LoStructure[] loData, boolean isNumbered) {

        super();

        // Sorting by size type is what lets getSizeTypeList stop early; compareTo looks only at
        // sizeType, so two structures with equal size types keep no defined order.
        Arrays.sort(loData);

        framingType_ = framingType;
        sizeTypeEnums_ = new int[loData.length];
        sizeTypes_ = new ArrayList(loData.length);

        int maxVc3;
        int maxGroupInVc3;
        int maxNumInGroup;
        int groupNum;
        int cktSize;
        int sizeType;

        for ( int sizeVectIdx = 0; sizeVectIdx < loData.length; sizeVectIdx++ ) {

            LoStructure loStr = loData[sizeVectIdx];
            cktSize = loStr.cktSize;
            maxGroupInVc3 = loStr.maxGroupInVc3;
            maxNumInGroup = loStr.maxNumInGroup;
            maxVc3 = loStr.maxVc3;
            sizeType = loStr.sizeType;
            sizeTypeEnums_[sizeVectIdx] = sizeType;

            // The array is indexed [vc3-1][num-1][group-1], and the loop below fills it in that
            // order, so the middle index is the number and the last is the group.
            ILoNum[][][] loNums =
                new ILoNum[maxVc3][maxNumInGroup][maxGroupInVc3];
            sizeTypes_.add(loNums);

            for (int vc3 = 1; vc3 <= maxVc3; ++vc3) {
                for ( int num = 1; num <= maxNumInGroup; ++num ) {
                    for (int groupIdx = 1; groupIdx <= maxGroupInVc3; ++groupIdx) {
                        // groupNum is numbered across all VC3s, not within one, e.g. with
                        // maxGroupInVc3 = 7, vc3 = 2 and groupIdx = 3 give groupNum 10.
                        groupNum = ( vc3 - 1 ) * maxGroupInVc3 + groupIdx;
                        // check if group is valid
                        if ( !AbstractLoNum.IsValidGroup(sizeType, groupNum) ) {
                            // Invalid groups stay null, so callers of getNumber and getAllLoNums
                            // must expect null slots.
                            loNums[vc3 - 1][num - 1][groupIdx - 1] = null;
                            continue;
                        }
                        loNums[vc3 - 1][num - 1][groupIdx - 1] =
                            HoLoFactory.
                                _idlVtStruct2LoNum (framingType_, isNumbered,
                                    cktSize, groupNum, num, false);
                    }
                }
            }
        }
    }

    public int getFramingType () {
        return framingType_;
    }

    /**
     * Get grouping List for the specified sizeType
     */
    protected ILoNum[][][] getSizeTypeList(int sizeType) {

        ILoNum[][][] ret = null;

        for ( int ix = 0; ix < sizeTypeEnums_.length; ix++ ) {
            int sizeTyp = sizeTypeEnums_[ix];
            // Only the first entry with a matching size type is found, so a duplicate size type in
            // loData is cached but never returned.
            if ( sizeTyp == sizeType ) {
                ret = (ILoNum[][][])sizeTypes_.get(ix);
                break;
            } else if ( sizeTyp > sizeType ) {
                // sizeTypes are kept in non-decreasing order
                break;
            } 

        }

        return ret;
    }

    /**
     * Get List of LoNums for the specified [vc3Idx][sizeType]
     */
    protected ILoNum[][] getGrpList ( int vc3, int sizeType ) {

        // vc3 is 1-indexed (starts at 1, not 0)
        // sizeType is one of the AbstractLoNum constants

        ILoNum[][][] sizeTyp = getSizeTypeList(sizeType);

        ILoNum[][] ret = null;

        if ( sizeTyp != null ) {
            // An out-of-range vc3 throws ArrayIndexOutOfBoundsException here; only getNumber
            // catches it.
            ret = sizeTyp[vc3 - 1];
        }

        return ret;

    }

    /**
     * Get ILoNum for the specified (vc3, num, group, sizeType)
     */
    public ILoNum getNumber ( int vc3, int num, int group, int sizeType ) {

        // vc3 is 1-indexed (starts at 1, not 0)
        // num is 1-indexed (starts at 1, not 0)
        // group is 1-indexed (starts at 1, not 0)
        // sizeType is one of the AbstractLoNum constants

        ILoNum[][] grp = null;
        ILoNum ret = null;

        try {
            grp = getGrpList(vc3, sizeType);

            if ( grp != null ) {
                // The first index is the num slot of the cache and is given the group argument,
                // because the callers (HoLoFactory) pass the number in the group as group and the
                // group as num.
                ret = grp[group - 1][num - 1];
            }
        }
        catch (ArrayIndexOutOfBoundsException ex) {
        }

        return ret;
    }

    /**
    * Return all LoNums available for the specified group sizeType
    */
    public List getAllLoNums (int sizeType) {

        // sizeType is one of the AbstractLoNum constants

        ILoNum[][][] sizeTyp = getSizeTypeList(sizeType);
        ILoNum tmpLoNum = null;
        List  loNums = new ArrayList();

        // unknown sizeType: nothing cached
        if ( sizeTyp == null ) {
            return loNums;
        }

        // Entries come out in vc3, then num, then group order, with null slots skipped.
        for (int vc3 = 0; vc3 < sizeTyp.length; ++vc3 ) {
            ILoNum[][] numsInVc3 = sizeTyp[vc3];

            for ( int num = 0; num < numsInVc3.length; ++num ) {
                ILoNum[] groupsOfNum = numsInVc3[num];

                for ( int grp = 0; grp < groupsOfNum.length; ++grp ) {
                    if (groupsOfNum[grp] != null)
                        loNums.add( groupsOfNum[grp] );
                }
            }

        }

        return loNums;
    }
}
