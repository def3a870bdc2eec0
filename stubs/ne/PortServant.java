/*
 * Part of the stand-in for a network element: the base of its objects whose operations name an
 * interface (a port of a card) by its index, e.g. If::General.getALSMode(int ifIndex), and list
 * the interfaces of a slot (get...InterfacesOnSlot). A getter returns the port's value from the
 * settings, a setter (or change...) keeps the value a client gives:
 *
 *   attr.<object>.<slot>/<port>.<attribute>[.<further arguments>]   one port, e.g.
 *       attr.If.General.5/1.alsMode=AUTO
 *   attr.<object>.<slot>/*.<attribute>...   every port of the card in the slot
 *   attr.<object>.*.<attribute>...          every port of the element
 *   attr.<object>.<slot>.<attribute>...     the card in the slot (an operation that names a card)
 *
 * (the attribute named as the getter without "get"/"is", its leading capitals in lower case; the
 * further arguments of a getter, e.g. an interval, by their values: names of enum values,
 * true/false, numbers). A value is given as the type the operation returns: a number, true/false,
 * an enum value's name, text; a list as its members separated by blanks (structures separated by
 * ";"); a structure as its fields in their order separated by blanks. A structure that the
 * settings don't give, such as a port's entry in a slot's interface list, is built field by field:
 * a field from the port's setting of the field's name (or its path, e.g. rxPower.high), from the
 * port itself (its index, slot, port number, admin and service state) or else zero, false, empty or
 * the enum's first value. A port's own value replaces the card's and the element's once a client
 * sets it. Operations that take no port index are served as plain attributes (Servant).
 */
package ne;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.IDLEntity;
import org.omg.CORBA.portable.Streamable;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.ePST;
import sellatix.cms.idl.Common.eSST;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sEntity;
import sellatix.cms.idl.Equipment.sEntityListElem;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.If.eIfType;

abstract class PortServant extends Servant {

    private final String object;
    private final EntityTableOperations table;

    /**
     * @param object name under which the ports' attributes are kept, e.g. "If.General"
     * @param table  the element's entity table, which lists the cards' ports
     */
    PortServant(NeState ne, String object, EntityTableOperations table) {
        super(ne, object);
        this.object = object;
        this.table = table;
    }

    /**
     * The ports of the card in a slot (given by its number or by its slot entity's index) that this
     * object serves, in their order.
     */
    protected final List<sEntity> ports(int slot) {
        return ports(slot, this::serves);
    }

    /** The ports of the card in a slot that pass a test. */
    protected final List<sEntity> ports(int slot, java.util.function.Predicate<sEntity> test) {
        int slotIndex = slot < 0x100 ? EquipmentServant.slotIndex(slot) : slot;
        List<Integer> cards = new ArrayList<>();
        List<sEntity> ports = new ArrayList<>();
        for (sEntityListElem e : table.entityList()) {
            sEntity d = e.entityData;
            if (d.parent == slotIndex)
                cards.add(d.index);
            else if (d.genericClass.value() == eClass._PORT && (cards.contains(d.parent) || cards.contains(EquipmentServant.cardIndex(EquipmentServant.slotOfPort(d.parent))))
                    && test.test(d))
                ports.add(d);
        }
        return ports;
    }

    /**
     * The optical layer of a DWDM card's port, as one of the Optics objects lists it: LINE for an
     * OSC port, an amplifier's odd (input) ports and the last (common) port of a mux/demux or OADM
     * card and every port of the MMU, AMPLIFIED_LINE for an amplifier's even (output) ports, CHANNEL
     * for the other ports of a mux/demux or OADM card, unless the settings give the port's "attr.Optics.<slot>/<port>.layer"
     * (e.g. MULTIPLEX_SECTION); NONE for other ports.
     */
    protected final String layer(sEntity port) {
        Object v = ne.attributes.get("Optics." + port(port.index) + ".layer");
        if (v != null)
            return v.toString();
        switch (type(port)) {
        case "OSCM_PORT":
            return "LINE";
        case "AMP_PORT":
            // The amplifier's input (COM-RX, DC-RX, ...), then its amplified output.
            return (port.index & 0xff) % 2 == 1 ? "LINE" : "AMPLIFIED_LINE";
        case "OADM_PORT":
        case "MUX_DMX_PORT":
            // The MMU has line ports only.
            if (entity(port.index >> 8) != null && type(entity(port.index >> 8)).equals("MMU_CARD"))
                return "LINE";
            return entity(port.index + 1) == null ? "LINE" : "CHANNEL";
        default:
            return "NONE";
        }
    }

