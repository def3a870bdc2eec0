/*
 * Tests the circuit table's filter and two property editors from its filter dialog. Circuits are
 * dynamic proxies built from getter-name and value pairs, so each case states only what the filter
 * reads, and any other call throws instead of silently passing. Before each test every criterion
 * is cleared and announced with filterCriteriaChanged, then a fresh filter is made. After each
 * test that filter is disposed. Inside a test, each batch of setters is likewise followed by
 * filterCriteriaChanged before the filter is checked.
 */
package sellatix.cms.model.circuits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.util.gui.IntegerPropertyEditor;
import sellatix.util.gui.StringChoicePropertyEditor;
import sellatix.util.gui.StringPropertyEditor;

/**
 * The circuit table's filter: every criterion set must hold (name contained, any case; type 1 or 4
 * also takes circuits of type 0; any of the sizes; protection 3 also takes 14; the slot of the
 * source; one source and one drop, or more), a change of the criteria rebuilds it, and a filter
 * with nothing set can not be made active.
 */
public class CircuitFilterTest {
    private CircuitFilterCriteria criteria;
    private CircuitFilter filter;

    /** A circuit answering the given getters; anything else fails, as a circuit may. */
    private static INetCircuit circuit(Object... getterValues) {
        // The arguments alternate between a getter name and its value, so an odd count fails with
        // an index error on the last name.
        Map values = new HashMap();
        for (int i = 0; i < getterValues.length; i += 2)
            values.put(getterValues[i], getterValues[i + 1]);
        return (INetCircuit) Proxy.newProxyInstance(INetCircuit.class.getClassLoader(),
            new Class[] {INetCircuit.class}, (p, m, args) -> {
                // The key "slot" is not a getter name: it makes getPrimarySource return a circuit
                // end whose getSlotNumber answers that value.
                if (m.getName().equals("getPrimarySource") && values.containsKey("slot"))
                    return Proxy.newProxyInstance(INetCircuitEnd.class.getClassLoader(),
                        new Class[] {INetCircuitEnd.class}, (e, em, eargs) -> {
                            if (em.getName().equals("getSlotNumber"))
                                return values.get("slot");
                            throw new UnsupportedOperationException(em.getName());
                        });
                // Unless drops are given, getDrops answers an empty list rather than throwing, so
                // a circuit built only for name or type can still be asked for its drops.
                if (m.getName().equals("getDrops") && !values.containsKey("getDrops"))
                    return Collections.emptyList();
                if (values.containsKey(m.getName()))
                    return values.get(m.getName());
                // Every other method throws here, including toString, equals and hashCode, since a
                // proxy routes those through this handler as well.
                throw new UnsupportedOperationException(m.getName());
            });
    }

    @Before
    public void noCriteria() {
        // Each criterion goes back to its unset value (-1, null or an empty name), so nothing left
        // in the criteria by an earlier test narrows this one.
        criteria = CircuitFilterCriteria.instance();
        criteria.setName("");
        criteria.setDirection(-1);
        criteria.setOptDir(-1);
        criteria.setOptChannel(-1);
        criteria.setStatus(-1);
        criteria.setServiceState(-1);
        criteria.setProtectionType(-1);
        criteria.setShelf(-1);
        criteria.setSlot(-1);
        criteria.setPort(null);
        criteria.setType(-1);
        criteria.setSize(null);
        criteria.setRing(null);
        criteria.setNetElements(null);
        criteria.setLink(null);
        criteria.setSrcDropType(-1);
        criteria.filterCriteriaChanged();
        filter = new CircuitFilter();
    }

    @After
    public void detach() {
        // Each test's filter was made in noCriteria and is disposed here.
        filter.dispose();
    }

