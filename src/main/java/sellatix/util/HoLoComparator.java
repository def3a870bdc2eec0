/*
 * Orders objects by reducing each one to a ho part and a lo part and handing both pairs to
 * HoLoNum.compareByGroup. An IHoLoNum supplies both parts, an IHoLoRange supplies those of its
 * first element, and a bare IHoNum or ILoNum supplies one part and leaves the other null. isEqual
 * adds range awareness on top of compare, and instance returns one shared comparator.
 */
package sellatix.util;

import java.util.Comparator;

/**
* Compares objects implementing either
* {@link IHoNum IHoNum}, {@link ILoNum ILoNum}, {@link IHoLoNum IHoLoNum}
* or {@link IHoLoRange IHoLoRange}
*/
public class HoLoComparator implements Comparator {
    /**
     * The constructor is protected, so apart from this shared instance only subclasses can create
     * comparators, for example to override the four-argument compare.
     */
    protected static HoLoComparator myComparator = new HoLoComparator();
    public static HoLoComparator instance() { return myComparator; }

    protected HoLoComparator() {
    }

    /**
     * Equal only to the very same comparator object.
     */
    public boolean equals(Object o) {
        return (o == this);
    }

/*
* if only the second arg is null, the first is greater.
* if both are null, treat as equal
*/
    public int compare(Object A, Object B) {
        IHoNum aHo = null;
        IHoNum bHo = null;
        ILoNum aLo = null;
        ILoNum bLo = null;
        if (A != null) {
            // The type checks run in this order, so an object implementing several of these
            // interfaces is read as an IHoLoNum first, then as a range.
            if (A instanceof IHoLoNum) {
                IHoLoNum aHL = (IHoLoNum)A;
                aHo = aHL.getHoNum();
                aLo = aHL.getLoNum();
            } else if (A instanceof IHoLoRange) {
                IHoLoRange aRange = (IHoLoRange)A;
                IHoLoNum first = aRange.getFirst();
                // A range with no first element leaves both parts null.
                if (first != null) {
                    aHo = first.getHoNum();
                    aLo = first.getLoNum();
                }
            } else if (A instanceof IHoNum) {
                aHo = (IHoNum)A;
            } else if (A instanceof ILoNum) {
                aLo = (ILoNum)A;
            } else {
                String msg = "objA type: " + A.getClass().getName() + " not supported";
                throw new ClassCastException(msg);
            }
        }
        // A is examined before this check, so an unsupported A throws even when B is null; a null
        // A with a non-null B reaches compareByGroup with both A parts null.
        if (B == null) {
            if (A == null) {
                return 0;
            }
            return 1;
        } 
        if (B instanceof IHoLoNum) {
            IHoLoNum bHL = (IHoLoNum)B;
            bHo = bHL.getHoNum();
            bLo = bHL.getLoNum();
        } else if (B instanceof IHoLoRange) {
            IHoLoRange bRange = (IHoLoRange)B;
            IHoLoNum first = bRange.getFirst();
            if (first != null) {
                bHo = first.getHoNum();
                bLo = first.getLoNum();
            }
        } else if (B instanceof IHoNum) {
            bHo = (IHoNum)B;
        } else if (B instanceof ILoNum) {
            bLo = (ILoNum)B;
        } else {
            String msg = "objB type: " + B.getClass().getName() + " not supported";
            throw new ClassCastException(msg);
        }
        return compare(aHo, aLo, bHo, bLo);
    }

    protected int compare(IHoNum aHo, ILoNum aLo, IHoNum bHo, ILoNum bLo) {
        return HoLoNum.compareByGroup(aHo, aLo, bHo, bLo);
    }

    /**
     * A range matches a non-range when its first element compares equal, so a range starting at X
     * equals X itself; two ranges must match on both their first and their last elements.
     */
    public boolean isEqual(Object o1, Object o2) {
        IHoLoNum aHLFirst = null;
        IHoLoNum aHLLast = null;
        IHoLoNum bHLFirst = null;
        IHoLoNum bHLLast = null;
        boolean aRangeBool = false;
        boolean bRangeBool = false;

        if (o1 instanceof IHoLoRange) {
            aRangeBool = true;
            IHoLoRange aRange = (IHoLoRange)o1;
            aHLFirst = aRange.getFirst();
            aHLLast = aRange.getLast();
        } 
        if (o2 instanceof IHoLoRange) {
            bRangeBool = true;
            IHoLoRange bRange = (IHoLoRange)o2;
            bHLFirst = bRange.getFirst();
            bHLLast = bRange.getLast();
        } 

        if (aRangeBool == false && bRangeBool == false) {
            return compare(o1, o2) == 0;
        } else if (aRangeBool == true && bRangeBool == false) {
            return compare(aHLFirst, o2) == 0;
        } else if (aRangeBool == false && bRangeBool == true) {
            return compare(o1, bHLFirst) == 0;
        } else {
            return compare(aHLFirst, bHLFirst) == 0 && compare(aHLLast, bHLLast) == 0;
        }
    }

    private static SDebug db = new SDebug("HoLoComparator");

}
