/*
 * Builds and does arithmetic on high-order (HO) and low-order (LO) path numbers for three framing
 * types, chosen by an int: 0 routes to the Sonet classes, 1 to SDH AU4 and 2 to SDH AU3. Creation
 * goes through Make* methods that first query lazily built static caches and construct a new
 * object only when the lookup returns null; the static block at the end fills every cache when the
 * class loads. The offset methods treat a number as mixed-radix digits (position in group, group,
 * VC3) and carry any overflow into the HO number through addOffset/addStsOffset. The gap methods
 * build lists of IHoLoRange between LO numbers and split SDH AU4 ranges at VC3 boundaries. Two
 * nested helpers convert between packed SDH "vt" shorts, (vc3, tug2, vc12) triples and
 * group/position pairs.
 */
package sellatix.util;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitSize;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** Use factory methods provided in this class for LO and HO
  * numbers including addition/subtraction.
 **/
public class HoLoFactory {
    /**
     * Groups per VC3, used to split a running group index. For example, running group 9 becomes
     * vc3 2, group 2 in _idlVtStruct2LoNum.
     */
    static final int NumGroupsInVc3 = 7;
    /**
     * HO caches indexed by framing type 0, 1, 2. Each slot is created on first use by _GetHoCache.
     */
    static HoNumCache[] HoNumCaches_ = {null,null,null};
    /**
     * LO caches indexed by framing type. Slot 1 holds the AU4 layout with preFTG false; the preFTG
     * AU4 layout lives in PreFTGSdhCache_.
     */
    static LoNumCache[] LoNumCaches_ = {null,null,null};
    /**
     * Separate AU4 LO cache built with preFTG true, holding circuit types 3 and 1 only.
     */
    static LoNumCache PreFTGSdhCache_ = null;
    /**
     * Capacity handed to every HoNumCache constructor.
     */
    static int MAX_STS = 192;
    /**
     * Public create* overloads pass this flag; the protected overloads let the caller choose
     * whether the cache is queried.
     */
    static final boolean UseCache = true;

    /**
     * Creates the cache for a framing type on first request and returns the same instance
     * afterwards. A framingType outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    static HoNumCache _GetHoCache(int framingType) {
        if(HoNumCaches_[framingType] == null) {
            HoNumCaches_[framingType] = new HoNumCache(framingType, MAX_STS);
        }
        return HoNumCaches_[framingType];
    }

    static HoNumCache _GetSonetHoCache() {
        return _GetHoCache(0);
    }

    /**
     * Converts sts with GetSonetSts before querying. A null result means not cached, and
     * MakeSonetHoNum handles that case.
     */
    static SonetHoNum LookupSonetHoNum(int sts) {
        return (SonetHoNum)_GetSonetHoCache().getNumber(SonetHoNum.GetSonetSts(sts));
    }

    /**
     * sts 0 yields null, meaning no HO number. Any other value yields the cached instance when
     * caching is on and one exists, otherwise a new SonetHoNum, so null comes back only for 0.
     */
    protected static SonetHoNum MakeSonetHoNum(int sts, boolean useCache) {
        SonetHoNum num = null;
        if(sts != 0L) {
            if(useCache) {
                num = LookupSonetHoNum(sts);
            }
            if(num == null) {
                num = new SonetHoNum(sts);
            }
        }
        return num;
    }

    // In sts-numbers (Sonet high order)
    public static SonetHoNum createSonetHoNum(int sts) {
        return MakeSonetHoNum(sts, UseCache);
    }

    protected static SonetHoNum createSonetHoNum(int sts, boolean useCache) {
        return MakeSonetHoNum(sts, useCache);
    }

    /**
     * A framingType outside 0..2 falls through every case and returns null. hoNum is passed
     * unchanged here, whereas _idlSts2HoNum converts it with StsNum2Vc4 for AU4.
     */
    public static IHoNum ho2HoNum(int framingType, int hoNum) {
        IHoNum num = null;
        switch (framingType) {
            case 0: {
                num = createSonetHoNum(hoNum);
                break;
            }
            case 1: {
                num = createSdhAu4HoNum(hoNum);
                break;
            }
            case 2: {
                num = createSdhAu3HoNum(hoNum);
                break;
            }
        }
        return num;
    }

    static HoNumCache _GetSdhAu3HoCache() {
        return _GetHoCache(2);
    }

    static SdhAu3HoNum LookupSdhAu3HoNum(int sts) {
        return (SdhAu3HoNum)_GetSdhAu3HoCache().getNumber(SdhAu3HoNum.GetSonetSts(sts));
    }

    /**
     * Same cache-then-construct pattern as MakeSonetHoNum: sts 0 gives null.
     */
    protected static SdhAu3HoNum MakeSdhAu3HoNum(int sts, boolean useCache) {
        SdhAu3HoNum num = null;
        if(sts != 0L) {
            if(useCache) {
                num = LookupSdhAu3HoNum(sts);
            }
            if(num == null) {
                num = new SdhAu3HoNum(sts);
            }
        }
        return num;
    }

    public static SdhAu3HoNum createSdhAu3HoNum(int sts) {
        return MakeSdhAu3HoNum(sts, UseCache);
    }

    protected static SdhAu3HoNum createSdhAu3HoNum(int sts, boolean useCache) {
        return MakeSdhAu3HoNum(sts, useCache);
    }

    static HoNumCache _GetSdhAu4HoCache() {
        return _GetHoCache(1);
    }

    static SdhAu4HoNum LookupSdhAu4HoNum(int sts) {
        return (SdhAu4HoNum)_GetSdhAu4HoCache().getNumber(SdhAu4HoNum.GetSonetSts(sts));
    }

    public static SdhAu4HoNum createSdhAu4HoNum(int sts) {
        return MakeSdhAu4HoNum(sts, UseCache);
    }

    protected static SdhAu4HoNum createSdhAu4HoNum(int sts, boolean useCache) {
        return MakeSdhAu4HoNum(sts, useCache);
    }

    /**
     * Same cache-then-construct pattern as the Sonet and AU3 makers; sts 0 gives null.
     */
    protected static SdhAu4HoNum MakeSdhAu4HoNum(int sts, boolean useCache) {
        SdhAu4HoNum num = null;
        if(sts != 0L) {
            if(useCache) {
                num = LookupSdhAu4HoNum(sts);
            }
            if(num == null) {
                num = new SdhAu4HoNum(sts);
            }
        }
        return num;
    }

    /**
     * Builds one LoStructure each for circuit types 0 and 4. The third constructor argument is 1
     * here, and every Sonet lookup passes 1 as the first getNumber argument.
     */
    static LoNumCache _GetSonetLoCache() {
        if(LoNumCaches_[0] == null) {
            LoNumCache.LoStructure[] structures
                = new LoNumCache.LoStructure[2];
            int[] types = {0, 4};

            for(int i = 0; i < types.length; i++) {
                int circuitType = types[i];
                int circuitSize = AbstractLoNum.GetCorrespondingCircuitSize(circuitType);
                int numGroups = SonetLoNum.NumOfGroups();
                int groupSize = SonetLoNum.GroupSize(circuitType);
                structures[i] = new LoNumCache.LoStructure(circuitSize, circuitType, 1, numGroups, groupSize);
            }
            LoNumCaches_[0] = new LoNumCache(0, structures, false);
        }
        return LoNumCaches_[0];
    }

    //* In group & numInGroup numbers

    static SonetLoNum LookupSonetLoNum(int groupNum, int numInGroup, int circuitType) {
        return (SonetLoNum)_GetSonetLoCache().getNumber(1, groupNum, numInGroup, circuitType);
    }

    /**
     * Normalizes groupNum and numInGroup with _GetGroupNum/_GetNumInGroup only for the cache key;
     * a cache miss passes the raw values to the SonetLoNum constructor.
     */
    protected static SonetLoNum MakeSonetLoNum(int groupNum, int numInGroup, int circuitType, boolean useCache) {
        SonetLoNum num = null;
        if(useCache) {
            // find the number in cache
            num = LookupSonetLoNum(SonetLoNum._GetGroupNum(groupNum),
                                   SonetLoNum._GetNumInGroup(numInGroup),
                                   circuitType);
        }
        if(num == null) {
            // not found in cache, so create it anew!
            ICircuitSize circuitSize = CircuitSize.getCircuitSize(AbstractLoNum.GetCorrespondingCircuitSize(circuitType));
            num = new SonetLoNum(groupNum, numInGroup, circuitSize);
        }
        return num;
    }

    /**
     * Splits a flat number into group and position with SonetLoNum's helpers, then uses the
     * group-based overload.
     */
    protected static SonetLoNum MakeSonetLoNum(int flatNum, int circuitType, boolean useCache) {
        return MakeSonetLoNum(SonetLoNum.GetGroupNum(flatNum),
                              SonetLoNum.GetNumInGroup(flatNum),
                              circuitType, useCache);
    }

    /**
     * Uses SIZE_VT_1_5 as the default circuit size.
     */
    public static SonetLoNum createSonetLoNum(int flatNum) {
        return createSonetLoNum(CircuitSize.SIZE_VT_1_5, flatNum);
    }

    // In vt-numbers (sonet vt)
    public static SonetLoNum createSonetLoNum(ICircuitSize circuitSize, int flatNum) {
        return MakeSonetLoNum(flatNum, AbstractLoNum.GetType(circuitSize.getEnum()), UseCache);
    }

    /**
     * The value named flatNum reaches MakeSonetLoNum as the group number, because the
     * four-argument overload takes (groupNum, numInGroup, circuitType, useCache).
     */
    public static SonetLoNum createSonetLoNum(int flatNum, int numInGroup) {
        return createSonetLoNum(CircuitSize.SIZE_VT_1_5, flatNum, numInGroup);
    }

    public static SonetLoNum createSonetLoNum(ICircuitSize circuitSize, int flatNum, int numInGroup) {
        return createSonetLoNum(circuitSize, flatNum, numInGroup, UseCache);
    }

    protected static SonetLoNum createSonetLoNum(ICircuitSize circuitSize, int flatNum, int numInGroup, boolean useCache) {
        return MakeSonetLoNum(flatNum, numInGroup, AbstractLoNum.GetType(circuitSize.getEnum()), useCache);
    }

    /**
     * Same shape as the Sonet LO cache but for circuit types 2 and 3. The group count comes from
     * LastTug2Group instead of NumOfGroups.
     */
    static LoNumCache _GetSdhAu3LoCache() {
        if(LoNumCaches_[2] == null) {
            LoNumCache.LoStructure[] structures
                = new LoNumCache.LoStructure[2];
            int numGroups = SdhAu3LoNum.LastTug2Group();
            int[] types = {2, 3};

            for(int i = 0; i < types.length; i++) {
                int circuitType = types[i];
                int circuitSize = AbstractLoNum.GetCorrespondingCircuitSize(circuitType);
                int groupSize = SdhAu3LoNum.GroupSize(circuitType);
                structures[i] = new LoNumCache.LoStructure(circuitSize, circuitType, 1, numGroups, groupSize);
            }
            LoNumCaches_[2] = new LoNumCache(2, structures, false);
        }
        return LoNumCaches_[2];
    }

