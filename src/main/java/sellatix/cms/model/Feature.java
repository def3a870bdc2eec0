/*
 * Defines a fixed set of named node features as shared constants, each given a number in
 * declaration order and registered in a name map and a number map as it is built. Lookups go back
 * to the constant from a number (from_int, which throws when nothing matches) or from a name
 * (nameToFeature, which returns null). readResolve maps a deserialized copy onto the constant of
 * the same name. provides and delegateProvides first guard against null arguments and then hand
 * the check itself to an INodeModel.
 */
package sellatix.cms.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A feature that a node may or may not provide. A node reports the names of the features its
 * software provides (the node General interface's feature list); a Feature is known by that name,
 * by its number, or by its constant. Constants are shared instances and compare by identity.
 */
public final class Feature implements java.io.Serializable
{
    /**
     * Maps each name to its constant. This map, byValue and count must stay declared above the
     * constants, because static initializers run top to bottom. Otherwise the constructor would
     * meet null maps, and a later "count = 0" initializer would reset the numbering after the
     * constants were built.
     */
    private static final Map byName = new HashMap();
    /**
     * Keyed by the boxed number, so from_int boxes its argument the same way to find an entry.
     */
    private static final Map byValue = new HashMap();
    /**
     * Holds the next number to hand out. Each constructor call takes the current value and bumps
     * it, so ADDNODE2OPO gets 0, AICI 1, ALARM_EVENT_FILTER 2, and so on down the list.
     */
    private static int count = 0;

    /**
     * A feature's number is its position in this list. Inserting, removing or reordering a line
     * therefore renumbers every constant after it, while the names stay the same. Each name must
     * be distinct, because byName keeps only one constant per name.
     */
    public static final Feature ADDNODE2OPO = new Feature("ADDNODE2OPO");
    public static final Feature AICI = new Feature("AICI");
    public static final Feature ALARM_EVENT_FILTER = new Feature("ALARM_EVENT_FILTER");
    public static final Feature BACKEND_STP = new Feature("BACKEND_STP");
    public static final Feature BIGGEST_STITCHED_ETHER_PATH = new Feature("BIGGEST_STITCHED_ETHER_PATH");
    public static final Feature BLSR_2F_VERSIONING = new Feature("BLSR_2F_VERSIONING");
    public static final Feature BLSR_4F_VERSIONING = new Feature("BLSR_4F_VERSIONING");
    public static final Feature BLSR_PATRIOT_EXTENSIONS = new Feature("BLSR_PATRIOT_EXTENSIONS");
    public static final Feature BLSR_UPSR_DRI = new Feature("BLSR_UPSR_DRI");
    public static final Feature BNR_CONN_RTRV = new Feature("BNR_CONN_RTRV");
    public static final Feature BRIDGE_AND_ROLL = new Feature("BRIDGE_AND_ROLL");
    public static final Feature C310MA = new Feature("C310MA");
    public static final Feature COLLAPSED_CIRCUIT_CREATE = new Feature("COLLAPSED_CIRCUIT_CREATE");
    public static final Feature CONDITIONS_WITH_EXCLUSION = new Feature("CONDITIONS_WITH_EXCLUSION");
    public static final Feature CTM_ALARM_HISTORY = new Feature("CTM_ALARM_HISTORY");
    public static final Feature CTM_ALARM_LOG_FILTER = new Feature("CTM_ALARM_LOG_FILTER");
    public static final Feature CTM_RESTART = new Feature("CTM_RESTART");
    public static final Feature CTM_RESYNC = new Feature("CTM_RESYNC");
    public static final Feature CTM_SUPPORT_INTERFACE = new Feature("CTM_SUPPORT_INTERFACE");
    public static final Feature CUSTOMER_ACCESS_PANEL = new Feature("CUSTOMER_ACCESS_PANEL");
    public static final Feature DETAILED_SW_UPGRADE = new Feature("DETAILED_SW_UPGRADE");
    public static final Feature DIAGNOSTIC_CONNECTION = new Feature("DIAGNOSTIC_CONNECTION");
    public static final Feature DOM_NODE_IN_OUT = new Feature("DOM_NODE_IN_OUT");
    public static final Feature DOM_REUSE = new Feature("DOM_REUSE");
    public static final Feature DS1_E1_56 = new Feature("DS1_E1_56");
    public static final Feature DS3XM12 = new Feature("DS3XM12");
    public static final Feature EID_REMOVAL = new Feature("EID_REMOVAL");
    public static final Feature ENHANCED_BRIDGE_AND_ROLL = new Feature("ENHANCED_BRIDGE_AND_ROLL");
    public static final Feature ENHANCED_CIRCUIT_REPAIR = new Feature("ENHANCED_CIRCUIT_REPAIR");
    public static final Feature ENHANCED_DCC = new Feature("ENHANCED_DCC");
    public static final Feature ENHANCED_STATE_MODEL = new Feature("ENHANCED_STATE_MODEL");
    public static final Feature ENTITY_ALARM_STATUS = new Feature("ENTITY_ALARM_STATUS");
    public static final Feature EXP_PORT_NUM = new Feature("EXP_PORT_NUM");
    public static final Feature EXTENDED_ESM = new Feature("EXTENDED_ESM");
    public static final Feature FEATURE_VERSIONING = new Feature("FEATURE_VERSIONING");
    public static final Feature FORCE_DESTROY = new Feature("FORCE_DESTROY");
    public static final Feature FTG = new Feature("FTG");
    public static final Feature GCC_PROVISIONING = new Feature("GCC_PROVISIONING");
    public static final Feature GET_LINE_INTERFACE_MODEL = new Feature("GET_LINE_INTERFACE_MODEL");
    public static final Feature GET_PORTS_IN_GROUP = new Feature("GET_PORTS_IN_GROUP");
    public static final Feature HASLPBK_IFACE = new Feature("HASLPBK_IFACE");
    public static final Feature HASTACC_IFACE = new Feature("HASTACC_IFACE");
    public static final Feature HASXCLPBK_IFACE = new Feature("HASXCLPBK_IFACE");
    public static final Feature HOLDOFF_TIMER = new Feature("HOLDOFF_TIMER");
    public static final Feature HTTP_DATA_TRANSFER = new Feature("HTTP_DATA_TRANSFER");
    public static final Feature IDL_200 = new Feature("IDL_200");
    public static final Feature IDL_201 = new Feature("IDL_201");
    public static final Feature IDL_203 = new Feature("IDL_203");
    public static final Feature IDL_210 = new Feature("IDL_210");
    public static final Feature IDL_211 = new Feature("IDL_211");
    public static final Feature IDL_212 = new Feature("IDL_212");
    public static final Feature IDL_220 = new Feature("IDL_220");
    public static final Feature IDL_230 = new Feature("IDL_230");
    public static final Feature IDL_CASE_INSENSITIVE_IDL = new Feature("IDL_CASE_INSENSITIVE_IDL");
    public static final Feature IDL_LCDIp = new Feature("IDL_LCDIp");
    public static final Feature IDL_RMON = new Feature("IDL_RMON");
    public static final Feature ISTU = new Feature("ISTU");
    public static final Feature J1_COMMON = new Feature("J1_COMMON");
    public static final Feature J1_NOAIS = new Feature("J1_NOAIS");
    public static final Feature J2_COMMON = new Feature("J2_COMMON");
    public static final Feature J2_NOAIS = new Feature("J2_NOAIS");
    public static final Feature LOOPBACK_IFACE = new Feature("LOOPBACK_IFACE");
    public static final Feature MEMORY_FOOTPRINT = new Feature("MEMORY_FOOTPRINT");
    public static final Feature ML2_CIRCUIT = new Feature("ML2_CIRCUIT");
    public static final Feature MONITOR_CKTS = new Feature("MONITOR_CKTS");
    public static final Feature MRC_CHANGE_EQ_TYPE = new Feature("MRC_CHANGE_EQ_TYPE");
    public static final Feature MRC_PORT_GROUPING = new Feature("MRC_PORT_GROUPING");
    public static final Feature MULTISHELF = new Feature("MULTISHELF");
    public static final Feature MULTI_OSPF_AREAS = new Feature("MULTI_OSPF_AREAS");
    public static final Feature NET_BLSR_WIZ = new Feature("NET_BLSR_WIZ");
    public static final Feature NMD_BASED_CM_DESTROY = new Feature("NMD_BASED_CM_DESTROY");
    public static final Feature NODE_ALARM_INTERFACE = new Feature("NODE_ALARM_INTERFACE");
    public static final Feature NODE_DEFAULTS = new Feature("NODE_DEFAULTS");
    public static final Feature NODE_POLLER_INTERFACE = new Feature("NODE_POLLER_INTERFACE");
    public static final Feature NODE_STATUS_LIST = new Feature("NODE_STATUS_LIST");
    public static final Feature NO_J1_AUTOMODE = new Feature("NO_J1_AUTOMODE");
    public static final Feature NO_MONITORS = new Feature("NO_MONITORS");
    public static final Feature OCHNC_BIDI_PROVISIONING = new Feature("OCHNC_BIDI_PROVISIONING");
    public static final Feature OCHNC_PROVISIONING = new Feature("OCHNC_PROVISIONING");
    public static final Feature OCH_TRAIL_PROVISIONING = new Feature("OCH_TRAIL_PROVISIONING");
    public static final Feature OPTIONAL_ALARM_FIELDS = new Feature("OPTIONAL_ALARM_FIELDS");
    public static final Feature OSPF_TLV = new Feature("OSPF_TLV");
    public static final Feature PARTIAL_PCA_CIRCUITS = new Feature("PARTIAL_PCA_CIRCUITS");
    public static final Feature PATH_TRACE_CLEANUP = new Feature("PATH_TRACE_CLEANUP");
    public static final Feature PATH_WIDTH = new Feature("PATH_WIDTH");
    public static final Feature PCA = new Feature("PCA");
    public static final Feature PORT_GROUPING = new Feature("PORT_GROUPING");
    public static final Feature PROVIDES_V2 = new Feature("PROVIDES_V2");
    public static final Feature PROV_ALM_SEV = new Feature("PROV_ALM_SEV");
    public static final Feature PROV_UDC_RATE = new Feature("PROV_UDC_RATE");
    public static final Feature REMOTE_ELE_V1 = new Feature("REMOTE_ELE_V1");
    public static final Feature REV_PROT_OP = new Feature("REV_PROT_OP");
    public static final Feature RPR_802_17 = new Feature("RPR_802_17");
    public static final Feature SCREEN_ENTITIES = new Feature("SCREEN_ENTITIES");
    public static final Feature SDH = new Feature("SDH");
    public static final Feature SECURITY_POLICY = new Feature("SECURITY_POLICY");
    public static final Feature SECURITY_TICKET = new Feature("SECURITY_TICKET");
    public static final Feature SECURITY_USER_STATUS = new Feature("SECURITY_USER_STATUS");
    public static final Feature SECURITY_VERSIONING = new Feature("SECURITY_VERSIONING");
    public static final Feature SEC_CLR_VIOLATION_ALM = new Feature("SEC_CLR_VIOLATION_ALM");
    public static final Feature SEC_DISABLE_USERID = new Feature("SEC_DISABLE_USERID");
    public static final Feature SEC_FORCE_PASSWD_CHANGE = new Feature("SEC_FORCE_PASSWD_CHANGE");
    public static final Feature SEC_GET_USERS = new Feature("SEC_GET_USERS");
    public static final Feature SEC_PASSWD_AGING = new Feature("SEC_PASSWD_AGING");
    public static final Feature SEC_PASSWD_FLIPPING = new Feature("SEC_PASSWD_FLIPPING");
    public static final Feature SELECTOR_ADDED_ATTRS = new Feature("SELECTOR_ADDED_ATTRS");
    public static final Feature SEND_PDIP = new Feature("SEND_PDIP");
    public static final Feature SERVER_TRAIL = new Feature("SERVER_TRAIL");
    public static final Feature SET_PROTECTION_1P1 = new Feature("SET_PROTECTION_1P1");
    public static final Feature SF_SD_CLEANUP = new Feature("SF_SD_CLEANUP");
    public static final Feature SPAN_PROT_DISPLAY = new Feature("SPAN_PROT_DISPLAY");
    public static final Feature SPAN_UPGRADE = new Feature("SPAN_UPGRADE");
    public static final Feature STS_CONNS_USING_PATH = new Feature("STS_CONNS_USING_PATH");
    public static final Feature STS_IFACE = new Feature("STS_IFACE");
    public static final Feature SUPER_GRANT_PERMISSION_PROV = new Feature("SUPER_GRANT_PERMISSION_PROV");
    public static final Feature SUPPORTS_MAINTENANCE_DOWNLOAD = new Feature("SUPPORTS_MAINTENANCE_DOWNLOAD");
    public static final Feature SYSTEM_TIME = new Feature("SYSTEM_TIME");
    public static final Feature TCA_DIRECTION = new Feature("TCA_DIRECTION");
    public static final Feature TCC2P_SECURITY_MODE = new Feature("TCC2P_SECURITY_MODE");
    public static final Feature TCCU = new Feature("TCCU");
    public static final Feature TOPO_LIFECYCLE_MGMT = new Feature("TOPO_LIFECYCLE_MGMT");
    public static final Feature UCP_UNIC = new Feature("UCP_UNIC");
    public static final Feature UPSR_ATTRIBUTES = new Feature("UPSR_ATTRIBUTES");
    public static final Feature UPSR_DRI = new Feature("UPSR_DRI");
    public static final Feature UPSR_REVERSE_SWITCH_COUNTS = new Feature("UPSR_REVERSE_SWITCH_COUNTS");
    public static final Feature UPSR_SLOTDIV_NR = new Feature("UPSR_SLOTDIV_NR");
    public static final Feature UPSR_VT_THRESH = new Feature("UPSR_VT_THRESH");
    public static final Feature VCAT = new Feature("VCAT");
    public static final Feature VCAT_LCAS = new Feature("VCAT_LCAS");
    public static final Feature VLINK_PROVISIONING = new Feature("VLINK_PROVISIONING");
    public static final Feature VT_GROOMING = new Feature("VT_GROOMING");
    public static final Feature VT_PATHWIDTH = new Feature("VT_PATHWIDTH");
    public static final Feature VT_SQUELCHING = new Feature("VT_SQUELCHING");
    public static final Feature XCVT = new Feature("XCVT");
    public static final Feature XCVXC = new Feature("XCVXC");
    public static final Feature XML_ARCH15 = new Feature("XML_ARCH15");
    public static final Feature XML_ASSOCIATION = new Feature("XML_ASSOCIATION");

    /**
     * Fixed per constant; readResolve uses it as the key back to the shared instance.
     */
    private final String name;
    private final int value;

    /**
     * Private, so the constants below are the only instances, apart from deserialized copies that
     * readResolve could not match.
     */
    private Feature(String name) {
        this.name = name;
        // This is a post-increment: the feature takes the old count, and the next feature gets one
        // more.
        this.value = count++;
        // Registration happens inside the constructor, so a constant can be found by name and by
        // number as soon as its field initializer has run.
        byName.put(name, this);
        // A fresh Integer box is made each time. Lookups still work because Integer.equals
        // compares values, not identity.
        byValue.put(new Integer(value), this);
    }

    /**
     * Returns the number assigned at construction, which reflects only the declaration order.
     */
    public int value() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the bare name, the same string nameToFeature accepts, so the two round-trip.
     */
    public String toString() {
        return name;
    }

    /**
     * Returns the feature with this number.
     *
     * @exception CmsMissingFeatureException when no feature has this number.
     */
    public static Feature from_int(int value) throws CmsMissingFeatureException {
        // Any number from 0 up to one less than the number of constants finds an entry. Negatives
        // and larger numbers give null here.
        Feature f = (Feature) byValue.get(new Integer(value));
        if (f == null) {
            // A missing number is reported as an exception rather than a null, unlike
            // nameToFeature; for example, from_int(-1) always throws.
            throw new CmsMissingFeatureException("No feature number " + value);
        }
        return f;
    }

    /**
     * Returns the feature of this name, or null when there is none.
     */
    public static Feature nameToFeature(String name) {
        // The match is exact and case-sensitive, since HashMap compares keys with String.equals:
        // "SDH" finds the SDH constant, while "sdh" gives null. A null name returns null without
        // touching the map.
        return (name == null) ? null : (Feature) byName.get(name);
    }

    /**
     * Does the node provide the feature? A null node or feature gives false.
     */
    public static boolean provides(INodeModel nodeModel, Feature feature) {
        // Because of this guard, callers can pass a nameToFeature result straight in: an unknown
        // name yields null and so false.
        if (nodeModel == null || feature == null) {
            return false;
        }
        // The answer comes entirely from the node model's own provides method.
        return nodeModel.provides(feature);
    }

    /**
     * Asks the innermost delegate of the node, past any NodeModel proxy and adapter, whether it
     * provides the feature. A null node gives false.
     */
    public static boolean delegateProvides(INodeModel nodeModel, Feature feature) {
        if (nodeModel == null) {
            return false;
        }
        // When the node has no delegate, getDelegate returns null and the node itself answers.
        INodeModel delegate = nodeModel.getDelegate();
        // The call goes through provides, so a null feature still gives false here.
        return provides(delegate != null ? delegate : nodeModel, feature);
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        // Resolution is by name, not by the serialized number. If the list order differs between
        // the writer and the reader, the reader still gets the constant of the same name, whose
        // number may differ.
        Feature f = nameToFeature(name);
        // A name the reader has no constant for keeps the deserialized instance. That instance is
        // in neither map, so nameToFeature and from_int will not find it, and an identity
        // comparison with any constant fails.
        return (f != null) ? f : this;
    }
}