    /** The name of a port's type, e.g. DWDM_TRUNK_PORT. */
    static String type(sEntity port) {
        return constantName(port.eqType.getClass(), port.eqType.value());
    }

    /** The attributes of each port of the card in a slot (see ports), one structure per port. */
    protected final Object attributesOnSlot(String op, int slot, Class<?> type) {
        List<sEntity> ports = interfaces(op, slot);
        Object list = Array.newInstance(type, ports.size());
        for (int i = 0; i < ports.size(); i++)
            Array.set(list, i, build(type, typeCode(type), ports.get(i), ""));
        return list;
    }

    /**
     * A structure of a port's attributes: each field from the settings of the port by the field's
     * name (see lookup) or computed from the port (computed), else zero; structures within it alike.
     */
    protected final Object build(Class<?> type, sEntity port) {
        return build(type, typeCode(type), port, "");
    }

    private Object build(Class<?> type, TypeCode tc, sEntity port, String path) {
        try {
            Object s = type.getConstructor().newInstance();
            for (int i = 0; i < tc.member_count(); i++) {
                Field f = type.getField(tc.member_name(i));
                Object v = computed(f.getName(), port);
                if (v == null)
                    v = pm(port, path + f.getName(), f.getType());
                // An admin state that is a flag (enabled): whether the port is in service.
                if (v instanceof eAdminState && f.getType() == boolean.class)
                    v = ((eAdminState) v).value() == eAdminState._ADMIN_IS;
                // A field within a field by its path (e.g. rxPower.high), else by its name.
                if (v == null && !path.isEmpty())
                    v = lookup(port.index, path + f.getName(), new Object[0], 0, 0);
                if (v == null)
                    v = lookup(port.index, f.getName(), new Object[0], 0, 0);
                f.set(s, v != null ? sized(value(v, f.getType()), tc.member_type(i)) : initial(f.getType(), tc.member_type(i), port, path + f.getName() + "."));
            }
            return s;
        } catch (ReflectiveOperationException | org.omg.CORBA.TypeCodePackage.BadKind
                | org.omg.CORBA.TypeCodePackage.Bounds e) {
            throw new org.omg.CORBA.BAD_PARAM(type.getSimpleName() + ": " + e);
        }
    }

    /** The arguments of the operation whose answer is being built (see pm); null otherwise. */
    private Object[] pmArgs;

    /**
     * A port's PM statistics (a structure of counts, see pm) for the arguments of an operation, its
     * counts named with the given prefix (e.g. "section.").
     */
    final Object stats(Class<?> type, int index, Object[] args, String prefix) {
        pmArgs = args;
        try {
            return build(type, typeCode(type), entity(index), prefix);
        } finally {
            pmArgs = null;
        }
    }