    // In group & numInGroup numbers
    static SdhAu3LoNum LookupSdhAu3LoNum(int groupNum, int numInGroup, int circuitType) {
        return (SdhAu3LoNum)_GetSdhAu3LoCache().getNumber(1, groupNum, numInGroup, circuitType);
    }

    // In vc-numbers
    protected static SdhAu3LoNum MakeSdhAu3LoNum(int flatNum, int numInGroup, int circuitType, boolean useCache) {
        int groupNum = SdhAu3LoNum._GetGroupNum(flatNum);
        int adjNum = SdhAu3LoNum._GetNumInGroup(circuitType, numInGroup, numInGroup);
        SdhAu3LoNum num = null;

        if(useCache) {
            num = LookupSdhAu3LoNum(groupNum, adjNum, circuitType);
        }
        if(num == null) {
            num = new SdhAu3LoNum(flatNum, numInGroup, circuitType);
        }
        return num;
    }

    // In group & numInGroup numbers
    protected static SdhAu3LoNum MakeSdhAu3LoNum(int flatNum, int circuitType, boolean useCache) {
        return MakeSdhAu3LoNum(SdhAu3LoNum.GetGroupNum(flatNum),
                               SdhAu3LoNum.GetNumInGroup(flatNum),
                               circuitType, useCache);
    }

    public static SdhAu3LoNum createSdhAu3LoNum(int flatNum, int circuitType) {
        return MakeSdhAu3LoNum(flatNum, circuitType, UseCache);
    }

    public static SdhAu3LoNum createSdhAu3LoNum(int circuitSize, int flatNum, int numInGroup) {
        return createSdhAu3LoNum(circuitSize, flatNum, numInGroup, UseCache);
    }

    /// In group numbers
    protected static SdhAu3LoNum createSdhAu3LoNum(int circuitSize, int flatNum, int numInGroup, boolean useCache) {
        int circuitType = 0;
        switch(circuitSize) {
            case 9: {
                circuitType = 2;
            }
            break;
            case 10: {
                circuitType = 3;
            }
            break;
            default: {
                throw new IllegalArgumentException("Wrong circuit type!");
            }
        }
        return MakeSdhAu3LoNum(flatNum, numInGroup, circuitType, useCache);
    }

    /**
     * Picks one of two independent AU4 caches by preFTG and builds it on first use.
     */
    static LoNumCache _GetSdhAu4LoCache(boolean preFTG) {
        if(preFTG) {
            if(PreFTGSdhCache_ == null) {
                PreFTGSdhCache_ = createSdhAu4LoCache(true);
            }
            return PreFTGSdhCache_;
        }
        else {
            if(LoNumCaches_[1] == null) {
                LoNumCaches_[1] = createSdhAu4LoCache(false);
            }
            return LoNumCaches_[1];
        }
    }

    /**
     * The preFTG layout caches types 3 and 1; the normal one caches 2, 3 and 1. Every AU4
     * structure uses 3 as its third argument, and AU4 lookups pass a vc3 value as the first
     * getNumber argument.
     */
    private static LoNumCache createSdhAu4LoCache(boolean preFTG) {
        int numGroups = SdhAu4LoNum.LastTug2Group();
        int[] _types = preFTG ? new int[] {
            3, 1
        } : new int[] {
            2, 3, 1
        };
        LoNumCache.LoStructure[] structures
            = new LoNumCache.LoStructure[_types.length];

        for(int i = 0; i < _types.length; i++) {
            int circuitType = _types[i];
            int circuitSize = AbstractLoNum.GetCorrespondingCircuitSize(circuitType);
            int length = SdhAu4LoNum.GroupSize(circuitType);
            structures[i] = new LoNumCache.LoStructure(circuitSize, circuitType, 3, numGroups, length);
        }
        return new LoNumCache(1, structures, preFTG);
    }

    /**
     * Forces both AU4 LO caches into existence; only the static block calls it.
     */
    static void _GetSdhAu4LoCache() {
        _GetSdhAu4LoCache(false);
        _GetSdhAu4LoCache(true);
    }

    // In flat numbers
    static SdhAu4LoNum LookupSdhAu4LoNum(int vc3, int tug2OrGroup, int numInGroup, int type, boolean preFTG) {
        return (SdhAu4LoNum)_GetSdhAu4LoCache(preFTG).getNumber(vc3, tug2OrGroup, numInGroup, type);
    }

    // In group numbers
    static SdhAu4LoNum LookupSdhAu4LoNum(int groupNum, int numInGroup, int type, boolean preFTG) {
        return (SdhAu4LoNum)_GetSdhAu4LoCache(preFTG).getNumber(AbstractLoNum.group2Vc3(groupNum),
                                                                AbstractLoNum.group2Tug2InVc3(groupNum),
                                                                numInGroup, type);
    }

    // Create num in flat numbers
    protected static SdhAu4LoNum MakeSdhAu4LoNum(int vc3, int tug2, int vc12, int type, boolean preFTG, boolean useCache) {
        SdhAu4LoNum num = null;
        if(type == 1) {
            tug2 = 1;
        }
        if(useCache) {
            num = LookupSdhAu4LoNum(vc3, tug2, vc12, type, preFTG);
        }
        if(num == null) {
            num = SdhAu4LoNum.buildSdhAu4LoNum(vc3, tug2, vc12, type);
        }
        return num;
    }

    // Create num in group numbers
    protected static SdhAu4LoNum MakeSdhAu4LoNum(int flatNum, int circuitType, boolean useCache) {
        int groupNum = SdhAu4LoNum.GetGroupNumByType(flatNum, circuitType);
        int numInGroup = SdhAu4LoNum.GetNumInGroupByType(flatNum, circuitType);
        return MakeSdhAu4LoNum(AbstractLoNum.group2Vc3(groupNum),
                               AbstractLoNum.group2Tug2InVc3(groupNum),
                               numInGroup, circuitType, false, useCache);
    }

    // In groups
    public static SdhAu4LoNum createSdhAu4LoNum(int flatNum, int circuitType) {
        return MakeSdhAu4LoNum(flatNum, circuitType, UseCache);
    }

    // In flat numbers
    public static SdhAu4LoNum createSdhAu4LoNum(int circuitSize, int vc3, int tug2, int vc12) {
        return createSdhAu4LoNum(circuitSize, vc3, tug2, vc12, false, UseCache);
    }

    /**
     * Builds a whole-VC3 number: circuit size 11 with tug2 1. vc12 is reset to 0 anyway by the
     * size-11 case.
     */
    public static SdhAu4LoNum createVc3SdhAu4LoNum(int vc3) {
        return createSdhAu4LoNum(11, vc3, 1, 0);
    }

    /**
     * Only circuit sizes 9, 10 and 11 are accepted. Size 11 discards vc12 so a VC3 number has no
     * lower digit, and other sizes throw before any lookup.
     */
    protected static SdhAu4LoNum createSdhAu4LoNum(int circuitSize, int vc3, int tug2, int vc12, boolean preFTG, boolean useCache) {
        int circuitType = AbstractLoNum.GetType(circuitSize);

        switch(circuitSize) {
            case 11: {
                vc12 = 0;
            }
            break;
            case 9:
            case 10: {
                break; // Nothing need to do - numbers where given in proper format
            }
            default: {
                throw new IllegalArgumentException("Wrong circuit type!");
            }
        }
        return MakeSdhAu4LoNum(vc3, tug2, vc12, circuitType, preFTG, useCache);
    }

    public static ILoNum createVc3LoNum(int vc3) {
        return createVc3LoNum(vc3, false, UseCache);
    }

    /**
     * Goes straight to MakeSdhAu4LoNum with type 1, tug2 1 and vc12 0, without the circuit-size
     * check.
     */
    protected static SdhAu4LoNum createVc3LoNum(int vc3, boolean preFTG, boolean useCache) {
        return MakeSdhAu4LoNum(vc3, 1, 0, 1, preFTG, useCache);
    }

    public static IHoLoNum createHoLoNum(IHoNum ho, ILoNum lo) {
        return new HoLoNum(ho, lo);
    }

    /**
     * Copies the HO and LO references of old into a new holder, so setHoNum/setLoNum on the copy
     * leave old unchanged. Null in gives null out.
     */
    public static IHoLoNum createHoLoNum(IHoLoNum old) {
        return  old == null ? null : new HoLoNum(old.getHoNum(), old.getLoNum());
    }

    public static IHoLoNum createHoLoNum() {
        return createHoLoNum(null, null);
    }

    /**
     * The same list instance is returned for every unknown framing type, so an element added to it
     * shows up in later results.
     */
    protected static List EmptyList_ = new ArrayList();

    public static List getAllLoNums(int framingType, int highOrderCircuitSize) {
        return getAllLoNums(null, framingType, highOrderCircuitSize);
    }

    /**
     * With preFTG set, framingType is ignored and the preFTG AU4 cache is returned.
     */
    protected static LoNumCache getCache(int framingType, boolean preFTG) {
        if(preFTG) {
            return PreFTGSdhCache_;
        }
        else {
            return LoNumCaches_[framingType];
        }
    }

    /**
     * When lo is null, the cache for framingType answers; after the static block every LO cache
     * exists, so framing types 0..2 always take that path. When lo is given, its own framing type
     * chooses the class, and AU4 results are ordered by HoLoComparator.
     */
    public static List getAllLoNums(ILoNum lo, int framingType, int highOrderCircuitSize) {
        List nums = null;

        int type = lo != null ? lo.getFramingType() : framingType;
        if(lo == null) {
            LoNumCache cache = getCache(framingType, false);
            if(cache != null) {
                return cache.getAllLoNums(AbstractLoNum.GetType(highOrderCircuitSize));
            }
        }
        switch(type) {
            case 0: {
                nums = SonetLoNum.getAllLoNumsByCircuitSize(lo, highOrderCircuitSize);
            }
            break;
            case 1: {
                nums = SdhAu4LoNum.getAllLoNumsByCircuitSize(lo, highOrderCircuitSize,
                                                             HoLoComparator.instance());
            }
            break;
            case 2: {
                nums = SdhAu3LoNum.getAllLoNumsByCircuitSize(lo, highOrderCircuitSize);
            }
            break;
            default: {
                nums = EmptyList_;
            }
        }
        return nums;
    }

    /**
     * The first HO number has idl STS number 1 in every framing type.
     */
    public static IHoNum createFirstHoNum(int framingType) {
        return idlSts2HoNum(framingType, 1);
    }

    /**
     * The first LO number is group 1, position 1 in the running-group scheme.
     */
    public static ILoNum createFirstLoNum(int framingType, int circuitSize) {
        return idlVtStruct2LoNum(framingType, circuitSize, 1, 1);
    }

