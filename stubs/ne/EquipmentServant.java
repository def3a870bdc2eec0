/*
 * Stand-in for a network element: its Equipment::EntityTable object and the entities it lists, as
 * the settings describe the shelf: the chassis ("shelf"), its backplane ("backplane"), one slot
 * per entry of "slots", the card of each "slot.N" setting and the ports of each card (the element's
 * own port counts of the card type, see PORTS, in a multirate slot, pluggable port modules or
 * wideband and broadband slots where the card has them), with the alarm inputs and control
 * outputs of an AIC card or of a shelf whose backplane type has them. Each entity is a CORBA object
 * of its own that answers its entity data and manufacturing data ("attr.entity.<index>.<field>",
 * the type's name as its name by default); the chassis (ACTIVE), a card and its ports also answer
 * their state ("slot.N=<type>,<state>", ACTIVE when none is given), their admin state (kept when
 * a client sets it, in service by default) and the service state that follows from both. Other
 * attributes of an entity are plain attributes ("attr.entity.<index>.*" in the settings).
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.ePST;
import sellatix.cms.idl.Common.eSST;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Equipment.ChassisModuleOperations;
import sellatix.cms.idl.Equipment.ChassisModulePOATie;
import sellatix.cms.idl.Equipment.EntityOperations;
import sellatix.cms.idl.Equipment.EntityPOATie;
import sellatix.cms.idl.Equipment.EnvironAlarmInputOperations;
import sellatix.cms.idl.Equipment.EnvironAlarmInputPOATie;
import sellatix.cms.idl.Equipment.EnvironControlOutputOperations;
import sellatix.cms.idl.Equipment.EnvironControlOutputPOATie;
import sellatix.cms.idl.Equipment.IModuleOperations;
import sellatix.cms.idl.Equipment.IModulePOATie;
import sellatix.cms.idl.Equipment.PluggableModuleOperations;
import sellatix.cms.idl.Equipment.PluggableModulePOATie;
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

    /**
     * Indexes: the chassis, its backplane, slot N as N << 12 and its card as (N << 12) | 1, as the
     * program's platform classes number them (e.g. the XC card in slot 8 is 0x8001), and the ports
     * of the card below (portIndex).
     */
    private static final int CHASSIS = 1;
    private static final int BACKPLANE = 2;
    private static final int PORTS_BASE = 0x200;

    /** Index of slot N. */
    static int slotIndex(int slot) {
        return slot << 12;
    }

    /** Index of the card in slot N. */
    static int cardIndex(int slot) {
        return slot << 12 | 1;
    }

    /** Index of port N (from 1) of the card in slot S; the network's links and DCCs name ports by it. */
    static int portIndex(int slot, int port) {
        return (PORTS_BASE + slot) << 8 | port;
    }

    /** The slot of a port (or of the multirate slot or PPM that holds it), given its index. */
    static int slotOfPort(int portIndex) {
        return (portIndex >> 8) - PORTS_BASE;
    }

    /** All entities, each parent before its children. */
    private final List<sEntityListElem> entities = new ArrayList<>();

    /**
     * The ports of each card type, as the element lists them under the card: "<port type>*<count>"
     * groups, numbered on from 1 in this order; a group in brackets sits in the card's multirate
     * slot (MR_SLOT), each port of a group in braces in a pluggable port module (PPM_1_PORT) of a
     * PPM slot of its own (the clients of the transponders and muxponders that take SFPs, the
     * ports of the cards that take SFPs or XFPs), a group after "WBE_SLOT:" or "BBE_SLOT:" in the
     * card's wideband or broadband slot (the DS1 and DS3 ports of the 15310 cards, numbered from 1
     * there), after "BIC_CMN:" in the shelf's one BIC_CMN entity (the 15310MA's alarm inputs and
     * control outputs, where its program looks for them). Types not listed hold no ports.
     */
    private static final Map<String, String> PORTS = new HashMap<>();
    static {
        String[] table = {
            "DS1_LINE_CARD DS1N_LINE_CARD", "DS1_VT_MAPPED*14",
            "DS1_E1_56_LINE_CARD", "DS1_VT_MAPPED*56",
            "DS3_LINE_CARD DS3N_LINE_CARD DS3E_LINE_CARD DS3NE_LINE_CARD", "DS3*12",
            "DS3I_LINE_CARD DS3IN_LINE_CARD", "DS3I_PORT*12",
            "DS3XM_LINE_CARD", "DS3_TRANS_MUX*6",
            "DS3XM12_LINE_CARD", "DS3_TRANS_MUX*12",
            "DS3_EC1_48_LINE_CARD", "DS3*48",
            "E1_LINE_CARD E1N_LINE_CARD", "E1_PORT*14",
            "E1_42_LINE_CARD E1N_42_LINE_CARD", "E1_PORT*42",
            "E3_LINE_CARD", "E3_PORT*12",
            "EC1_LINE_CARD EC1N_LINE_CARD", "EC1_PORT*12",
            "STM1E_12_LINE_CARD", "STM1E_PORT*12",
            "OC3_LINE_CARD OC12_4_LINE_CARD", "OC3_PORT*4",
            "OC3_8_LINE_CARD", "OC3_PORT*8",
            "OC3_1_LINE_CARD", "OC3_PORT*1",
            "OC12_LINE_CARD", "OC12_PORT*1",
            "OC48_LINE_CARD", "OC48_PORT*1",
            "OC192_LINE_CARD", "OC192_PORT*1",
            "OC192_XFP_LINE_CARD", "{OC192_PORT*1}",
            "OC192_4_LINE_CARD", "OC192_PORT*4",
            "OC48_8_LINE_CARD", "OC48_PORT*8",
            "OC48_16_LINE_CARD", "OC48_PORT*16",
            "XTC_CARD", "DS1_VT_MAPPED*28 DS3*3 ENVIRONMENT_ALARM*6 ENVIRONMENT_CONTROL*2",
            "DS1_28_DS3_EC1_3_LINE_CARD", "WBE_SLOT:DS1_VT_MAPPED*28 BBE_SLOT:DS3*3",
            "DS3_EC1_6_LINE_CARD", "BBE_SLOT:DS3*6",
            "CTX_CARD", "WBE_SLOT:DS1_VT_MAPPED*21 BBE_SLOT:DS3*3 {OC3_PORT*2} ENVIRONMENT_ALARM*4 ENVIRONMENT_CONTROL*2",
            "CTX_2500_CARD", "{OC3_PORT*3}",
            "MRC_12_LINE_CARD", "{OC12_PORT*4}",
            "EPOS_100_LINE_CARD", "ETHER_10_100_T*12",
            "EPOS_1000_LINE_CARD", "ETHER_1000_F*2",
            "G1000_LINE_CARD", "ETHER_1000_HDGE*4",
            "L2SC_100_LINE_CARD MS_ISC_100T_CARD", "L2SC_ETHER_PORT*12 L2SC_POS_PORT*2",
            "L2SC_GIG_LINE_CARD", "L2SC_ETHER_PORT*2 L2SC_POS_PORT*2",
            "ML_FX_100_LINE_CARD", "L2SC_ETHER_PORT*8 L2SC_POS_PORT*2",
            "ML2_EXIGE_MAPPER_CARD ML2_MAPPER_LINE_CARD ML2_L2L3_LINE_CARD", "L1P_ETHER_PORT*8 L1P_POS_PORT*2",
            "CE1000_4_CARD", "CE_1000_ETHER_PORT*4 CE_1000_POS_PORT*4",
            "TXP_MR_10G_LINE_CARD", "[DWDM_CLIENT_PORT*1] DWDM_TRUNK_PORT*1",
            "TXP_MR_2_5G_LINE_CARD TXP_MR_10E_LINE_CARD", "{DWDM_CLIENT_PORT*1} DWDM_TRUNK_PORT*1",
            "TXPP_MR_2_5G_LINE_CARD", "{DWDM_CLIENT_PORT*1} DWDM_TRUNK_PORT*2",
            "MXP_2_5G_10G_LINE_CARD MXP_2_5G_10E_LINE_CARD", "{DWDM_CLIENT_PORT*4} DWDM_TRUNK_PORT*1",
            "MXP_MR_2_5G_LINE_CARD MXP_MR_10DME_LINE_CARD", "{DWDM_CLIENT_PORT*8} DWDM_TRUNK_PORT*1",
            "MXPP_MR_2_5G_LINE_CARD", "{DWDM_CLIENT_PORT*8} DWDM_TRUNK_PORT*2",
            "FCMR_LINE_CARD", "FCMR_PORT*4",
            "OSCM_CARD", "OC3_PORT*1 OSCM_PORT*2",
            "OSC_CSM_CARD", "OC3_PORT*1 OSCM_PORT*6",
            "OPT_PRE", "AMP_PORT*2",
            "OPT_BST OPT_BST_E OPT_BST_L OPT_AMP_L", "AMP_PORT*6",
            "MUX32_O_CARD DMX32_O_CARD DMX32_R_CARD DMX32_L_CARD", "MUX_DMX_PORT*33",
            "WSS_32_CARD WSS32_L_CARD", "MUX_DMX_PORT*69",
            "MUX_DMX4_CARD", "MUX_DMX_PORT*5",
            "AD_1C_CARD AD_1B_CARD AD_4B_CARD", "OADM_PORT*3",
            "AD_2C_CARD", "OADM_PORT*4",
            "AD_4C_CARD MMU_CARD", "OADM_PORT*6",
            "AIC_CARD", "ENVIRONMENT_ALARM*4 ENVIRONMENT_CONTROL*4",
            "BACKPLANE_600", "ENVIRONMENT_ALARM*16 ENVIRONMENT_CONTROL*4",
            "BACKPLANE_15310_MA_ANSI", "BIC_CMN:ENVIRONMENT_ALARM*16 BIC_CMN:ENVIRONMENT_CONTROL*4",
        };
        for (int i = 0; i < table.length; i += 2)
            for (String type : table[i].split(" "))
                PORTS.put(type, table[i + 1]);
    }

    /**
     * Index numbers of a card's multirate slot, and of its PPM slot and PPM k (from 1), in the port
     * numbers' index space (see portIndex).
     */
    private static final int MR_SLOT = 0xff;
    private static final int WBE_SLOT = 0xfd;
    private static final int BBE_SLOT = 0xfe;
    private static final int PPM_SLOT = 0x80;
    private static final int PPM = 0xc0;

    EquipmentServant(NeState ne, ORB orb) {
        super(ne, "equipment");
        sEntity chassis = entity(CHASSIS, ne.shelf, eClass.CHASSIS, 0, 1);
        entities.add(new sEntityListElem(
                new ChassisModulePOATie(new EntityServant(ne, chassis, null).operations(ChassisModuleOperations.class))._this(orb),
                chassis));
        module(orb, entity(BACKPLANE, ne.backplane, eClass.BACKPLANE, CHASSIS, 0), null);
        // Alarm inputs and control outputs of the shelf itself (not of a card) sit beside its backplane.
        children(orb, 0, CHASSIS, ne.backplane, null);
        for (Map.Entry<Integer, String> slot : ne.slots.entrySet())
            add(orb, entity(slotIndex(slot.getKey()), slot.getValue(), eClass.CONTAINER, BACKPLANE, slot.getKey()));
        for (Map.Entry<Integer, String> card : ne.cards.entrySet()) {
            String[] typeAndState = card.getValue().split(",");
            String type = typeAndState[0].trim();
            // A fan tray or power supply is no module (card) of the shelf, though it sits in a slot.
            eClass c = type.equals("FAN_TRAY") ? eClass.FAN : type.equals("PWR") ? eClass.POWER_SUPPLY : eClass.E_MODULE;
            int index = cardIndex(card.getKey());
            eEqState state = constant(eEqState.class, typeAndState.length > 1 ? typeAndState[1].trim() : "ACTIVE");
            module(orb, entity(index, type, c, slotIndex(card.getKey()), 0), state);
            children(orb, card.getKey(), index, type, state);
        }
    }

    /**
     * The ports of a card (or the alarm inputs and control outputs of the shelf, slot 0), numbered
     * from 1, and the multirate slot or the PPM slots and PPMs that hold some of them.
     */
    private void children(ORB orb, int slot, int parent, String type, eEqState state) {
        int port = 1;
        for (String group : PORTS.getOrDefault(type, "").split(" ")) {
            if (group.isEmpty())
                continue;
            boolean inMrSlot = group.startsWith("[");
            boolean inPpm = group.startsWith("{");
            String container = group.contains(":") ? group.substring(0, group.indexOf(':')) : null;
            int containerIndex = portIndex(slot, "WBE_SLOT".equals(container) ? WBE_SLOT : BBE_SLOT);
            String[] typeAndCount = group.replaceAll("[\\[\\]{}]|.*:", "").split("\\*");
            if (inMrSlot)
                add(orb, entity(portIndex(slot, MR_SLOT), "MR_SLOT", eClass.CONTAINER, parent, 1));
            if (container != null && subtree(containerIndex).length == 0)
                add(orb, entity(containerIndex, container, eClass.CONTAINER, parent, container.equals("WBE_SLOT") ? 1 : 2));
            int count = Integer.parseInt(typeAndCount[1]);
            for (int n = 0; n < count; n++, port++) {
                if (inPpm) {
                    add(orb, entity(portIndex(slot, PPM_SLOT + n + 1), "PPM_SLOT", eClass.CONTAINER, parent, n + 1));
                    sEntity ppm = entity(portIndex(slot, PPM + n + 1), "PPM_1_PORT", eClass.E_MODULE, portIndex(slot, PPM_SLOT + n + 1), 1);
                    entities.add(new sEntityListElem(new PluggableModulePOATie(
                            new EntityServant(ne, ppm, state).operations(PluggableModuleOperations.class))._this(orb), ppm));
                }
                // Its position: the card's port number; within its own kind for the ports of an ML
                // card (POS from 1, Ethernet from 5, from 15 on an ML2 card, 16 on an ML2-L2L3, as the
                // program's port models count them) and the
                // alarm inputs and control outputs (from 1); 1 in a multirate slot or PPM, from 1 in a
                // wideband or broadband slot.
                int kind = constant(eEqType.class, typeAndCount[0]).value();
                int position = inMrSlot || inPpm ? 1 : container != null ? n + 1 : kind == eEqType._L2SC_ETHER_PORT ? n + 5 : kind == eEqType._L2SC_POS_PORT ? n + 1
                        : kind == eEqType._L1P_ETHER_PORT ? n + (type.equals("ML2_L2L3_LINE_CARD") ? 16 : 15) : kind == eEqType._L1P_POS_PORT ? n + 1
                        : kind == eEqType._ENVIRONMENT_ALARM || kind == eEqType._ENVIRONMENT_CONTROL ? n + 1 : port;
                sEntity e = entity(portIndex(slot, port), typeAndCount[0], eClass.PORT,
                        inMrSlot ? portIndex(slot, MR_SLOT) : inPpm ? portIndex(slot, PPM + n + 1) : container != null ? containerIndex : parent,
                        position);
                if (e.eqType.value() == eEqType._ENVIRONMENT_ALARM) {
                    e.genericClass = eClass.E_SENSOR;
                    entities.add(new sEntityListElem(new EnvironAlarmInputPOATie(
                            new EnvironAlarmServant(ne, e).operations(EnvironAlarmInputOperations.class))._this(orb), e));
                } else if (e.eqType.value() == eEqType._ENVIRONMENT_CONTROL) {
                    e.genericClass = eClass.SENSOR_OUTPUT;
                    entities.add(new sEntityListElem(new EnvironControlOutputPOATie(
                            new EnvironControlServant(ne, e).operations(EnvironControlOutputOperations.class))._this(orb), e));
                } else {
                    module(orb, e, state);
                }
            }
        }
    }

    private void add(ORB orb, sEntity e) {
        entities.add(new sEntityListElem(new EntityPOATie(new EntityServant(ne, e, null).operations(EntityOperations.class))._this(orb), e));
    }

    /** An entity that answers as a module: its state, admin and service state and manufacturing data. */
    private void module(ORB orb, sEntity e, eEqState state) {
        entities.add(new sEntityListElem(
                new IModulePOATie(new EntityServant(ne, e, state).operations(IModuleOperations.class))._this(orb), e));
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
        case "protectionGroupList":
            return ProtectionServant.list(ne);
        case "testAllLeds":
            // The lamp test lights every LED for a while; the element notes when it ran (the tech support log shows it).
            ne.attributes.put("equipment.lampTestAt", new java.util.Date().toString());
            return null;
        default:
            return super.call(op, a, m);
        }
    }

    /**
     * The one shelf, as "attr.entity.1.shelfId", ".rack", ".rackPosition", ".voltageType" and
     * ".voltages" (power monitor thresholds and limits in volts) give it; on a multishelf node the
     * node controller's LAN, ".multishelfLanConfig" (as a client sets it; an Ethernet switch by default).
     */
    static sShelfInfo shelfInfo(NeState ne) {
        String[] v = setting(ne, "voltages", "-56.5 -54 -44 -40.5 -60 -40").split("\\s+");
        int[] mv = new int[v.length];
        for (int i = 0; i < v.length; i++)
            mv[i] = (int) (Double.parseDouble(v[i]) * -1000);
        Object lan = Boolean.parseBoolean(String.valueOf(ne.attributes.get("node.multishelfEnabled")))
                ? ne.attributes.getOrDefault("entity." + CHASSIS + ".multishelfLanConfig", "MS_LAN_CONFIG_ETHERNET_SWITCH")
                : "MS_LAN_CONFIG_NOT_APPLICABLE";
        return new sShelfInfo(Short.parseShort(setting(ne, "shelfId", "1")), eShelfRole.SHELF_ROLE_NC,
                new sShelfPosition(Short.parseShort(setting(ne, "rack", "1")), Short.parseShort(setting(ne, "rackPosition", "1"))),
                (eMultishelfLanConfig) convert(lan, eMultishelfLanConfig.class), new sPwrMonVoltage(mv[0], mv[1], mv[2], mv[3],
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

    /** The admin state of a card or port as a client set it ("attr.entity.<index>.adminState"), in service by default. */
    static eAdminState adminState(NeState ne, int index) {
        return constant(eAdminState.class, String.valueOf(ne.attributes.getOrDefault("entity." + index + ".adminState", "ADMIN_IS")));
    }

    /**
     * The service state of an active or standby card or port in an admin state: in service (IS-NR),
     * or out of service by management (or autonomously while its in-service soak runs).
     */
    static sServiceState serviceState(eAdminState adminState) {
        int admin = adminState.value();
        if (admin == eAdminState._ADMIN_IS)
            return new sServiceState(ePST.PST_IS_NR, new eSST[] {eSST.SST_NONE});
        return admin == eAdminState._ADMIN_IS_AINS ? new sServiceState(ePST.PST_OOS_AU, new eSST[] {eSST.SST_AINS})
                : new sServiceState(ePST.PST_OOS_MA, new eSST[] {admin == eAdminState._ADMIN_OOS_MT ? eSST.SST_MT
                        : admin == eAdminState._ADMIN_OOS_OOG ? eSST.SST_OOG : eSST.SST_DSBLD});
    }

    /** One entity of the shelf. */
    static class EntityServant extends Servant {
        final sEntity data;
        /** The state of a card; null for other entities. */
        private final eEqState state;

        final String object() {
            return "entity." + data.index;
        }

        private eAdminState adminState() {
            return EquipmentServant.adminState(ne, data.index);
        }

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
                    return ProtectionServant.state(ne, data.index, state);
                // The chassis is there while the element runs.
                if (data.index == CHASSIS)
                    return eEqState.ACTIVE;
                break;
            case "protectionGrp":
                if (state != null)
                    return ProtectionServant.group(ne, data.index);
                break;
            case "protectionState":
                if (state != null)
                    return ProtectionServant.protectionState(ne, data.index, state);
                break;
            case "doCommand":
                // Protection switches and locks (SWITCH_NORMAL, LOCKON, LOCKOUT, UNLOCK, CLEAR, LOCK_DUPLEX, UNLOCK_DUPLEX).
                if (state != null && java.util.Arrays.asList(2, 3, 4, 7, 1, 8, 9).contains(((sellatix.cms.idl.Equipment.eModuleOp) a[0]).value())) {
                    ProtectionServant.command(ne, data.index, state, (sellatix.cms.idl.Equipment.eModuleOp) a[0]);
                    return null;
                }
                break;
            case "serviceState":
                // Out of service autonomously (faulty) unless the card is active or standby.
                if (state == null)
                    break;
                if (state.value() != eEqState._ACTIVE && state.value() != eEqState._STANDBY)
                    return new sServiceState(ePST.PST_OOS_AU, new eSST[] {eSST.SST_FLT});
                return serviceState(adminState());
            case "getAdminState":
                if (state != null)
                    return adminState();
                break;
            case "setAdminState":
                if (state == null)
                    break;
                ne.attributes.put(object() + ".adminState", constantName(eAdminState.class, ((eAdminState) a[0]).value()));
                ne.changed(object());
                return null;
            case "mfgData_2_01": {
                // The entity's type and name (its type's name unless the settings give one), its
                // other manufacturing data from "attr.entity.<index>.<field>" (empty when not given).
                sMfgData_2_01 d = new sMfgData_2_01();
                for (java.lang.reflect.Field f : sMfgData_2_01.class.getFields()) {
                    Object v = ne.attributes.get(object() + "." + f.getName());
                    if (f.getType() == String.class)
                        f.set(d, v == null ? "" : v.toString());
                    else if (f.getType() == char.class)
                        f.set(d, v == null || v.toString().isEmpty() ? ' ' : v.toString().charAt(0));
                }
                d.eqType = data.eqType.value();
                if (d.name.isEmpty())
                    d.name = new String(data.name).trim();
                return d;
            }
            case "setInventoryCode":
                ne.attributes.put(object() + ".userCode", a[0]);
                ne.changed(object());
                return null;
            case "getAlarmProfileName": {
                // The chassis alarms after the Default profile, the others inherit theirs, until a client sets one.
                Object name = ne.attributes.get("entity." + data.index + ".alarmProfileName");
                return name != null ? name : data.parent == 0 ? "Default" : "Inherited";
            }
            case "suppressAlarms":
                if (a.length == 0)
                    return Boolean.valueOf(String.valueOf(ne.attributes.get("entity." + data.index + ".suppressAlarms")));
                break;
            case "getCardOperMode":
                // An ML card runs HDLC until a mode is set ("attr.entity.<index>.cardOperMode"), a card without modes none.
                if (state != null && !ne.attributes.containsKey(object() + ".cardOperMode"))
                    return constantName(sellatix.cms.idl.Equipment.eEqType.class, data.eqType.value()).matches("L2SC_.*|ML_FX_100_.*")
                            ? sellatix.cms.idl.Equipment.eCardOperMode.OPER_MODE_ML_HDLC : sellatix.cms.idl.Equipment.eCardOperMode.OPER_MODE_UNDEFINED;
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