    @Test
    public void circuitsPassWhenEverySetCriterionHolds() {
        // With no criterion set, setActive(true) has no effect and isActive stays false.
        filter.setActive(true);
        assertFalse(filter.isActive());

        criteria.setName("Ring");
        criteria.setType(1);
        criteria.setSize(new int[] {9, 10});
        criteria.setProtectionType(3);
        criteria.setSlot(5);
        criteria.filterCriteriaChanged();
        // Five criteria are set here (name, type, size, protection and slot), and the filter
        // reports one part for each.
        assertEquals(5, filter.size());
        filter.setActive(true);
        assertTrue(filter.isActive());

        // Type 0 and protection 14 pass only through the widening of type 1 and protection 3, and
        // "EAST-RING-7" contains "Ring" in another case.
        Object[] match = {"getCircuitName", "EAST-RING-7", "getCircuitType", 0, "getCircuitSize", 10,
            "getProtType", 14, "slot", 5};
        assertTrue(filter.doesMatch(circuit(match)));
        assertTrue(filter.doesMatch(circuit(with(match, "getCircuitType", 1, "getProtType", 3))));
        Object[][] failing = {
            with(match, "getCircuitName", "east-7"),
            with(match, "getCircuitType", 2),
            with(match, "getCircuitSize", 11),
            with(match, "getProtType", 4),
            with(match, "slot", 6),
            with(match, "getCircuitName", null),
        };
        for (Object[] f : failing)
            assertFalse(Arrays.toString(f), filter.doesMatch(circuit(f)));

        criteria.setName("");
        criteria.setType(-1);
        criteria.setSize(null);
        criteria.setProtectionType(-1);
        criteria.setSlot(-1);
        criteria.setSrcDropType(CircuitFilterCriteria.MULTI_SRC_MULTI_DROP);
        criteria.filterCriteriaChanged();
        // Only the source and drop criterion is set now, so the filter has one part.
        assertEquals(1, filter.size());
        // Under MULTI_SRC_MULTI_DROP, 1 source with 2 drops passes, as do 2 sources with 1 drop,
        // but 1 with 1 does not. Under ONE_SRC_ONE_DROP only 1 with 1 passes.
        List one = List.of("end"), two = List.of("end", "end");
        assertTrue(filter.doesMatch(circuit("getSources", one, "getDrops", two)));
        assertTrue(filter.doesMatch(circuit("getSources", two, "getDrops", one)));
        assertFalse(filter.doesMatch(circuit("getSources", one, "getDrops", one)));
        criteria.setSrcDropType(CircuitFilterCriteria.ONE_SRC_ONE_DROP);
        criteria.filterCriteriaChanged();
        assertTrue(filter.doesMatch(circuit("getSources", one, "getDrops", one)));
        assertFalse(filter.doesMatch(circuit("getSources", one, "getDrops", two)));
    }

    /** A choice box of the filter dialog: a choice it lacks, or holds twice, is removed as its list shows it. */
    @Test
    public void aChoiceBoxRemovesAChoiceAsItsListDoes() {
        // Removing a choice from a box made without any choices must not throw.
        new StringChoicePropertyEditor("Ring:").removeChoice("EAST");
        StringChoicePropertyEditor box = new StringChoicePropertyEditor("Type:", new Object[] {"STS", "VT", "STS"});
        // "OCHNC" is not in the list, so nothing changes. Removing "STS" takes out one of its two
        // copies, which leaves 2 choices with "STS" still selectable.
        box.removeChoice("OCHNC");
        box.removeChoice("STS");
        box.setValue("STS");
        assertEquals(2, box.getNumberOfChoices());
        assertEquals("STS", box.getValue());
    }

    /** A box of the filter dialog without a label is sized as the dialog sizes each box's label. */
    @Test
    public void aBoxWithoutALabelTakesTheLabelSize() {
        // The test passes if none of the three empty-label editors throws when given a label size.
        new StringChoicePropertyEditor("").setLabelPreferredSize(100, 22);
        new StringPropertyEditor("").setLabelPreferredSize(100, 22);
        new IntegerPropertyEditor("").setLabelPreferredSize(100, 22);
    }

    /** The getter values with some replaced. */
    private static Object[] with(Object[] values, Object... changes) {
        // Cloning leaves the match array unchanged for later cases. For example, with(match,
        // "getCircuitType", 2) replaces only the value after that name, giving type 2.
        Object[] v = values.clone();
        for (int c = 0; c < changes.length; c += 2)
            for (int i = 0; i < v.length; i += 2)
                if (v[i].equals(changes[c]))
                    v[i + 1] = changes[c + 1];
        return v;
    }
}
