/*
 * Stand-in for a network element: its Alarm::AlarmManager object. The settings give the element's
 * condition table by code ("attr.alarm.cond.<code>=<name>,<description>"), what can alarm
 * ("attr.alarm.alarmable.<n>=<object>,<condition>,<severity CR, MJ, MN, NA or NR>,<SA or NSA>",
 * in order: the Default alarm profile), further alarm profiles ("attr.alarm.profile.<name>=<one
 * letter per alarmable>", kept by setAlarmProfile) and the element's alarms
 * ("attr.alarm.raise.<n>=<entity index>,<AID>,<object>,<condition>[,<rule>]"). An alarm stands
 * while its rule holds: "<attribute>=<value>" or "<attribute>!=<value>" on an attribute of the
 * element's state (e.g. "entity.69633.adminState!=ADMIN_OOS_MT"; several joined by "&" must all
 * hold), always without a rule, never for "cleared" (it was raised and cleared before the start).
 * Its severity and service effect are those of the alarm profile of its entity
 * ("entity.<index>.alarmProfileName", else its card's, else the node's: that of the chassis, entity 1;
 * Default when none). An alarm suppressed ("entity.<index>.suppressAlarms") on its entity, its card
 * or the node does not stand.
 * After every change of the element's state the rules are read again: an alarm that starts or
 * stops standing is raised or cleared, kept in the history and sent to the registered receivers;
 * a standing alarm that a profile change re-rates is cleared at its old severity and raised at its new one.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import sellatix.cms.idl.Alarm.CLEARED;
import sellatix.cms.idl.Alarm.RAISED;
import sellatix.cms.idl.Alarm.eService;
import sellatix.cms.idl.Alarm.eSeverity;
import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.idl.Alarm.sAlarmMessageListHolder;
import sellatix.cms.idl.Alarm.sObjectIdent;
import sellatix.cms.idl.Alarm.sOneAlarmState;
import sellatix.cms.idl.Alarm.sOneNodeStatus;
import sellatix.cms.idl.Alarm.tNodeStatusListHolder;
import sellatix.cms.idl.Alarm.xInvalidData;
import sellatix.cms.idl.Alarm.xObjectNotFound;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.Event.eUpdateType;

final class AlarmServant extends Servant {

    /** Profile letters by eSeverity value: NOT_REPORTED, NOT_ALARMED, MINOR, MAJOR, CRITICAL. */
    private static final String LETTERS = "NAIMC";
    private static final List<String> SEVERITIES = Arrays.asList("NR", "NA", "MN", "MJ", "CR");
    /** The profile the element keeps, and the names an entity may carry that use it. */
    private static final String DEFAULT = "Default";

    /** One alarm of the settings and whether it stands. */
    private static final class Alarm {
        final int index;
        final String aid;
        final String object;
        final String condition;
        final String rule;
        /** The message that raised it while it stands, else null. */
        sAlarmMessage raised;

        Alarm(String[] f) {
            index = Integer.decode(f[0].trim());
            aid = f[1].trim();
            object = f[2].trim();
            condition = f[3].trim();
            rule = f.length > 4 ? f[4].trim() : "";
        }
    }

    /** Condition name and description by code. */
    private final Map<Integer, sNames> conditions = new TreeMap<>();
    /** Object and condition of each alarmable, in order. */
    private final List<sNames> alarmables = new ArrayList<>();
    /** Service effect of each alarmable (true: service affecting), in order. */
    private final List<Boolean> affecting = new ArrayList<>();
    /** Severity letters by profile name, Default first. */
    private final Map<String, String> profiles = new LinkedHashMap<>();
    private final List<Alarm> alarms = new ArrayList<>();
    /** Every raise and clear, oldest first. */
    private final List<sAlarmMessage> history = new ArrayList<>();
    private short seq;

    AlarmServant(NeState ne) {
        super(ne, "alarm");
        Map<Integer, String[]> raise = new TreeMap<>();
        Map<Integer, String[]> alarmable = new TreeMap<>();
        StringBuilder defaults = new StringBuilder();
        for (Map.Entry<String, Object> e : ne.attributes.entrySet()) {
            String key = e.getKey();
            String[] f = e.getValue().toString().split(",");
            if (key.startsWith("alarm.cond."))
                conditions.put(Integer.valueOf(key.substring(11)), new sNames(f[0].trim(), f.length > 1 ? f[1].trim() : ""));
            else if (key.startsWith("alarm.alarmable."))
                alarmable.put(Integer.valueOf(key.substring(16)), f);
            else if (key.startsWith("alarm.raise."))
                raise.put(Integer.valueOf(key.substring(12)), f);
        }
        for (String[] f : alarmable.values()) {
            alarmables.add(new sNames(f[0].trim(), f[1].trim()));
            defaults.append(LETTERS.charAt(SEVERITIES.indexOf(f[2].trim())));
            affecting.add(f.length > 3 && f[3].trim().equals("SA"));
        }
        profiles.put(DEFAULT, defaults.toString());
        for (Map.Entry<String, Object> e : ne.attributes.entrySet())
            if (e.getKey().startsWith("alarm.profile."))
                profiles.put(e.getKey().substring(14), e.getValue().toString().trim());
        for (String[] f : raise.values())
            alarms.add(new Alarm(f));
        // The history of the element before the start: the cleared alarms came and went.
        int boot = (int) (ne.bootMillis / 1000);
        for (Alarm a : alarms)
            if (a.rule.equals("cleared")) {
                history.add(message(a, RAISED.value, boot - 3600));
                history.add(message(a, CLEARED.value, boot - 1800));
            }
        review(boot);
        ne.alarmReview = () -> review((int) (System.currentTimeMillis() / 1000));
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getAllReportedConditions":
            return list(a[0], standing(eSeverity._NOT_ALARMED));
        case "getAllConditions":
            return list(a[1], standing(eSeverity._NOT_REPORTED));
        case "GetAlarmHistory": {
            List<sAlarmMessage> list = new ArrayList<>();
            for (sAlarmMessage h : history)
                if (h.alarmState.severity.value() >= ((eSeverity) a[0]).value())
                    list.add(h);
            return list(a[1], list);
        }
        case "GetNodeStatusList": {
            int[] count = new int[5];
            for (sAlarmMessage s : standing(eSeverity._NOT_REPORTED))
                count[s.alarmState.severity.value()]++;
            ((tNodeStatusListHolder) a[0]).value = new sOneNodeStatus[] {
                new sOneNodeStatus(ne.nodeId, count[4], count[3], count[2], count[1], count[0], (short) 0)};
            return null;
        }
        case "alarmCondList": {
            int size = conditions.isEmpty() ? 0 : ((TreeMap<Integer, sNames>) conditions).lastKey() + 1;
            sNames[] list = new sNames[size];
            for (int i = 0; i < size; i++)
                list[i] = conditions.getOrDefault(i, new sNames("", ""));
            return list;
        }
        case "alarmableList":
            return alarmables.toArray(new sNames[0]);
        case "alarmProfileList": {
            List<sNames> list = new ArrayList<>();
            for (Map.Entry<String, String> p : profiles.entrySet())
                list.add(new sNames(p.getKey(), p.getValue()));
            return list.toArray(new sNames[0]);
        }
        case "setAlarmProfile":
            setProfile((String) a[0], (String) a[1]);
            return null;
        default:
            return super.call(op, a, m);
        }
    }

    /** Stores a profile, or deletes it when no severities are given. */
    private void setProfile(String name, String severities) throws xInvalidData, xObjectNotFound {
        if (name.equals(DEFAULT))
            throw new xInvalidData("the Default profile cannot be changed");
        if (severities.isEmpty()) {
            if (profiles.remove(name) == null)
                throw new xObjectNotFound("no alarm profile " + name);
        } else {
            if (severities.length() != alarmables.size() || !severities.matches("[NAIMCUT]*"))
                throw new xInvalidData("a profile has one of N, A, I, M, C, U, T for each of the "
                        + alarmables.size() + " alarmables");
            profiles.put(name, severities);
        }
        ne.changed(ObjectType.ObjectAlarmManager, 0, eUpdateType.ObjectChangedMsg);
    }

    private static Object list(Object holder, List<sAlarmMessage> list) {
        ((sAlarmMessageListHolder) holder).value = list.toArray(new sAlarmMessage[0]);
        return null;
    }

    /** The standing alarms of at least the given severity. */
    private List<sAlarmMessage> standing(int least) {
        List<sAlarmMessage> list = new ArrayList<>();
        for (Alarm a : alarms)
            if (a.raised != null && a.raised.alarmState.severity.value() >= least)
                list.add(a.raised);
        return list;
    }

    /** Raises the alarms whose rules now hold and clears those whose rules no longer hold. */
    private void review(int now) {
        List<sAlarmMessage> sent = new ArrayList<>();
        for (Alarm a : alarms) {
            // Alarms suppressed ("entity.<index>.suppressAlarms") on their entity, its card or the node are not reported.
            // Only on what the element has: the node, or a card (or its port) in one of its slots.
            boolean stands = (a.index < 0x1000 || ne.cards.containsKey(card(a) >> 12)) && holds(a.rule)
                    && !suppressed(a.index) && !suppressed(card(a)) && !suppressed(1);
            if (stands && a.raised != null && a.raised.alarmState.severity.value() != severity(a).value()) {
                // A new profile of its entity, card or node: sent again, cleared at the old severity first.
                sAlarmMessage clear = message(a, CLEARED.value, now);
                clear.alarmState.severity = a.raised.alarmState.severity;
                a.raised = null;
                history.add(clear);
                sent.add(clear);
            }
            if (stands == (a.raised != null))
                continue;
            sAlarmMessage msg = message(a, stands ? RAISED.value : CLEARED.value, now);
            if (!stands)
                msg.alarmState.severity = a.raised.alarmState.severity;
            a.raised = stands ? msg : null;
            history.add(msg);
            sent.add(msg);
        }
        if (!sent.isEmpty())
            ne.alarmListener.accept(sent.toArray(new sAlarmMessage[0]));
    }

    /** The entity of the card an alarm is on (its slot's card; entity 1, the node, for the node's alarms). */
    private static int card(Alarm a) {
        return ((a.index >= 0x20000 ? EquipmentServant.slotOfPort(a.index) : a.index >> 12) << 12) + 1;
    }

    private boolean suppressed(int entity) {
        return String.valueOf(ne.attributes.get("entity." + entity + ".suppressAlarms")).equals("true");
    }

    private boolean holds(String rule) {
        if (rule.isEmpty())
            return true;
        if (rule.equals("cleared"))
            return false;
        if (rule.contains("&"))
            return Arrays.stream(rule.split("&")).allMatch(this::holds);
        boolean not = rule.contains("!=");
        String[] kv = rule.split("!?=", 2);
        Object v = ne.attributes.get(kv[0].trim());
        String value = v == null ? "" : v instanceof String ? (String) v : name(v);
        return value.equals(kv[1].trim()) != not;
    }

    /** The name of an IDL enum value (e.g. ADMIN_OOS_MT), else its text. */
    private static String name(Object v) {
        try {
            return constantName(v.getClass(), ((Integer) v.getClass().getMethod("value").invoke(v)).intValue());
        } catch (ReflectiveOperationException | ClassCastException e) {
            return String.valueOf(v);
        }
    }

    /** The place of an alarm's object and condition among the alarmables, -1 when none. */
    private int alarmable(Alarm a) {
        int at = -1;
        for (int i = 0; i < alarmables.size(); i++)
            if (alarmables.get(i).first.equals(a.object) && alarmables.get(i).second.equals(a.condition))
                at = i;
        return at;
    }

    /** The severity an alarm's profile gives it. */
    private eSeverity severity(Alarm a) {
        int at = alarmable(a);
        // An entity without a profile of its own inherits its card's, a card the node's (the chassis', entity 1).
        Object profile = null;
        for (int e : new int[] {a.index, card(a), 1})
            if (profile == null || profile.equals("Inherited"))
                profile = ne.attributes.get("entity." + e + ".alarmProfileName");
        String letters = profiles.get(profile == null ? DEFAULT : profile.toString());
        char letter = letters == null || at < 0 ? 'U' : letters.charAt(at);
        if (LETTERS.indexOf(letter) < 0)
            letter = at < 0 ? 'N' : profiles.get(DEFAULT).charAt(at);
        return eSeverity.from_int(LETTERS.indexOf(letter));
    }

    /** One message of an alarm, with the severity and service effect its profile gives. */
    private sAlarmMessage message(Alarm a, char state, int time) {
        int code = -1;
        for (Map.Entry<Integer, sNames> c : conditions.entrySet())
            if (c.getValue().first.equals(a.condition))
                code = c.getKey();
        int at = alarmable(a);
        sObjectIdent ident = new sObjectIdent(a.index == 0 ? ObjectType.ObjectSystem : ObjectType.ObjectEntity, a.index, 0,
                Arrays.copyOf(a.aid.toCharArray(), 64), (short) 0, (short) 0, (short) 0, new char[64]);
        sOneAlarmState s = new sOneAlarmState((short) code, severity(a),
                at >= 0 && affecting.get(at) ? eService.ServiceAffecting : eService.NonServiceAffecting, state, 0, 0, 0,
                'n', "", "");
        return new sAlarmMessage(ident, s, time, ++seq, (short) 0);
    }
}