    /**
     * A PM count of a port (a field of type sPmStat, sPmStat64 or sPmStatRatio, e.g. the cv of a
     * Ds123Media::sStats) for the arguments of the operation that asks: the counts of its 15-minute
     * registers Curr, Prev, Prev-1, ... in turn, from "attr.pm.<slot>/<port>.<count>[.<argument>]"
     * (the count by its field's name or path, e.g. cv or opr.max; an enum argument of the operation,
     * e.g. PATH_STATS or INTERVAL_DAY, picks a list of its own); the register is the operation's
     * short argument. The current day's count is the sum of the 15-minute ones; a register or a
     * count that the settings don't give (an earlier day unless INTERVAL_DAY gives it) is invalid.
     * Null for another field.
     */
    private Object pm(sEntity port, String name, Class<?> type) {
        if (pmArgs == null || !type.getSimpleName().matches("sPmStat(64|Ratio)?"))
            return null;
        short register = 0;
        boolean day = false;
        List<Object> kinds = new ArrayList<>();
        for (Object arg : pmArgs)
            if (arg instanceof Short)
                register = (Short) arg;
            else if (arg instanceof IDLEntity && !(arg instanceof Streamable)) {
                kinds.add(arg);
                day |= text(arg).equals("INTERVAL_DAY");
            }
        Object counts = null;
        boolean own = false;
        for (Object kind : kinds)
            if (counts == null && (counts = lookup("pm", port.index, name + "." + text(kind), new Object[0], 0, 0)) != null)
                own = text(kind).equals("INTERVAL_DAY");
        if (counts == null)
            counts = lookup("pm", port.index, name, new Object[0], 0, 0);
        if (counts == null)
            return zero(type);
        String[] c = counts.toString().trim().split("\\s+");
        long n = 0;
        for (int i = 0; i < c.length; i++)
            if (day && !own ? register == 0 : i == register)
                n += Long.parseLong(c[i]);
        return struct(n + " " + (day && !own ? register == 0 : register >= 0 && register < c.length), type);
    }

    /** The value of a field that the settings don't give: a structure built, an array of its length. */
    private Object initial(Class<?> c, TypeCode tc, sEntity port, String path) throws org.omg.CORBA.TypeCodePackage.BadKind {
        while (tc.kind() == TCKind.tk_alias)
            tc = tc.content_type();
        if (c.isArray()) {
            // PM statistics in levels (e.g. the OTN section and path monitoring): as many as the
            // settings give ("attr.pm.<slot>/<port>.<path>=<levels>"; a fixed-size list at its size),
            // each's counts by its number (see pm).
            Object levels = pmArgs == null ? null : lookup("pm", port.index, path.substring(0, path.length() - 1), new Object[0], 0, 0);
            int n = tc.kind() == TCKind.tk_array ? tc.length() : levels != null ? Integer.parseInt(levels.toString().trim()) : 0;
            Object a = Array.newInstance(c.getComponentType(), n);
            for (int i = 0; i < n; i++)
                Array.set(a, i, initial(c.getComponentType(), tc.content_type(), port, levels != null ? path + i + "." : path));
            return a;
        }
        if (tc.kind() == TCKind.tk_struct)
            return build(c, tc, port, path);
        return zero(c);
    }

    /** An array at the length of a fixed-size array type, padded with zeros (or cut); other values as they are. */
    private static Object sized(Object v, TypeCode tc) throws org.omg.CORBA.TypeCodePackage.BadKind {
        while (tc.kind() == TCKind.tk_alias)
            tc = tc.content_type();
        if (tc.kind() != TCKind.tk_array || v == null || !v.getClass().isArray() || Array.getLength(v) == tc.length())
            return v;
        Class<?> c = v.getClass().getComponentType();
        Object a = Array.newInstance(c, tc.length());
        for (int i = 0; i < tc.length(); i++)
            Array.set(a, i, i < Array.getLength(v) ? Array.get(v, i) : zero(c));
        return a;
    }

    private static TypeCode typeCode(Class<?> type) {
        try {
            return (TypeCode) Class.forName(type.getName() + "Helper").getMethod("type").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new org.omg.CORBA.BAD_PARAM("no type code of " + type.getName());
        }
    }

    /**
     * A field of a port's attributes that follows from the port: its index, slot, port number and
     * shelf, its admin state (the entity's, "attr.entity.<index>.adminState") and the service state
     * that follows from it; null for the others.
     */
    protected Object computed(String field, sEntity port) {
        switch (field) {
        case "ifIndex":
            return port.index;
        case "slotNumber":
            return (short) EquipmentServant.slotOfPort(port.index);
        case "portNumber":
            return (short) (port.index & 0xff);
        case "shelfId":
            return (short) 1;
        case "adminState":
            return adminState(port.index);
        case "ifType":
            return ifType(port);
        case "alias":
            // The name a client gave the port (If::General.setAlias), in every list of it.
            return lookup("If.General", port.index, "alias", new Object[0], 0, 0);
        case "serviceState": {
            int admin = adminState(port.index).value();
            if (admin == eAdminState._ADMIN_IS)
                return new sServiceState(ePST.PST_IS_NR, new eSST[] {eSST.SST_NONE});
            return new sServiceState(admin == eAdminState._ADMIN_IS_AINS ? ePST.PST_OOS_AU : ePST.PST_OOS_MA, new eSST[] {
                    admin == eAdminState._ADMIN_IS_AINS ? eSST.SST_AINS : admin == eAdminState._ADMIN_OOS_MT ? eSST.SST_MT
                            : admin == eAdminState._ADMIN_OOS_OOG ? eSST.SST_OOG : eSST.SST_DSBLD});
        }
        default:
            return null;
        }
    }