    public static IHoNum idlSts2HoNum(int framingType, int idlHoNum) {
        return _idlSts2HoNum(framingType, idlHoNum, true);
    }

    /**
     * AU4 converts the STS number to a VC4 number first; the other two use it directly. An unknown
     * framing type throws IllegalArgumentException, which addStsOffset maps to Underflow.
     */
    static IHoNum _idlSts2HoNum(int framingType, int idlHoNum, boolean useCache) {
        IHoNum num = null;

        switch(framingType) {
            case 0: {
                num = createSonetHoNum(idlHoNum, useCache);
                break;
            }
            case 1: {
                num = createSdhAu4HoNum(AbstractHoNum.StsNum2Vc4(idlHoNum), useCache);
                break;
            }
            case 2: {
                num = createSdhAu3HoNum(idlHoNum, useCache);
                break;
            }
            default: {
                if(db.on())
                    db.println("Invalid Framing Type " + framingType);
                throw new IllegalArgumentException("Unknown framing type ");
            }
        }
        return num;
    }

    public static ILoNum idlVtStruct2LoNum(int framingType, int circuitSize,
                                           int groupNum, int numInGroup) {
        return _idlVtStruct2LoNum(framingType, false, circuitSize,
                                  groupNum, numInGroup, UseCache);
    }

    /**
     * The preFTG-without-cache branch encodes the group and position into a packed vt and rebuilds
     * from it. Otherwise the running group is split: groupNum 9 gives numInVc3 8, group 1 + 8 % 7
     * = 2, vc3 1 + 8 / 7 = 2.
     */
    static ILoNum _idlVtStruct2LoNum(int framingType, boolean preFTG,
                                     int circuitSize, int groupNum, int numInGroup,
                                     boolean useCache) {
        if(preFTG && !useCache) {
            int type = AbstractLoNum.GetType(circuitSize);
            int flatNum = GetPreFTGSdhFlatNum(groupNum, numInGroup,
                                              CircuitSize.getCircuitSize(circuitSize).size2widthOfLoCircuit());
            return vtOfSdhLoStruct2LoNum(flatNum, type, useCache);
        }

        int numInVc3 = groupNum - 1;
        int group = 1 + numInVc3 % NumGroupsInVc3;
        int vc3 = 1 + numInVc3 / NumGroupsInVc3;
        return _idlVtStruct2LoNum(framingType, circuitSize, vc3, group, numInGroup, useCache);
    }

    public static ILoNum idlVtStruct2LoNum(int framingType, int circuitSize,
                                           int vc3, int tug2, int numInVc) {
        return _idlVtStruct2LoNum(framingType, circuitSize, vc3, tug2, numInVc, UseCache);
    }

    /**
     * The circuit size must be LO for the framing type, or IllegalArgumentException is thrown.
     * Sonet and AU3 ignore vc3 and use tug2 as their group number; only AU4 uses all three
     * coordinates.
     */
    static ILoNum _idlVtStruct2LoNum(int framingType, int circuitSize,
                                     int vc3, int tug2, int numInVc, boolean useCache) {
        ILoNum num = null;
        ICircuitSize circuit = CircuitSize.getCircuitSize(circuitSize);

        if(circuit.isLo(framingType)) {
            switch(framingType) {
                case 0: {
                    num = createSonetLoNum(circuit, tug2, numInVc, useCache);
                    break;
                }
                case 1: {
                    num = createSdhAu4LoNum(circuitSize, vc3, tug2, numInVc, false, useCache);
                    break;
                }
                case 2: {
                    num = createSdhAu3LoNum(circuitSize, tug2, numInVc, useCache);
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Unknown framing type");
                }
            }
        }
        else {
            throw new IllegalArgumentException("Illegal circuit size");
        }
        return num;
    }

    /**
     * Delegates to the loPathWidth overload of VtNumUtil.getVtNum: width 0 uses the Sonet formula,
     * and width 7 builds a VC3-only vt.
     */
    static short GetPreFTGSdhFlatNum(int groupNum, int numInGroup, int loPathWidth) {
        return VtNumUtil.getVtNum((short)groupNum, (short)numInGroup, loPathWidth);
    }

    /**
     * Type 1 permits a VC3 structure and type 3 permits a VC12 structure; other types permit
     * neither.
     */
    static boolean IsPreFTGSdhFlatNumValid(short flat, int circuitSize) {
        int type = AbstractLoNum.GetType(circuitSize);
        return SdhLoStructure.IsValid(flat, type == 1, type == 3);
    }

    public static ILoNum idlVt2LoNum(int framingType, int circuitSize, int vt) {
        return _idlVt2LoNum(framingType, false, circuitSize, vt, UseCache);
    }

    /**
     * Converts the packed vt into the flat index of CalcIdlVt before the usual flat-number path.
     */
    public static ILoNum preFTGSdhIdlVt2LoNum(int framingType, int circuitSize, int vt) {
        return _idlVt2LoNum(framingType, false, circuitSize,
                            SdhLoStructure.CalcIdlVt(vt), UseCache);
    }

    /**
     * vt 0 means no number and returns null; a negative vt throws. The circuit type comes from
     * GetType, and the AU4 branch depends on preFTG.
     */
    static ILoNum _idlVt2LoNum(int framingType, boolean preFTG, int circuitSize,
                               int vt, boolean useCache) {
        ILoNum num = null;
        if(vt == 0) {
            return null;
        }
        if(vt < 0) {
            throw new IllegalArgumentException("flat lo can't be <=0");
        }

        ICircuitSize circuit = CircuitSize.getCircuitSize(circuitSize);
        if(circuit.isLo(framingType)) {

            int type = AbstractLoNum.GetType(circuitSize);

            switch(framingType) {
                case 0: {
                    num = createSonetLoNum(circuit, vt);
                    break;
                }
                case 1: {
                    num = preFTG ? preFTGSdhIdlVt2LoNum(framingType, circuitSize, vt) :
                                   createSdhAu4LoNum(vt, type);
                    break;
                }
                case 2: {
                    num = createSdhAu3LoNum(vt, type);
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Unknown framing type");
                }
            }
        }
        else {
            throw new IllegalArgumentException("Illegal circuit size");
        }
        return num;
    }

    // NOTE: for pre-FTG sdh magellan/odin numbers -> get FTG-related vt structural number
    public static int getPreFTGSdhFlatNum(ILoNum lo) {
        int ftgVt = 0;
        if(lo != null) {
            ftgVt = getPreFTGSdhFlatNum(lo, lo.getCircuitSize());
        }
        return ftgVt;
    }

    /**
     * Only framing type 1 is accepted. The idl flat number is turned into a packed vt by
     * CalcCtcVt, where circuit size 11 yields a VC3-only structure.
     */
    static int getPreFTGSdhFlatNum(ILoNum lo, int circuitSize) {
        short vt = lo == null ? 0 : lo.getIdlFlatNum();
        if(lo.getFramingType() == 1) {
            return SdhLoStructure.CalcCtcVt(vt, circuitSize);
        }
        throw new IllegalArgumentException("Only SDH AU4 LO nums produced by magellan/odin are allowed.");
    }

    /**
     * Decodes the SDH group from the packed vt (sonet flag false); a null lo gives 0.
     */
    public static short getPreFTGSdhGroupNum(ILoNum lo) {
        short groupNum = 0;
        if(lo != null) {
            groupNum = VtNumUtil.getVtGroupNum((short)getPreFTGSdhFlatNum(lo), false);
        }
        return groupNum;
    }

    /**
     * Decodes the position (the vc12 digit) from the packed vt; a null lo gives 0.
     */
    public static short getPreFTGSdhNumInGroup(ILoNum lo) {
        short numInGroup = 0;
        if(lo != null) {
            numInGroup = VtNumUtil.getVtNumInGroup((short)getPreFTGSdhFlatNum(lo), false);
        }
        return numInGroup;
    }

    /**
     * A VC3 structure becomes a type 1 number and anything else a type 3 number, both from the
     * preFTG AU4 cache.
     */
    private static ILoNum sdhLoStruct2LoNum(SdhLoStructure structure, boolean useCache) {
        if(structure.isVc3Structure()) {
            return MakeSdhAu4LoNum(structure.getVc3(), 0, 0, 1, true, useCache);
        }
        return MakeSdhAu4LoNum(structure.getVc3(), structure.getTug2(), structure.getVc12(), 3, true, useCache);
    }

    /**
     * Decoding enforces that VC3 structures are allowed only for type 1 and VC12 structures only
     * for type 3. Any other combination throws from the SdhLoStructure constructor.
     */
    private static ILoNum vtOfSdhLoStruct2LoNum(int vt, int type, boolean useCache) {
        SdhLoStructure orig = new SdhLoStructure((short)vt, type == 1, type == 3);
        return sdhLoStruct2LoNum(orig, useCache);
    }

    // Add offset
    /* In HoLoNum in any formats
     * Out HoLoNum well formated
     */
    public static IHoLoNum addOffset(IHoLoNum holo, int offset) {
        // A zero offset returns the same instance, not a copy. A framing type outside 0..2 returns
        // null.
        if(holo == null) {
            throw new IllegalArgumentException("holo can't be null");
        }
        if(offset == 0) {
            return holo;
        }
        IHoLoNum holo1 = null;
        int framingType = holo.getFramingType();

        switch(framingType) {
            case 0: {
                holo1 = addOffsetSonet(holo, offset);
                break;
            }
            case 1: {
                holo1 = addOffsetSdhAu4(holo, offset, false);
                break;
            }
            case 2: {
                holo1 = addOffsetSdhAu3(holo, offset);
                break;
            }
        }
        return holo1;
    }

