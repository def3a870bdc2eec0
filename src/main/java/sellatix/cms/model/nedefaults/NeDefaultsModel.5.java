package sellatix.cms.model.nedefaults;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.s8B10BPmThresholds;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sVtThresholds;
import sellatix.cms.idl.Synchronization.eTimingSystem;
import sellatix.cms.model.Model;

import org.omg.CORBA.UserException;

/**
 * Abstract model for per-equipment-type default settings. Every accessor follows one pattern: pack
 * the key values (and, for setters, the new value last) into an Object[] in a fixed order, pass it
 * to the attribute object's set or get, and route any CORBA UserException to doException with that
 * attribute's name and the same array.
 */
public abstract class NeDefaultsModel extends Model {

    private Def8B10BPmThr def8B10BPmThr;

    public void setDef8B10BPmThr(eEqType defType, eEqType eqtype, eDataRate dataRate, eIntervalType intervalType,
                                 s8B10BPmThresholds thresholds) throws Exception {
        // The element order is the key layout the attribute object reads; keep defType, eqtype,
        // dataRate, intervalType in this order and the thresholds last, matching the getter's
        // array minus its final element.
        Object[] data = new Object[] { defType, eqtype, dataRate, intervalType, thresholds };
        try {
            def8B10BPmThr.set(data);
        } catch(UserException e) {
            // doException is declared by the caller's throws Exception; when it returns instead of
            // throwing, the setter completes silently.
            doException(def8B10BPmThr.getAttributeName(), data, e);
        }
    }

    /**
     * Returns null when get raises a UserException and doException returns normally, so callers
     * must handle a null result.
     */
    public s8B10BPmThresholds getDef8B10BPmThr(eEqType defType, eEqType eqType, eDataRate dataRate, eIntervalType intervalType) throws Exception {
        Object[] data = new Object[]{defType, eqType, dataRate, intervalType};
        s8B10BPmThresholds result = null;
        try {
            result = (s8B10BPmThresholds) def8B10BPmThr.get(data);
        } catch (UserException e) {
            doException(def8B10BPmThr.getAttributeName(), data, e);
        }
        return result;
    }


    ////////////////////////// PM PATH DEFAULT THRESHOLDS ///////////////////////////////////////////////////////////
    private DefPmPathThr defPmPathThr;