    /**
     * A port's interface type by its entity type: an OC-n port's SONET line, DS1, DS3, DS3I, E1, E3,
     * a DWDM client or trunk line, GFP, pass-through and Fibre Channel, and a DWDM card's optical
     * port by its layer (see layer); ETHERNET for the others.
     */
    protected final eIfType ifType(sEntity port) {
        String t = type(port);
        switch (layer(port)) {
        case "LINE":
            return eIfType.OTS;
        case "AMPLIFIED_LINE":
            return eIfType.AOTS;
        case "MULTIPLEX_SECTION":
            return eIfType.OMS;
        case "CHANNEL":
            return eIfType.OCH;
        default:
            break;
        }
        if (t.matches("OC\\d+_PORT"))
            return eIfType.SONET_LINE;
        String[][] types = {{"DS1_VT_MAPPED", "DS1"}, {"DS3", "DS3"}, {"DS3_TRANS_MUX", "DS3"}, {"DS3I_PORT", "DS3I"},
                {"E1_PORT", "E1"}, {"E3_PORT", "E3"}, {"DWDM_CLIENT_PORT", "DWDM_CLIENT_LINE"}, {"DWDM_TRUNK_PORT", "DWDM_TRUNK_LINE"},
                {"GFP_PORT", "GFP_LINE"}, {"PASS_THRU_PORT", "PASS_THRU"}, {"FC1G_PORT", "FC"}, {"FCMR_PORT", "FC"}};
        for (String[] e : types)
            if (e[0].equals(t))
                return constant(eIfType.class, e[1]);
        return eIfType.ETHERNET;
    }

    /** A port's admin state, as the entity table keeps it (in service unless a client set another). */
    protected final eAdminState adminState(int index) {
        return constant(eAdminState.class, String.valueOf(ne.attributes.getOrDefault("entity." + index + ".adminState", "ADMIN_IS")));
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        Object v = portAttribute(op, a, m);
        return v != null ? v : super.call(op, a, m);
    }

    /** Whether this object lists the port among a slot's interfaces (get...InterfacesOnSlot). */
    protected abstract boolean serves(sEntity port);

    /** Whether the given list of a slot's interfaces (op, e.g. getLineInterfacesOnSlot) holds the port. */
    protected boolean lists(String op, sEntity port) {
        return true;
    }

    /**
     * The interfaces of a slot that a list (op, e.g. getInterfacesOnSlot) holds: the ports this
     * object serves and lists, and the payload interfaces of the slot's DWDM client ports whose
     * kind (see payloadKind) this object lists.
     */
    protected List<sEntity> interfaces(String op, int slot) {
        List<sEntity> l = ports(slot);
        l.removeIf(port -> !lists(op, port));
        for (sEntity client : ports(slot, port -> payload(port) != null))
            if (payloadKind(client).equals(payloadListed(op)))
                l.add(payload(client));
        return l;
    }

    /** The kind of payload interfaces a list holds (see payloadKind); none by default. */
    protected String payloadListed(String op) {
        return "";
    }

    /** A payload interface's index: its client port's plus this. */
    static final int PAYLOAD = 0x40;

