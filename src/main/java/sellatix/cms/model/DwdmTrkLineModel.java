/*
 * Models one DWDM trunk line of a node for client code, turning each read or write of a line
 * setting into a call on the remote Trunk interface, which is fetched fresh from the node
 * delegate's IOR repository. Each setting has an inner helper built in the constructor. The
 * CachedValue helpers are refreshed together in updateLocal and released in dispose, while the
 * NonCachedValue helpers take a key or parameter array on every get and set. Public methods pack
 * arguments into Object arrays whose slot order must match the helper's casts, then map remote
 * user exceptions to the model's own exception types. Trace calls with no explicit level use a
 * shared monitoring level, which starts at section level.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Dwdm.General;
import sellatix.cms.idl.Dwdm.Trunk;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eMappingType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Dwdm.eTraceFormat;
import sellatix.cms.idl.Dwdm.eTraceMode;
import sellatix.cms.idl.Dwdm.sDwdmFECPmStats;
import sellatix.cms.idl.Dwdm.sFECPmThresholds;
import sellatix.cms.idl.Dwdm.sOTNLinePmStats;
import sellatix.cms.idl.Dwdm.sOTNThresholds;
import sellatix.cms.idl.Dwdm.sTrunkLineAttributes;
import sellatix.cms.idl.Dwdm.tTraceArrayHolder;
import sellatix.cms.idl.Dwdm.xDetailedConfigError;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.util.SDebug;

import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UserException;

/**
 * Representation of a DWDM trunk line.
 */
