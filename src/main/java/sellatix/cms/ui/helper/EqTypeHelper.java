package sellatix.cms.ui.helper;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.Debug;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.TDMTerminology;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Names the equipment types (eEqType values) for display. A name is made from the type's name in
 * the equipment interface, without the "card" or "port" part: OC48_16_LINE_CARD gives "OC48-16",
 * OC3_PORT "OC3". With SDH terminology the optical rates are named STM-n (OC3 is STM1). The
 * optical amplifiers, OSC modules and OADMs have descriptive names, e.g. "Optical booster".
 */
public class EqTypeHelper {

    /** Type names of the interface, indexed by type value. */
    private static final String[] IDL_NAMES = readIdlNames();

    /**
     * Descriptive names win over names built from the interface constant. Keys are Integer type
     * values.
     */
    private static final Map DESCRIPTIVE = new HashMap();
    static {
        DESCRIPTIVE.put(new Integer(eEqType._OPT_BST), "Optical booster");
        DESCRIPTIVE.put(new Integer(eEqType._OPT_PRE), "Optical preamplifier");
        DESCRIPTIVE.put(new Integer(eEqType._OPT_BST_L), "Optical booster L");
        DESCRIPTIVE.put(new Integer(eEqType._OPT_AMP_L), "Optical amplifier L");
        DESCRIPTIVE.put(new Integer(eEqType._OPT_BST_E), "Optical booster ENH");
        DESCRIPTIVE.put(new Integer(eEqType._OSCM_CARD), "OSC Module");
        DESCRIPTIVE.put(new Integer(eEqType._OSC_CSM_CARD), "OSC + Combiner/Separator");
        DESCRIPTIVE.put(new Integer(eEqType._AD_1B_CARD), "OADM 1 band");
        DESCRIPTIVE.put(new Integer(eEqType._AD_4B_CARD), "OADM 4 bands");
        DESCRIPTIVE.put(new Integer(eEqType._AD_1C_CARD), "OADM 1 channel");
        DESCRIPTIVE.put(new Integer(eEqType._AD_2C_CARD), "OADM 2 channels");
        DESCRIPTIVE.put(new Integer(eEqType._AD_4C_CARD), "OADM 4 channels");
    }

    private static final String[][] SDH_RATES = { { "OC192", "STM64" }, { "OC48", "STM16" },
            { "OC12", "STM4" }, { "OC3", "STM1" } };

    /** @return the display name of an equipment type; "Unknown" for a value out of range */
    public static String eqTypeToName(TDMTerminology terminology, int eqType) {
        // Also catches gaps in the type values, which readIdlNames leaves null.
        if (eqType < 0 || eqType >= IDL_NAMES.length || IDL_NAMES[eqType] == null) {
            return "Unknown";
        }
        String d = (String) DESCRIPTIVE.get(new Integer(eqType));
        if (d != null) {
            return d;
        }
        String name = IDL_NAMES[eqType];
        // "_LINE_CARD" must be stripped before "_CARD", or OC48_16_LINE_CARD would give
        // "OC48-16-LINE".
        name = strip(name, "_LINE_CARD");
        name = strip(name, "_CARD");
        name = strip(name, "_PORT");
        // "2_5G" is rewritten before the underscores become dashes, so it reads "2.5G" rather than
        // "2-5G".
        name = name.replaceAll("2_5G", "2.5G").replace('_', '-');
        if (terminology instanceof SDHTDMTerminology) {
            // The first matching prefix wins, and the rest of the name is kept: "OC48-16" gives
            // "STM16-16".
            for (int i = 0; i < SDH_RATES.length; i++) {
                if (name.startsWith(SDH_RATES[i][0])) {
                    return SDH_RATES[i][1] + name.substring(SDH_RATES[i][0].length());
                }
            }
        }
        return name;
    }

    /** Same as eqTypeToName. */
    public static String eqType2Name(TDMTerminology terminology, int eqType) {
        return eqTypeToName(terminology, eqType);
    }

    /** @return the rate of a port type, e.g. "OC48" or "STM16" */
    public static String getPortRateString(TDMTerminology terminology, int portEqType) {
        return eqTypeToName(terminology, portEqType);
    }

    /** @return the display names of all equipment types, indexed by type */
    public static String[] getEqTypeNames(TDMTerminology terminology) {
        // Indexed by type value, so name2EqType can return the index as the type.
        String[] names = new String[IDL_NAMES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = eqTypeToName(terminology, i);
        }
        return names;
    }

    /** Shows every type with its display name. */
    public static void printEqTypeNames(Debug out, TDMTerminology terminology) {
        String[] names = getEqTypeNames(terminology);
        for (int i = 0; i < names.length; i++) {
            out.display(i + "\t" + names[i]);
        }
    }

    /**
     * @return the port types (Integer) of the rate of an optical or electrical card, e.g. OC3_PORT
     *         for OC3_8_LINE_CARD; empty for other cards
     */
    public static Collection cardEqType2PortEqTypes(int cardEqType) {
        Collection ports = new ArrayList();
        if (cardEqType < 0 || cardEqType >= IDL_NAMES.length || IDL_NAMES[cardEqType] == null
                || !IDL_NAMES[cardEqType].endsWith("_CARD")) {
            return ports;
        }
        String rate = IDL_NAMES[cardEqType];
        // The rate is the part before the first underscore: OC3_8_LINE_CARD gives "OC3", which is
        // matched against "OC3_PORT".
        int u = rate.indexOf('_');
        rate = (u > 0) ? rate.substring(0, u) : rate;
        for (int i = 0; i < IDL_NAMES.length; i++) {
            if ((rate + "_PORT").equals(IDL_NAMES[i])) {
                ports.add(new Integer(i));
            }
        }
        return ports;
    }

    /**
     * @return the equipment type of a display name, or null if no type has it; platforms
     *         override this to look names up in their own tables
     */
    public Integer name2EqType(TDMTerminology terminology, String eqTypeName) {
        // Names are built in the given terminology, so an STM name matches only with SDH
        // terminology. When two types share a name, the lowest type value is returned.
        String[] names = getEqTypeNames(terminology);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(eqTypeName)) {
                return new Integer(i);
            }
        }
        return null;
    }

    private static String strip(String name, String suffix) {
        return name.endsWith(suffix) ? name.substring(0, name.length() - suffix.length()) : name;
    }

    /**
     * Takes every public static int field of eEqType whose name starts with "_" and stores the
     * name without that underscore. If two constants share a value, the one kept depends on the
     * order getFields returns, which is unspecified.
     */
    private static String[] readIdlNames() {
        Map byValue = new HashMap();
        int max = -1;
        Field[] fields = eEqType.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            if (f.getType() == int.class && Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("_")) {
                try {
                    int v = f.getInt(null);
                    byValue.put(new Integer(v), f.getName().substring(1));
                    max = Math.max(max, v);
                } catch (IllegalAccessException e) {
                    // public constants are always readable
                }
            }
        }
        // The array is sized to the largest value. Values with no constant stay null, and those
        // types read as "Unknown". With no matching field, max stays -1, the array is empty and
        // every type is "Unknown".
        String[] names = new String[max + 1];
        for (int i = 0; i <= max; i++) {
            names[i] = (String) byValue.get(new Integer(i));
        }
        return names;
    }
}
