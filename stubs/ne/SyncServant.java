/*
 * Stand-in for a network element: its Synchronization::Sync object, the timing of the shelf. From
 * the settings ("attr.sync.*"): the timing mode, SSM generation and reversion, the sources of each
 * reference (NE, EXT_1, EXT_2) in priority order (BITS-1, BITS-2, INTERNAL or a port
 * "<slot>/<port>"), the BITS ports' facility and admin state, and a manual or forced switch of a
 * reference ("attr.sync.switch.<reference>=<source>,<MANUAL or FORCE>"). A BITS port out of
 * service gives its references a loss of signal; a reference takes the switched source, else its
 * first source that is OK; the internal clock runs free. Clients change all of these.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.eBitsFacility;
import sellatix.cms.idl.Synchronization.eBitsLBO;
import sellatix.cms.idl.Synchronization.eCableType;
import sellatix.cms.idl.Synchronization.eManSwitchType;
import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.eReferenceCondition;
import sellatix.cms.idl.Synchronization.eResQualityLevel;
import sellatix.cms.idl.Synchronization.eSsmGen;
import sellatix.cms.idl.Synchronization.eTimingMode;
import sellatix.cms.idl.Synchronization.eTimingState;
import sellatix.cms.idl.Synchronization.sBitsConfig;
import sellatix.cms.idl.Synchronization.sDemandData;
import sellatix.cms.idl.Synchronization.sInfo;
import sellatix.cms.idl.Synchronization.sRefSwitchStatus;
import sellatix.cms.idl.Synchronization.sReferenceInfo;
import sellatix.cms.idl.Synchronization.sSyncConfig;
import sellatix.cms.idl.Synchronization.xBadReference;
import sellatix.cms.idl.Synchronization.xNoSwitchCommandActive;

final class SyncServant extends Servant {

    /**
     * Indexes of the timing entities: BITS-1, BITS-2, the references NE, EXT_1 and EXT_2, the
     * internal clock (EXT_2 + 1) and no clock (EXT_2 + 2), as the clients number them.
     */
    private static final int BITS_1 = 0x7001, REF_NE = 0x7003, REF_EXT_2 = 0x7005, INTERNAL = REF_EXT_2 + 1;
    /** The chassis: the one equipment that has a timing. */
    private static final int CHASSIS = 1;

    SyncServant(NeState ne) {
        super(ne, "sync");
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        if (a.length > 0 && a[0] instanceof Integer && op.matches("get(Config|BitsIndex|BitsConfig|RefIndex|ActiveRefSource|RefSources|ManualSwitchStatus|SyncOnDemandReport)|set(Config|BitsConfig|RefSources)|switchRefSource|releaseRefSource")
                && ((Integer) a[0]).intValue() != CHASSIS)
            throw new xNoSuchEquipment("equipment " + a[0] + " has no timing");
        switch (op) {
        case "getConfig":
            return new sSyncConfig(constant(eTimingMode.class, get("timingMode", "EXT_TIME")),
                    new sRevertiveBehavior(constant(eReversionMode.class, get("reversionMode", "NON_REVERTIVE_BEHAVIOR")),
                            Integer.parseInt(get("reversionTime", "5"))),
                    constant(eSsmGen.class, get("ssmGeneration", "GENERATION_1")),
                    constant(eResQualityLevel.class, get("interpretResAs", "sameAsDUS")));
        case "setConfig": {
            sSyncConfig c = (sSyncConfig) a[1];
            put("timingMode", name(c.timingMode));
            put("reversionMode", name(c.reversion.reversionMode));
            put("reversionTime", String.valueOf(c.reversion.reversionTime));
            put("ssmGeneration", name(c.ssmGeneration));
            put("interpretResAs", name(c.interpretResAs));
            return changed();
        }
        case "getSonetConfig":
            return lineConfig(ne, (Integer) a[0]);
        case "setSonetConfig": {
            sLineSyncConfig c = (sLineSyncConfig) a[1];
            put("line." + a[0], c.providesSyncFromCard + " " + c.syncMessageIn + " " + c.sendDoNotUse + " " + name(c.adminSSM) + " " + c.sendDoNotUseFF);
            return changed();
        }
        case "getBitsIndex":
            return BITS_1 + ((eBits) a[1]).value();
        case "getRefIndex":
            return REF_NE + ((eRef) a[1]).value();
        case "getBitsConfig": {
            String b = "bits." + name((eBits) a[1]) + ".";
            eBitsFacility facility = constant(eBitsFacility.class, get(b + "facility", ne.isSdh() ? "BITS_E1" : "BITS_T1"));
            boolean e1 = facility.value() == eBitsFacility._BITS_E1;
            eAdminState in = constant(eAdminState.class, get(b + "adminState", "ADMIN_IS"));
            return new sBitsConfig(facility, in, constant(eLineType.class, get(b + "framing", e1 ? "E1_CRCMF" : "ESF")),
                    constant(eLineCoding.class, get(b + "coding", e1 ? "HDB3" : "B8ZS")),
                    Boolean.parseBoolean(get(b + "syncMessageIn", "true")),
                    level(ne, get(b + "assumedQuality", "STU")), level(ne, get(b + "aisThreshold", "SMC")),
                    constant(eCableType.class, get(b + "cable", "PAUSE_100_OHM")), constant(eSaBit.class, get(b + "saBit", "SA4")),
                    constant(eBitsLBO.class, get(b + "lbo", "BITS_LBO_0_133_FEET")), facility,
                    constant(eAdminState.class, get(b + "adminStateOut", name(in))),
                    constant(eLineType.class, get(b + "framing", e1 ? "E1_CRCMF" : "ESF")),
                    constant(eLineCoding.class, get(b + "coding", e1 ? "HDB3" : "B8ZS")));
        }
        case "setBitsConfig": {
            String b = "bits." + name((eBits) a[1]) + ".";
            sBitsConfig c = (sBitsConfig) a[2];
            put(b + "facility", name(c.facilityType));
            put(b + "adminState", name(c.adminState));
            put(b + "framing", name(c.framing));
            put(b + "coding", name(c.coding));
            put(b + "syncMessageIn", String.valueOf(c.syncMessageIn));
            put(b + "assumedQuality", name(c.assumedQuality));
            put(b + "aisThreshold", name(c.aisThreshold));
            put(b + "cable", name(c.cableSelection));
            put(b + "saBit", name(c.saBit));
            put(b + "lbo", name(c.bitsLBO));
            put(b + "adminStateOut", name(c.adminStateBitsOut));
            return changed();
        }
        case "getRefSources": {
            List<sInfo> list = new ArrayList<>();
            for (int source : sources((eRef) a[1]))
                list.add(new sInfo(source, condition(source) == eReferenceCondition.REF_OK, quality(source)));
            return list.toArray(new sInfo[0]);
        }
        case "setRefSources": {
            StringBuilder b = new StringBuilder();
            for (int source : (int[]) a[2])
                b.append(b.length() == 0 ? "" : " ").append(sourceName(source));
            put("refs." + name((eRef) a[1]), b.toString());
            return changed();
        }
        case "getActiveRefSource":
            return active((eRef) a[1]);
        case "getManualSwitchStatus": {
            eRef ref = (eRef) a[1];
            String[] s = manualSwitch(ref);
            int source = s == null ? 0 : index(s[0]);
            return new sRefSwitchStatus(s != null, (short) (s == null ? 0 : sources(ref).indexOf(source) + 1), source,
                    constant(eManSwitchType.class, s == null ? "NO_SWITCH" : s[1]));
        }
        case "switchRefSource": {
            eRef ref = (eRef) a[1];
            int source = ((Integer) a[2]).intValue();
            if (!sources(ref).contains(source))
                throw new xBadReference(sourceName(source) + " is no source of " + name(ref));
            put("switch." + name(ref), sourceName(source) + "," + name((eManSwitchType) a[3]));
            return changed();
        }
        case "releaseRefSource": {
            eRef ref = (eRef) a[1];
            if (manualSwitch(ref) == null)
                throw new xNoSwitchCommandActive("no switch of " + name(ref) + " is active");
            ne.attributes.remove("sync.switch." + name(ref));
            return changed();
        }
        case "getSyncOnDemandReport": {
            List<sDemandData> report = new ArrayList<>();
            for (int r = 0; r < 3; r++) {
                eRef ref = eRef.from_int(r);
                List<Integer> sources = sources(ref);
                if (r > 0 && sources.isEmpty())
                    continue;
                int active = active(ref);
                List<sReferenceInfo> refs = new ArrayList<>();
                for (int i = 0; i < sources.size(); i++) {
                    int s = sources.get(i);
                    eReferenceCondition c = condition(s);
                    refs.add(new sReferenceInfo((short) (i + 1), s, s == BITS_1 || s == BITS_1 + 1
                            ? constant(eAdminState.class, get("bits." + sourceName(s).replace('-', '_') + ".adminState", "ADMIN_IS"))
                            : eAdminState.ADMIN_IS, false, 0, s == active, c == eReferenceCondition.REF_OK, quality(s), c,
                            c == eReferenceCondition.REF_OK, 0));
                }
                String[] sw = manualSwitch(ref);
                report.add(new sDemandData(ref, constant(eTimingMode.class, get("timingMode", "EXT_TIME")),
                        active == INTERNAL ? eTimingState.FREERUN_STATE : eTimingState.NORMAL_STATE,
                        (int) (ne.bootMillis / 1000), refs.toArray(new sReferenceInfo[0]),
                        constant(eManSwitchType.class, sw == null ? "NO_SWITCH" : sw[1])));
            }
            return report.toArray(new sDemandData[0]);
        }
        default:
            return super.call(op, a, m);
        }
    }

    /**
     * A line's timing settings (its port's index; Provisioning > Line): "attr.sync.line.<index>=<provides
     * sync> <sync messages in> <send DoNotUse> <admin SSM> <send DoNotUse FF>", none sent and STU by default.
     */
    static sLineSyncConfig lineConfig(NeState ne, int index) {
        String[] v = String.valueOf(ne.attributes.getOrDefault("sync.line." + index, "false false false STU false")).trim().split("\\s+");
        return new sLineSyncConfig(Boolean.parseBoolean(v[0]), Boolean.parseBoolean(v[1]), Boolean.parseBoolean(v[2]),
                level(ne, v[3]), Boolean.parseBoolean(v[4]));
    }

    /** The SDH level of each SONET one (PRS to RES), which an SDH node reports in its place. */
    private static final eQualityLevel[] SDH = {eQualityLevel.G811, eQualityLevel.STU_SDH, eQualityLevel.G812T, eQualityLevel.G812T,
            eQualityLevel.G812L, eQualityLevel.SETS, eQualityLevel.SETS, eQualityLevel.DUS_SDH, eQualityLevel.DUS_SDH, eQualityLevel.RES_SDH};

    /** A quality level named in the settings; on an SDH node, a SONET one is its SDH equivalent. */
    private static eQualityLevel level(NeState ne, String name) {
        eQualityLevel q = constant(eQualityLevel.class, name);
        return ne.isSdh() && q.value() <= eQualityLevel._RES ? SDH[q.value()] : q;
    }

    private String get(String name, String otherwise) {
        Object v = ne.attributes.get("sync." + name);
        return v == null ? otherwise : v.toString().trim();
    }

    private void put(String name, String value) {
        ne.attributes.put("sync." + name, value);
    }

    private Object changed() {
        ne.changed(ObjectType.ObjectSync, 0, eUpdateType.ObjectChangedMsg);
        return null;
    }

    private static String name(Object idlEnum) {
        try {
            return constantName(idlEnum.getClass(), (Integer) idlEnum.getClass().getMethod("value").invoke(idlEnum));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The sources of a reference, in priority order; the NE reference always ends with the internal clock. */
    private List<Integer> sources(eRef ref) {
        List<Integer> list = new ArrayList<>();
        for (String s : get("refs." + name(ref), "").split("\\s+"))
            if (!s.isEmpty())
                list.add(index(s));
        if (ref.value() == eRef._NE && !list.contains(INTERNAL))
            list.add(INTERNAL);
        return list;
    }

    /** The index of a source named in the settings: BITS-1, BITS-2, INTERNAL or <slot>/<port>. */
    private static int index(String source) {
        switch (source) {
        case "BITS-1":
            return BITS_1;
        case "BITS-2":
            return BITS_1 + 1;
        case "INTERNAL":
            return INTERNAL;
        default:
            String[] sp = source.split("/");
            return EquipmentServant.portIndex(Integer.parseInt(sp[0]), Integer.parseInt(sp[1]));
        }
    }

    private static String sourceName(int index) {
        if (index == BITS_1 || index == BITS_1 + 1)
            return "BITS-" + (index - BITS_1 + 1);
        if (index == INTERNAL)
            return "INTERNAL";
        return ((index >> 8) & 0xff) + "/" + (index & 0xff);
    }

    /** A BITS input out of service has lost its signal; the other sources are OK. */
    private eReferenceCondition condition(int source) {
        if ((source == BITS_1 || source == BITS_1 + 1)
                && !get("bits." + sourceName(source).replace('-', '_') + ".adminState", "ADMIN_IS").equals("ADMIN_IS"))
            return eReferenceCondition.LOS;
        return eReferenceCondition.REF_OK;
    }

    /** BITS inputs carry their assumed quality, the internal clock stratum 3, lines their SSM (stratum traceable). */
    private eQualityLevel quality(int source) {
        if (source == BITS_1 || source == BITS_1 + 1)
            return level(ne, get("bits." + sourceName(source).replace('-', '_') + ".assumedQuality", "STU"));
        return level(ne, source == INTERNAL ? "ST3" : "STU");
    }

    /** The switched source of a reference and the switch type, or null. */
    private String[] manualSwitch(eRef ref) {
        String s = get("switch." + name(ref), "");
        return s.isEmpty() ? null : s.split("\\s*,\\s*");
    }

    /** The switched source, else the first source that is OK, else (NE) the internal clock or none. */
    private int active(eRef ref) {
        String[] s = manualSwitch(ref);
        if (s != null)
            return index(s[0]);
        for (int source : sources(ref))
            if (condition(source) == eReferenceCondition.REF_OK)
                return source;
        return ref.value() == eRef._NE ? INTERNAL : INTERNAL + 1;
    }
}