    /**
     * Treats (HO, group, position) as digits with the position least significant. For example,
     * with groupSize 4 and 7 groups, group 7 position 4 plus 1 gives position 5, which wraps to 1
     * with carry 1; group 8 wraps to 1 with carry 1 into HO.
     */
    protected static IHoLoNum addOffsetSonet(IHoLoNum holo, int offset) {
        // First calculate offset in lo part
        IHoLoNum holoNew = createHoLoNum(holo);
        SonetLoNum loOld = (SonetLoNum)holo.getLoNum();

        if(loOld == null) {
            throw new IllegalArgumentException("lo can't be null");
        }

        int groupNum = loOld.getGroupNum();
        int numInGroup = loOld.getNumInGroup();
        int groupSize = loOld.groupSize();
        int numOfGroups = loOld.numOfGroups();

        // offset changed to first "consistent" range where numInGroup "in" group size
        numInGroup += offset;
        offset = 0;
        if(numInGroup <= 0 || numInGroup > groupSize) {
            // need to adjust it
            int chunks = numInGroup / groupSize;
            offset += chunks;
            numInGroup = numInGroup % groupSize;
            // Java's % keeps the dividend's sign, so a zero or negative remainder needs one more
            // borrow. For example, position 1 with offset -5 and groupSize 4 gives -4, then chunks
            // -1 and remainder 0, adjusted to position 4 with carry -2.
            if(numInGroup <= 0) { // Additional check for case offset = -groupSize
                numInGroup += groupSize;
                offset--;
            }
        }
        groupNum += offset;
        offset = 0;
        // The group carry goes to the HO number when one exists. Without an HO, a negative group
        // throws Underflow.
        if(groupNum <= 0 || groupNum > numOfGroups) {
            // need to adjust it, the carry goes to the HO number
            IHoNum ho = holo.getHoNum();
            if(ho == null && groupNum < 0) {
                throw new ArithmeticException("Underflow");
            }
            int chunks = groupNum / numOfGroups;
            offset += chunks;
            groupNum = groupNum % numOfGroups;
            if(groupNum <= 0) {
                groupNum += numOfGroups;
                offset--;
            }
            if(ho != null) {
                holoNew.setHoNum(addOffset(ho, offset));
            }
        }

        // It should have the same type so copy is ok:
        int circuitSize = CircuitSize.width2sizeOfLoCircuit(loOld.getLoPathWidth()).getEnum();

        ILoNum loNew = null;
        try {
            // An IllegalStateException while rebuilding is reported as an ArithmeticException
            // Overflow.
            loNew = idlVtStruct2LoNum(0, circuitSize, groupNum,
                                      numInGroup);
        }
        catch(IllegalStateException e) {
            throw new ArithmeticException("Overflow");
        }
        holoNew.setLoNum(loNew);
        return holoNew;
    }

    /**
     * Digits are vc11/12 (base 3 for type 3, else 4), tug2 (base 7), vc3 (base 3), then HO. For
     * example, type 3 at vc3 1, tug2 7, vc12 3 plus 1: vc12 4 wraps to 1 with carry, tug2 8 wraps
     * to 1 with carry, giving vc3 2.
     */
    protected static IHoLoNum addOffsetSdhAu4(IHoLoNum lo, int offset, boolean preFTG) {
        // First calculate offset in lo part
        IHoLoNum holoNew = createHoLoNum(lo);
        SdhAu4LoNum loOld = (SdhAu4LoNum)lo.getLoNum();

        if(loOld == null) {
            throw new IllegalArgumentException("lo can't be null");
        }

        int type = loOld.getType(),
            vc3 = loOld.getVc3(),
            tug2 = loOld.getTug2(),
            vc11_12 = loOld.getVc12() != 0 ? loOld.getVc12() : loOld.getVc11(),
            maxPaths = type == 3 ? 3 : 4;

        // a VC3 number (type 1) is moved by whole VC3s only
        int remainder = type == 1 ? 0 : offset%maxPaths;
        vc11_12 += remainder;
        offset -= remainder;
        offset = type == 1 ? offset : offset/maxPaths;

        if(type != 1 && (vc11_12 <= 0 || vc11_12 > maxPaths)) {
            // need to adjust it
            int chunks = vc11_12 / maxPaths;
            offset += chunks;
            vc11_12 = vc11_12 % maxPaths;
            if(vc11_12 <= 0) { // Additional check for case offset = maxPath to -maxPath
                vc11_12 += maxPaths;
                offset--;
            }
        }

        // second num in group
        tug2 += type == 1 ? 0 : offset;
        offset = type == 1 ? offset : 0;
        int groupSize = NumGroupsInVc3;
        int numOfGroups = 3;

        // offset changed to first "consistent" range where numInGroup "in" group size
        if(type != 1 && (tug2 <= 0 || tug2 > groupSize)) {
            offset += tug2 / groupSize;
            tug2 = tug2 % groupSize;
            if(tug2 <= 0) { // Additional check for case offset = -groupSize
                tug2 += groupSize;
                offset--;
            }
        }

        // third - vc3 "normalization", the carry goes to the HO number
        vc3 += offset;
        offset = 0;
        // Unlike the Sonet and AU3 paths, a missing HO number throws in both directions here.
        if(vc3 <= 0 || vc3 > numOfGroups) {
            IHoNum ho = lo.getHoNum();
            if(ho == null) {
                throw new ArithmeticException(vc3 <= 0 ? "Underflow" : "Overflow");
            }
            offset += vc3 / numOfGroups;
            vc3 = vc3 % numOfGroups;
            if(vc3 <= 0) {
                vc3 += numOfGroups;
                offset--;
            }
            holoNew.setHoNum(addOffset(ho, offset));
        }

        // It should have the same type so copy is ok:
        int circuitSize = CircuitSize.width2sizeOfLoCircuit(loOld.getLoPathWidth()).getEnum();

        ILoNum loNew = null;
        try {
            // The cache is always queried here, and preFTG decides which AU4 cache holds the
            // result.
            loNew = createSdhAu4LoNum(circuitSize, vc3, tug2, vc11_12, preFTG, true);
        }
        catch(IllegalStateException e) {
            throw new ArithmeticException("Overflow");
        }
        holoNew.setLoNum(loNew);
        return holoNew;
    }

    /**
     * Same scheme as AU4 but with only two LO digits: vc11/12 and tug2 (base 7). tug2 overflow
     * carries straight into the HO number.
     */
    protected static IHoLoNum addOffsetSdhAu3(IHoLoNum lo, int offset) {
        // First calculate offset in lo part
        IHoLoNum holoNew = createHoLoNum(lo);
        SdhAu3LoNum loOld = (SdhAu3LoNum)lo.getLoNum();

        if(loOld == null) {
            throw new IllegalArgumentException("lo can't be null");
        }

        int type = loOld.getType(),
            tug2 = loOld.getTug2(),
            vc11_12 = loOld.getVc12() != 0 ? loOld.getVc12() : loOld.getVc11(),
            maxPaths = type == 3 ? 3 : 4;

        // Only types 2 and 3 take a remainder; for other types the whole offset is divided by
        // maxPaths.
        int remainder = type != 3 && type != 2 ? 0 : offset%maxPaths;
        vc11_12 += remainder;
        offset -= remainder;
        offset = offset/maxPaths;

        if(vc11_12 <= 0 || vc11_12 > maxPaths) {
            // need to adjust it
            int chunks = vc11_12 / maxPaths;
            offset += chunks;
            vc11_12 = vc11_12 % maxPaths;
            if(vc11_12 <= 0) { // Additional check for case offset > maxPath or from -maxPath
                vc11_12 += maxPaths;
                offset--;
            }
        }

        // second num in group
        tug2 += offset;
        offset = 0;
        int groupSize = NumGroupsInVc3;

        // offset changed to first "consistent" range where numInGroup "in" group size
        if(tug2 <= 0 || tug2 > groupSize) {
            IHoNum ho = lo.getHoNum();
            if(ho == null && tug2 < 0) {
                throw new ArithmeticException("Underflow");
            }
            offset += tug2 / groupSize;
            tug2 = tug2 % groupSize;
            if(tug2 <= 0) { // Additional check for case offset = -groupSize
                tug2 += groupSize;
                offset--;
            }
            if(ho != null) {
                holoNew.setHoNum(addOffset(ho, offset));
            }
        }

        // It should have the same type so copy is ok:
        int circuitSize = CircuitSize.width2sizeOfLoCircuit(loOld.getLoPathWidth()).getEnum();

        ILoNum loNew = null;
        try {
            // createSdhAu3LoNum accepts only circuit sizes 9 and 10, so the old path width must
            // map to one of them.
            loNew = createSdhAu3LoNum(circuitSize, tug2, vc11_12, true);
        }
        catch(IllegalStateException e) {
            throw new ArithmeticException("Overflow");
        }
        holoNew.setLoNum(loNew);
        return holoNew;
    }

    /**
     * Same as addOffset(IHoLoNum, int) except for Sonet, where the group is the least significant
     * digit and the position in group is the next one.
     */
    public static IHoLoNum addNeBasedOffset(IHoLoNum holo, int offset) {
        if(holo == null) {
            throw new IllegalArgumentException("holo can't be null");
        }
        if(offset == 0) {
            return holo;
        }
        IHoLoNum holo1 = null;
        int framingType = holo.getFramingType();

        switch(framingType) {
            case 0: {
                holo1 = addOffsetSonetByGroup(holo, offset);
                break;
            }
            case 1: {
                holo1 = addOffsetSdhAu4(holo, offset, false);
                break;
            }
            case 2: {
                holo1 = addOffsetSdhAu3(holo, offset);
                break;
            }
        }
        return holo1;
    }

    /**
     * For example, with 7 groups, group 7 position 1 plus 1 gives group 8, which wraps to 1 and
     * carries 1 into the position, giving position 2. Position overflow then carries into HO.
     */
    protected static IHoLoNum addOffsetSonetByGroup(IHoLoNum holo, int offset) {
        // First calculate offset in lo part
        IHoLoNum holoNew = createHoLoNum(holo);
        SonetLoNum loOld = (SonetLoNum)holo.getLoNum();

        if(loOld == null) {
            throw new IllegalArgumentException("lo can't be null");
        }

        int groupNum = loOld.getGroupNum();
        int numInGroup = loOld.getNumInGroup();
        int groupSize = loOld.groupSize();
        int numOfGroups = loOld.numOfGroups();

        groupNum += offset;
        offset = 0;
        if(groupNum <= 0 || groupNum > numOfGroups) {
            // need to adjust it
            int chunks = groupNum / numOfGroups;
            offset += chunks;
            groupNum = groupNum % numOfGroups;
            if(groupNum <= 0) {
                groupNum += numOfGroups;
                offset--;
            }
        }

        // offset changed to first "consistent" range where numInGroup "in" group size
        numInGroup += offset;
        offset = 0;

        if(numInGroup <= 0 || numInGroup > groupSize) {
            // need to adjust it, the carry goes to the HO number
            IHoNum ho = holo.getHoNum();
            if(ho == null && numInGroup < 0) {
                throw new ArithmeticException("Underflow");
            }
            int chunks = numInGroup / groupSize;
            offset += chunks;
            numInGroup = numInGroup % groupSize;
            if(numInGroup <= 0) { // Additional check for case offset = -groupSize
                numInGroup += groupSize;
                offset--;
            }
            if(ho != null) {
                holoNew.setHoNum(addOffset(ho, offset));
            }
        }

        // It should have the same type so copy is ok:
        int circuitSize = CircuitSize.width2sizeOfLoCircuit(loOld.getLoPathWidth()).getEnum();

        ILoNum loNew = null;
        try {
            loNew = idlVtStruct2LoNum(0, circuitSize, groupNum,
                                      numInGroup);
        }
        catch(IllegalStateException e) {
            throw new ArithmeticException("Overflow");
        }
        holoNew.setLoNum(loNew);
        return holoNew;
    }

