package sellatix.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
* A GapSplitter splits a gap, given by start and end numbers that each consist
* of several levels with a right boundary per level, into a list of standard gaps.
* A gap is standard when, below its top level, it starts at all 1s and ends at the bounds.
*
* <br>Outputs: A list of the result gaps, each a list of two int arrays:
*              its start numbers and its end numbers.
*/
public class GapSplitter {

/**
* @param startNums a set of starting numbers, one per level
* @param endNums a set of ending numbers, one per level
* @param bounds a set of right boundaries, one per level
* @return a list of gaps, each a list holding the start and end arrays
* @throws IllegalArgumentException if the arrays differ in length or a number exceeds its bound
*/
    public static List splitGap(int[] startNums, int[] endNums, int[] bounds) {
        List result = new ArrayList();
        // All three arrays need one entry per level; a number above its level's bound is rejected
        // before any splitting.
        if (startNums.length != endNums.length || startNums.length != bounds.length) {
            throw new IllegalArgumentException("Lists are not in the same size");
        }
        for (int i=0; i<startNums.length; i++) {
            if (startNums[i] > bounds[i] || endNums[i] > bounds[i]) {
                throw new IllegalArgumentException("Some number is bigger than the boundary number");
            }
        }
        makeStandardGaps(startNums, endNums, bounds, new int[0], result);
        return result;
    }

/**
* break the gap range into standard small ranges, recursively.
*
* If the top numbers differ, the gap is split into a head range (up to the end of the
* start's top value), a middle range covering whole top values, and a tail range
* (from the start of the end's top value).
* If the top numbers are the same, that level is moved into numsOnTop and the rest is split.
*/
    private static void makeStandardGaps(int[] startNums, int[] endNums, int[] bounds, int[] numsOnTop, List result) {
        if (db.on()) {
            db.fine("startNums=");
            for (int i=0; i<startNums.length; i++) {
                db.fine((startNums[i]) + " ");
            }
            db.fine("\nendNums=");
            for (int i=0; i<startNums.length; i++) {
                db.fine((endNums[i]) + " ");
            }
            db.fine("\n");
        }
        // A standard gap goes out whole, with the fixed top numbers put in front of it.
        if (isStandard(startNums, endNums, bounds)) {
            result.add(createGap(startNums, endNums, numsOnTop));
        } else {
            int start = startNums[0];
            int end = endNums[0];
            if (start < end) {
                // Head range: from the start up to the last value under the start's top number,
                // e.g. 3,4 to 3,10 with bound 10.
                if (!isHeadArr(startNums)) {
                    makeStandardGaps(startNums, createTailArr(bounds, start), bounds, numsOnTop, result);
                }
                // Whole top values strictly covered form one middle gap; a start of all 1s or an
                // end at the bounds joins it.
                int midStart = isHeadArr(startNums) ? start : start + 1;
                int midEnd = isTailArr(endNums, bounds) ? end : end - 1;
                // For start 3,4 and end 4,2 with bounds 10,10, midStart 4 exceeds midEnd 3, so no
                // middle gap.
                if (midStart <= midEnd) {
                    makeStandardGaps(createHeadArr(startNums, midStart),
                                     createTailArr(bounds, midEnd), bounds, numsOnTop, result);
                }
                // Tail range: from the end's top number with all 1s up to the end, e.g. 4,1 to
                // 4,2.
                if (!isTailArr(endNums, bounds)) {
                    makeStandardGaps(createHeadArr(startNums, end), endNums, bounds, numsOnTop, result);
                }
            } else if (start > end) {
                throw new IllegalArgumentException("StartNums are bigger!");
            } else {
                // Equal top numbers: that level moves into the prefix and the rest is split.
                makeStandardGaps(removeTopLayer(startNums), removeTopLayer(endNums),
                                 removeTopLayer(bounds), addBottomNum(numsOnTop, start), result);
            }
        }
    }

    /**
     * Only levels below the top are checked; a single-level array is always a head.
     */
    private static boolean isHeadArr(int[] startNums) {
        for (int i=1; i<startNums.length; i++) {
            if (startNums[i] != 1) {
                return false;
            }
        }
        return true;
    }

    private static int[] createHeadArr(int[] srcArr, int firstNum) {
        int[] aArr = new int[srcArr.length];
        Arrays.fill(aArr, 1);
        aArr[0] = firstNum;
        return aArr;
    }

    private static boolean isTailArr(int[] startNums, int[] bounds) {
        for (int i=1; i<startNums.length; i++) {
            if (startNums[i] != bounds[i]) {
                return false;
            }
        }
        return true;
    }

    private static int[] createTailArr(int[] srcArr, int firstNum) {
        // Cloned so the caller's bounds array is never changed.
        int[] aArr = srcArr.clone();
        aArr[0] = firstNum;
        return aArr;
    }

    private static int[] removeTopLayer(int[] srcArr) {
        int[] aArr = new int[srcArr.length - 1];
        for (int i=0; i<aArr.length; i++) {
            aArr[i] = srcArr[i + 1];
        }
        return aArr;
    }

    private static int[] addBottomNum(int[] srcArr, int lastNum) {
        int[] aArr = new int[srcArr.length + 1];
        for (int i=0; i<srcArr.length; i++) {
            aArr[i] = srcArr[i];
        }
        aArr[aArr.length - 1] = lastNum;
        return aArr;
    }

    private static boolean isStandard(int[] startNums, int[] endNums, int[] bounds) {
        // Level zero is not checked, so a single-level gap is always standard.
        for (int i=1; i<startNums.length; i++) {
            if (startNums[i] != 1) {
                return false;
            }
            if (endNums[i] != bounds[i]) {
                return false;
            }
        }
        return true;
    }

    private static List createGap(int[] startNums, int[] endNums, int[] numsOnTop) {
        // Start past end at the top level means the input gap was reversed.
        if (startNums[0] > endNums[0]) {
            throw new IllegalArgumentException("StartNums are bigger!");
        }
        List r = new ArrayList();
        int[] startGap = new int[numsOnTop.length + startNums.length];
        int[] endGap = new int[numsOnTop.length + endNums.length];
        r.add(startGap);
        r.add(endGap);
        for (int i=0; i<numsOnTop.length; i++) {
            startGap[i] = numsOnTop[i];
            endGap[i] = numsOnTop[i];
        }
        for (int i=numsOnTop.length; i<startGap.length; i++) {
            startGap[i] = startNums[i - numsOnTop.length];
        }
        for (int i=numsOnTop.length; i<endGap.length; i++) {
            endGap[i] = endNums[i - numsOnTop.length];
        }
        return r;
    }

    private static final SDebug db = new SDebug("GapSplitter");

    public static void main(String cmds[]) {
        // Start equals end, so every level moves to the prefix and one gap 3 4 6 7 to 3 4 6 7 is
        // printed.
        List result = splitGap(new int[]{3, 4, 6, 7}, new int[]{3, 4, 6, 7}, new int[]{10, 10, 10, 10});
        for (int i=0; i<result.size(); i++) {
            List gap = (List)result.get(i);
            System.out.print("[");
            int[] startGap = (int[])gap.get(0);
            int[] endGap = (int[])gap.get(1);
            for (int j=0; j<startGap.length; j++) {
                System.out.print((startGap[j]) + " ");
            }
            System.out.print(",");
            for (int j=0; j<endGap.length; j++) {
                System.out.print((endGap[j]) + " ");
            }
            System.out.println("]");
        }
    }
}
