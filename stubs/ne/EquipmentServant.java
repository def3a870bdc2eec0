/*
 * Stand-in for a network element: its Equipment::EntityTable object and the entities it lists, as
 * the settings describe the shelf: the chassis ("shelf"), its backplane ("backplane"), one slot
 * per entry of "slots" and the card of each "slot.N" setting. Each entity is a CORBA object of its
 * own that answers its entity data; a card also answers its state ("slot.N=<type>,<state>",
 * ACTIVE when none is given). Other attributes of an entity are plain attributes
 * ("attr.entity.<index>.*" in the settings).
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Common.ePST;
import sellatix.cms.idl.Common.eSST;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Equipment.ChassisModuleOperations;
import sellatix.cms.idl.Equipment.ChassisModulePOATie;
import sellatix.cms.idl.Equipment.EntityOperations;
import sellatix.cms.idl.Equipment.EntityPOATie;
import sellatix.cms.idl.Equipment.IModuleOperations;
import sellatix.cms.idl.Equipment.IModulePOATie;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eMultishelfLanConfig;
import sellatix.cms.idl.Equipment.eShelfRole;
import sellatix.cms.idl.Equipment.sEntity;
import sellatix.cms.idl.Equipment.sEntityListElem;
import sellatix.cms.idl.Equipment.sMfgData_2_01;
import sellatix.cms.idl.Equipment.sShelfInfo;
import sellatix.cms.idl.Equipment.sShelfInfoSubset;
import sellatix.cms.idl.Equipment.sShelfPosition;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.sPwrMonVoltage;

final class EquipmentServant extends Servant {

    /** Indexes: the chassis, its backplane, SLOT + N for slot N and CARD + N for its card. */
    private static final int CHASSIS = 1;
    private static final int BACKPLANE = 2;
    private static final int SLOT = 0x100;
    private static final int CARD = 0x200;

    /** All entities, each parent before its children. */
    private final List<sEntityListElem> entities = new ArrayList<>();

    EquipmentServant(NeState ne, ORB orb) {
        super(ne, "equipment");
        sEntity chassis = entity(CHASSIS, ne.shelf, eClass.CHASSIS, 0, 1);
        entities.add(new sEntityListElem(
                new ChassisModulePOATie(new EntityServant(ne, chassis, null).operations(ChassisModuleOperations.class))._this(orb),
                chassis));
        add(orb, entity(BACKPLANE, ne.backplane, eClass.BACKPLANE, CHASSIS, 0));
        for (Map.Entry<Integer, String> slot : ne.slots.entrySet())
            add(orb, entity(SLOT + slot.getKey(), slot.getValue(), eClass.CONTAINER, BACKPLANE, slot.getKey()));
        for (Map.Entry<Integer, String> card : ne.cards.entrySet()) {
            String[] typeAndState = card.getValue().split(",");
            sEntity e = entity(CARD + card.getKey(), typeAndState[0].trim(), eClass.E_MODULE, SLOT + card.getKey(), 0);
            eEqState state = constant(eEqState.class, typeAndState.length > 1 ? typeAndState[1].trim() : "ACTIVE");
            entities.add(new sEntityListElem(
                    new IModulePOATie(new EntityServant(ne, e, state).operations(IModuleOperations.class))._this(orb), e));
        }
    }

    private void add(ORB orb, sEntity e) {
        entities.add(new sEntityListElem(new EntityPOATie(new EntityServant(ne, e, null).operations(EntityOperations.class))._this(orb), e));
    }

    /** Entity names are 64 characters on the wire, padded with NULs. */
    private static sEntity entity(int index, String type, eClass genericClass, int parent, int position) {
        return new sEntity(index, Arrays.copyOf(type.toCharArray(), 64), constant(eEqType.class, type), genericClass, parent,
                position);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "lastChange":
            return ne.bootMillis / 1000;
        case "entityList":
            return entities.toArray(new sEntityListElem[0]);
        case "getShelfInfo":
            return new sShelfInfoSubset[] {new sShelfInfoSubset(CHASSIS, shelfInfo(ne).position)};
        case "getShelfEntities":
            return new sEntityListElem[] {entities.get(0)};
        case "getEntitiesByIndex":
            return subtree(((Integer) a[0]).intValue());
        default:
            return super.call(op, a, m);
        }
    }

    /**
     * The one shelf, as "attr.entity.1.shelfId", ".rack", ".rackPosition", ".voltageType" and
     * ".voltages" (power monitor thresholds and limits in volts) give it.
     */
    static sShelfInfo shelfInfo(NeState ne) {
        String[] v = setting(ne, "voltages", "-56.5 -54 -44 -40.5 -60 -40").split("\\s+");
        int[] mv = new int[v.length];
        for (int i = 0; i < v.length; i++)
            mv[i] = (int) (Double.parseDouble(v[i]) * -1000);
        return new sShelfInfo(Short.parseShort(setting(ne, "shelfId", "1")), eShelfRole.SHELF_ROLE_NC,
                new sShelfPosition(Short.parseShort(setting(ne, "rack", "1")), Short.parseShort(setting(ne, "rackPosition", "1"))),
                eMultishelfLanConfig.MS_LAN_CONFIG_NOT_APPLICABLE, new sPwrMonVoltage(mv[0], mv[1], mv[2], mv[3],
                        constant(eChassisVoltageType.class, setting(ne, "voltageType", "V48")), mv[4], mv[5]));
    }

    private static String setting(NeState ne, String name, String otherwise) {
        Object v = ne.attributes.get("entity." + CHASSIS + "." + name);
        return v == null ? otherwise : v.toString();
    }

    /** The entity with the given index and all entities below it; none for an unknown index. */
    private sEntityListElem[] subtree(int index) {
        List<Integer> members = new ArrayList<>();
        List<sEntityListElem> list = new ArrayList<>();
        for (sEntityListElem e : entities)
            if (e.entityData.index == index || members.contains(e.entityData.parent)) {
                members.add(e.entityData.index);
                list.add(e);
            }
        return list.toArray(new sEntityListElem[0]);
    }

    /** One entity of the shelf. */
    private static final class EntityServant extends Servant {
        private final sEntity data;
        /** The state of a card; null for other entities. */
        private final eEqState state;

        EntityServant(NeState ne, sEntity data, eEqState state) {
            super(ne, "entity." + data.index);
            this.data = data;
            this.state = state;
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            switch (op) {
            case "entityInfo":
                return data;
            case "getShelfInfo":
                return shelfInfo(ne);
            case "getPwrMonValues":
                return shelfInfo(ne).pwrMonValues;
            case "state":
                if (state != null)
                    return state;
                break;
            case "serviceState":
                // In service for an active or standby card, out of service (autonomous) otherwise.
                if (state != null)
                    return new sServiceState(state.value() == eEqState._ACTIVE || state.value() == eEqState._STANDBY
                            ? ePST.PST_IS_NR : ePST.PST_OOS_AU, new eSST[0]);
                break;
            case "mfgData_2_01":
                // A card's type and name, its other manufacturing data from "attr.entity.<index>.<field>".
                if (state != null) {
                    sMfgData_2_01 d = new sMfgData_2_01();
                    d.eqType = data.eqType.value();
                    d.name = new String(data.name).trim();
                    for (java.lang.reflect.Field f : sMfgData_2_01.class.getFields()) {
                        Object v = ne.attributes.get("entity." + data.index + "." + f.getName());
                        if (v != null && f.getType() == String.class)
                            f.set(d, v.toString());
                    }
                    return d;
                }
                break;
            case "lastInterfaceChange":
                if (state != null)
                    return ne.bootMillis / 1000;
                break;
            default:
                break;
            }
            return super.call(op, a, m);
        }
    }
}
