package sellatix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * Low order path numbers as the circuit jobs make them from the node's IDL numbers. The expected
 * positions are the worked examples in HoLoFactory: SONET VT 10 is group 3, VT 2; SDH structure
 * vt 78 (VC3 2, TUG2 3, VC12 2) is IDL flat number 31, and the IDL group 10 is TUG2 3 of VC3 2.
 */
public class HoLoNumberingTest {
    private static final int SONET = 0, AU4 = 1, AU3 = 2;
    private static final int VT1_5 = 0, VC11 = 9, VC12 = 10, VC3 = 11, VT2 = 30;

    @Test
    public void idlNumbersMapToGroupAndPosition() {
        // The numbers fit (position - 1) * 7 + group: 10 = (2 - 1) * 7 + 3.
        ILoNum vt = HoLoFactory.idlVt2LoNum(SONET, VT1_5, 10);
        assertEquals(3, vt.getTug2OrVtGroupNum());
        assertEquals(2, vt.getNumInGroup());
        assertEquals(10, vt.getIdlFlatNum());
        // Built again from group and position, the number must equal the first, so ILoNum compares
        // by value.
        assertEquals(vt, HoLoFactory.idlVtStruct2LoNum(SONET, VT1_5, 3, 2));

        // With 21 groups here: 31 = (2 - 1) * 21 + 10, and group 10 = (2 - 1) * 7 + 3 for VC3 2,
        // TUG2 3.
        ILoNum vc12 = HoLoFactory.idlVt2LoNum(AU4, VC12, 31);
        assertEquals(2, vc12.getVc3());
        assertEquals(3, vc12.getTug2());
        assertEquals(2, vc12.getVc12());
        assertEquals(10, vc12.getIdlGroupNum());
        assertEquals(31, vc12.getIdlFlatNum());
        // For SDH the group argument is the IDL group 10, not TUG2 3.
        assertEquals(vc12, HoLoFactory.idlVtStruct2LoNum(AU4, VC12, 10, 2));
        assertEquals(vc12, HoLoFactory.preFTGSdhIdlVt2LoNum(AU4, VC12, 78));
        assertEquals(78, HoLoFactory.getPreFTGSdhFlatNum(vc12));
        assertEquals(10, HoLoFactory.getPreFTGSdhGroupNum(vc12));
        assertEquals(2, HoLoFactory.getPreFTGSdhNumInGroup(vc12));

        // a whole VC3: vt 64 is VC3 2 alone, the IDL flat number of its first group, 8
        ILoNum vc3 = HoLoFactory.preFTGSdhIdlVt2LoNum(AU4, VC3, 64);
        assertTrue(vc3.isVc3Num());
        assertEquals(2, vc3.getVc3());
        // 8 = (2 - 1) * 7 + 1, the group of VC3 2, TUG2 1.
        assertEquals(8, vc3.getIdlFlatNum());
        assertEquals(64, HoLoFactory.getPreFTGSdhFlatNum(vc3));
        assertEquals(vc3, HoLoFactory.createVc3LoNum(2));
    }

    @Test
    public void everyPositionOfAPathIsListedOnce() {
        // SONET: 7 groups of 4 VT1.5s or 3 VT2s; AU3: 7 TUG2s; AU4: three VC3s of 7 TUG2s
        int[][] cases = {
            {SONET, VT1_5, 28}, {SONET, VT2, 21},
            {AU3, VC11, 28}, {AU3, VC12, 21},
            {AU4, VC11, 84}, {AU4, VC12, 63}, {AU4, VC3, 3},
        };
        for (int[] c : cases) {
            List all = HoLoFactory.getAllLoNums(c[0], c[1]);
            assertEquals("framing " + c[0] + " size " + c[1], c[2], all.size());
            // Equal list and set sizes show that no position is listed twice; this rests on
            // ILoNum's equals and hashCode.
            assertEquals(c[2], new HashSet(all).size());
        }
        IHoLoRange full = HoLoFactory.createFullLoGap(AU4, VC12);
        // The full gap runs VC3, then TUG2, then VC12, from 1-1-1 to 3-7-3.
        ILoNum first = full.getFirst().getLoNum(), last = full.getLast().getLoNum();
        assertEquals("1-1-1", first.getVc3() + "-" + first.getTug2() + "-" + first.getVc12());
        assertEquals("3-7-3", last.getVc3() + "-" + last.getTug2() + "-" + last.getVc12());
    }

    @Test
    public void aWholeVc3MovedOnAGroupIsTheNextVc3() {
        // the step by which a gap is split into VC3s
        ILoNum next = HoLoFactory.addGroupOffset(HoLoFactory.createVc3LoNum(1), 1);
        assertTrue(next.isVc3Num());
        assertEquals(2, next.getVc3());
    }

    @Test
    public void numbersOutsideTheStructureAreRefused() {
        // Zero gives null, not an exception; the negative case below must throw.
        assertNull(HoLoFactory.idlVt2LoNum(SONET, VT1_5, 0));
        Runnable[] bad = {
            () -> HoLoFactory.idlVt2LoNum(SONET, VT1_5, -1),
            () -> HoLoFactory.idlVt2LoNum(AU4, 1, 1),           // STS-1 is no LO size
            () -> HoLoFactory.idlSts2HoNum(3, 1),
            () -> HoLoFactory.preFTGSdhIdlVt2LoNum(AU4, VC12, 36), // TUG2 1 with VC12 0
            () -> HoLoFactory.getPreFTGSdhFlatNum(HoLoFactory.idlVt2LoNum(SONET, VT1_5, 1)),
        };
        for (int i = 0; i < bad.length; i++) {
            // fail throws an AssertionError, which the catch lets through, so a null return or any
            // other exception type also fails the test.
            try {
                bad[i].run();
                fail("accepted case " + i);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