    /**
     * The interface of the payload a muxponder's client port carries (an interface of its own above
     * the port, see payloadKind), or the SONET line of a transponder's client port with a SONET or
     * SDH data rate (an OC-n port of the rate); null for another port.
     */
    protected final sEntity payload(sEntity client) {
        if (client == null || !type(client).equals("DWDM_CLIENT_PORT") || entity(EquipmentServant.cardIndex(EquipmentServant.slotOfPort(client.index))) == null)
            return null;
        String card = type(entity(EquipmentServant.cardIndex(EquipmentServant.slotOfPort(client.index))));
        String kind = payloadKind(client);
        if (!card.matches("MXPP?_MR_.*") && !(card.matches("TXPP?_MR_.*") && kind.startsWith("OC")))
            return null;
        return new sEntity(client.index + PAYLOAD, "PAYLOAD".toCharArray(), kind.equals("FC") ? eEqType.FC1G_PORT
                : kind.startsWith("OC") ? constant(eEqType.class, kind + "_PORT") : eEqType.PASS_THRU_PORT, eClass.PORT, client.parent,
                client.posInParent);
    }

    /**
     * The kind of a client port's payload by its data rate ("attr.Dwdm.Client.<slot>/<port>.dataRate"):
     * FC for Fibre Channel and FICON (FCMedia lists it), OC<n> for a SONET or SDH rate (OC-n, STM-n/3),
     * PASSTHRU for the others (Dwdm::Client).
     */
    protected final String payloadKind(sEntity client) {
        Object rate = lookup("Dwdm.Client", client.index, "dataRate", new Object[0], 0, 0);
        String r = rate == null ? "" : rate.toString();
        if (r.matches("OC\\d+|STM\\d+"))
            return r.startsWith("OC") ? r : "OC" + 3 * Integer.parseInt(r.substring(3));
        return r.matches(".*GFC|.*GFICON") ? "FC" : "PASSTHRU";
    }

    /**
     * Serves the list of a slot's interfaces, and a getter or setter whose first argument is a port
     * index; null for other operations.
     */
    protected final Object portAttribute(String op, Object[] a, Method m) {
        Class<?> type = m.getReturnType();
        if (op.endsWith("InterfacesOnSlot") && type.isArray() && a.length == 1 && a[0] instanceof Integer)
            return attributesOnSlot(op, (Integer) a[0], type.getComponentType());
        // The port: the first argument that is the index of a port (or a card) of the element.
        sEntity port = null;
        List<Object> rest = new ArrayList<>();
        for (Object arg : a)
            if (port == null && arg instanceof Integer && entity((Integer) arg) != null
                    && (entity((Integer) arg).genericClass.value() == eClass._PORT
                            || entity((Integer) arg).genericClass.value() == eClass._E_MODULE))
                port = entity((Integer) arg);
            else
                rest.add(arg);
        if (port == null)
            return null;
        Object last = a[a.length - 1];
        Field holder = null;
        if (last instanceof Streamable) {
            // An out argument: the holder's value.
            try {
                holder = last.getClass().getField("value");
            } catch (NoSuchFieldException e) {
                return null;
            }
            rest.remove(rest.size() - 1);
        }
        Object[] args = rest.toArray();
        try {
            if (prefix(op, "get", "is") != null && (type != void.class || holder != null)) {
                pmArgs = args;
                Object v = lookup(port.index, prefix(op, "get", "is"), args, 0, args.length);
                Class<?> t = type != void.class ? type : holder.getType();
                Object result = v != null ? value(v, t) : initial(t, port);
                // An out argument of a fixed-size array type (e.g. a 64-character trace) at its size.
                if (holder != null)
                    result = sized(result, ((Streamable) last)._type());
                if (type == void.class) {
                    holder.set(last, result);
                    return Boolean.TRUE;
                }
                if (holder != null && holder.get(last) == null)
                    holder.set(last, initial(holder.getType(), port));
                return result;
            }
            if (type == void.class && prefix(op, "set", "change") != null && holder == null && args.length >= 1) {
                ne.attributes.put(key(object, port(port.index), prefix(op, "set", "change"), args, 0, args.length - 1),
                        args[args.length - 1]);
                // A set interface attribute is a change of the interface: the clients fetch its attributes again.
                if (object.equals("If.General"))
                    ne.changed(ObjectType.ObjectInterface, port.index, eUpdateType.ObjectChangedMsg);
                else
                    ne.changed(object);
                return Boolean.TRUE;
            }
        } catch (IllegalAccessException | org.omg.CORBA.TypeCodePackage.BadKind e) {
            return null;
        } finally {
            pmArgs = null;
        }
        return null;
    }

