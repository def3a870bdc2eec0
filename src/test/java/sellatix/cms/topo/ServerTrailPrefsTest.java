package sellatix.cms.topo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.Test;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.ILoServerTrailEnd;
import sellatix.cms.model.INodeModel;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

/**
 * A server trail found on the network, set up the way Network.makeSvPrefs does it from the two
 * trail ends: the protection type is mapped from the IDL value, and the number of circuits (Nx)
 * is counted from the source pool's first and last HO in steps of the trail size. Creation
 * refuses LO pools whose LO numbers differ at the two ends.
 */
public class ServerTrailPrefsTest {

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
        ServerTrailPrefs prefs = discovered(1, 2, 1, 7);
        assertEquals(3, prefs.getNx());
        assertEquals(3, prefs.getProtectionType());        // IDL 1 is kept as internal type 3
        assertEquals(1, prefs.getIdlProtectionType());
        assertTrue(prefs.isDiscovered());
    }

    /** A last HO the trail size never reaches from the first one gives no circuit count. */
    @Test
    public void aPoolEndOffTheTrailSizeGridGivesNoCount() {
        assertEquals(0, discovered(0, 2, 1, 8).getNx());
    }

    @Test
    public void loPoolsWithDifferentLoNumbersAreRefused() {
        ServerTrailPrefs prefs = new ServerTrailPrefs();
        IHoNum ho = HoLoFactory.createSonetHoNum(1);
        prefs.setSrcPoolStart(HoLoFactory.createHoLoNum(ho, HoLoFactory.createSonetLoNum(1)));
        prefs.setDestPoolStart(HoLoFactory.createHoLoNum(ho, HoLoFactory.createSonetLoNum(1)));
        assertTrue(prefs.validateLoNums());
        prefs.setDestPoolStart(HoLoFactory.createHoLoNum(ho, HoLoFactory.createSonetLoNum(2)));
        assertFalse(prefs.validateLoNums());
    }

    /** A model of the given type that answers the named methods with the values after them. */
    private static Object model(Class<?> type, Object... answers) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            for (int i = 0; i < answers.length; i += 2)
                if (answers[i].equals(m.getName())) return answers[i + 1];
            throw new UnsupportedOperationException(m.getName());
        });
    }

    /** The end, on VC4 1 of an SDH node, of an LO server trail of the size from the first to the last LO number. */
    private static ILoServerTrailEnd loTrailEnd(int trailSize, ILoNum first, ILoNum last) {
        Object node = model(INodeModel.class, "getFramingType", 1);
        Object ho = model(IHoPathDefModel.class, "getNodeModel", node, "getStartingHo", HoLoFactory.createSdhAu4HoNum(1));
        Object adit = model(ILoAditModel.class, "getHo", ho);
        return (ILoServerTrailEnd) model(ILoServerTrailEnd.class, "getTrailSize", trailSize,
                "getTrailStart", model(ILoDefModel.class, "getLoAdit", adit, "getLoNum", first),
                "getTrailEnd", model(ILoDefModel.class, "getLoAdit", adit, "getLoNum", last));
    }

    /** VC12 labels of a VC3 trail end: 21 for each of its VC3s, the last one too. */
    @Test
    public void vc12LabelsOfAVc3TrailEndCoverEachOfItsVc3s() {
        CircuitSize vc12 = CircuitSize.getCircuitSize(10);
        assertEquals(21, ServerTrailPrefs.getAllLoLabels(vc12,
                loTrailEnd(11, HoLoFactory.createVc3LoNum(2), HoLoFactory.createVc3LoNum(2))).size());
        assertEquals(63, ServerTrailPrefs.getAllLoLabels(vc12,
                loTrailEnd(11, HoLoFactory.createVc3LoNum(1), HoLoFactory.createVc3LoNum(3))).size());
    }

    /** VC3 labels of a VC12 trail end: one for each VC3 it touches, the last one's too. */
    @Test
    public void vc3LabelsOfAVc12TrailEndCoverEachOfItsVc3s() {
        CircuitSize vc3 = CircuitSize.getCircuitSize(11);
        ILoNum lastOfVc3One = HoLoFactory.createSdhAu4LoNum(10, 1, 7, 3);
        assertEquals(1, ServerTrailPrefs.getAllLoLabels(vc3, loTrailEnd(10, lastOfVc3One, lastOfVc3One)).size());
        assertEquals(2, ServerTrailPrefs.getAllLoLabels(vc3,
                loTrailEnd(10, lastOfVc3One, HoLoFactory.createSdhAu4LoNum(10, 2, 1, 1))).size());
    }
}