    //* In stsNum numbers
    public static IHoNum addOffset(IHoNum holo,
            int offset) {
        // The offset counts HO units and is scaled to STS units by the framing type's minimum HO
        // path width before the STS offset is applied.
        int stsOffset = offset * FramingType.getFramingType(holo.getFramingType()).getMinimumHoPathWidth();
        return addStsOffset(holo, stsOffset);
    }

    public static IHoNum addOffset(IHoNum holo,
            ICircuitSize offset) {
        // Moves by the HO width of the circuit size, in STS units.
        return addStsOffset(holo, offset.size2widthOfHoCircuit());
    }

    public static IHoNum addOffset(IHoNum holo,
            IHoNum offset) {
        // The offset's idl number minus 1 is added, so an offset equal to the first HO number (idl
        // 1) changes nothing. A null operand returns the other one.
        if(holo == null)
            return offset;
        if(offset == null)
            return holo;
        if(holo.getFramingType() != offset.getFramingType())
            throw new IllegalArgumentException("ho framing types must be the same");
        return addStsOffset(holo, offset.getIdlHoNum() - 1);
    }

    /**
     * Any failure, such as underflow below STS 1, makes the result the first HO number of the
     * framing type, so subtraction stops at the bottom.
     */
    public static IHoNum subtractOffset(IHoNum ho, ICircuitSize offset) {
        try {
            return addStsOffset(ho, -offset.size2widthOfHoCircuit());
        }
        catch(Exception e) {}
        return idlSts2HoNum(ho.getFramingType(), 1);
    }

    /**
     * Inverse of addOffset(IHoNum, IHoNum): subtracts offset's idl number minus 1. Either operand
     * null leaves holo unchanged.
     */
    public static IHoNum removeOffset(IHoNum holo,
            IHoNum offset) {
        if(holo == null || offset == null) {
            return holo;
        }
        if(holo.getFramingType() != offset.getFramingType()) {
            throw new IllegalArgumentException("ho framing types must be the same");
        }
        return addStsOffset(holo, -(offset.getIdlHoNum() - 1));
    }

    /**
     * Adds getHoNum values, not idl STS numbers, and rebuilds through ho2HoNum, so an unknown
     * framing type gives null.
     */
    public static IHoNum addHoNums(IHoNum left, IHoNum right) {
        if(left == null) {
            return right;
        }
        if(right == null) {
            return left;
        }
        if(left.getFramingType() != right.getFramingType()) {
            throw new IllegalArgumentException("ho framing types must be the same");
        }
        int hoNum = left.getHoNum() + right.getHoNum();
        return ho2HoNum(left.getFramingType(), hoNum);
    }

    /**
     * A result at or below 0 throws Underflow, and any IllegalArgumentException from the rebuild
     * is also reported as Underflow.
     */
    private static IHoNum addStsOffset(IHoNum holo, int offset) {
        if(offset == 0)
            return holo;
        int framingType = holo.getFramingType();
        int sts = holo.getIdlHoNum() + offset;

        if(sts <= 0)
            throw new ArithmeticException("Underflow");
        IHoNum num = null;
        try {
            num = idlSts2HoNum(framingType, sts);
        }
        catch(IllegalArgumentException e) {
            throw new ArithmeticException("Underflow");
        }
        return num;
    }

    /**
     * Framing type 2 runs into the empty default, which keeps its value; unknown framing types
     * give 0.
     */
    protected static int numOfGroups(int framingType, int type) {
        int groups = 0;
        switch(framingType) {
            case 0: {
                groups = SonetLoNum.NumOfGroups();
                break;
            }
            case 1: {
                groups = SdhAu4LoNum.NumOfGroups(type);
                break;
            }
            case 2: {
                groups = SdhAu3LoNum.NumOfGroups();
            }
            default: {
                // do nothing
            }
        }
        return groups;
    }

    //* In group numbers
    private static IHoLoNum _addGroupOffset(IHoLoNum holo,
            int offset, boolean inPlace) {
        // In place, the caller's holder is mutated; otherwise a copy is changed and returned. A
        // zero offset returns that holder without rebuilding the LO number.
        IHoLoNum holoNew = inPlace ? holo : createHoLoNum(holo);
        ILoNum lo = holo.getLoNum();

        if(lo == null) {
            throw new IllegalArgumentException("lo can't be null");
        }
        if(offset == 0) {
            return holoNew;
        }
        AbstractLoNum loOld = (AbstractLoNum)lo;
        // The group offset is scaled by the LO number's increment size. It is then split into
        // whole VC3s (7 × maxNumInGroup positions each) and a remainder. For example, 23 with
        // maxNumInGroup 3 gives vc3Offset 1 and tug2Offset 2.
        int sdhOffset = offset * loOld.getGroupIncrementSize();

        int framingType = lo.getFramingType();
        int loPathWidth = lo.getLoPathWidth();
        int circuitSize = CircuitSize.width2sizeOfLoCircuit(loPathWidth).getEnum() ;

        int maxNumInGroup = maxNumInGroup(loPathWidth);
        int numGroupsInVc3 = loOld.numOfGroupsInVc3();
        int vc3Offset = sdhOffset / (NumGroupsInVc3 * maxNumInGroup);
        int tug2Offset = sdhOffset - vc3Offset * NumGroupsInVc3 * maxNumInGroup;
        int origGroup = lo.getIdlGroupNum();
        int origVc3 = vc3Pos(origGroup);
        // The remainder moves the group by tug2Offset % numGroupsInVc3, and its quotient moves the
        // position in group. With 7 groups, a tug2Offset of 9 gives group +2 and position +1.
        int groupOffset = tug2Offset % numGroupsInVc3;
        int group = origGroup + groupOffset;
        int numInGroupOffset = tug2Offset / numGroupsInVc3;
        int origNumInGroup = lo.getIdlNumInGroup();
        // A position of 0, as in a VC3-level number, stays 0.
        int numInGroup = origNumInGroup == 0 ? 0 : origNumInGroup + numInGroupOffset;
        int newVc3 = vc3Pos(group);
        int maxVc3 = loOld.numOfGroups();

        // A group pushed across a VC3 boundary is pulled back into its original VC3 and the
        // position shifts by one. For example, group 6 plus 2 gives 8, vc3Pos 2 > 1, so group 1
        // with position +1.
        if(numInGroup > 0) { // check only positive num in group
            if(origVc3 < newVc3) { // rollover from up vc3 to down vc3
                group -= NumGroupsInVc3;
                numInGroup++;
            }
            else if(origVc3 > newVc3) { // rollover from down vc3 to up vc3
                group +=  NumGroupsInVc3;
                numInGroup--;
            }
        }

        // Position overflow beyond maxNumInGroup carries one whole VC3, and a non-positive
        // position borrows one, except for VC3-level numbers whose original position is 0.
        if(numInGroup > maxNumInGroup) {
            numInGroup -= maxNumInGroup;
            vc3Offset++;
        }
        else if(numInGroup <= 0 && origNumInGroup != 0) {
            numInGroup += maxNumInGroup;
            vc3Offset--;
        }

        ILoNum loNew;
        try {
            loNew = idlVtStruct2LoNum(framingType, circuitSize, group, numInGroup);
        }
        catch(IllegalStateException e) {
            throw new ArithmeticException("Overflow");
        }
        holoNew.setLoNum(loNew);

        // The VC3 carry is applied after the new LO number is set, because addVc3Offset reads the
        // group from the holder.
        if(vc3Offset != 0) {
            addVc3Offset(holoNew, vc3Offset);
        }
        return holoNew;
    }

    public static IHoLoNum addGroupOffset(IHoLoNum holo,
            int offset) {
        return _addGroupOffset(holo, offset, false);
    }

    public static void increaseGroupOffset(IHoLoNum holo,
            int offset) {
        _addGroupOffset(holo, offset, true);
    }

    /**
     * Maps a running group to its 1-based VC3 index: 1..7 give 1, 8..14 give 2. Non-positive
     * groups map downward: -6..0 give 0 and -13..-7 give -1, because Java division truncates
     * toward zero.
     */
    protected static int vc3Pos(int group) {
        int vc3 = group > 0 ? 1 : 0;

        if(group < 0) {
            int negPart = -1 + group / NumGroupsInVc3;
            group -= negPart * NumGroupsInVc3;
            vc3 += 1 + negPart;
        }
        vc3 += (group - 1) / NumGroupsInVc3;
        return vc3;
    }

    public static ILoNum addGroupOffset(ILoNum lo,
            int offset) {
        // The holder has no HO number, so a VC3 carry beyond the valid groups throws in
        // addVc3Offset instead of moving an HO.
        IHoLoNum holoNew = new HoLoNum(null /*ho*/, lo);
        increaseGroupOffset(holoNew, offset);
        return holoNew.getLoNum();
    }

// vc3
    private static void addVc3Offset(IHoLoNum holo, int offset) {
        // Each VC3 step is 7 groups. The new group is wrapped into 1.._numOfGroups and the wraps
        // are counted, so group 19 plus 1 VC3 with 21 groups gives 26, then 5 with one carry.
        ILoNum loOld = holo.getLoNum();

        if(loOld == null) {
            throw new IllegalArgumentException("lo can't be null");
        }
        if(offset == 0) {
            return;
        }
        int framingType = loOld.getFramingType();
        int circuitSize = CircuitSize.width2sizeOfLoCircuit(loOld.getLoPathWidth()).getEnum();

        int origNumInGroup = loOld.getIdlNumInGroup();

        offset *= NumGroupsInVc3;
        int group = loOld.getIdlGroupNum() + offset;
        int vc3Offset = 0;

        AbstractLoNum loNum = (AbstractLoNum)loOld;
        int maxGroup = loNum._numOfGroups();
        while(true) {
            if(group > maxGroup) {
                group -= maxGroup;
                vc3Offset++;
            }
            else if(group <= 0) {
                group += maxGroup;
                vc3Offset--;
            }
            else {
                break;
            }
        }

        // The wraps move the HO number. Without an HO number, a carry throws Underflow or Overflow
        // by its sign.
        if(vc3Offset != 0) {
            IHoNum ho = holo == null ? null : holo.getHoNum();
            if(ho != null) {
                ho = addOffset(ho, vc3Offset);
                if(holo != null) {
                    holo.setHoNum(ho);
                }
            }
            else if(vc3Offset != 0) {
                throw new ArithmeticException(vc3Offset < 0 ? "Underflow" : "Overflow");
            }
        }

        try {
            // The original position is kept, so only the group (VC3) coordinate changes.
            ILoNum loNew = idlVtStruct2LoNum(framingType, circuitSize, group, origNumInGroup);
            holo.setLoNum(loNew);
        }
        catch(IllegalStateException e) {
            throw new ArithmeticException("Overflow");
        }
    }

    // **************** Lo numbers creation **********************************

    static ILoNum createLastLoNum(int framingType, int circuitSize) {
        return createLastLoNum(framingType, false, circuitSize);
    }

