package sellatix.cms.topo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sellatix.cms.model.CircuitSize;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;

/**
 * A server trail found on the network, set up the way Network.makeSvPrefs does it from the two
 * trail ends: the protection type is mapped from the IDL value, and the number of circuits (Nx)
 * is counted from the source pool's first and last HO in steps of the trail size. Creation
 * refuses LO pools whose LO numbers differ at the two ends.
 */
public class ServerTrailPrefsTest {

    /**
     * The circuit size is set before calculateNx, which counts in steps of it.
     */
    private static ServerTrailPrefs discovered(int idlProtection, int trailSize, int firstSts, int lastSts) {
        ServerTrailPrefs prefs = new ServerTrailPrefs();
        prefs.setDiscovered();
        prefs.setProtectionType(idlProtection);
        prefs.setCircuitSize(CircuitSize.getCircuitSize(trailSize));
        IHoNum start = HoLoFactory.createSonetHoNum(firstSts);
        IHoNum end = HoLoFactory.createSonetHoNum(lastSts);
        prefs.setSrcPoolStart(start);
        prefs.setSrcPoolEnd(end);
        prefs.calculateNx(start, end);
        return prefs;
    }

    /** STS-3c circuits starting at STS 1, 4 and 7: three circuits. */
    @Test
    public void aDiscoveredHoTrailCountsItsCircuitsInStepsOfTheTrailSize() {
        // (7 - 1) / 3 + 1 = 3 circuits, starting at STS 1, 4 and 7.
        ServerTrailPrefs prefs = discovered(1, 2, 1, 7);
        assertEquals(3, prefs.getNx());
        assertEquals(3, prefs.getProtectionType());        // IDL 1 is kept as internal type 3
        assertEquals(1, prefs.getIdlProtectionType());
        assertTrue(prefs.isDiscovered());
    }

    /** A last HO the trail size never reaches from the first one gives no circuit count. */
    @Test
    public void aPoolEndOffTheTrailSizeGridGivesNoCount() {
        // 8 - 1 = 7 is no multiple of 3, so no circuit ends on STS 8 and the count stays 0.
        assertEquals(0, discovered(0, 2, 1, 8).getNx());
    }

    @Test
    public void loPoolsWithDifferentLoNumbersAreRefused() {
        ServerTrailPrefs prefs = new ServerTrailPrefs();
        IHoNum ho = HoLoFactory.createSonetHoNum(1);
        // Both pool starts share one HO, so only their LO numbers can differ.
        prefs.setSrcPoolStart(HoLoFactory.createHoLoNum(ho, HoLoFactory.createSonetLoNum(1)));
        prefs.setDestPoolStart(HoLoFactory.createHoLoNum(ho, HoLoFactory.createSonetLoNum(1)));
        // Source and destination pool starts carry the same LO number, so they are accepted.
        assertTrue(prefs.validateLoNums());
        prefs.setDestPoolStart(HoLoFactory.createHoLoNum(ho, HoLoFactory.createSonetLoNum(2)));
        assertFalse(prefs.validateLoNums());
    }
}