    public void setDefPmPathThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType, sThresholds thr) throws Exception {
        // The boolean is wrapped in AnnotatedBoolean rather than passed bare, so the value carries
        // the label "nearEnd" alongside it; the getter builds the same wrapper so set and get keys
        // line up.
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType, thr };
        try {
            defPmPathThr.set(data);
        } catch (UserException e) {
            doException(defPmPathThr.getAttributeName(), data, e);
        }
    }

    /**
     * Null result means the lookup failed through doException without it throwing.
     */
    public sThresholds getDefPmPathThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType) throws Exception {
        sThresholds result = null;
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType };
        try {
            result = (sThresholds) defPmPathThr.get(data);
        } catch (UserException e) {
            doException(defPmPathThr.getAttributeName(), data, e);
        }
        return result;
    }

    ////////////////////////// PM DS3XM CPBIT DEFAULT THRESHOLDS ///////////////////////////////////////////////////////////
    private DefDs3xmPmPathThr defDs3xmPmPathThr;

    public void setDefDs3xmPmPathThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType, sThresholds thrPbit, sThresholds thrCpbit) throws Exception {
        // Two threshold sets are stored together: thrPbit then thrCpbit. The getter returns them
        // as an sThresholds[] in that order.
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType, thrPbit, thrCpbit };
        try {
            defDs3xmPmPathThr.set(data);
        } catch (UserException e) {
            doException(defDs3xmPmPathThr.getAttributeName(), data, e);
        }
    }

    /**
     * Logs at finest level only; thr must be non-null or a NullPointerException is thrown while
     * building the message.
     */
    public void dumpThresholds ( String title, sThresholds thr )
    {
        db.finest("=================" + "\n" +
                    "Name: " + title + "\n" +
                    "thr.cv=" + thr.cv + "\n" +
                    "thr.es=" + thr.es + "\n" +
                    "thr.ses=" + thr.ses + "\n" +
                    "thr.uas=" + thr.uas + "\n" +
                    "thr.ais=" + thr.ais
                    );
    }

    /**
     * Result is the pair stored by setDefDs3xmPmPathThr, index 0 being the P-bit set and index 1
     * the CP-bit set; null if the lookup fails without doException throwing.
     */
    public sThresholds[] getDefDs3xmPmPathThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType) throws Exception {
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType };
        sThresholds[] result = null;
        try {
            result = (sThresholds[]) defDs3xmPmPathThr.get(data);
        } catch (UserException e) {
            doException(defDs3xmPmPathThr.getAttributeName(), data, e);
        }
        return (sThresholds[]) result;
    }

    ////////////////////////// PM CPBIT DEFAULT THRESHOLDS ///////////////////////////////////////////////////////////
    private DefPmCPBitThr defPmCPBitThr;

    public void setDefPmCPBitThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType, sThresholds thr) throws Exception {
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType, thr };
        try {
            defPmCPBitThr.set(data);
        } catch (UserException e) {
            doException(defPmCPBitThr.getAttributeName(), data, e);
        }
    }

    public sThresholds getDefPmCPBitThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType) throws Exception {
        sThresholds result = null;
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType };
        try {
            result = (sThresholds) defPmCPBitThr.get(data);
        } catch (UserException e) {
            doException(defPmCPBitThr.getAttributeName(), data, e);
        }
        return result;
    }
    ////////////////////////// NETWORK PM PATH DEFAULT THRESHOLDS ///////////////////////////////////////////////////////////
    private DefNetworkPmPathThr defNetworkPmPathThr;

    /**
     * Keyed only by device type and threshold type, without the defType/pathType pair the other PM
     * threshold defaults use.
     */
    public void setDefNetworkPmPathThr(eEqType deviceType, eThresholdType threshType, sNetworkPmPathThresholds thresholds) throws Exception {
        Object[] data = new Object[] { deviceType, threshType, thresholds };
        try {
            defNetworkPmPathThr.set(data);
        } catch (UserException e) {
            doException(defNetworkPmPathThr.getAttributeName(), data, e);
        }
    }

    public sNetworkPmPathThresholds getDefNetworkPmPathThr(eEqType deviceType, eThresholdType threshType) throws Exception {
        sNetworkPmPathThresholds result = null;
        Object[] data = new Object[] { deviceType, threshType };
        try {
            result = (sNetworkPmPathThresholds) defNetworkPmPathThr.get(data);
        } catch (UserException e) {
            doException(defNetworkPmPathThr.getAttributeName(), data, e);
        }
        return result;
    }

    ////////////////////////// LINE BUILDOUT ///////////////////////////////////////////////////////////
    private DefLineBuildout defLineBuildout;

    public void setDefLineBuildout(eEqType defType, eEqType shelfType, int buildout) throws Exception {
        // The buildout is tagged with the unit "feet", so the stored value is a cable length in
        // feet.
        Object[] data = new Object[] { defType, shelfType, new AnnotatedInteger("LBO", buildout, "feet") };
        try {
            defLineBuildout.set(data);
        } catch (UserException e) {
            doException(defLineBuildout.getAttributeName(), data, e);
        }
    }

    /**
     * Returns 0 when the lookup fails without doException throwing, indistinguishable from a
     * stored buildout of 0.
     */
    public int getDefLineBuildout(eEqType defType, eEqType shelfType) throws Exception {
        int result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            // The unboxing cast assumes the attribute returns an Integer; a null return throws
            // NullPointerException, which is not a UserException and so bypasses doException.
            result = ((Integer) defLineBuildout.get(data)).intValue();
        } catch (UserException e) {
            doException(defLineBuildout.getAttributeName(), data, e);
        }
        return result;
    }
    ////////////////////////// IPPM ENABLED ///////////////////////////////////////////////////////////
    private DefIPPMEnabled defIPPMEnabled;

    public void setDefIPPMEnabled(eEqType defType, eEqType shelfType, boolean bistate) throws Exception
    {
        Object[] data = new Object[] { defType, shelfType, new AnnotatedBoolean("IppmEnabled", bistate, "") };
        try {
            defIPPMEnabled.set(data);
        } catch (UserException e) {
            doException(defIPPMEnabled.getAttributeName(), data, e);
        }
    }

    /**
     * Keyed by (type, subtype), matching the setter's (defType, shelfType) positions. Returns
     * false on a failed lookup that doesn't throw.
     */
    public boolean getDefIPPMEnabled(eEqType type, eEqType subtype) throws Exception
    {
        boolean result = false;
        Object[] data = new Object[] { type, subtype };

        try {
            result = ((Boolean) defIPPMEnabled.get(data)).booleanValue();
        } catch (UserException e) {
            doException(defIPPMEnabled.getAttributeName(), data, e);
        }

        return result;
    }


    ////////////////////////// SFBER ///////////////////////////////////////////////////////////
    private DefDeclareSfBerLevel defDeclareSfBerLevel;

    public void setDefDeclareSfBerLevel(eEqType defType, eEqType shelfType, short sfberlevel) throws Exception {
        // Labelled with the unit "1E-10" and an empty name; the same tag appears on every
        // BER-level setter below. Failed getter lookups that don't throw return 0.
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", sfberlevel, "1E-10") };
        try {
            defDeclareSfBerLevel.set(data);
        } catch (UserException e) {
            doException(defDeclareSfBerLevel.getAttributeName(), data, e);
        }
    }

    /**
     * A null from get throws NullPointerException at the Short cast rather than going through
     * doException.
     */
    public short getDefDeclareSfBerLevel(eEqType defType, eEqType shelfType) throws Exception {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defDeclareSfBerLevel.get(data)).shortValue();
        } catch (UserException e) {
            doException(defDeclareSfBerLevel.getAttributeName(), data, e);
        }
        return result;
    }

    ///////////////////////sdber////////////////////////////////////////////
    private DefDeclareSdBerLevel defDeclareSdBerLevel;

    public void setDefDeclareSdBerLevel(eEqType defType, eEqType shelfType, short sdberlevel) throws Exception {
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", sdberlevel, "1E-10") };
        try {
            defDeclareSdBerLevel.set(data);
        } catch (UserException e) {
            doException(defDeclareSdBerLevel.getAttributeName(), data, e);
        }
    }

    public short getDefDeclareSdBerLevel(eEqType defType, eEqType shelfType) throws Exception {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defDeclareSdBerLevel.get(data)).shortValue();
        } catch (UserException e) {
            doException(defDeclareSdBerLevel.getAttributeName(), data, e);
        }
        return result;
    }

    ////////////////////////// DSN SFBER DEFAULTS ///////////////////////////////////////////////////////////
    private DefDeclareDSnSfBerLevel defDeclareDSnSfBerLevel;

    public void setDefDeclareDSnSfBerLevel(eEqType defType, eEqType shelfType, short sfber) throws Exception {
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", sfber, "1E-10") };
        try {
            defDeclareDSnSfBerLevel.set(data);
        } catch (UserException e) {
            doException(defDeclareDSnSfBerLevel.getAttributeName(), data, e);
        }
    }

    public short getDefDeclareDSnSfBerLevel(eEqType defType, eEqType shelfType) throws Exception {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defDeclareDSnSfBerLevel.get(data)).shortValue();
        } catch (UserException e) {
            doException(defDeclareDSnSfBerLevel.getAttributeName(), data, e);
        }
        return result;
    }

    ///////////////////////// DSN SDBER DEFAULTS ////////////////////////////////////////////////////////
    private DefDeclareDSnSdBerLevel defDeclareDSnSdBerLevel;

    public void setDefDeclareDSnSdBerLevel(eEqType defType, eEqType shelfType, short sd) throws Exception {
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", sd, "1E-10") };
        try {
            defDeclareDSnSdBerLevel.set(data);
        } catch (UserException e) {
            doException(defDeclareDSnSdBerLevel.getAttributeName(), data, e);
        }
    }

    public short getDefDeclareDSnSdBerLevel(eEqType defType, eEqType shelfType) throws Exception
    {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defDeclareDSnSdBerLevel.get(data)).shortValue();
        } catch (UserException e) {
            doException(defDeclareDSnSdBerLevel.getAttributeName(), data, e);
        }
        return result;
    }

    ////////////////////////// LINESDBER ///////////////////////////////////////////////////////////
    private DefLineSdBerLevel defLineSdBerLevel;

    public void setDefLineSdBerLevel(eEqType defType, eEqType shelfType, short sdberlevel) throws Exception {
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", sdberlevel, "1E-10") };
        try {
           defLineSdBerLevel.set(data);
        } catch (UserException e) {
            doException(defLineSdBerLevel.getAttributeName(), data, e);
        }
    }

    public short getDefLineSdBerLevel(eEqType defType, eEqType shelfType) throws Exception {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defLineSdBerLevel.get(data)).shortValue();
        } catch (UserException e) {
            doException(defLineSdBerLevel.getAttributeName(), data, e);
        }
        return result;
    }

    ////////////////////////// LINESYNC CONFIG ///////////////////////////////////////////////////////////
    private DefLineSyncConfig defLineSyncConfig;

    public void setDefLineSyncConfig(eEqType defType, eEqType shelfType, eTimingSystem timingSystem, sLineSyncConfig conf) throws Exception {
        Object[] data = new Object[] { defType, shelfType, timingSystem, conf };
        try {
            defLineSyncConfig.set(data);
        } catch (UserException e) {
            doException(defLineSyncConfig.getAttributeName(), data, e);
        }
    }

    public sLineSyncConfig getDefLineSyncConfig(eEqType defType, eEqType shelfType, eTimingSystem timingSystem) throws Exception {
        sLineSyncConfig result = null;
        Object[] data = new Object[] { defType, shelfType, timingSystem };
        try {
            result = (sLineSyncConfig) defLineSyncConfig.get(data);
        } catch (UserException e) {
            doException(defLineSyncConfig.getAttributeName(), data, e);
        }
        return result;
    }

    private DefG709OTN defG709OTN;

    public void setDefG709OTN(eEqType defType, eEqType shelfType, eEqType lineType, boolean State, eDwdmFecMode oldFecMode) throws Exception {
        // The set key has five elements but the getter passes only defType, so get and set do not
        // share one key layout; the attribute object must handle both array shapes.
        Object[] data = {defType, shelfType, lineType, new AnnotatedBoolean("G709OTNEnabled", State, ""), oldFecMode};
        try {
            defG709OTN.set(data);
        } catch (UserException e) {
            doException(defG709OTN.getAttributeName(), data, e);
        }
    }

    /**
     * Looks up by defType alone; returns false on a failed lookup that doesn't throw.
     */
    public boolean getDefG709OTN(eEqType defType) throws Exception {
        boolean result = false;
        Object[] data = {defType };
        try {
            result = ((Boolean) defG709OTN.get(data)).booleanValue();
        } catch (UserException e) {
            doException(defG709OTN.getAttributeName(), data, e);
        }
        return result;
    }

    private DefPointerSts defPointerSts;

    public void setDefPointerSts(eEqType defType, eEqType shelfType, short ptr) throws Exception {
        // The pointer value is tagged with the unit "STS".
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", ptr, "STS") };
        try {
            defPointerSts.set(data);
        } catch (UserException e) {
            doException(defPointerSts.getAttributeName(), data, e);
        }
    }

    public short getDefPointerSts(eEqType defType, eEqType shelfType) throws Exception {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defPointerSts.get(data)).shortValue();
        } catch (UserException e) {
            doException(defPointerSts.getAttributeName(), data, e);
        }
        return result;
    }

    private DefLineThr defLineThr;

    /**
     * The parity argument is stored under the label "nearEnd"; it is the same near-end flag the
     * path threshold accessors pass.
     */
    public void setDefLineThr(eEqType defType, eEqType pathType, boolean parity, eIntervalType intervalType, sLineThresholds thresholds) throws Exception {
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defLineThr.set(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
    }

    /**
     * Overload that adds an eDataRate in the third slot, giving a six-element array; the attribute
     * object tells the variants apart by element count and type.
     */
    public void setDefLineThr(eEqType defType, eEqType pathType, eDataRate dataRate, boolean parity, eIntervalType intervalType, sLineThresholds thresholds) throws Exception {
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defLineThr.set(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
    }

    /**
     * Overload taking an eDwdmLineType in the same slot eDataRate uses in the overload above,
     * sharing the name dataRate.
     */
    public void setDefLineThr(eEqType defType, eEqType pathType, eDwdmLineType dataRate, boolean parity, eIntervalType intervalType, sLineThresholds thresholds) throws Exception {
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defLineThr.set(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
    }

    /**
     * Four-element key with no rate; must match the five-element setter that omits it.
     */
    public sLineThresholds getDefLineThr(eEqType defType, eEqType pathType, boolean parity, eIntervalType intervalType) throws Exception {
        sLineThresholds result = null;
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sLineThresholds) defLineThr.get(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
        return result;
    }

    /**
     * Rate-qualified lookup; pair it with the eDataRate setter so the keys agree.
     */
    public sLineThresholds getDefLineThr(eEqType defType, eEqType pathType, eDataRate dataRate, boolean parity, eIntervalType intervalType) throws Exception {
        sLineThresholds result = null;
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sLineThresholds) defLineThr.get(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
        return result;
    }

    public sLineThresholds getDefLineThr(eEqType defType, eEqType pathType, eDwdmLineType dataRate, boolean parity, eIntervalType intervalType) throws Exception {
        sLineThresholds result = null;
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sLineThresholds) defLineThr.get(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
        return result;
    }

    private DefSectionThr defSectionThr;

    /**
     * Section threshold accessors mirror the line threshold overloads: plain, eDataRate and
     * eDwdmLineType variants with the rate in the third slot.
     */
    public void setDefSectionThr(eEqType defType, eEqType pathType, boolean parity, eIntervalType intervalType, sSectionThresholds thresholds) throws Exception {
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defSectionThr.set(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
    }

    public void setDefSectionThr(eEqType defType, eEqType pathType, eDataRate dataRate, boolean parity, eIntervalType intervalType, sSectionThresholds thresholds) throws Exception {
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defSectionThr.set(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
    }

    public void setDefSectionThr(eEqType defType, eEqType pathType, eDwdmLineType dataRate, boolean parity, eIntervalType intervalType, sSectionThresholds thresholds) throws Exception {
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defSectionThr.set(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
    }

    public sSectionThresholds getDefSectionThr(eEqType defType, eEqType pathType, boolean parity, eIntervalType intervalType) throws Exception {
        sSectionThresholds result = null;
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sSectionThresholds) defSectionThr.get(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
        return result;
    }

    public sSectionThresholds getDefSectionThr(eEqType defType, eEqType pathType, eDataRate dataRate, boolean parity, eIntervalType intervalType) throws Exception {
        sSectionThresholds result = null;
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sSectionThresholds) defSectionThr.get(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
        return result;
    }

    public sSectionThresholds getDefSectionThr(eEqType defType, eEqType pathType, eDwdmLineType dataRate, boolean parity, eIntervalType intervalType) throws Exception {
        sSectionThresholds result = null;
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sSectionThresholds) defSectionThr.get(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
        return result;
    }

    private DefPathThrCmn defPathThrCmn;

    public void setDefPathThrCmn(eEqType defType, eEqType pathType, short lowerLimit, boolean parity, eIntervalType intervalType, sPathThresholds thresholds) throws Exception {
        // The lower STS range bound sits between pathType and the near-end flag. The setter's
        // label "STS Range Lower Bound" differs in spacing from the getter's "STS Range Lower
        // Bound", so any code that compares labels will not see them as equal.
        Object[] data = new Object[] { defType, pathType, new AnnotatedShort("STS Range Lower Bound", lowerLimit, ""), new AnnotatedBoolean("nearEnd", parity, ""), intervalType,
            thresholds };
        try {
            defPathThrCmn.set(data);
        } catch (UserException e) {
            doException(defPathThrCmn.getAttributeName(), data, e);
        }
    }

    public sPathThresholds getDefPathThrCmn(eEqType defType, eEqType pathType, short lowerLimit, boolean parity, eIntervalType intervalType) throws Exception {
        sPathThresholds result = null;
        Object[] data = new Object[] { defType, pathType, new AnnotatedShort("STS Range Lower  Bound", lowerLimit, ""), new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sPathThresholds) defPathThrCmn.get(data);
        } catch (UserException e) {
            doException(defPathThrCmn.getAttributeName(), data, e);
        }
        return result;
    }

    private DefVtThr defVtThr;

    /**
     * Setter only; this attribute has no matching getter.
     */
    public void setDefVtThr(eEqType defType, eEqType pathType, boolean parity, eIntervalType intervalType, sVtThresholds thresholds) throws Exception {
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defVtThr.set(data);
        } catch (UserException e) {
            doException(defVtThr.getAttributeName(), data, e);
        }
    }

    /**
     * Wraps a boolean with a name and a unit so the attribute object receives the value plus its
     * label. The two-argument form defaults the unit to "".
     */
    private class AnnotatedBoolean extends AnnotatedType {
        AnnotatedBoolean(String s, boolean flag, String s1) { super(s, new Boolean(flag), s1); }
        AnnotatedBoolean(String s, boolean flag) { this(s, flag, ""); }
        public boolean booleanValue() { return ((Boolean) value).booleanValue(); }
    }

    /**
     * Short counterpart of AnnotatedBoolean; shortValue unboxes the stored Short.
     */
    private class AnnotatedShort extends AnnotatedType {
        AnnotatedShort(String s, short word0, String s1) { super(s, new Short(word0), s1); }
        AnnotatedShort(String s, short word0) { this(s, word0, ""); }
        public short shortValue() { return ((Short)value).shortValue(); }
    }

    /**
     * Integer counterpart; the two-argument constructor calls super directly with "" rather than
     * delegating, with the same effect.
     */
    private class AnnotatedInteger extends AnnotatedType {
        AnnotatedInteger(String s, int i, String s1) { super(s, new Integer(i), s1); }
        AnnotatedInteger(String s, int i) { super(s, new Integer(i), ""); }
        public int intValue() { return ((Integer) value).intValue(); }
    }
}