    /**
     * Uses the last group and the largest position of the framing type. An unknown framing type
     * leaves both 0, and the idl builder then rejects it.
     */
    static ILoNum createLastLoNum(int framingType, boolean preFTG, int circuitSize) {
        int circuitType = AbstractLoNum.GetType(circuitSize);
        int numOfGroups = 0, maxInGroup = 0;
        switch(framingType) {
            case 0: {
                numOfGroups = SonetLoNum.NumOfGroups();
                maxInGroup = SonetLoNum.GroupSize(circuitType);
                break;
            }
            case 1: {
                numOfGroups = SdhAu4LoNum.NumOfGroups(circuitType);
                maxInGroup = SdhAu4LoNum.GroupSize(circuitType);
                break;
            }
            case 2: {
                numOfGroups = SdhAu3LoNum.NumOfGroups();
                maxInGroup = SdhAu3LoNum.GroupSize(circuitType);
            }
        }
        return idlVtStruct2LoNum(framingType, circuitSize, numOfGroups, maxInGroup);
    }

    /**
     * Finds the last LO number inside the same VC3 as lo. For example, group 9 lies in VC3 2, so
     * the target group is 7 + lastTug2Group at position groupSize.
     */
    protected static ILoNum createLastVc3LoNum(ILoNum lo) {
        if(lo == null) {
            throw new IllegalArgumentException("lo can't be null");
        }
        AbstractLoNum loNum = (AbstractLoNum)lo;
        int framingType = lo.getFramingType();
        int circuitSize = CircuitSize.width2sizeOfLoCircuit(lo.getLoPathWidth()).getEnum();
        int circuitType = AbstractLoNum.GetType(circuitSize);

        int origGroup = lo.getIdlGroupNum();
        int origVc3 = vc3Pos(origGroup);
        int numInGroup = loNum.groupSize();
        return idlVtStruct2LoNum(framingType, circuitSize, (origVc3-1)*NumGroupsInVc3+loNum.lastTug2Group(), numInGroup);
    }

    // Return list of 1st-last lo pairs - IHoLoRanges
    public static List splitGap(ILoNum lhs, ILoNum rhs, Comparator comparator) {
        AbstractLoNum lhsLoNum = (AbstractLoNum)lhs;
        AbstractLoNum rhsLoNum = (AbstractLoNum)rhs;

        if(lhsLoNum == null || rhsLoNum == null) {
            throw new IllegalArgumentException("low/high must be non-null");
        }
        if(lhsLoNum.getType() != rhsLoNum.getType()) {
            throw new IllegalArgumentException("low/high must be of same type");
        }
        ArrayList ranges = new ArrayList();

        ILoNum startNum = lhsLoNum;
        while(comparator.compare(startNum, rhsLoNum) <= 0) {
            ILoNum endNum = createLastVc3LoNum(startNum);
            if(comparator.compare(endNum, rhsLoNum) > 0) {
                endNum = rhsLoNum;
            }

            ranges.add(createRange(startNum, endNum));
            startNum = addGroupOffset(endNum, 1);
        }
        return ranges;
    }

    public static List splitGap(IHoLoRange gap, Comparator comparator) {
        // Uses only the LO parts of the range's first and last entries.
        return splitGap(gap.getFirst().getLoNum(), gap.getLast().getLoNum(),
                        comparator);
    }

    /**
     * Non-AU4 numbers move by groups. AU4 numbers move by the digit arithmetic of addOffsetSdhAu4
     * with the preFTG cache and no HO number, so stepping past the last or first VC3 throws.
     */
    public static ILoNum adjustLoNum(ILoNum num, int offset) {
        ILoNum lo = null;
        if(num.getFramingType() != 1) {
            lo = addGroupOffset(num, offset);
        }
        else {
            lo = addOffsetSdhAu4(new HoLoNum(null /*ho*/, num),offset, true).getLoNum();
        }
        return lo;
    }

    /**
     * Maximum position in group per LO path width: widths 0 and 5 give 4, widths 1 and 6 give 3,
     * width 7 gives 1, and any other width gives 0.
     */
    static int maxNumInGroup(int loPathWidth) {
        int maxNumInGroup = 0;
        switch(loPathWidth) {
            case 0:
                maxNumInGroup = 4; break;
            case 1:
                maxNumInGroup = 3; break;
            case 5:
                maxNumInGroup = 4; break;
            case 6:
                maxNumInGroup = 3; break;
            case 7:
                maxNumInGroup = 1; break;
        }
        return maxNumInGroup;
    }

    // *********** Utilities for gaps *********************
    protected static IHoLoRange createLegalHoLoRange(IHoNum lhs, IHoNum rhs, Comparator comparator) {
        // Returns null unless both ends exist and lhs is not after rhs.
        return lhs != null && rhs != null && comparator.compare(lhs, rhs) <= 0 ?
               new HoLoRange(lhs, rhs)
               : null;
    }

    protected static IHoNum decrement(IHoNum holo) {
        return addOffset(holo, -1);
    }

    protected static IHoNum increment(IHoNum holo) {
        return addOffset(holo, 1);
    }

    protected static IHoLoRange createLegalHoLoRange(ILoNum lhs, ILoNum rhs, Comparator comparator) {
        return lhs != null && rhs != null && comparator.compare(lhs, rhs) <= 0 ?
               new HoLoRange(lhs, rhs)
               : null;
    }

    public static IHoLoRange createRange(IHoLoNum first, IHoLoNum last) {
        return new HoLoRange(first, last);
    }

    public static IHoLoRange createRange(IHoLoRange old) {
        return  old == null ? null : new HoLoRange(old.getFirst(), old.getLast());
    }

    public static IHoLoRange createRange(ILoNum first, ILoNum last) {
        return new HoLoRange(new HoLoNum(null /*ho*/, first), new HoLoNum(null /*ho*/, last));
    }

    /**
     * Returns the HO range strictly between holo1 and holo2. A null lower end starts at the first
     * HO number; a null upper end or holo1 not before holo2 gives null. The comparator and
     * areSameType receive a possible null, so both must accept it, and any ArithmeticException,
     * such as decrementing past the first number, also gives null.
     */
    public static IHoLoRange createGap(IHoNum holo1, IHoNum holo2, Comparator comparator) {
        try {
            if(holo1 == null && holo2 == null) {
                return null;
            }
            if(!AbstractHoNum.areSameType(holo1, holo2))  {
                throw new IllegalArgumentException("lhs and rhs must be same type");
            }
            int framingType = holo1 != null ? holo1.getFramingType() : holo2.getFramingType();
            if(comparator.compare(holo1, holo2) >= 0) {
                return null;
            }
            else if(holo1 == null) {
                IHoNum holo = createFirstHoNum(framingType);
                return createLegalHoLoRange(holo, decrement(holo2), comparator);
            }
            else if(holo2 == null) {
                return null;
            }
            return createLegalHoLoRange(increment(holo1), decrement(holo2), comparator);
        }
        catch(ArithmeticException e) {}
        return null;
    }

    /**
     * Collects LO ranges strictly between lhs and rhs. A missing end is replaced by the first or
     * last LO number of the framing type and circuit size of the other end. An ArithmeticException
     * returns whatever was collected so far.
     */
    public static List createGaps(ILoNum lhs, ILoNum rhs, Comparator comparator) {
        List gaps = new ArrayList();
        try {
            if(lhs == null && rhs == null) {
                return gaps;
            }
            ILoNum pattern = lhs != null ? lhs : rhs;
            int framingType = pattern.getFramingType();
            int circuitSize = CircuitSize.width2sizeOfLoCircuit(pattern.getLoPathWidth()).getEnum();
            ILoNum startNum = lhs == null ? createFirstLoNum(framingType, circuitSize) : adjustLoNum(lhs, 1);
            ILoNum endNum = rhs == null ? createLastLoNum(framingType, circuitSize) : adjustLoNum(rhs, -1);

            // AU4 ends are adjusted before splitting so that a VC3-level end number does not sit
            // in the same VC3 as a VC12-level start.
            if(startNum.getFramingType() == 1) {
                ILoNum[] nums = adjustSdhAu4IntervalNums((SdhAu4LoNum)startNum, (SdhAu4LoNum)endNum);
                startNum = nums[0];
                endNum = nums[1];
            }

            if(db.on()) {
                db.fine("lhs="+(lhs==null?null:lhs.prettyString()));
                db.fine("rhs="+(rhs==null?null:rhs.prettyString()));
                db.fine("startNum="+startNum.prettyString());
                db.fine("endNum="+endNum.prettyString());
            }

            if(comparator.compare(startNum, endNum) <= 0) {
                splitGaps(gaps, startNum, endNum, comparator);
            }
        }
        catch(ArithmeticException e) {
            if(db.on()) {
                SDebug.printStackTrace(e);
            }
        }
        return gaps;
    }

    private static ILoNum[] adjustSdhAu4IntervalNums(SdhAu4LoNum startNum, SdhAu4LoNum endNum) {
        // Make VC3-num to be full
        if(startNum.getVc3() == endNum.getVc3()) {
            if(!startNum.isVc3Num() && endNum.isVc3Num()) {
                endNum = createSdhAu4LoNum(startNum.getCorrespondingCircuitSize(),
                                                        endNum.getVc3(), SdhLoStructure.TUG2_IN_VC3, startNum.getMaxVc11_12NumInTug2());
            }
        }
        return new ILoNum[] {startNum, endNum};
    }

    private static void splitGaps(List gaps, ILoNum startNum, ILoNum endNum, Comparator comparator) {
        // Only AU4 needs splitting; other framing types produce a single range, or null when the
        // ends are out of order.
        if(startNum.getFramingType() != 1) {
            gaps.add(createLegalHoLoRange(startNum, endNum, comparator));
        }
        else {
            splitSdhAu4Gaps(gaps, (SdhAu4LoNum)startNum, (SdhAu4LoNum)endNum, comparator);
        }
    }

