package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.model.event.AbstractAlarmStore;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.model.event.EventFilter;
import sellatix.cms.model.event.EventInfo;

/**
 * The alarm jobs behind the licence check, through the node model after a login to the element
 * (the stand-in): the node's alarms with their condition names and counts, an alarm the element
 * clears and raises again arriving, and the Conditions tab's list of the element's conditions.
 */
public class AlarmJobTest {
    /** The OC48 card's slot; the element's LOS alarm is on its port. */
    private static final int OC48_SLOT = 17;

    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropLoginNode() {
        NeStandInProcess.logout();
    }

    private static INodeModel login() throws Exception {
        return NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD)
                .getNodeModel();
    }

    /** The state ('R', 'C') of the latest alarm of the store with the given condition name on the entity; 0 if none. */
    private static char state(AbstractAlarmStore store, String condition, int index) {
        char state = 0;
        // Iterates a copy, since alarms keep arriving while the test polls.
        for (Object o : new ArrayList<Object>(store.getAllObjects())) {
            EventInfo e = (EventInfo) o;
            // A later entry in the store's order overrides an earlier one, so the result is the
            // state of the last matching alarm.
            if (e.getCondCode().equals(condition) && e.getIndex() == index)
                state = e.getState();
        }
        return state;
    }

    /**
     * Polls every 100 ms, up to 300 times (about 30 seconds), which stays within the tests' time
     * limits. The final check carries the message on failure.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++)
            Thread.sleep(100);
        assertTrue(what, done.getAsBoolean());
    }

    @Test(timeout = 60000)
    public void alarmsAndCountsOfTheElementArriveAndFollowIt() throws Exception {
        INodeModel node = login();
        AbstractAlarmStore store = (AbstractAlarmStore) node.getElementAlarmStore();
        // The card is the first child of the slot's entity, and the port is the card's first
        // child.
        IEntityModel card = (IEntityModel) node.getEntityTable().getEntityModelBySlot(OC48_SLOT).getChildren().get(0);
        IEntityModel port = (IEntityModel) card.getChildren().get(0);
        int index = port.getEntityIndex();
        waitFor("the LOS alarm of the OC48 port is listed", () -> state(store, "LOS", index) == 'R');
        // Exactly one critical alarm, the LOS: the count drops to 0 when it clears below. The
        // node's status counts must agree with the store's.
        OneNodeStatus counts = node.getNodeStatusList()[0];
        assertEquals(1, counts.countCritical);
        assertEquals(counts.countCritical, store.getAlarmStatus().critical());
        assertEquals(counts.countMajor, store.getAlarmStatus().major());
        assertEquals(counts.countMinor, store.getAlarmStatus().minor());

        // Alarm Behavior > Suppress Alarms on the port: the element clears the alarm, and raises it again.
        port.setSuppressAlarms(true);
        // The finally lifts the suppression even when a wait fails, so later tests on the shared
        // element still see the raised LOS.
        try {
            waitFor("the cleared LOS alarm arrives", () -> state(store, "LOS", index) == 'C');
            assertEquals(0, store.getAlarmStatus().critical());
        } finally {
            port.setSuppressAlarms(false);
        }
        // The alarm is raised again only after the suppression is lifted.
        waitFor("the raised LOS alarm arrives", () -> state(store, "LOS", index) == 'R');
        assertEquals(1, store.getAlarmStatus().critical());
    }

    @Test(timeout = 60000)
    public void suppressAlarmsOnACardClearsAndRaisesItsPortsAlarms() throws Exception {
        INodeModel node = login();
        AbstractAlarmStore store = (AbstractAlarmStore) node.getElementAlarmStore();
        IEntityModel card = (IEntityModel) node.getEntityTable().getEntityModelBySlot(OC48_SLOT).getChildren().get(0);
        int index = ((IEntityModel) card.getChildren().get(0)).getEntityIndex();
        // Waits for the raised state first, so the clear seen below can only come from the card's
        // suppression.
        waitFor("the LOS alarm of the OC48 port is listed", () -> state(store, "LOS", index) == 'R');

        // Alarm Behavior > Suppress Alarms on the card's row: its port's alarm clears, and is raised again.
        card.setSuppressAlarms(true);
        try {
            waitFor("the cleared LOS alarm arrives", () -> state(store, "LOS", index) == 'C');
        } finally {
            card.setSuppressAlarms(false);
        }
        waitFor("the raised LOS alarm arrives", () -> state(store, "LOS", index) == 'R');
    }

    @Test(timeout = 60000)
    public void conditionsRetrieveListsTheElementsStandingConditions() throws Exception {
        INodeModel node = login();
        List<String> names = new ArrayList<>();
        for (Object o : node.getNodeConditionList(false))
            names.add(((EventInfo) o).getCondCode());
        // Exactly five standing conditions, the ones named below.
        assertEquals(5, names.size());
        assertTrue(names.toString(), names.containsAll(List.of("LOS", "SD", "HITEMP", "MAN-REQ", "AUD-LOG-LOW")));
        // The OC3's LOF was cleared before: it is in the history, not among the conditions.
        assertFalse(names.contains("LOF"));
    }

    /** The Conditions tab's Filter: its Conditions tab lists the node's condition names, and one hidden there is not shown. */
    @Test(timeout = 60000)
    public void theConditionsFilterListsConditionsAndHidesOne() throws Exception {
        INodeModel node = login();
        // Uses the same pane name and filter kind as the Conditions tab.
        EventFilter filter = new EventFilter("ConditionPane", null, EventFilter.CONDITION_FILTER);
        filter.setNodeModel(new INodeModel[] {node});
        // The choices include names beyond the node's standing conditions, such as LOF, AS-MT and
        // EQPT.
        List<?> conditions = filter.getConditions();
        assertTrue(conditions.toString(), conditions.containsAll(List.of("LOS", "LOF", "SD", "AS-MT", "EQPT", "HITEMP")));
        // Only the condition matcher is given, with HITEMP as the name to hide.
        filter.buildAndSetMatchers(null, null, filter.createConditionMatcher(new Object[] {"HITEMP"}), null);
        List<String> shown = new ArrayList<>();
        for (Object o : node.getNodeConditionList(false))
            if (filter.doesMatch((EventInfo) o))
                shown.add(((EventInfo) o).getCondCode());
        // The five standing conditions, less HITEMP.
        assertEquals(4, shown.size());
        assertFalse(shown.contains("HITEMP"));
    }

    /** The Filter's General tab with only Non-Service Affecting on: the node's NSA conditions are shown, its SA LOS is not. */
    @Test(timeout = 60000)
    public void theNonServiceAffectingFilterShowsOnlyNsaConditions() throws Exception {
        INodeModel node = login();
        EventFilter filter = new EventFilter("ConditionPane", null, EventFilter.CONDITION_FILTER);
        filter.setNodeModel(new INodeModel[] {node});
        // Only the service-affecting matcher is given, with false selecting the
        // non-service-affecting conditions.
        filter.buildAndSetMatchers(null, null, null, filter.createSAMatcher(false));
        List<String> shown = new ArrayList<>();
        for (Object o : node.getNodeConditionList(false))
            if (filter.doesMatch((EventInfo) o))
                shown.add(((EventInfo) o).getCondCode());
        // The five standing conditions, less the LOS, the only service-affecting one.
        assertEquals(4, shown.size());
        assertTrue(shown.toString(), shown.containsAll(List.of("SD", "HITEMP", "MAN-REQ", "AUD-LOG-LOW")));
    }

    /** A multishelf node's card view History: an event of the card that arrives while it is shown is listed there. */
    @Test(timeout = 90000)
    public void aMultishelfCardsHistoryListsTheCardsNewEvent() throws Exception {
        NeStandInProcess.logout();
        // Multishelf is enabled and both neighbour settings are empty.
        NeStandInProcess multishelf = NeStandInProcess.start(NeStandInProcess.SETTINGS, NeStandInProcess.HOST2,
                "attr.node.multishelfEnabled=true", NeStandInProcess.NEIGHBOUR + "=", NeStandInProcess.NEIGHBOUR2 + "=");
        try {
            INodeModel node = NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER,
                    NeStandInProcess.PASSWORD).getNodeModel();
            IModuleModel card = (IModuleModel) node.getEntityTable().getEntityModelBySlot(OC48_SLOT).getChildren().get(0);
            IEntityModel port = (IEntityModel) card.getChildren().get(0);
            int index = port.getEntityIndex();
            // The card's own history, found by its shelf and slot.
            ElementEventStore history = ((ElementEventStore) node.getElementEventStore())
                    .getCardEventStore(card.getShelfId(), card.getSlot());
            port.setSuppressAlarms(true);
            try {
                // Scans a copy, as state() does, but over the history and for the cleared event
                // only.
                waitFor("the cleared LOS event of the card is listed", () -> {
                    for (Object o : new ArrayList<Object>(history.getAllObjects()))
                        if (((EventInfo) o).getCondCode().equals("LOS") && ((EventInfo) o).getIndex() == index
                                && ((EventInfo) o).getState() == 'C')
                            return true;
                    return false;
                });
            } finally {
                // Lifts the suppression even when the wait fails.
                port.setSuppressAlarms(false);
            }
        } finally {
            // Stops the second element and drops its login, even when the test fails.
            NeStandInProcess.dropSecondAndLogout(multishelf);
        }
    }
}