    /**
     * The entity with the given index, or the GFP interface above a muxponder's trunk port (see
     * gfp), or an Ethernet card's bridge trunk (see bridgeTrunk); null if the element has none.
     */
    protected final sEntity entity(int index) {
        for (sEntityListElem e : table.entityList())
            if (e.entityData.index == index)
                return e.entityData;
        return (index & 0xff) > GFP ? gfp(entity(index - GFP)) : (index & 0xff) > PAYLOAD ? payload(entity(index - PAYLOAD))
                : (index & 0xff) == TRUNK ? bridgeTrunk(entity(index - TRUNK + 1)) : null;
    }

    /** The index of an Ethernet card's bridge trunk: its port number. */
    static final int TRUNK = 0x20;

    /**
     * The interface of the bridge of an Ethernet (E-series) card on the STSs it is cross-connected to (an
     * interface of the card's backplane, no entity of its own, see SonetServant), given the card's first
     * port; null for another port.
     */
    protected final sEntity bridgeTrunk(sEntity first) {
        sEntity card = first == null ? null : entity(EquipmentServant.cardIndex(EquipmentServant.slotOfPort(first.index)));
        if (card == null || !type(card).startsWith("EPOS_"))
            return null;
        return new sEntity(first.index - 1 + TRUNK, "TRUNK".toCharArray(), first.eqType, eClass.PORT, first.parent, TRUNK);
    }

    /** A GFP interface's index: its trunk port's plus this. */
    static final int GFP = 0x80;

    /**
     * The GFP interface that maps the clients' payload onto a trunk port of a muxponder with
     * multirate clients (MXP_MR, MXPP_MR, MXP_MR_10DME), an interface of its own above the trunk;
     * null for another port.
     */
    protected final sEntity gfp(sEntity trunk) {
        if (trunk == null || !type(trunk).equals("DWDM_TRUNK_PORT") || entity(EquipmentServant.cardIndex(EquipmentServant.slotOfPort(trunk.index))) == null
                || !type(entity(EquipmentServant.cardIndex(EquipmentServant.slotOfPort(trunk.index)))).matches("MXPP?_MR_.*"))
            return null;
        return new sEntity(trunk.index + GFP, "GFP_PORT".toCharArray(), eEqType.GFP_PORT, eClass.PORT, trunk.parent,
                trunk.posInParent);
    }

    /** A value that the settings don't give: a structure built for the port, else zero. */
    private Object initial(Class<?> type, sEntity port) {
        try {
            return isStruct(type) ? build(type, typeCode(type), port, "") : zero(type);
        } catch (RuntimeException e) {
            return zero(type);
        }
    }

    /** The value of an attribute of a port: its own, its card's or the element's. */
    protected final Object lookup(int index, String name, Object[] a, int from, int to) {
        return lookup(object, index, name, a, from, to);
    }

    /** The value of an attribute of a port that another object of the element keeps. */
    protected final Object lookup(String object, int index, String name, Object[] a, int from, int to) {
        String port = port(index);
        String card = port.indexOf('/') > 0 ? port.substring(0, port.indexOf('/') + 1) + "*" : port;
        for (String p : new String[] {port, card, "*"})
            for (int n = to; n >= from; n--) {
                // With all further arguments first, then with fewer of them.
                Object v = ne.attributes.get(key(object, p, name, a, from, n));
                if (v != null)
                    return v;
            }
        return null;
    }

    private static String key(String object, String port, String name, Object[] a, int from, int to) {
        StringBuilder k = new StringBuilder(object).append('.').append(port).append('.').append(name);
        for (int i = from; i < to; i++)
            k.append('.').append(text(a[i]));
        return k.toString();
    }

    /**
     * A port's index as "<slot>/<port>" (see EquipmentServant.portIndex), a card's ((slot << 12) | 1)
     * as "<slot>", any other index as it is.
     */
    static String port(int index) {
        int slot = EquipmentServant.slotOfPort(index);
        // (port 1 of slot 16, 0x21001, is no card's index)
        if (index > 1 && index == EquipmentServant.cardIndex(index >> 12) && slot <= 0)
            return String.valueOf(index >> 12);
        return slot > 0 && slot < 0x100 && (index & 0xff) > 0 ? slot + "/" + (index & 0xff) : String.valueOf(index);
    }