    /**
     * Promotes ends to whole-VC3 numbers when the interval starts at the first element of a VC3 or
     * ends at the last one. When both ends share a VC3 but differ in type, the ends are instead
     * aligned to the first or last TUG2/VC12 position in the other end's circuit size.
     */
    private static SdhAu4LoNum[] validateIntervalNums(SdhAu4LoNum startNum, SdhAu4LoNum endNum) {
        SdhAu4LoNum newStartNum = startNum, newEndNum = endNum;

        if(db.on()) {
            db.fine(startNum.isFirstElementInVc3()+" "+endNum.isLastElementInVc3());
        }

        if(startNum.isFirstElementInVc3() && endNum.isLastElementInVc3()) {
            if(!startNum.isVc3Num()) {
                newStartNum = createVc3SdhAu4LoNum(startNum.getVc3());
            }
            if(!endNum.isVc3Num()) {
                newEndNum = createVc3SdhAu4LoNum(endNum.getVc3());
            }
        }
        else if(startNum.isFirstElementInVc3()) {
            if(startNum.getVc3() != endNum.getVc3()) {
                if(!startNum.isVc3Num()) {
                    newStartNum = createVc3SdhAu4LoNum(startNum.getVc3());
                }
            }
            else if(startNum.getType() != endNum.getType()) {
                newStartNum = createSdhAu4LoNum(endNum.getCorrespondingCircuitSize(),
                                                startNum.getVc3(), 1, 1);
            }
        }
        else if(endNum.isLastElementInVc3()) {
            if(startNum.getVc3() != endNum.getVc3()) {
                if(!endNum.isVc3Num()) {
                    newEndNum = createVc3SdhAu4LoNum(endNum.getVc3());
                }
            }
            else if(startNum.getType() != endNum.getType()) {
                newEndNum = createSdhAu4LoNum(startNum.getCorrespondingCircuitSize(),
                                                endNum.getVc3(), SdhLoStructure.TUG2_IN_VC3, startNum.getMaxVc11_12NumInTug2());
            }
        }
        return new SdhAu4LoNum[] {newStartNum, newEndNum};
    }

    private static void splitSdhAu4Gaps(List gaps, SdhAu4LoNum startNum, SdhAu4LoNum endNum, Comparator comparator) {
        if(db.on()) {
            db.fine("startNum1="+startNum.prettyString());
            db.fine("endNum1="+endNum.prettyString());
        }

        SdhAu4LoNum[] ends = validateIntervalNums(startNum, endNum);
        SdhAu4LoNum newStartNum = ends[0];
        SdhAu4LoNum newEndNum = ends[1];

        if(db.on()) {
            db.fine("startNum2="+newStartNum.prettyString());
            db.fine("endNum2="+newEndNum.prettyString()+"\n");
        }
        // Ends of different type must lie in different VC3s. A partial first VC3 is split off up
        // to its last position, a partial last VC3 from its first position, and the full VC3s in
        // between form one VC3-level range when any remain.
        if(newStartNum.getType() != newEndNum.getType()) {
            if(newStartNum.getVc3() == newEndNum.getVc3()) {
                throw new IllegalArgumentException("Have same vc3");
            }
            int startVc3 = newStartNum.getVc3(),
                endVc3 = newEndNum.getVc3();
            if(!newStartNum.isVc3Num()) {
                startVc3++;
                splitSdhAu4Gaps(gaps, newStartNum,
                                createSdhAu4LoNum(newStartNum.getCorrespondingCircuitSize(),
                                                  newStartNum.getVc3(), SdhLoStructure.TUG2_IN_VC3, newStartNum.getMaxVc11_12NumInTug2()),
                                comparator);
            }
            if(!newEndNum.isVc3Num()) {
                endVc3--;
                splitSdhAu4Gaps(gaps,
                                createSdhAu4LoNum(newEndNum.getCorrespondingCircuitSize(),
                                                  newEndNum.getVc3(), 1, 1),
                                newEndNum, comparator);
            }
            if(startVc3 <= endVc3) {
                splitSdhAu4Gaps(gaps,
                                createVc3SdhAu4LoNum(startVc3), createVc3SdhAu4LoNum(endVc3), comparator);
            }
        }
        else {
            switch(newStartNum.getType()) {
                case 1: {
                    gaps.add(createLegalHoLoRange(newStartNum, newEndNum, comparator));
                    break;
                }
                case 2:
                case 3: {
                    // GapSplitter divides the (vc3, tug2, vc11/12) interval using the radices 3, 7
                    // and the per-TUG2 maximum. Each piece is a two-element list of start and end
                    // triples, turned back into AU4 numbers here.
                    List gapParts = GapSplitter.splitGap(new int[] {newStartNum.getVc3(), newStartNum.getTug2(), newStartNum.getVc11_12()},
                                                         new int[] {newEndNum.getVc3(), newEndNum.getTug2(), newEndNum.getVc11_12()},
                                                         new int[] {SdhLoStructure.VC3_IN_VC4, SdhLoStructure.TUG2_IN_VC3, newStartNum.getMaxVc11_12NumInTug2()});
                    int size = newStartNum.getCorrespondingCircuitSize();
                    for(Iterator i = gapParts.iterator(); i.hasNext(); ) {
                        List range = (List)i.next();
                        int[] start = (int[])range.get(0);
                        int[] end = (int[])range.get(1);
                        gaps.add(createLegalHoLoRange(createSdhAu4LoNum(size, start[0], start[1], start[2]),
                                                      createSdhAu4LoNum(size, end[0], end[1], end[2]),
                                                      comparator));
                    }
                    break;
                }
            }
        }
    }
    /**
     * The full range runs from group 1, position 1 to the last group at the largest position for
     * the circuit type.
     */
    protected static IHoLoRange createFullSonetLoGap(int circuitSize) {
        int circuitType = AbstractLoNum.GetType(circuitSize);
        int numberOfGroups = SonetLoNum.NumOfGroups();
        int groupSize = SonetLoNum.GroupSize(circuitType);
        IHoLoRange gap = new HoLoRange(createFirstLoNum(0, circuitSize),
                                       idlVtStruct2LoNum(0, circuitSize, numberOfGroups, groupSize));
        return gap;
    }

    protected static IHoLoRange createFullSdhAu3LoGap(int circuitSize) {
        int circuitType = AbstractLoNum.GetType(circuitSize);
        int numberOfGroups = SdhAu3LoNum.NumOfGroups();
        int groupSize = SdhAu3LoNum.GroupSize(circuitType);
        IHoLoRange gap = new HoLoRange(createFirstLoNum(2, circuitSize),
                                       idlVtStruct2LoNum(2, circuitSize, numberOfGroups, groupSize));
        return gap;
    }

    /**
     * The preFTG flag is ignored; both overloads build the same range.
     */
    protected static IHoLoRange createFullSdhAu4LoGap(boolean preFTG, int circuitSize) {
        return createFullSdhAu4LoGap(circuitSize);
    }

    protected static IHoLoRange createFullSdhAu4LoGap(int circuitSize) {

        int type = AbstractLoNum.GetType(circuitSize);
        int numberOfGroups = SdhAu4LoNum.NumOfGroups(type);
        int groupSize = SdhAu4LoNum.GroupSize(type);
        ILoNum first = createFirstLoNum(1, circuitSize);
        ILoNum last = idlVtStruct2LoNum(1, circuitSize, numberOfGroups, groupSize);
        IHoLoRange gap = new HoLoRange(first, last);
        return gap;
    }

    /**
     * Each framing type gets its own full-range builder; an unknown framing type throws.
     */
    public static IHoLoRange createFullLoGap(int framingType, int circuitSize) {

        switch(framingType) {
            case 0:
                return createFullSonetLoGap(circuitSize);
            case 2:
                return createFullSdhAu3LoGap(circuitSize);
            case 1:
                return createFullSdhAu4LoGap(false, circuitSize);
            default:
                throw new IllegalArgumentException("unknown framing type");
        }
    }

    // A vt packs vc3 (bits 5 and up), tug2 (bits 2..4) and vc12 (bits 0..1)
    static class SdhLoStructure {
        /**
         * tug2 is multiplied by BASE1 (4) and vc3 by BASE2 × BASE3 (32). For example, (2, 3, 1)
         * packs to 1 + 12 + 64 = 77, and 77 decodes as 77 / 32 = 2, (77 % 32) / 4 = 3, 77 % 4 = 1.
         */
        public static final short VC12_IN_TUG2 = 3;
        public static final short TUG2_IN_VC3 = 7;
        public static final short VC3_IN_VC4 = 3;
        /**
         * 3 × 7 = 21 TUG2 groups across a VC4, the stride CalcIdlVt and CalcCtcVt use for the vc12
         * digit.
         */
        public static final short NUM_OF_TUG2_GROUPS = VC3_IN_VC4 * TUG2_IN_VC3;

        private static final short BASE1 = 4;
        private static final short BASE2 = 8;
        private static final short BASE3 = 4;

        /**
         * These bounds evaluate to 32 for (1, 0, 0), 127 for (3, 7, 3), 96 for the last VC3 and 37
         * for the first VC12 (1, 1, 1). The search loops below use them.
         */
        public static final short MIN_VALID_VT = struct2Vt((short) 1, (short) 0, (short) 0);
        public static final short MAX_VALID_VT = struct2Vt(VC3_IN_VC4,
                TUG2_IN_VC3,
                VC12_IN_TUG2);
        public static final short MIN_VT_4_VC3_STRUCTURE = MIN_VALID_VT;
        public static final short MAX_VT_4_VC3_STRUCTURE = struct2Vt(VC3_IN_VC4, (short) 0, (short) 0);
        public static final short MIN_VT_4_VC12_STRUCTURE = struct2Vt((short) 1, (short) 1, (short) 1);
        public static final short MAX_VT_4_VC12_STRUCTURE = MAX_VALID_VT;


        private short vc3 = 0;
        private short tug2 = 0;
        private short vc12 = 0;

        /**
         * vc3 is unboxed directly and must not be null; a null tug2 or vc12 becomes 0.
         */
        public SdhLoStructure(Integer vc3, Integer tug2, Integer vc12, boolean allowVc3, boolean allowVc12) {
            this(vc3.shortValue(),
                 tug2 == null ? (short)0 : tug2.shortValue(),
                 vc12 == null ? (short)0 : vc12.shortValue(),
                 allowVc3, allowVc12);
        }

        public SdhLoStructure(short vt, boolean allowVc3, boolean allowVc12) {
            this(getVc3FromVt(vt), getTug2FromVt(vt), getVc12FromVt(vt), allowVc3, allowVc12);
        }

        public SdhLoStructure(short vt) {
            this(vt, true, true);
        }

        /**
         * The fields are assigned first and then checked, so an invalid triple throws
         * IllegalArgumentException.
         */
        public SdhLoStructure(short vc3, short tug2, short vc12, boolean allowVc3, boolean allowVc12) {
            this.vc3 = vc3; this.tug2 = tug2; this.vc12 = vc12;
            if (!isValid(allowVc3, allowVc12)) {
                throw new java.lang.IllegalArgumentException("Not a legal SDH LO structure: VC3=" + vc3 + ", TUG2=" + tug2 + ", VC12=" + vc12);
            }
        }

        public SdhLoStructure(short vc3, short tug2, short vc12) {
            this(vc3, tug2, vc12, true, true);
        }

        public static short getVc3FromVt(short vt) {
            return (short)(vt / (BASE2 * BASE3));
        }

        public static short getTug2FromVt(short vt) {
            return (short)((vt % (BASE2 * BASE3)) / BASE1);
        }

        public static short getVc12FromVt(short vt) {
            return (short)(vt % BASE1);
        }

