/*
 * Stand-in for a network element: its Equipment::ProtectionGroup objects, the protection groups of
 * the shelf's cards ("attr.protection.group.<name>=<ONE_FOR_ONE or ONE_FOR_N>,<protect slot>,
 * <working slot> ..."). A switch (SWITCH_NORMAL) on a card of a group makes its standby partner
 * the active card and the card itself standby; a clear gives switched traffic back; a lock on or
 * out of a card refuses switches until it is unlocked or cleared; a duplex lock of the pair of
 * cross-connect cards (LOCK_DUPLEX) holds both on their sides and refuses every other command until
 * UNLOCK_DUPLEX. The cards' states and locks are kept in the state ("entity.<index>.state",
 * ".lock"); the entity table lists the groups and the cards answer for them through this class.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.IModule;
import sellatix.cms.idl.Equipment.IModuleHelper;
import sellatix.cms.idl.Equipment.ProtectionGroup;
import sellatix.cms.idl.Equipment.ProtectionGroupOperations;
import sellatix.cms.idl.Equipment.ProtectionGroupPOATie;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.idl.Equipment.eProtectionState;
import sellatix.cms.idl.Equipment.eProtectionType;
import sellatix.cms.idl.Equipment.sEntityListElem;
import sellatix.cms.idl.Equipment.sProtGroupListElem;
import sellatix.cms.idl.Equipment.xAlreadyLocked;
import sellatix.cms.idl.Equipment.xDuplexLocked;
import sellatix.cms.idl.Equipment.xDuplexUnlocked;
import sellatix.cms.idl.Equipment.xInvalidState;
import sellatix.cms.idl.Equipment.xProtectFailedOrMissing;
import sellatix.cms.idl.Equipment.xProtectLocked;
import sellatix.cms.idl.Equipment.xWorkingFailedOrMissing;
import sellatix.cms.idl.Equipment.xWorkingLocked;

final class ProtectionServant extends Servant {

    /** The groups of each element by name, in the order of the settings. */
    private static final Map<NeState, Map<String, ProtectionServant>> GROUPS = new WeakHashMap<>();

    private final String name;
    private final eProtectionType type;
    /** Card entity index and reference of the protect card and of the working cards. */
    private final int protect;
    private final IModule protectRef;
    private final Map<Integer, IModule> working = new LinkedHashMap<>();
    /** The members' states as the settings give them, by card entity index. */
    private final Map<Integer, eEqState> initial = new LinkedHashMap<>();
    /** Whether the group is the pair of cross-connect cards, which can be locked in duplex. */
    private final boolean crossConnect;
    private ProtectionGroup ref;

    private ProtectionServant(NeState ne, String name, String setting, Map<Integer, sEntityListElem> cards) {
        super(ne, "protection." + name);
        this.name = name;
        String[] s = setting.split("\\s*,\\s*");
        type = constant(eProtectionType.class, s[0]);
        sEntityListElem p = cards.get(Integer.valueOf(s[1]));
        protect = p.entityData.index;
        protectRef = IModuleHelper.narrow(p.ent);
        for (int i = 2; i < s.length; i++) {
            sEntityListElem w = cards.get(Integer.valueOf(s[i]));
            working.put(w.entityData.index, IModuleHelper.narrow(w.ent));
        }
        crossConnect = members(setting).stream().allMatch(
                slot -> ne.slots.getOrDefault(slot, "").matches("XC_SLOT|XTC_SLOT|CXC_SLOT|CTX_SLOT"));
        for (int i = 1; i < s.length; i++) {
            String[] card = ne.cards.get(Integer.valueOf(s[i])).split(",");
            initial.put(cards.get(Integer.valueOf(s[i])).entityData.index,
                    constant(eEqState.class, card.length > 1 ? card[1].trim() : "ACTIVE"));
        }
    }

    /** Makes the groups of the settings over the cards of the entity table. */
    static void create(NeState ne, ORB orb, EntityTableOperations table) {
        // The cards by slot: the modules in the slot containers of the backplane.
        Map<Integer, Integer> slotOf = new LinkedHashMap<>();
        int backplane = -1;
        for (sEntityListElem e : table.entityList())
            if (e.entityData.genericClass == eClass.BACKPLANE)
                backplane = e.entityData.index;
        for (sEntityListElem e : table.entityList())
            if (e.entityData.genericClass == eClass.CONTAINER && e.entityData.parent == backplane)
                slotOf.put(e.entityData.index, e.entityData.posInParent);
        Map<Integer, sEntityListElem> cards = new LinkedHashMap<>();
        for (sEntityListElem e : table.entityList())
            if (e.entityData.genericClass == eClass.E_MODULE && slotOf.containsKey(e.entityData.parent))
                cards.put(slotOf.get(e.entityData.parent), e);
        Map<String, ProtectionServant> groups = new LinkedHashMap<>();
        for (Map.Entry<String, Object> a : new ArrayList<>(ne.attributes.entrySet()))
            // An empty setting, or a group of slots without cards, makes no group.
            if (a.getKey().startsWith("protection.group.") && !a.getValue().toString().isEmpty()
                    && members(a.getValue().toString()).stream().allMatch(cards::containsKey)) {
                ProtectionServant g = new ProtectionServant(ne, a.getKey().substring(17), a.getValue().toString(), cards);
                g.ref = new ProtectionGroupPOATie(g.operations(ProtectionGroupOperations.class))._this(orb);
                groups.put(g.name, g);
            }
        GROUPS.put(ne, groups);
    }

    /** The slots of a group's setting. */
    private static List<Integer> members(String setting) {
        List<Integer> slots = new ArrayList<>();
        String[] s = setting.split("\\s*,\\s*");
        for (int i = 1; i < s.length; i++)
            slots.add(Integer.valueOf(s[i]));
        return slots;
    }

    /** The groups, as the entity table lists them. */
    static sProtGroupListElem[] list(NeState ne) {
        List<sProtGroupListElem> list = new ArrayList<>();
        for (ProtectionServant g : GROUPS.getOrDefault(ne, Map.of()).values())
            list.add(new sProtGroupListElem(g.ref, g.protect));
        return list.toArray(new sProtGroupListElem[0]);
    }

    /** The group of a card, or null. */
    private static ProtectionServant of(NeState ne, int card) {
        for (ProtectionServant g : GROUPS.getOrDefault(ne, Map.of()).values())
            if (g.protect == card || g.working.containsKey(card))
                return g;
        return null;
    }

    static ProtectionGroup group(NeState ne, int card) {
        ProtectionServant g = of(ne, card);
        return g == null ? null : g.ref;
    }

    /** The state of a card: as a switch left it, else as the settings give it. */
    static eEqState state(NeState ne, int card, eEqState initial) {
        Object s = ne.attributes.get("entity." + card + ".state");
        return s == null ? initial : constant(eEqState.class, s.toString());
    }

    static eProtectionState protectionState(NeState ne, int card, eEqState initial) {
        Object lock = ne.attributes.get("entity." + card + ".lock");
        if (lock != null)
            return lock.equals("LOCKON") ? eProtectionState.LOCKED_ON
                    : lock.equals("LOCK_DUPLEX") ? eProtectionState.LOCKED_DUPLEX : eProtectionState.LOCKED_OUT;
        ProtectionServant g = of(ne, card);
        // A protect card carrying traffic, or a working card that is not, is switched.
        if (g != null && (state(ne, card, initial).value() == eEqState._ACTIVE) == (card == g.protect))
            return eProtectionState.SWITCHED;
        return eProtectionState.NORMAL;
    }

    /** A module command on a card of a group: a switch, a lock or its release. */
    static void command(NeState ne, int card, eEqState initial, eModuleOp op) throws Exception {
        ProtectionServant g = of(ne, card);
        boolean duplex = "LOCK_DUPLEX".equals(ne.attributes.get("entity." + card + ".lock"));
        if (duplex && op.value() != eModuleOp._UNLOCK_DUPLEX)
            throw new xDuplexLocked("the cross-connect cards are locked in duplex");
        switch (op.value()) {
        case eModuleOp._LOCK_DUPLEX:
        case eModuleOp._UNLOCK_DUPLEX:
            // Both cards of the cross-connect pair take or give up the lock.
            if (g == null || !g.crossConnect)
                throw new xInvalidState("the card is no cross-connect card of a pair");
            if (!duplex && op.value() == eModuleOp._UNLOCK_DUPLEX)
                throw new xDuplexUnlocked("the cross-connect cards are not locked in duplex");
            List<Integer> pair = new ArrayList<>(g.working.keySet());
            pair.add(g.protect);
            for (int c : pair)
                if (!duplex && ne.attributes.containsKey("entity." + c + ".lock"))
                    throw new xAlreadyLocked("a cross-connect card is locked on or out");
            for (int c : pair) {
                if (duplex)
                    ne.attributes.remove("entity." + c + ".lock");
                else
                    ne.attributes.put("entity." + c + ".lock", "LOCK_DUPLEX");
                if (c != card)
                    ne.changed("entity." + c);
            }
            break;
        case eModuleOp._LOCKON:
        case eModuleOp._LOCKOUT:
            ne.attributes.put("entity." + card + ".lock", constantName(eModuleOp.class, op.value()));
            break;
        case eModuleOp._UNLOCK:
            ne.attributes.remove("entity." + card + ".lock");
            break;
        case eModuleOp._CLEAR:
            // Releases a lock and gives switched traffic back.
            ne.attributes.remove("entity." + card + ".lock");
            if (g == null || protectionState(ne, card, initial) != eProtectionState.SWITCHED)
                break;
            // fall through
        case eModuleOp._SWITCH_NORMAL: {
            if (g == null)
                throw new xInvalidState("the card is not protected");
            int partner = g.partner(card, initial);
            for (int c : new int[] {card, partner})
                if (ne.attributes.containsKey("entity." + c + ".lock"))
                    throw c == g.protect ? new xProtectLocked("the protect card is locked") : new xWorkingLocked("the working card is locked");
            eEqState mine = state(ne, card, initial);
            eEqState other = state(ne, partner, g.initial(partner));
            if (other.value() != eEqState._ACTIVE && other.value() != eEqState._STANDBY)
                throw partner == g.protect ? new xProtectFailedOrMissing("the protect card is " + constantName(eEqState.class, other.value()))
                        : new xWorkingFailedOrMissing("the working card is " + constantName(eEqState.class, other.value()));
            ne.attributes.put("entity." + card + ".state", constantName(eEqState.class, other.value()));
            ne.attributes.put("entity." + partner + ".state", constantName(eEqState.class, mine.value()));
            ne.changed("entity." + partner);
            break;
        }
        default:
            throw new xInvalidState(constantName(eModuleOp.class, op.value()) + " is no protection command");
        }
        ne.changed("entity." + card);
    }

    private eEqState initial(int card) {
        return initial.getOrDefault(card, eEqState.NOT_PRESENT);
    }

    /** The card a switch of the given card exchanges states with. */
    private int partner(int card, eEqState initial) {
        if (card != protect)
            return protect;
        // The protect card gives traffic back to the working card it carries, else takes the first one's.
        for (int w : working.keySet())
            if (state(ne, w, initial(w)).value() == eEqState._STANDBY)
                return w;
        return working.keySet().iterator().next();
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "name":
            if (a.length == 0)
                return String.valueOf(ne.attributes.getOrDefault("protection." + name + ".name", name));
            ne.attributes.put("protection." + name + ".name", a[0]);
            ne.changed("protection");
            return null;
        case "protectType":
            return type;
        case "mainModules":
            return working.values().toArray(new IModule[0]);
        case "protectModule":
            return protectRef;
        case "protectedModule":
            // The working card whose traffic the protect card carries.
            for (Map.Entry<Integer, IModule> w : working.entrySet())
                if (state(ne, w.getKey(), initial(w.getKey())).value() == eEqState._STANDBY
                        && state(ne, protect, initial(protect)).value() == eEqState._ACTIVE)
                    return w.getValue();
            return null;
        case "getReversion":
            return new sRevertiveBehavior(constant(eReversionMode.class,
                    String.valueOf(ne.attributes.getOrDefault("protection." + name + ".reversionMode", "NON_REVERTIVE_BEHAVIOR"))),
                    Integer.parseInt(String.valueOf(ne.attributes.getOrDefault("protection." + name + ".reversionTime", "5"))));
        case "setReversion": {
            sRevertiveBehavior r = (sRevertiveBehavior) a[0];
            ne.attributes.put("protection." + name + ".reversionMode", constantName(eReversionMode.class, r.reversionMode.value()));
            ne.attributes.put("protection." + name + ".reversionTime", String.valueOf(r.reversionTime));
            ne.changed("protection");
            return null;
        }
        default:
            return super.call(op, a, m);
        }
    }
}