    /** An argument as it appears in a setting's name. */
    private static String text(Object arg) {
        if (arg instanceof IDLEntity) {
            try {
                return constantName(arg.getClass(), (Integer) arg.getClass().getMethod("value").invoke(arg));
            } catch (ReflectiveOperationException e) {
                return String.valueOf(arg);
            }
        }
        return String.valueOf(arg);
    }

    /** The attribute an operation gets or sets, e.g. "alsMode" of getALSMode; null for other operations. */
    private static String prefix(String op, String... prefixes) {
        for (String p : prefixes)
            if (op.length() > p.length() && op.startsWith(p) && Character.isUpperCase(op.charAt(p.length()))) {
                String n = op.substring(p.length());
                int upper = 0;
                while (upper < n.length() && Character.isUpperCase(n.charAt(upper)))
                    upper++;
                // ALSMode: alsMode, OTNStatus: otnStatus, Wavelength: wavelength
                int lower = upper > 1 && upper < n.length() ? upper - 1 : upper;
                return n.substring(0, lower).toLowerCase() + n.substring(lower);
            }
        return null;
    }

    /** A setting converted to the given type; values a client has set are returned as they are. */
    static Object value(Object v, Class<?> type) {
        if (type.isInstance(v) || !(v instanceof String))
            return v;
        String s = ((String) v).trim();
        if (type == char[].class)
            return s.toCharArray();
        if (type.isArray()) {
            Class<?> c = type.getComponentType();
            String[] items = s.isEmpty() ? new String[0] : s.split(isStruct(c) ? "\\s*;\\s*" : "\\s+");
            Object list = Array.newInstance(c, items.length);
            for (int i = 0; i < items.length; i++)
                Array.set(list, i, value(items[i], c));
            return list;
        }
        if (isStruct(type))
            return struct(s, type);
        if (type == String.class)
            return s;
        if (type == byte.class)
            return Byte.decode(s);
        if (type == float.class)
            return Float.valueOf(s);
        if (type == double.class)
            return Double.valueOf(s);
        return convert(s, type);
    }

    /** An IDL structure: a class of public fields with a constructor taking all of them. */
    private static boolean isStruct(Class<?> c) {
        return IDLEntity.class.isAssignableFrom(c) && !c.isInterface() && fields(c).length > 0;
    }

    private static Field[] fields(Class<?> c) {
        List<Field> l = new ArrayList<>();
        for (Field f : c.getDeclaredFields())
            if (!Modifier.isStatic(f.getModifiers()) && Modifier.isPublic(f.getModifiers()))
                l.add(f);
        return l.toArray(new Field[0]);
    }

    private static Object struct(String s, Class<?> type) {
        Field[] f = fields(type);
        String[] tokens = s.isEmpty() ? new String[0] : s.split("\\s+", f.length);
        Object[] values = new Object[f.length];
        Class<?>[] types = new Class<?>[f.length];
        for (int i = 0; i < f.length; i++) {
            types[i] = f[i].getType();
            values[i] = i < tokens.length ? value(tokens[i], types[i]) : zero(types[i]);
        }
        try {
            Constructor<?> k = type.getConstructor(types);
            return k.newInstance(values);
        } catch (ReflectiveOperationException e) {
            throw new org.omg.CORBA.BAD_PARAM(s + " is no " + type.getSimpleName());
        }
    }

    /** The value of a field left out: zero, false, empty, the enum's first value. */
    static Object zero(Class<?> c) {
        if (c == boolean.class)
            return Boolean.FALSE;
        if (c == char.class)
            return Character.valueOf('\0');
        if (c.isPrimitive())
            return value("0", c);
        if (c == String.class)
            return "";
        if (c.isArray())
            return Array.newInstance(c.getComponentType(), 0);
        if (isStruct(c))
            return struct("", c);
        try {
            return c.getMethod("from_int", int.class).invoke(null, 0);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