        /**
         * Validates with both structure kinds allowed before packing; an invalid triple throws.
         */
        public static short struct2Vt(short vc3, short tug2, short vc12) {
            if(!isValid(vc3, tug2, vc12)) {
                throw new IllegalArgumentException("Not valid SDH LO stucture!");
            }
            return (short)(vc12 + (tug2 * BASE1) + (vc3 * BASE2 * BASE3));
        }

        public short toVt() {
            return struct2Vt(vc3, tug2, vc12);
        }

        public static boolean isValid(short vc3, short tug2, short vc12) {
            return isValid(vc3, tug2, vc12, true, true);
        }

        /**
         * vc3 must be 1..3. tug2 0 marks a VC3 structure, which needs vc12 0 and allowVc3.
         * Otherwise tug2 must be 1..7 and vc12 1..3, with allowVc12.
         */
        public static boolean isValid(short vc3, short tug2, short vc12, boolean allowVc3, boolean allowVc12) {
            boolean valid = false;

            if (1 <= vc3 && vc3 <= VC3_IN_VC4) {
                if (tug2 == 0) {
                    if(allowVc3)
                        valid = (vc12 == 0);
                }
                else {
                    valid = allowVc12 &&
                            (1 <= tug2 && tug2 <= TUG2_IN_VC3) &&
                            (1 <= vc12 && vc12 <= VC12_IN_TUG2);
                }
            }
            return valid;
        }

        static boolean IsValid(short vt, boolean allowVc3, boolean allowVc12) {
            return isValid(getVc3FromVt(vt), getTug2FromVt(vt), getVc12FromVt(vt),
                           allowVc3, allowVc12);
        }

        public boolean isValid(boolean allowVc3, boolean allowVc12) {
            return isValid(vc3, tug2, vc12, allowVc3, allowVc12);
        }

        public static boolean isValidVt(short vt) {
            return isValid(getVc3FromVt(vt), getTug2FromVt(vt), getVc12FromVt(vt));
        }

        public static boolean isValidVc3(short vt) {
            return isValidVt(vt)  && getTug2FromVt(vt) == 0;
        }

        public static boolean isValidVc12(short vt) {
            return isValidVt(vt)  && getTug2FromVt(vt) != 0;
        }

        public String toString() {
            return prettyString('=', ',');
        }

        /**
         * A VC3 structure prints only vc3; otherwise the vc3 digit is labelled "tug3".
         */
        public String prettyString(char key, char splitter) {
            if (isVc3Structure()) {
                return "vc3" + key + vc3;
            }
            return "tug3" + key + vc3 + splitter + "tug2" + key + tug2 + splitter + "vc12" + key + vc12;
        }

        public short getVc3() {
            return vc3;
        }

        public short getTug2() {
            return tug2;
        }

        public short getVc12() {
            return vc12;
        }

        /**
         * An invalid vt throws instead of returning false.
         */
        public static boolean isVc3Structure(short vt) {
            if(!isValidVt(vt))
                throw new IllegalArgumentException("Not a valid vt");
            return getTug2FromVt(vt) == 0;
        }

        public boolean isVc3Structure() {
            return tug2 == 0;
        }

        public static boolean isVc12Structure(short vt) {
            if(!isValidVt(vt))
                throw new IllegalArgumentException("Not a valid vt");
            return getTug2FromVt(vt) != 0;
        }

        public boolean isVc12Structure() {
            return tug2 != 0;
        }

        /**
         * Returns vt itself when it is already a VC12 structure. Direction '+' searches upward;
         * any other character searches downward.
         */
        public static short getClosestValidVc12(short vt, char dir) {
            if(isValidVt(vt) && isVc12Structure(vt))
                return vt;
            return dir == '+' ? getNextValidVc12(vt) : getPreviousValidVc12(vt);
        }

        /**
         * A linear scan that skips invalid and VC3-level values: after 63 (1, 7, 3) the next match
         * is 69 (2, 1, 1). Throws when nothing valid lies above.
         */
        public static short getNextValidVc12(short vt) {
            for(short i = (short)(vt + 1); i <= MAX_VT_4_VC12_STRUCTURE; ++i) {
                if(isValidVt(i) && isVc12Structure(i))
                    return i;
            }
            throw new IllegalArgumentException("Can't find a valid vc12");
        }

        public static short getPreviousValidVc12(short vt) {
            for(short i = (short)(vt - 1); i >= MIN_VT_4_VC12_STRUCTURE; --i) {
                if(isValidVt(i) && isVc12Structure(i))
                    return i;
            }
            throw new IllegalArgumentException("Can't find a valid vc12");
        }

        /**
         * True only for tug2 1, vc12 1 of a valid vt.
         */
        public static boolean isFirstVc12InVc3(short vt) {
            return isValidVt(vt) && getTug2FromVt(vt) == 1 && getVc12FromVt(vt) == 1;
        }

        public static boolean isLastVc12InVc3(short vt) {
            return isValidVt(vt) && getTug2FromVt(vt) == TUG2_IN_VC3 &&
                   getVc12FromVt(vt) == VC12_IN_TUG2;
        }

        /**
         * Turns a packed vt into a flat index where TUG2 groups run fastest across all VC3s: (vc3
         * - 1) × 7 + tug2 + (vc12 - 1) × 21. A VC3 structure counts as tug2 1, vc12 1. For
         * example, 77 (2, 3, 1) gives 7 + 3 + 0 = 10, and 0 gives 0.
         */
        static int CalcIdlVt(int idlFlat) {
            int ftgVt = 0;
            if(idlFlat < 0) {
                throw new IllegalArgumentException("Illegal vt value = "+idlFlat);
            }
            if(idlFlat == 0) {
                return ftgVt;
            }

            SdhLoStructure orig = new SdhLoStructure((short)idlFlat);
            short vc3 = orig.getVc3(),
                  tug2 = orig.getTug2(),
                  vc12 = orig.getVc12();
            ftgVt = (vc3-1)*TUG2_IN_VC3 +
                      (orig.isVc3Structure() ? 1 : tug2) +
                      ((orig.isVc3Structure() ? 1 : vc12) - 1)*NUM_OF_TUG2_GROUPS;
            return ftgVt;
        }

        /**
         * Inverse of CalcIdlVt: flat 10 gives num 10, vc12 1, vc3 2, tug2 3, which packs back to
         * 77. Circuit size 11 drops tug2 and vc12 to build a VC3 structure.
         */
        static int CalcCtcVt(int flat, int circuitSize) {
            if(flat < 0) {
                throw new IllegalArgumentException("Illegal vt value = "+flat);
            }
            if(flat == 0) {
                return flat;
            }
            int num = (flat-1) % NUM_OF_TUG2_GROUPS + 1;
            int vc12 = (flat-1)/NUM_OF_TUG2_GROUPS + 1;
            boolean vc3Struct = circuitSize == 11;
            return struct2Vt((short)((num-1)/TUG2_IN_VC3 + 1), /*vc3*/
                             (short)(vc3Struct ? 0 : (num-1)%TUG2_IN_VC3 + 1), /*tug2*/
                             (short)(vc3Struct ? 0 : vc12)); /*vc12*/
        }
    };

    /**
     * Converts between packed vt values and (group, position) pairs, with Sonet formulas when the
     * sonet flag is set or the path width is 0.
     */
    static class VtNumUtil {

        public static short getVtGroupNum(short flat) {
            return getVtGroupNum(flat, false);
        }

        /**
         * vt 0 means no number and gives group 0.
         */
        public static short getVtGroupNum(short vt, boolean sonet) {
            if(vt == 0) {
                return 0;
            }
            return sonet ? getSonetVtGroupNum(vt) : getSdhVtGroupNum(vt);
        }

        /**
         * Sonet groups cycle fastest: vt 9 gives group (8 % 7) + 1 = 2 and position 8 / 7 + 1 = 2.
         * getSonetVtNum(2, 2) = 7 + 2 restores 9.
         */
        public static short getSonetVtGroupNum(short vt) {
            return (short)((vt-1)%7 + 1);
        }

        /**
         * Yields a running group across VC3s: 7 × (vc3 - 1) + tug2, so 77 gives 10. A VC3
         * structure maps to the first group of its VC3.
         */
        public static short getSdhVtGroupNum(short vt) {
            SdhLoStructure orig = new SdhLoStructure(vt);
            return orig.isVc3Structure() ?
                    (short)(SdhLoStructure.TUG2_IN_VC3*(orig.getVc3()-1) + 1):
                    (short)(SdhLoStructure.TUG2_IN_VC3*(orig.getVc3()-1) + orig.getTug2());
        }

        public static short getVtNumInGroup(short vt) {
            return getVtNumInGroup(vt, false);
        }

        public static short getVtNumInGroup(short vt, boolean sonet) {
            if(vt == 0) {
                return 0;
            }
            return sonet ? getSonetVtNumInGroup(vt) : getSdhVtNumInGroup(vt);
        }

        public static short getSonetVtNumInGroup(short vt) {
            return (short)((vt-1)/7 + 1);
        }

        /**
         * The position in an SDH group is the vc12 digit of the packed vt.
         */
        public static short getSdhVtNumInGroup(short vt) {
            return SdhLoStructure.getVc12FromVt(vt);
        }

        public static short getVtNum(short group, short numInGroup, short vc12) {
            return getSdhVtNum(group, numInGroup, vc12);
        }

        public static short getSonetVtNum(short group, short numInGroup) {
            return (short)((numInGroup-1)*7 + group);
        }

        public static short getSdhVtNum(short group, short numInGroup, short vc12) {
            return getVtNum(group, numInGroup, vc12);
        }

        /**
         * A running group splits into vc3 and tug2, so group 10 with position 1 gives (2, 3, 1),
         * which packs to 77. Width 7 forces a VC3 structure by zeroing tug2 and the position.
         */
        public static short getVtNum(short group, short numInGroup, int loPathWidth) {
            if(loPathWidth == 0) {
                return getSonetVtNum(group, numInGroup);
            }
            short vc3 = (short)((group - 1) / SdhLoStructure.TUG2_IN_VC3 + 1);
            short tug2;
            if(loPathWidth == 7) {
                // a VC3 has neither TUG2 nor VC12 part
                tug2 = 0;
                numInGroup = 0;
            }
            else {
                tug2 = (short)(group - SdhLoStructure.TUG2_IN_VC3 * (vc3 - 1));
            }
            return SdhLoStructure.struct2Vt(vc3, tug2, numInGroup);
        }

    };

    /**
     * Only static methods are used, so no instance is needed.
     */
    private HoLoFactory() {}

    // ****************************************************************
    private static SDebug db = new SDebug("HoLoFactory");

    static {
        // Runs after the static fields above, including db, have been set, because static
        // initialization follows text order. It builds all three HO caches and all four LO caches,
        // so getCache finds a non-null LO cache for every framing type afterwards.
        _GetSonetHoCache();
        _GetSdhAu3HoCache();
        _GetSdhAu4HoCache();

        _GetSonetLoCache();
        _GetSdhAu3LoCache();
        _GetSdhAu4LoCache();
    }
}