public class DwdmTrkLineModel
        extends AbstractDwdmLineModel
        implements IDwdmTrkLineModel, IGenericTraceLine, ISupportsRMON {

    /**
     * Debug channel for this class; every print below is guarded by db.on(), so message strings
     * are only built when debugging is enabled.
     */
    private static final SDebug db = new SDebug("DwdmTrkLineModel");
    /**
     * This field and those down to rmonModel each hold one helper that the constructor creates;
     * none of them is reassigned afterwards.
     */
    private Wavelength wavelength;
    private TunableWlList tunableWlList;
    private RegenPeer regenPeer;
    private OTNStatus otnStatus;
    private FTFLStatus ftflStatus;
    private OTNStats otnStats;
    private FECStats fecStats;
    private OTNThresholds otnThresholds;
    private FECThresholds fecThresholds;
    private CurrentPayloadLabel currentPayloadLabel;
    private SendTTI sendTTI;
    private ExpectedTTI expectedTTI;
    private ReceivedTTI receivedTTI;
    private TTIMode ttiMode;
    private TTIFormat ttiFormat;
    private SdBerLevel sdBerLevel;
    private SfBerLevel sfBerLevel;
    private FECMode fecMode;
    private MappingType mappingType;
    /**
     * Write-only route used by setOTNData to send the enable flag, FEC mode and mapping type
     * together in one call.
     */
    private OTNData otnData;
    /**
     * Built for every trunk line, but getRmonModel hands it out only for some equipment types at
     * some data rates.
     */
    private RmonModel rmonModel;

    private class TunableWlList extends CachedValue {

        /**
         * Constructor.
         */
        public TunableWlList(String description, NodeModelDelegate nodeDelegate) {
            // CachedValue takes the delegate first and the description second, the reverse of this
            // constructor's own parameter order; keep the swap when adding similar helpers.
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and gets the tunable wavelength list
         */
        protected Object getValue()
                throws xWrongInterfaceType, xNoSuchInterface,
                        xUnsupportedOperation {
            // Read once, so the debug line and the remote call report the same index.
            int objIdx = getIndex();

            if (db.on()) {
                // Prints the index in hex to make it easier to match against node-side logs.
                db.println("TunableWlList.getValue() - before request for ObjIdx: 0x" + Integer.toHexString(objIdx));
            }
            // Unlike the other helpers, this one goes through getIfRef() rather than the trunk
            // reference. It has no setValue, so the list is read-only.
            eWavelength []list = getIfRef().getWavelengthList(objIdx);
            if (db.on()) {
                db.println("TunableWlList.getValue() - got Wl list");
            }
            // The array is returned as is; getTunableWavelengthList is the place that handles a
            // null result.
            return list;
        }

        /**
         * Returns the enclosing line model. Each inner helper below overrides outer() the same
         * way, so every helper is tied to this one line instance.
         */
        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    private class Wavelength extends CachedValue {

        /**
         * Constructor.
         */
        public Wavelength(String description, NodeModelDelegate nodeDelegate) {
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and gets the wavelength
         */
        protected Object getValue()
                throws xWrongInterfaceType, xNoSuchInterface {
            if (db.on()) {
                db.println("Wavelength.getValue()");
            }
            // The eWavelength enum travels as a plain Object; getWavelengthEnum casts it back.
            return getDwdmTrkRef().getWavelength(getIndex());
        }

        /**
         * Looks up the IDL IF and sets the wavelength
         */
        protected void setValue(Object o)
                throws xWrongInterfaceType, xNoSuchInterface,
                        xDetailedConfigError {
            // The cast requires an eWavelength; setWavelengthEnum passes one directly, and
            // setWaveLength converts its int through from_int first.
            getDwdmTrkRef().setWavelength(getIndex(), (eWavelength) o);
            if (db.on()) {
                // Logged only after the remote call returns, so a failed set leaves no "done" line
                // in the debug output.
                db.println("Wavelength.setValue(): " + ((eWavelength) o).value() + " done");
            }
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    private class RegenPeer extends CachedValue {

        /**
         * Constructor.
         */
        public RegenPeer(String description, NodeModelDelegate nodeDelegate) {
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and gets the regen peer slot
         */
        protected Object getValue()
                throws xWrongInterfaceType, xNoSuchInterface {
            // The remote short is boxed as a Short, because the helper only exchanges Objects.
            return new Short(
                    getDwdmTrkRef().getRegenPeerSlot(getIndex()));
        }

        /**
         * Looks up the IDL IF and sets the regen peer slot
         */
        protected void setValue(Object o)
                throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
            // Auto-unboxes the Short, so a null value would throw NullPointerException before the
            // remote call is made.
            getDwdmTrkRef().setRegenPeerSlot(getIndex(), (Short) o);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    private class OTNStatus extends CachedValue {

        /**
         * Constructor.
         */
        public OTNStatus(String description, NodeModelDelegate nodeDelegate) {
            // Reads whether OTN is on, but cannot write it alone: the remote enableOTN call takes
            // the enable flag, FEC mode and mapping type together.
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and gets the otn status
         */
        protected Object getValue()
                throws xWrongInterfaceType, xNoSuchInterface {
            // Boxed as a Boolean; getOTNStatus unboxes it again for callers.
            return new Boolean(getDwdmTrkRef().getOTNStatus(getIndex()));
        }

        /**
         * Looks up the IDL IF and sets the otn status
         */
        protected void setValue(Object o)
                throws xWrongInterfaceType, xDetailedConfigError,
                        xNoSuchInterface {
            // Expects three slots: [0] Boolean enable flag, [1] eDwdmFecMode, [2] eMappingType.
            // For example, setOTNStatus(true) on a card outside the two listed types sends {TRUE,
            // current FEC mode, MAP_NOTUSED}.
            Object [] t = (Object []) o;
            getDwdmTrkRef().enableOTN(
                    getIndex(),
                    (Boolean) t[0],
                    (eDwdmFecMode) t[1],
                    (eMappingType) t[2]);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    private class FTFLStatus extends CachedValue {

        /**
         * Constructor.
         */
        public FTFLStatus(String description, NodeModelDelegate nodeDelegate) {
            // Flag for FTFL. Unlike the OTN settings, it is set and read as a single Boolean
            // through its own remote calls.
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and gets the FTFL status
         */
        protected Object getValue()
                throws xWrongInterfaceType, xNoSuchInterface {
            return new Boolean(getDwdmTrkRef().getFTFLStatus(getIndex()));
        }

        /**
         * Looks up the IDL IF and sets the FTFL status
         */
        protected void setValue(Object o)
                throws xWrongInterfaceType, xNoSuchInterface {
            // Auto-unboxes the Boolean built by setFTFLStatus.
            getDwdmTrkRef().enableFTFL(getIndex(), (Boolean) o);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * FEC mode model.
     */
    private class FECMode extends CachedValue {

        /**
         * Constructor.
         */
        public FECMode(String description, NodeModelDelegate nodeDelegate) {
            // Reading returns the FEC mode alone, but writing goes through enableOTN with all
            // three settings. That is why setFECMode first reads the current OTN flag and, for
            // some cards, the mapping type.
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and gets FEC mode.
         */
        protected Object getValue()
                throws xWrongInterfaceType, xNoSuchInterface {
            // Returns the eDwdmFecMode enum; getFECModeValue converts it to an int.
            return getDwdmTrkRef().getFECMode(getIndex());
        }

        /**
         * Looks up the IDL IF and sets FEC mode.
         */
        protected void setValue(Object o)
                throws xWrongInterfaceType, xDetailedConfigError,
                        xNoSuchInterface {
            // Same three-slot layout as OTNStatus.setValue. A FEC mode change is sent as a full
            // enableOTN request that re-sends the current enable flag unchanged.
            Object [] t = (Object []) o;
            getDwdmTrkRef().enableOTN(
                    getIndex(),
                    (Boolean) t [0],
                    (eDwdmFecMode) t [1],
                    (eMappingType) t [2]);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * OTN data model.
     */
    private class OTNData extends CachedValue {

        /**
         * Constructor.
         */
        public OTNData(String description, NodeModelDelegate nodeDelegate) {
            // Used only for writing: setOTNData pushes caller-chosen values through it without
            // reading the current ones first.
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and sets OTN data.
         */
        protected void setValue(Object o)
                throws xWrongInterfaceType, xDetailedConfigError,
                        xNoSuchInterface {
            // All three slots come straight from the caller of setOTNData, so no equipment-type
            // rule is applied to the mapping type on this path.
            Object [] t = (Object []) o;
            getDwdmTrkRef().enableOTN(
                    getIndex(),
                    (Boolean) t [0],
                    (eDwdmFecMode) t [1],
                    (eMappingType) t [2]);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * Mapping type model.
     */
    private class MappingType extends CachedValue {

        /**
         * Constructor.
         */
        public MappingType(String description, NodeModelDelegate nodeDelegate) {
            // Reading returns the mapping type. Writing re-sends the current OTN flag and FEC mode
            // together with the new mapping type through enableOTN.
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and gets mapping type.
         */
        protected Object getValue()
                throws xWrongInterfaceType, xNoSuchInterface {
            // Returns the eMappingType enum; getMappingTypeValue converts it to an int.
            return getDwdmTrkRef().getMappingType(getIndex());
        }

        /**
         * Looks up the IDL IF and sets mapping type.
         */
        protected void setValue(Object o)
                throws xWrongInterfaceType, xDetailedConfigError,
                        xNoSuchInterface {
            // Slot [2] carries the new mapping type; slots [0] and [1] are the current values that
            // setMappingType read just before.
            Object [] t = (Object []) o;
            getDwdmTrkRef().enableOTN(
                    getIndex(),
                    (Boolean) t [0],
                    (eDwdmFecMode) t [1],
                    (eMappingType) t [2]);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * OTN statistics model.
     */
    private class OTNStats extends NonCachedValue {

        /**
         * Constructor.
         */
        public OTNStats(String description, NodeModelDelegate nodeDelegate) {
            // Fetches performance counters per request. The read takes the interval selection as a
            // parameter array, and the write clears counters instead of storing a value.
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and clears OTN statistics.
         */
        protected void setValue(Object o)
                throws xInternalCommError, xWrongInterfaceType,
                        xNoSuchInterface {
            // Clear layout: [0] Boolean current flag, [1] eIntervalType. No "intervals ago" slot
            // is needed for clearing.
            Object [] params = (Object []) o;
            // Auto-unboxing; a null slot would throw NullPointerException before anything is sent.
            boolean bCurrent = ((Boolean) params [0]);
            getDwdmTrkRef().clearOTNStats(
                    getIndex(),
                    bCurrent,
                    (eIntervalType) params [1]);
        }

        /**
         * Looks up the IDL IF and gets OTN statistics.
         */
        protected Object getValue(Object o)
                throws xInternalCommError, xWrongInterfaceType,
                        xNoSuchInterface {
            // The read layout has one more slot than the clear layout: [0] Boolean current flag,
            // [1] eIntervalType, [2] Short intervals ago. For example, getOTNStats(true, interval,
            // (short) 0) builds {TRUE, interval, 0}.
            Object [] params = (Object []) o;
            boolean bCurrent = ((Boolean) params [0]);
            short interval = ((Short) params [2]);
            return getDwdmTrkRef().getOTNStats(
                    getIndex(),
                    bCurrent,
                    (eIntervalType) params [1],
                    interval);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * FEC statistics model.
     */
    private class FECStats extends NonCachedValue {

        /**
         * Constructor.
         */
        public FECStats(String description, NodeModelDelegate nodeDelegate) {
            // FEC counters follow the same read-or-clear pattern as OTNStats, but with different
            // parameter shapes.
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and clears FEC statistics.
         */
        protected void setValue(Object o)
                throws xInternalCommError, xWrongInterfaceType,
                        xNoSuchInterface {
            // Takes the eIntervalType itself rather than an array, and always passes true as the
            // second argument, which is the position where the OTN clear call receives bCurrent.
            getDwdmTrkRef().clearFECStats(getIndex(), true, (eIntervalType) o);
        }

        /**
         * Looks up the IDL IF and gets FEC statistics.
         */
        protected Object getValue(Object o)
                throws xInternalCommError, xWrongInterfaceType,
                        xNoSuchInterface {
            // Read layout: [0] eIntervalType, [1] Short intervals ago. There is no current flag,
            // unlike OTNStats.
            Object [] params = (Object []) o;
            short interval = ((Short) params [1]);
            return getDwdmTrkRef().getFECStats(
                    getIndex(),
                    (eIntervalType) params [0],
                    interval);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * OTN thresholds model.
     */
    private class OTNThresholds extends NonCachedValue {

        /**
         * Constructor.
         */
        public OTNThresholds(String description, NodeModelDelegate nodeDelegate) {
            // Threshold reads and writes use different parameter arrays, so the public callers
            // must keep the slot order matching each method below.
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and gets OTN thresholds.
         */
        protected Object getValue(Object o)
                throws xWrongInterfaceType, xNoSuchInterface {
            // Read layout: [0] Boolean current flag, [1] eIntervalType, [2] eMonitorType.
            Object [] params = (Object []) o;
            boolean bCurrent = ((Boolean) params [0]);
            return getDwdmTrkRef().getOTNThresholds(
                    getIndex(),
                    bCurrent,
                    (eIntervalType) params [1],
                    (eMonitorType) params [2]);
        }

        /**
         * Looks up the IDL IF and sets OTN thresholds.
         */
        protected void setValue(Object o)
                throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
            // The write layout puts the thresholds first and shifts the rest by one: [0]
            // sOTNThresholds, [1] Boolean, [2] eIntervalType, [3] eMonitorType.
            Object [] params = (Object []) o;
            boolean bCurrent = (Boolean) params [1];
            getDwdmTrkRef().setOTNThresholds(
                    getIndex(),
                    (sOTNThresholds) params [0],
                    bCurrent,
                    (eIntervalType) params [2],
                    (eMonitorType) params [3]);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * FEC thresholds model.
     */
    private class FECThresholds extends NonCachedValue {

        /**
         * Constructor.
         */
        public FECThresholds(String description, NodeModelDelegate nodeDelegate) {
            // Reads FEC thresholds per interval type and writes them together with their interval.
            super(nodeDelegate, description);
        }

        /**
         * Looks up the IDL IF and gets FEC thresholds.
         */
        protected Object getValue(Object o)
                throws xWrongInterfaceType, xNoSuchInterface {
            // The get key is the bare eIntervalType that getFECThresholds passes in, not an array.
            return getDwdmTrkRef().getFECThresholds(
                    getIndex(), (eIntervalType) o);
        }

        /**
         * Looks up the IDL IF and sets FEC thresholds.
         */
        protected void setValue(Object o)
                throws xConfigError, xWrongInterfaceType, xNoSuchInterface,
                        xProvisionError {
            // Write layout: [0] sFECPmThresholds, [1] eIntervalType. This remote call can also
            // raise xProvisionError, which setFECThresholds maps separately.
            Object [] params = (Object []) o;
            getDwdmTrkRef().setFECThresholds(
                    getIndex(),
                    (sFECPmThresholds) params [0],
                    (eIntervalType) params [1]);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * Current payload label model.
     */
    private class CurrentPayloadLabel extends NonCachedValue {

        /**
         * Constructor.
         *
         * @param nodeDelegate the node model delegate
         * @param description an optional description for debugging
         */
        public CurrentPayloadLabel(NodeModelDelegate nodeDelegate,
                String description) {
            // This constructor and those of the trace helpers below take the delegate first,
            // matching the super call, unlike the helpers above.
            super(nodeDelegate, description);
        }

        /**
         * Queries the server and returns the number
         */
        protected Object getValue(Object idx)
                throws xWrongInterfaceType, xNoSuchInterface {
            // The key is the eMonitorType level. The remote byte is boxed as a Byte and unboxed in
            // getCurrentPayloadLabel.
            return new Byte(
                    getDwdmTrkRef().getCurrentPayloadLabel(
                    getIndex(),
                    (eMonitorType) idx));
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * Send trace string model.
     */
    private class SendTTI extends NonCachedValue {

        /**
         * Constructor.
         *
         * @param nodeDelegate the node model delegate
         * @param description an optional description for debugging
         */
        public SendTTI(NodeModelDelegate nodeDelegate, String description) {
            // Holds the send trace for one monitoring level per request; the level is the get key
            // and the first slot of the set array.
            super(nodeDelegate, description);
        }

        /**
         * Queries the server and returns the string
         */
        protected Object getValue(Object idx)
                throws xWrongInterfaceType, xNoSuchInterface {
            // The send trace comes back through a CORBA StringHolder out-parameter and is returned
            // as a String. The expected and received traces come back as trace arrays instead.
            StringHolder sTrace = new StringHolder();
            getDwdmTrkRef().getSendTTITrace(
                    getIndex(), (eMonitorType) idx, sTrace);
            return sTrace.value;
        }

        /**
         * Sets the send TTI trace for the specified channel.
         */
        protected void setValue(Object o)
                throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
            // Write layout shared by all trace-parameter setters: [0] eMonitorType level, [1]
            // value; here the value is the trace String.
            Object [] params = (Object []) o;
            eMonitorType idx = (eMonitorType) params [0];
            String sTrace = (String) params [1];
            getDwdmTrkRef().setSendTTITrace(getIndex(), idx, sTrace);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * Expected trace model.
     */
    class ExpectedTTI extends NonCachedValue {

        /**
         * Constructor.
         *
         * @param nodeDelegate the node model delegate
         * @param description an optional description for debugging
         */
        public ExpectedTTI(NodeModelDelegate nodeDelegate, String description) {
            // Expected trace, keyed by monitoring level like SendTTI.
            super(nodeDelegate, description);
        }

        /**
         * Queries the server and returns the trace
         */
        protected Object getValue(Object idx)
                throws xWrongInterfaceType, xNoSuchInterface {
            // The holder is filled by the remote call; getExpectedTraceAsTrace casts its value to
            // char[].
            tTraceArrayHolder sTrace = new tTraceArrayHolder();
            getDwdmTrkRef().getExpectedTTITrace(
                    getIndex(), (eMonitorType) idx, sTrace);
            return sTrace.value;
        }

        /**
         * Sets the expected trace for the specified channel.
         */
        protected void setValue(Object o)
                throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
            // The expected trace is written as a String but read back as a trace array, so set and
            // get do not use the same type.
            Object [] params = (Object []) o;
            eMonitorType idx = (eMonitorType) params [0];
            String sTrace = (String) params [1];
            getDwdmTrkRef().setExpectedTTITrace(getIndex(), idx, sTrace);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * Received trace model.
     */
    class ReceivedTTI extends NonCachedValue {

        /**
         * Constructor.
         *
         * @param nodeDelegate the node model delegate
         * @param description an optional description for debugging
         */
        public ReceivedTTI(NodeModelDelegate nodeDelegate, String description) {
            // Received trace, which can only be read: there is no setValue here.
            super(nodeDelegate, description);
        }

        /**
         * Queries the server and returns the trace
         */
        protected Object getValue(Object idx)
                throws xInternalCommError, xWrongInterfaceType,
                        xNoSuchInterface {
            // This is the only trace read that declares xInternalCommError, and
            // getReceivedTraceAsTrace maps it.
            tTraceArrayHolder sTrace = new tTraceArrayHolder();
            getDwdmTrkRef().getReceivedTTITrace(
                    getIndex(), (eMonitorType) idx, sTrace);
            return sTrace.value;
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * Trace mode model.
     */
    class TTIMode extends NonCachedValue {

        /**
         * Constructor.
         *
         * @param nodeDelegate the node model delegate
         * @param description an optional description for debugging
         */
        public TTIMode(NodeModelDelegate nodeDelegate, String description) {
            // Trace mode per monitoring level; public callers exchange it as an int.
            super(nodeDelegate, description);
        }

        /**
         * Queries the server and returns the trace mode
         */
        protected Object getValue(Object idx)
                throws xWrongInterfaceType, xNoSuchInterface {
            // Returns the eTraceMode enum; getTraceMode and getTTIMode convert it to its int
            // value.
            return getDwdmTrkRef().getTTITraceMode(
                    getIndex(), (eMonitorType) idx);
        }

        /**
         * Sets the trace mode.
         */
        protected void setValue(Object o)
                throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
            // Layout [0] eMonitorType, [1] eTraceMode, as built by setTraceMode from the shared
            // monitoring level.
            Object [] params = (Object []) o;
            eMonitorType idx = (eMonitorType) params [0];
            eTraceMode sTrace = (eTraceMode) params [1];
            getDwdmTrkRef().setTTITraceMode(getIndex(), idx, sTrace);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * Trace format model.
     */
    class TTIFormat extends NonCachedValue {

        /**
         * Constructor.
         *
         * @param nodeDelegate the node model delegate
         * @param description an optional description for debugging
         */
        public TTIFormat(NodeModelDelegate nodeDelegate, String description) {
            // Trace format per monitoring level, with the same key and layout rules as TTIMode.
            super(nodeDelegate, description);
        }

        /**
         * Queries the server and returns the trace format
         */
        protected Object getValue(Object idx)
                throws xWrongInterfaceType, xNoSuchInterface {
            // Returns the eTraceFormat enum; getTraceFormat converts it to an int.
            return getDwdmTrkRef().getTTITraceFormat(
                    getIndex(), (eMonitorType) idx);
        }

        /**
         * Sets the trace format.
         */
        protected void setValue(Object o)
                throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
            // Layout [0] eMonitorType, [1] eTraceFormat, built by setTraceFormat.
            Object [] params = (Object []) o;
            eMonitorType idx = (eMonitorType) params [0];
            eTraceFormat sTrace = (eTraceFormat) params [1];
            getDwdmTrkRef().setTTITraceFormat(getIndex(), idx, sTrace);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * SD BER level model.
     */
    private class SdBerLevel extends CachedValue {

        /**
         * Constructor.
         *
         * @param nodeDelegate the node model delegate
         * @param description an optional description for debugging
         */
        public SdBerLevel(NodeModelDelegate nodeDelegate, String description) {
            // SD BER declare level of the line. It is refreshed with the other CachedValue helpers
            // in updateLocal.
            super(nodeDelegate, description);
        }

        /**
         * Queries the server and returns the SD BER level for this line.
         */
        protected Object getValue()
                throws xWrongInterfaceType, xNoSuchInterface {
            // The remote short is boxed as a Short for the Object-based helper.
            return new Short(
                    getDwdmTrkRef().getLineDeclareSdBerLevel(getIndex()));
        }

        /**
         * Sets the SD BER level for this line.
         */
        protected void setValue(Object o)
                throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
            // Auto-unboxes the Short built by setOTNSdBerLevel.
            getDwdmTrkRef().setLineDeclareSdBerLevel(getIndex(), (Short) o);
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }

    /**
     * SF BER level model.
     */
    private class SfBerLevel extends CachedValue {

        /**
         * Constructor.
         *
         * @param nodeDelegate the node model delegate
         * @param description an optional description for debugging
         */
        public SfBerLevel(NodeModelDelegate nodeDelegate, String description) {
            // SF BER declare level. This helper overrides getValue only, so the level is read here
            // but never written.
            super(nodeDelegate, description);
        }

        /**
         * Queries the server and returns the SF BER level for this line.
         */
        protected Object getValue()
                throws xWrongInterfaceType, xNoSuchInterface {
            // Boxed like the SD level; getOTNSfBerLevel unboxes it.
            return new Short(
                    getDwdmTrkRef().getLineDeclareSfBerLevel(getIndex()));
        }

        public Object outer() {
            return DwdmTrkLineModel.this;
        }
    }
    // monitoring level to get/set Trace Parameters
    private eMonitorType monitoringLevel = eMonitorType.MON_SECTION;

    /**
     * Constructs a new <code>DwdmTrkLineModel</code> instance.
     *
     * @param nodeDelegate the node model delegate
     * @param entityIndex index to entity
     */
    public DwdmTrkLineModel(NodeModelDelegate nodeDelegate, int entityIndex) {
        // Passes null as the static data, so the base class gets no pre-fetched sInterface.
        this(nodeDelegate, entityIndex, null);
    }

    /**
     * Constructs a new <code>DwdmTrkLineModel</code> instance.
     *
     * @param nodeDelegate the node model delegate
     * @param entityIndex index to entity
     * @param data static data for fast lookups
     */
    public DwdmTrkLineModel(
            NodeModelDelegate nodeDelegate, int entityIndex, sInterface data) {
        // The base class is initialised first, as Java requires; the helpers below all share the
        // same delegate.
        super(nodeDelegate, entityIndex, data);
        // Also stores the entity index in the inherited index field.
        this.index = entityIndex;
        // The RMON model receives a reference to this line along with the delegate.
        rmonModel = new RmonModel(nodeDelegate, this, false);

        wavelength = new Wavelength("DwdmTrkLineModel::wavelength", nodeDelegate);
        tunableWlList = new TunableWlList(
                "DwdmTrkLineModel::tunableWlList", nodeDelegate);
        regenPeer = new RegenPeer("DwdmTrkLineModel::regenPeer", nodeDelegate);
        otnStatus = new OTNStatus("DwdmTrkLineModel::otnStatus", nodeDelegate);
        ftflStatus = new FTFLStatus(
                "DwdmTrkLineModel::ftflStatus", nodeDelegate);
        otnStats = new OTNStats("DwdmTrkLineModel::otnStats", nodeDelegate);
        fecStats = new FECStats("DwdmTrkLineModel::fecStats", nodeDelegate);
        otnThresholds = new OTNThresholds(
                "DwdmTrkLineModel::otnThresholds", nodeDelegate);
        fecThresholds = new FECThresholds(
                "DwdmTrkLineModel::fecThresholds", nodeDelegate);
        currentPayloadLabel = new CurrentPayloadLabel(nodeDelegate,
                "DwdmTrkLineModel::currentPayloadLabel");
        sendTTI = new SendTTI(nodeDelegate, "DwdmTrkLineModel::sendTTI");
        expectedTTI = new ExpectedTTI(
                nodeDelegate, "DwdmTrkLineModel::expectedTTI");
        receivedTTI = new ReceivedTTI(
                nodeDelegate, "DwdmTrkLineModel::receivedTTI");
        ttiMode = new TTIMode(nodeDelegate, "DwdmTrkLineModel::ttiMode");
        ttiFormat = new TTIFormat(nodeDelegate, "DwdmTrkLineModel::ttiFormat");
        sdBerLevel = new SdBerLevel(nodeDelegate, "DwdmTrkLineModel::sdBer");
        sfBerLevel = new SfBerLevel(nodeDelegate, "DwdmTrkLineModel::sfBer");
        // fecMode, mappingType, otnStatus and otnData all write through enableOTN, so a change
        // made through any one of them changes what the others read from the node.
        fecMode = new FECMode("DwdmTrkLineModel::fecMode", nodeDelegate);
        mappingType = new MappingType(
                "DwdmTrkLineModel::mappingType", nodeDelegate);
        otnData = new OTNData("DwdmTrkLineModel::otnData", nodeDelegate);
    }

    /**
     * Releases the same CachedValue helpers that updateLocal refreshes, plus the RMON model, and
     * runs super.dispose() last. The NonCachedValue helpers are not disposed here.
     */
    public void dispose() {
        wavelength.dispose();
        tunableWlList.dispose();
        regenPeer.dispose();
        otnStatus.dispose();
        ftflStatus.dispose();
        sdBerLevel.dispose();
        sfBerLevel.dispose();
        fecMode.dispose();
        mappingType.dispose();
        otnData.dispose();
        rmonModel.dispose();
        super.dispose();
    }

    /**
     * Destroys the RMON model before the base class; the value helpers are handled by dispose.
     */
    public void destroy() {
        rmonModel.destroy();
        super.destroy();
    }

    /**
     * Refreshes each CachedValue helper and then lets the base class update with the same
     * timestamp. A new CachedValue field must be added both here and in dispose to be kept current
     * and released.
     */
    protected void updateLocal(long updateTime) {
        wavelength.update();
        tunableWlList.update();
        regenPeer.update();
        otnStatus.update();
        ftflStatus.update();
        sdBerLevel.update();
        sfBerLevel.update();
        fecMode.update();
        mappingType.update();
        otnData.update();
        super.updateLocal(updateTime);
    }

    /**
     * See interface documentation
     */
    public void setWavelengthEnum(eWavelength value) throws
            NoSuchInterface, WrongInterfaceType, DetailedConfigError {
        // The wrappers share one pattern: the specific remote exceptions map to the model's own
        // types, and any other UserException goes to doUnknown. The specific catches must stay
        // above UserException, because Java rejects a catch whose type an earlier superclass catch
        // already covers.
        try {
            wavelength.set(value);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xDetailedConfigError ex) {
            // Flattens the structured error: the message is kept, and the data element and data
            // error enums are passed as their int values.
            throw new DetailedConfigError(ex.message, ex.dataElement.value(), ex.dataError.value());
        } catch (UserException ex) {
            // doUnknown builds the exception to throw and is given this method's name.
            throw doUnknown("setWavelengthEnum", ex);
        }
    }

    /**
     * See interface documentation
     */
    public void setWaveLength(int value)
            throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
        // The standard IDL mapping's from_int throws BAD_PARAM for an int that is not an
        // eWavelength value, so a bad int fails before any remote call.
        setWavelengthEnum(eWavelength.from_int(value));
    }

    /**
     * See interface documentation
     */
    public eWavelength getWavelengthEnum()
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // Cast back from the Object returned by the Wavelength helper.
            return (eWavelength) wavelength.get();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getWavelengthEnum", ex);
        }
    }

    /**
     * See interface documentation
     */
    public boolean isWavelengthSupported()
            throws NoSuchInterface, WrongInterfaceType {
        // Always true for a trunk line. No remote call is made, so neither declared exception is
        // ever thrown.
        return true;
    }

    /**
     * See interface documentation
     */
    public int getExpectedWaveLength()
            throws NoSuchInterface, WrongInterfaceType {
        // Expected and actual wavelength both read the same provisioned value through
        // getWavelengthEnum, so the two always agree.
        return getWavelengthEnum().value();
    }

    /**
     * See interface documentation
     */
    public int getActualWaveLength()
            throws NoSuchInterface, WrongInterfaceType {
        return getWavelengthEnum().value();
    }

    /**
     * See interface documentation
     */
    public int getWavelength() throws NoSuchInterface, WrongInterfaceType {
        // Same value as getExpectedWaveLength, as an int.
        return getWavelengthEnum().value();
    }

    /**
     * Gets the tunable wavelengths array as int's
     *
     * @return integer array with wavelength values or null if no list
     */
    public int [] getTunableWavelengthList()
            throws NoSuchInterface, WrongInterfaceType {

        // Remote errors reach the caller already mapped by getTunableWls.
        eWavelength [] list = getTunableWls();

        // A null list yields null rather than an empty array, so callers must check for null.
        if (list == null) {
            if (db.on()) {
                db.println("Got void tunable wavelengths list");
            }
            return null;
        } else {
            // Element i holds the int value of list[i]. For example, two enums with values 3 and 7
            // give {3, 7}.
            int [] ret = new int [list.length];
            if (db.on()) {
                db.println("Got " + list.length + " tunable wavelengths");
            }
            for (int i = 0; i < list.length; i++) {

                ret [i] = list [i].value();
                if (db.on()) {
                    db.print((i + 1) + ") " + ret [i] + "; ");
                    // Ends the debug line after the last entry, so all numbered entries appear on
                    // one line.
                    if (i == list.length - 1) {
                        db.println("");
                    }
                }
            }

            return ret;
        }
    }

    /**
     * Gets the tunable wavelengths array as eWavelength's
     *
     * @return eWavelength[] array with wavelength values
     */
    public eWavelength [] getTunableWls()
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // Cast back from the Object returned by TunableWlList.
            return (eWavelength []) tunableWlList.get();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getTunableWls", ex);
        }
    }

    /**
     * See interface documentation
     */
    public void setRegenPeer(short slot)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            // Boxed because the RegenPeer helper takes an Object.
            regenPeer.set(new Short(slot));
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xConfigError ex) {
            throw new ConfigError(ex);
        } catch (UserException ex) {
            throw doUnknown("setRegenPeer", ex);
        }
    }

    /**
     * See interface documentation
     */
    public short getRegenPeer() throws NoSuchInterface, WrongInterfaceType {
        try {
            // Auto-unboxes the Short produced by RegenPeer.getValue.
            return (Short) regenPeer.get();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getRegenPeer", ex);
        }
    }

    /**
     * See interface documentation
     */
    public void setOTNStatus(boolean value)
            throws NoSuchInterface, WrongInterfaceType, DetailedConfigError,
            AbstractCmsNoSuchEntityException {
        try {
            // Builds the full enableOTN request: the new flag, the current FEC mode read through
            // getFECMode, and a mapping type chosen just below.
            Object [] t = new Object [3];
            t [0] = new Boolean(value);
            t [1] = getFECMode();
            // MAP_NOTUSED is the mapping sent for every equipment type except the two checked
            // next.
            t [2] = eMappingType.MAP_NOTUSED;
            
            // only these equipment types use the provisioned mapping type
            ModuleModel moduleModel = getModuleModel();
            // getModuleModel can throw AbstractCmsNoSuchEntityException, which is why this method
            // declares it; when that lookup fails, nothing is written. For example, an
            // _MXP_2_5G_10E_LINE_CARD fails the first test, matches the second, and re-sends the
            // stored mapping type.
            if (moduleModel.getEqType() == eEqType._TXP_MR_10E_LINE_CARD
                || moduleModel.getEqType() == eEqType._MXP_2_5G_10E_LINE_CARD) {
                t [2] = getMappingType();
            }
            // The otnStatus helper unpacks this array into enableOTN.
            otnStatus.set(t);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xDetailedConfigError ex) {
            throw new DetailedConfigError(ex.message, ex.dataElement.value(), ex.dataError.value());
        } catch (UserException ex) {
            throw doUnknown("setOTNStatus", ex);
        }
    }

    /**
     * See interface documentation
     */
    public boolean getOTNStatus() throws NoSuchInterface, WrongInterfaceType {
        try {
            // Unboxes the Boolean from OTNStatus.getValue.
            return ((Boolean) otnStatus.get()).booleanValue();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getOTNStatus", ex);
        }
    }

    /**
     * See interface documentation
     */
    public void setFTFLStatus(boolean value)
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // Boxed for the FTFLStatus helper.
            ftflStatus.set(new Boolean(value));
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("setFTFLStatus", ex);
        }
    }

    /**
     * See interface documentation
     */
    public boolean getFTFLStatus() throws NoSuchInterface, WrongInterfaceType {
        try {
            // Unboxes the Boolean from FTFLStatus.getValue.
            return ((Boolean) ftflStatus.get()).booleanValue();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getFTFLStatus", ex);
        }
    }

    /**
     * See interface documentation
     */
    public eDwdmFecMode getFECMode()
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // Cast back from the FECMode helper's Object.
            return (eDwdmFecMode) fecMode.get();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getFECMode", ex);
        }
    }

    /**
     * See interface documentation
     */
    public int getFECModeValue() throws NoSuchInterface, WrongInterfaceType {
        // Int form of the current FEC mode.
        return getFECMode().value();
    }

    /**
     * See interface documentation
     */
    public void setFECModeValue(int value)
            throws NoSuchInterface, WrongInterfaceType, DetailedConfigError,
            AbstractCmsNoSuchEntityException {
        // from_int converts the int before any remote work, so an unknown int fails before
        // anything is sent.
        setFECMode(eDwdmFecMode.from_int(value));
    }

    /**
     * See interface documentation
     */
    public void setFECMode(eDwdmFecMode value)
            throws NoSuchInterface, WrongInterfaceType, DetailedConfigError,
            AbstractCmsNoSuchEntityException {
        try {
            // Mirror of setOTNStatus: it keeps the current OTN flag, replaces the FEC mode, and
            // applies the same equipment-type rule to the mapping type.
            Object [] t = new Object [3];
            // The current OTN flag is read first; if that read fails, no write is attempted.
            t [0] = new Boolean(getOTNStatus());
            t [1] = value;
            t [2] = eMappingType.MAP_NOTUSED;
            
            // only these equipment types use the provisioned mapping type
            ModuleModel moduleModel = getModuleModel();
            if (moduleModel.getEqType() == eEqType._TXP_MR_10E_LINE_CARD
                || moduleModel.getEqType() == eEqType._MXP_2_5G_10E_LINE_CARD) {
                t [2] = getMappingType();
            }
            // Sent through the fecMode helper, whose setValue calls enableOTN with all three
            // slots.
            fecMode.set(t);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xDetailedConfigError ex) {
            throw new DetailedConfigError(ex.message, ex.dataElement.value(), ex.dataError.value());
        } catch (UserException ex) {
            throw doUnknown("setFECMode", ex);
        }
    }

    /**
     * See interface documentation
     */
    public void setOTNData(
            boolean otnStatus, int fecMode, int mappingType)
            throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
        // Converts both ints with from_int before the enum overload makes its single write.
        setOTNData(
                otnStatus,
                eDwdmFecMode.from_int(fecMode),
                eMappingType.from_int(mappingType));
    }

    /**
     * See interface documentation
     */
    public void setOTNData(
            boolean otnStatus, eDwdmFecMode fecMode, eMappingType mappingType)
            throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
        try {
            // Sends exactly what the caller gave, without reading current values or checking the
            // equipment type.
            Object [] t = new Object [3];
            t [0] = new Boolean(otnStatus);
            t [1] = fecMode;
            t [2] = mappingType;
            this.otnData.set(t);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xDetailedConfigError ex) {
            throw new DetailedConfigError(ex.message, ex.dataElement.value(), ex.dataError.value());
        } catch (UserException ex) {
            throw doUnknown("setOTNData", ex);
        }
    }

    /**
     * See interface documentation
     */
    public eMappingType getMappingType()
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // Cast back from the MappingType helper's Object.
            return (eMappingType) mappingType.get();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getMappingType", ex);
        }
    }

    /**
     * See interface documentation
     */
    public int getMappingTypeValue() throws NoSuchInterface, WrongInterfaceType {
        // Int form of the current mapping type.
        return getMappingType().value();
    }

    /**
     * See interface documentation
     */
    public void setMappingType(eMappingType value)
            throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
        try {
            // Unlike setOTNStatus and setFECMode, the given mapping type is always sent, whatever
            // the equipment type; only the OTN flag and FEC mode are read back first.
            Object [] t = new Object [3];
            t [0] = new Boolean(getOTNStatus());
            t [1] = getFECMode();
            t [2] = value;
            mappingType.set(t);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xDetailedConfigError ex) {
            throw new DetailedConfigError(ex.message, ex.dataElement.value(), ex.dataError.value());
        } catch (UserException ex) {
            throw doUnknown("setMappingType", ex);
        }
    }

    /**
     * See interface documentation
     */
    public void setMappingType(int value)
            throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
        // from_int converts the int before the enum overload reads the other two settings.
        setMappingType(eMappingType.from_int(value));
    }

    /**
     * See interface documentation
     */
    public void clearOTNStats(boolean bCurrent, eIntervalType interval)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            // Clear layout [0] Boolean, [1] eIntervalType, matching what OTNStats.setValue casts.
            Object [] params = new Object [2];
            params [0] = new Boolean(bCurrent);
            params [1] = interval;
            otnStats.set(params);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xInternalCommError ex) {
            throw new InternalCommError(ex);
        } catch (UserException ex) {
            throw doUnknown("clearOTNStats", ex);
        }
    }

    /**
     * See interface documentation
     */
    public sOTNLinePmStats getOTNStats(
            boolean bCurrent, eIntervalType interval, short intervalAgo)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            // Read layout [0] Boolean, [1] eIntervalType, [2] Short intervals ago. For example,
            // (false, interval, 3) becomes {FALSE, interval, 3}.
            Object [] params = new Object [3];
            params [0] = new Boolean(bCurrent);
            params [1] = interval;
            params [2] = new Short(intervalAgo);
            return (sOTNLinePmStats) otnStats.get(params);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xInternalCommError ex) {
            throw new InternalCommError(ex);
        } catch (UserException ex) {
            throw doUnknown("getOTNStats", ex);
        }
    }

    /**
     * See interface documentation
     */
    public void clearFECStats(eIntervalType interval)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            // The interval is passed bare, matching FECStats.setValue; callers have no current
            // flag to choose.
            fecStats.set(interval);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xInternalCommError ex) {
            throw new InternalCommError(ex);
        } catch (UserException ex) {
            throw doUnknown("clearFECStats", ex);
        }
    }

    /**
     * See interface documentation
     */
    public sDwdmFECPmStats getFECStats(eIntervalType interval, short intervalAgo)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            // Read layout [0] eIntervalType, [1] Short intervals ago, with no current flag.
            Object [] params = new Object [2];
            params [0] = interval;
            params [1] = new Short(intervalAgo);
            return (sDwdmFECPmStats) fecStats.get(params);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xInternalCommError ex) {
            throw new InternalCommError(ex);
        } catch (UserException ex) {
            throw doUnknown("getFECStats", ex);
        }
    }

    /**
     * See interface documentation
     */
    public sOTNThresholds getOTNThresholds(
            boolean bCurrent, eIntervalType interval, eMonitorType mode)
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // Read layout [0] Boolean, [1] eIntervalType, [2] eMonitorType, as
            // OTNThresholds.getValue casts it.
            Object [] params = new Object [3];
            params [0] = new Boolean(bCurrent);
            params [1] = interval;
            params [2] = mode;
            return (sOTNThresholds) otnThresholds.get(params);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getOTNThresholds", ex);
        }
    }

    /**
     * See interface documentation
     */
    public void setOTNThresholds(
            sOTNThresholds thresholds,
            boolean bCurrent, eIntervalType interval, eMonitorType mode)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            // The thresholds go into slot 0, so the order matches OTNThresholds.setValue, which
            // differs from the read order.
            Object [] params = new Object [4];
            params [0] = thresholds;
            params [1] = new Boolean(bCurrent);
            params [2] = interval;
            params [3] = mode;
            otnThresholds.set(params);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xConfigError ex) {
            throw new ConfigError(ex);
        } catch (UserException ex) {
            throw doUnknown("setOTNThresholds", ex);
        }
    }

    /**
     * See interface documentation
     */
    public sFECPmThresholds getFECThresholds(eIntervalType interval)
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // The interval is the bare get key, matching FECThresholds.getValue.
            return (sFECPmThresholds) fecThresholds.get(interval);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getFECThresholds", ex);
        }
    }

    /**
     * See interface documentation
     */
    public void setFECThresholds(
            sFECPmThresholds thresholds, eIntervalType interval)
            throws NoSuchInterface, WrongInterfaceType, ConfigError,
            EMCProvisionError {
        try {
            // Write layout [0] sFECPmThresholds, [1] eIntervalType.
            Object [] params = new Object [2];
            params [0] = thresholds;
            params [1] = interval;
            fecThresholds.set(params);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xConfigError ex) {
            throw new ConfigError(ex);
        } catch (xProvisionError ex) {
            // Only this setter maps xProvisionError; the wrapper also receives the node's
            // platform.
            throw new EMCProvisionError(ex, node.getPlatform());
        } catch (UserException ex) {
            throw doUnknown("setFECThresholds", ex);
        }
    }

    /**
     * Sets the PM service object attributes
     *
     * @param attrib the attributes
     * @param ts the timestamp
     */
    public void setAttributes(sTrunkLineAttributes attrib, long ts) {
        // Only attrib.general is passed to the base class, with the same timestamp.
        super.setAttributes(attrib.general, ts);
    }

    /**
     * See the interface documentation.
     */
    public int getTraceMode() throws NoSuchInterface, WrongInterfaceType {
        try {
            // Uses the shared monitoringLevel as the key; getTTIMode below takes the level as an
            // argument instead.
            return ((eTraceMode) ttiMode.get(monitoringLevel)).value();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getTraceMode", ex);
        }
    }

    /**
     * See the interface documentation.
     */
    public int getTTIMode(eMonitorType monLevel)
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // Same lookup as getTraceMode, but for a level chosen by the caller, and it leaves
            // monitoringLevel untouched.
            return ((eTraceMode) ttiMode.get(monLevel)).value();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getTTIMode", ex);
        }
    }

    /**
     * See the interface documentation.
     */
    public eTraceMode getTraceModeEnum()
            throws NoSuchInterface, WrongInterfaceType {
        // The enum is rebuilt from the int that getTraceMode returns.
        return eTraceMode.from_int(getTraceMode());
    }

    /**
     * See the interface documentation.
     */
    public void setTraceMode(int mode)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            // Layout [0] shared monitoring level, [1] mode; from_int rejects an unknown mode int
            // before the helper runs.
            Object [] t = new Object [2];
            t [0] = monitoringLevel;
            t [1] = eTraceMode.from_int(mode);
            ttiMode.set(t);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xConfigError ex) {
            throw new ConfigError(ex);
        } catch (UserException ex) {
            throw doUnknown("setTTIMode", ex);
        }
    }

    /**
     * See the interface documentation.
     */
    public void setTraceModeEnum(eTraceMode mode)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        // Goes through the int path so both setters share one write.
        setTraceMode(mode.value());
    }

    /**
     * See the interface documentation.
     */
    public byte getCurrentPayloadLabel()
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // The payload label is read for the shared monitoring level.
            return ((Byte) currentPayloadLabel.get(monitoringLevel)).byteValue();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getCurrentPayloadLabel", ex);
        }
    }

    /**
     * See the interface documentation.
     */
    public void setTraceFormat(int format)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            // Layout [0] shared monitoring level, [1] format, matching TTIFormat.setValue.
            Object [] t = new Object [2];
            t [0] = monitoringLevel;
            t [1] = eTraceFormat.from_int(format);
            ttiFormat.set(t);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xConfigError ex) {
            throw new ConfigError(ex);
        } catch (UserException ex) {
            throw doUnknown("setTraceFormat", ex);
        }
    }

    /**
     * See the interface documentation.
     */
    public void setTraceFormatEnum(eTraceFormat format)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        // Goes through the int path like setTraceModeEnum.
        setTraceFormat(format.value());
    }

    /**
     * See the interface documentation.
     */
    public int getTraceFormat() throws NoSuchInterface, WrongInterfaceType {
        // The -1 start value is never returned: either the read assigns ret, or one of the catches
        // throws.
        int ret = -1;
        try {
            ret = ((eTraceFormat) ttiFormat.get(monitoringLevel)).value();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getTraceFormat", ex);
        }
        return ret;
    }

    /**
     * See the interface documentation.
     */
    public eTraceFormat getTraceFormatEnum()
            throws NoSuchInterface, WrongInterfaceType {
        // Rebuilds the enum from the int that getTraceFormat returns.
        return eTraceFormat.from_int(getTraceFormat());
    }

    /**
     * See the interface documentation.
     */
    public void setSendTrace(String trace)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            // Layout [0] shared monitoring level, [1] trace String, matching SendTTI.setValue.
            Object [] t = new Object [2];
            t [0] = monitoringLevel;
            t [1] = trace;
            sendTTI.set(t);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xConfigError ex) {
            throw new ConfigError(ex);
        } catch (UserException ex) {
            throw doUnknown("setSendTrace()", ex);
        }
    }

    /**
     * See the interface documentation.
     */
    public char [] getSendTraceAsCharArray()
            throws NoSuchInterface, WrongInterfaceType {
        // Reads through getSendTraceAsTrace and returns the Trace's char array.
        return getSendTraceAsTrace().getTrace();
    }

    /**
     * See the interface documentation.
     */
    public Trace getSendTraceAsTrace()
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // The String from SendTTI is turned into a char array, so the send, expected and
            // received traces all reach Trace in the same form.
            return new Trace(
                    ((String) sendTTI.get(monitoringLevel)).toCharArray(), true);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getSendTraceAsTrace()", ex);
        }
    }

    /**
     * See the interface documentation.
     */
    public void setExpectedTrace(String trace)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            // Layout [0] shared monitoring level, [1] trace String, matching ExpectedTTI.setValue.
            Object [] t = new Object [2];
            t [0] = monitoringLevel;
            t [1] = trace;
            expectedTTI.set(t);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xConfigError ex) {
            throw new ConfigError(ex);
        } catch (UserException ex) {
            throw doUnknown("setExpectedTrace()", ex);
        }
    }

    /**
     * See the interface documentation.
     */
    public Trace getExpectedTraceAsTrace()
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // ExpectedTTI returns the holder's value, which is cast here to char[].
            return new Trace(
                    ((char []) expectedTTI.get(monitoringLevel)), true);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getExpectedTraceAsTrace()", ex);
        }
    }

    /**
     * See the interface documentation.
     */
    public Trace getReceivedTraceAsTrace()
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            // Same cast as the expected trace. This read also maps xInternalCommError, which
            // ReceivedTTI.getValue declares.
            return new Trace(
                    ((char []) receivedTTI.get(monitoringLevel)), true);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xInternalCommError ex) {
            throw new InternalCommError(ex);
        } catch (UserException ex) {
            throw doUnknown("getReceivedTraceAsTrace()", ex);
        }
    }

    /**
     * See the interface documentation.
     */
    public void setMonitoringLevel(int level) {
        // If from_int rejects an int that is not an eMonitorType value, the assignment never
        // happens and monitoringLevel keeps its old value.
        monitoringLevel = eMonitorType.from_int(level);
    }

    /**
     * See the interface documentation.
     */
    public void setMonitoringLevelEnum(eMonitorType level) {
        // Goes through the int setter so both setters share one path.
        setMonitoringLevel(level.value());
    }

    /**
     * See the interface documentation.
     */
    public int getMonitoringLevel() {
        return monitoringLevel.value();
    }

    /**
     * See the interface documentation.
     */
    public eMonitorType getMonitoringLevelEnum() {
        // Rebuilds the enum from the stored level's int value.
        return eMonitorType.from_int(getMonitoringLevel());
    }

    /**
     * Sends the base class's General-typed calls to the trunk reference, so shared line operations
     * also go through the Trunk interface.
     */
    protected General getDwdmRef() {
        return getDwdmTrkRef();
    }

    /**
     * Returns IOR reference for this object.
     */
    private Trunk getDwdmTrkRef() {
        // Looked up on every call instead of being kept in a field, so each request uses whatever
        // the repository holds at that moment.
        return getNodeModelDelegate().getIorRepository().getDwdmTrkRef();
    }

    /**
     * See interface documentation
     */
    public short getOTNSdBerLevel() throws NoSuchInterface, WrongInterfaceType {
        try {
            // Unboxes the Short from SdBerLevel.getValue.
            return ((Short) sdBerLevel.get()).shortValue();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getOTNSdBerLevel", ex);
        }
    }

    /**
     * See interface documentation
     */
    public void setOTNSdBerLevel(short newSdBerLevel)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            // Boxed for the SdBerLevel helper, which unboxes it again in setValue.
            sdBerLevel.set(new Short(newSdBerLevel));
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xConfigError ex) {
            throw new ConfigError(ex);
        } catch (UserException ex) {
            throw doUnknown("setOTNSdBerLevel", ex);
        }
    }

    /**
     * See interface documentation
     */
    public short getOTNSfBerLevel() throws NoSuchInterface, WrongInterfaceType {
        try {
            // Unboxes the Short from SfBerLevel.getValue.
            return ((Short) sfBerLevel.get()).shortValue();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw doUnknown("getOTNSfBerLevel", ex);
        }
    }

    /**
     * See interface documentation
     */
    public boolean canRequestReceivedTrace() {
        // Starts as false, which is also the answer when the module state cannot be read.
        boolean can = false;
        try {            
            // module states in which the received trace can be requested
            switch (getModuleModel().getState().value()) {
                // Only module state values 4 and 5 allow the request; every other value leaves can
                // set to false.
                case 4:
                case 5:
                    can = true;
                    break;
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the method answers false instead of
            // throwing.
            SDebug.printStackTrace(e);
        }
        return can;
    }

    /**
     * @deprecated Use getSendTraceAsTrace()
     */
    public String getSendTrace() throws NoSuchInterface, WrongInterfaceType {
        // Throws every time, while the two deprecated trace getters below still delegate to the
        // Trace-based reads.
        throw new NoSuchInterface(
                "Attempted an operation that is deprecated");
    }

    /**
     * @deprecated Use getExpectedTraceAsTrace()
     */
    public char [] getExpectedTrace() throws NoSuchInterface, WrongInterfaceType {
        // Returns the char array from getExpectedTraceAsTrace.
        return getExpectedTraceAsTrace().getTrace();
    }

    /**
     * @deprecated Use getReceivedTraceAsTrace()
     */
    public char [] getReceivedTrace()
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        // Returns the char array from getReceivedTraceAsTrace.
        return getReceivedTraceAsTrace().getTrace();
    }

    /**
     * @deprecated Old format of naming, superseeded by setTraceFormat()
     */
    public void setTTIFormat(int format)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        // This method and every deprecated TTI-named method after it throw NoSuchInterface without
        // contacting the node.
        throw new NoSuchInterface("method is no longer supported");
    }

    /**
     * @deprecated Old format of naming, superseeded by getTraceFormat()
     */
    public int getTTIFormat() throws NoSuchInterface, WrongInterfaceType {
        throw new NoSuchInterface("method is no longer supported");
    }

    /**
     * @deprecated use getTraceMode()
     */
    public int getTTIMode() throws NoSuchInterface, WrongInterfaceType {
        throw new NoSuchInterface("method is no longer supported");
    }

    /**
     * @deprecated use getSendTraceAsTrace()
     */
    public String getSendTTI() throws NoSuchInterface, WrongInterfaceType {
        throw new NoSuchInterface("method is no longer supported");
    }

    /**
     * @deprecated use setSendTrace()
     */
    public void setSendTTI(String trace)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        throw new NoSuchInterface("method is no longer supported");
    }

    /**
     * @deprecated use setTraceMode()
     */
    public void setTTIMode(int mode)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        throw new NoSuchInterface("method is no longer supported");
    }

    /**
     * @deprecated use setExpectedTrace()
     */
    public void setExpectedTTI(String trace)
            throws NoSuchInterface, WrongInterfaceType, ConfigError {
        throw new NoSuchInterface("method is no longer supported");
    }

    /**
     * @deprecated use getExpectedTrace()
     */
    public char [] getExpectedTTI() throws NoSuchInterface, WrongInterfaceType {
        throw new NoSuchInterface("method is no longer supported");
    }

    /**
     * @deprecated use getReceivedTrace()
     */
    public char [] getReceivedTTI()
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        throw new NoSuchInterface("method is no longer supported");
    }

    /**
     * See the interface documentation.
     */
    public IRmonModel getRmonModel() {
        try {
            // The data rate is read once before the switch; if that read fails, the catches below
            // log the error and the method returns null.
            int dataRate = getDataRate();

            // RMON is only available for these equipment types at these data rates
            switch (getModuleModel().getEqType()) {
                // For example, a 10G or 10E line card gets the RMON model only when getDataRate()
                // returns 9; any other rate returns null.
                case eEqType._TXP_MR_10G_LINE_CARD:
                case eEqType._TXP_MR_10E_LINE_CARD:
                    if (dataRate == 9) {
                        return rmonModel;
                    }
                    return null;
                // These two 2.5G types accept four rates: 8, 10, 18 and 21.
                case eEqType._TXP_MR_2_5G_LINE_CARD:
                case eEqType._TXPP_MR_2_5G_LINE_CARD:
                    if (dataRate == 8 || dataRate == 10
                            || dataRate == 18
                            || dataRate == 21) {
                        return rmonModel;
                    }
                    return null;
                // Every other equipment type gets null, even though the constructor built an RMON
                // model for it.
                default:
                    return null;
            }
        } catch (AbstractCmsNoSuchEntityException ex) {
            // Lookup failures are logged only when debug output is on; all three cases fall
            // through to return null.
            if (db.on()) {
                SDebug.printStackTrace(ex);
            }
        } catch (NoSuchInterface ex) {
            if (db.on()) {
                SDebug.printStackTrace(ex);
            }
        } catch (WrongInterfaceType ex) {
            if (db.on()) {
                SDebug.printStackTrace(ex);
            }
        }
        return null;
    }

    protected boolean isTrunk() {
        return true;
    }

    protected void updateStructure(long updateTime) throws NoSuchInterface {
        // The change flag is set before the base class rebuilds the structure, so it is set even
        // if super.updateStructure throws NoSuchInterface.
        setChanged();
        super.updateStructure(updateTime);
    }

    /**
     * See interface documentation
     */
    public boolean supportsAutoTrace() throws AbstractCmsNoSuchEntityException {
        // Decided entirely by the module; a missing module propagates as
        // AbstractCmsNoSuchEntityException.
        boolean ret = getModuleModel().supportsAutoTrace();
        return ret;
    }

    /**
     * See interface documentation
     */
    public boolean supportsTxPower() {
        // Defaults to true: any type not listed, and a failed module lookup, both report Tx power
        // support.
        try {
            // equipment types without Tx power support
            switch (getModuleModel().getEqType()) {
                // These four 2.5G types return false.
                case eEqType._TXP_MR_2_5G_LINE_CARD:
                case eEqType._TXPP_MR_2_5G_LINE_CARD:
                case eEqType._MXP_MR_2_5G_LINE_CARD:
                case eEqType._MXPP_MR_2_5G_LINE_CARD:
                    return false;
            }
        } catch (AbstractCmsNoSuchEntityException ex) {
            if (db.on()) {
                SDebug.printStackTrace(ex);
            }
        }
        return true;
    }

    /**
     * See interface documentation
     */
    public boolean supportOHCircuitTypes(OhCircuitType type)
            throws AbstractCmsNoSuchEntityException, NoSuchInterface,
            WrongInterfaceType {
        // Only the EOW circuit type has a per-card restriction here; other circuit types, and EOW
        // on other cards, fall through to the base class rule.
        if ((type.equals(OhCircuitType.EOW_CIRCUIT_OBJ))) {
            // equipment types without EOW circuit support
            switch (getModuleModel().getEqType()) {
                case eEqType._MXP_2_5G_10G_LINE_CARD:
                case eEqType._MXP_2_5G_10E_LINE_CARD:
                    return false;
            }
        }
        return super.supportOHCircuitTypes(type);
    }

    /**
     * See interface documentation
     */
    public List getConnectionsList() {
        int objectIndex;
        try {
            // Connections are looked up by the port's entity index, not by this line's own index.
            objectIndex = getPortModel().getEntityIndex();
        } catch (AbstractCmsNoSuchEntityException ex) {
            if (db.on()) {
                db.println("Cannot get PortModel for " + this + ": "
                        + ex.getMessage());
            }
            // A missing port yields a new empty list, so callers can iterate without checking for
            // null.
            return new LinkedList();
        }
        // The cast requires the node's connection models to be a ConnectionModelsDelegate; any
        // other type throws ClassCastException.
        List list = ((ConnectionModelsDelegate) node.getConnectionModels()).getOchConnectionModels(objectIndex);
        if (db.on()) {
            db.println("ConnectionsList: " + list.size() + "(size), " + list);
        }
        return list;
    }

    /**
     * See interface documentation
     */
    public boolean supportsAutoALS() {
        try {
            // Short-circuits: when OTN is on, the base class is not consulted; when OTN is off,
            // the answer comes from super.supportsAutoALS().
            return getOTNStatus() || super.supportsAutoALS();
        } catch (NoSuchInterface nsi) {
            // A failed OTN read is printed, and the method answers false without asking the base
            // class.
            SDebug.printStackTrace(nsi);
        } catch (WrongInterfaceType wit) {
            SDebug.printStackTrace(wit);
        }

        return false;
    }
}
