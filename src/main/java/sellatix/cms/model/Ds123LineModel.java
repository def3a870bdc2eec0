/*
 * Models one DS1/DS2/DS3-style line interface on a managed node, as seen from a CORBA-based
 * management client. Attributes such as loopback, send code, config and BER levels are cached
 * values held in a Ds123LineInterfaceAttrs state object, fetched through
 * getDs123LineInterfaceAttrs. Thresholds, status and statistics are NonCachedValue inner classes
 * that call the remote General reference through getDs123Ref on each access. Every public accessor
 * follows one pattern: call the cached or non-cached value, then translate each IDL x* exception
 * into the matching model exception, sending any other UserException to doUnknown. The persistence
 * overrides near the end keep this class's own attrs field in step with the base class's
 * per-persist-type state handling.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eTrafficDirection;
import sellatix.cms.idl.Ds123Media.General;
import sellatix.cms.idl.Ds123Media.eAttRequestType;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Ds123Media.eSendCode;
import sellatix.cms.idl.Ds123Media.eStatsType;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Ds123Media.sDs123Attributes;
import sellatix.cms.idl.Ds123Media.sInfo;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathStats;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathStatsHolder;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholdsHolder;
import sellatix.cms.idl.Ds123Media.sStats;
import sellatix.cms.idl.Ds123Media.sStatsHolder;
import sellatix.cms.idl.Ds123Media.sStatsListHolder;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.idl.Ds123Media.sThresholdsHolder;
import sellatix.cms.idl.Ds123Media.xBusy;
import sellatix.cms.idl.Ds123Media.xNotATT54016Mode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Synchronization.Sync;
import sellatix.util.EnumStrings;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.UserException;
import sellatix.cms.idl.Ds123Media.eClockSource;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eSignalMode;

public class Ds123LineModel extends InterfaceModel implements IDs123LineModel,
        IAdminLineAccess {
    ////////////////// Non Cached Values //////////////////
    protected Stats stats;
    /**
     * Each of these wraps one family of remote calls; get and set take an Object argument, usually
     * an array whose element order must match the unpacking in the inner class's getValue or
     * setValue.
     */
    private Att54016Stats att54016Stats;
    private Status status;
    private PmThresholds pmThresholds;
    private PmPathThresholds pmPathThresholds;
    private PmCPBitThresholds pmCPBitThresholds;
    private NetworkPmPathThresholds networkPmPathThresholds;
    private NetworkPmPathStats networkPmPathStats;

    /**
     * Delegates with a null sInterface, leaving the interface identity to the base class's
     * handling of null.
     */
    public Ds123LineModel(NodeModelDelegate nmd, int indx) {
        this(nmd, indx, null);
    }

    /**
     * The debug channel is derived from this class through _me(), so debug output for all line
     * models shares one child debug setting of the node delegate.
     */
    public Ds123LineModel(NodeModelDelegate nmd, int indx, sInterface id) {
        super(nmd, indx, id, nmd.getChildDebug(_me()));

        // Each non-cached value gets a debug name built from this class and field name, which
        // helps tell them apart in debug output since they all share the same node delegate.
        status = new Status(nmd,
                "Ds123LineModel.status");
        pmThresholds = new PmThresholds(nmd,
                "Ds123LineModel.pmThresholds");
        pmPathThresholds = new PmPathThresholds(nmd,
                "Ds123LineModel.pmPathThresholds");
        pmCPBitThresholds = new PmCPBitThresholds(nmd,
                "Ds123LineModel.pmCPBitThresholds");
        networkPmPathThresholds = new NetworkPmPathThresholds(nmd,
                "Ds123LineModel.networkPmPathThresholds");
        stats = new Stats(nmd,
                "Ds123LineModel.stats");
        att54016Stats = new Att54016Stats(nmd,
                "Ds123LineModel.att54016Stats");
        networkPmPathStats = new NetworkPmPathStats(nmd,
                "Ds123LineModel.networkPmPathStats");
    }

    /**
     * Pushes a full attribute snapshot from the node into the cache: base fields go to the
     * superclass and the line fields go to their cached values with the same stamp, so all of them
     * share one cache age.
     */
    public void setAttributes(sDs123Attributes a, long cacheStampMSecs) {
        super.setAttributes(a.base, cacheStampMSecs);

        getLoopbackCV().setValueExternally(a.loopback, cacheStampMSecs);
        // The cached value stores a Boolean object, so the primitive from the IDL struct is boxed
        // here, matching the cast in getInhibitLoopback.
        getInhibitedLoopbackCV().setValueExternally(
                new Boolean(a.inhibitedLoopback), cacheStampMSecs);
        getSendCodeCV().setValueExternally(a.sendCode, cacheStampMSecs);
        getDs123InfoCV().setValueExternally(a.info, cacheStampMSecs);
        getConfigCV().setValueExternally(a.config, cacheStampMSecs);
        // ds1Mapping is pushed here but has no public getter in this class; it is reachable only
        // through getDs1MappingCV.
        getDs1MappingCV().setValueExternally(a.ds1Mapping, cacheStampMSecs);
    }

    /**
     * Passes -1 as the cache stamp, which setValueExternally receives in place of a real time in
     * milliseconds.
     */
    public void setAttributes(sDs123Attributes a) {
        setAttributes(a, -1);
    }

    /**
     * Releases this class's persisted state by its model type before super.dispose(), so the
     * subclass state is handled while the base model is still intact.
     */
    public void dispose() {
        dispose(getModelType(_getPersistType()));

        super.dispose();
    }

    public void destroy() {
        // The model type is looked up before super.destroy() runs and then passed to destroy(int),
        // so the lookup does not depend on base state after it is torn down.
        int modelType = getModelType(_getPersistType());
        super.destroy();
        destroy(modelType);
    }

    /**
     * Clearing goes through the stats value's set path; Stats.setValue unpacks the array as [reset
     * flag, interval, direction] and issues the remote clearStats call.
     */
    public void clearStats(boolean resetFlag, eIntervalType i)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError,
            ConfigError, UnsupportedOperation {
        try {
            // The direction is fixed to DIR_RX, so callers cannot clear statistics for any other
            // traffic direction through this method.
            stats
                    .set(new Object[] { new Boolean(resetFlag), i,
                            eTrafficDirection.DIR_RX });
        } catch (xNoSuchInterface x) {
            // Each specific IDL exception is caught before the general UserException, so only
            // exceptions not listed here reach doUnknown.
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xInternalCommError x) {
            throw new InternalCommError(x);
        } catch (xConfigError x) {
            throw new ConfigError(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            // doUnknown returns an exception that is then thrown, so the compiler sees that this
            // branch always exits.
            throw doUnknown("clearStats", e);
        }
    }

    /**
     * Uses the same set-as-clear path as clearStats; NetworkPmPathStats.setValue reads only the
     * interval at index 0.
     */
    public void clearNetworkPmPathStats(eIntervalType i)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError,
            ConfigError, UnsupportedOperation {
        try {
            networkPmPathStats.set(new Object[] { i });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xInternalCommError x) {
            throw new InternalCommError(x);
        } catch (xConfigError x) {
            throw new ConfigError(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("clearNetworkPmPathStats", e);
        }
    }

    /**
     * These four helpers return display strings for the IDL enums, indexed by each enum's value(),
     * as debugConfig relies on below.
     */
    public static String[] getClockSourceStrings() {
        return EnumStrings.getStrings(eClockSource.class);
    }

    public static String[] getLineCodingStrings() {
        return EnumStrings.getStrings(eLineCoding.class);
    }

    public static String[] getLineTypeStrings() {
        return EnumStrings.getStrings(eLineType.class);
    }

    public static String[] getSignalModeStrings() {
        return EnumStrings.getStrings(eSignalMode.class);
    }

    /**
     * The cached value holds an eLineType object, so the cast assumes the attrs state stores that
     * type for the received frame format.
     */
    public eLineType getReceivedFrameFormat()
            throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        try {
            return (eLineType) getReceivedFrameFormatCV().get();
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("getReceivedFrameFormat", e);
        }
    }

    /**
     * Reads the cached loopback, which setAttributes or a remote read may have refreshed; only the
     * interface and type errors are declared, so other failures go through doUnknown.
     */
    public eLoopback getLoopback() throws NoSuchInterface, WrongInterfaceType {
        try {
            return (eLoopback) getLoopbackCV().get();
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (UserException e) {
            throw doUnknown("getLoopback", e);
        }
    }

    /**
     * Writing through the cached value sends the change to the node; xBusy and xInvalidState are
     * the cases where the node refuses the loopback change.
     */
    public void setLoopback(eLoopback val) throws WrongInterfaceType,
            NoSuchInterface, InvalidState, UnsupportedOperation, Busy {
        try {
            getLoopbackCV().set(val);
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xInvalidState x) {
            throw new InvalidState(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (xBusy x) {
            throw new Busy(x);
        } catch (UserException e) {
            throw doUnknown("setLoopback", e);
        }
    }

    /**
     * Declares no checked exceptions, so every UserException from the cached read, including
     * interface errors, comes back through doUnknown.
     */
    public boolean getInhibitLoopback() {
        try {
            // Unboxes the Boolean stored by setAttributes or setInhibitLoopback; a null cached
            // value would fail here with a NullPointerException.
            return ((Boolean) getInhibitedLoopbackCV().get()).booleanValue();
        } catch (UserException e) {
            throw doUnknown("getInhibitLoopback", e);
        }
    }

    public void setInhibitLoopback(boolean val) throws UnsupportedOperation {
        try {
            getInhibitedLoopbackCV().set(new Boolean(val));
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("setInhibitLoopback", e);
        }
    }

    /**
     * Like getInhibitLoopback, this read declares nothing, so every failure is turned into
     * doUnknown's exception.
     */
    public eSendCode getSendCode() {
        try {
            return (eSendCode) getSendCodeCV().get();
        } catch (UserException e) {
            throw doUnknown("getSendCode", e);
        }
    }

    /**
     * The send-code setter is the only one here that maps xProvisionError, wrapping it with the
     * node's platform as EMCProvisionError.
     */
    public void setSendCode(eSendCode val) throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation, InvalidState, Busy,
            EMCProvisionError {
        try {
            getSendCodeCV().set(val);
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (xInvalidState x) {
            throw new InvalidState(x);
        } catch (xBusy x) {
            throw new Busy(x);
        } catch (xProvisionError x) {
            throw new EMCProvisionError(x, node.getPlatform());
        } catch (UserException e) {
            throw doUnknown("setSendCode", e);
        }
    }

    /**
     * Reads the E1 Sa-bit setting; UnsupportedOperation is declared because the node can refuse
     * the request for this line.
     */
    public eSaBit getE1SaBit() throws WrongInterfaceType, UnsupportedOperation,
            NoSuchInterface {
        try {
            return (eSaBit) getE1SaBitCV().get();
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (UserException e) {
            throw doUnknown("getE1SaBit", e);
        }
    }

    /**
     * A rejected Sa-bit value comes back as xConfigError and is rethrown as ConfigError.
     */
    public void setE1SaBit(eSaBit bit) throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation, ConfigError {
        try {
            getE1SaBitCV().set(bit);
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (xConfigError x) {
            throw new ConfigError(x);
        } catch (UserException e) {
            throw doUnknown("setE1SaBit", e);
        }
    }

    /**
     * The status is read live through Status.getValue, which boxes the remote int; this unboxes it
     * back, so no cached copy is kept.
     */
    public int getLineStatus() throws NoSuchInterface, WrongInterfaceType {
        try {
            return ((Integer) status.get()).intValue();
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (UserException e) {
            throw doUnknown("getLineStatus", e);
        }
    }

    /**
     * Returns the sInfo struct held in the cache, which setAttributes fills from a.info.
     */
    public sInfo getDs123Info() throws NoSuchInterface, WrongInterfaceType {
        try {
            return (sInfo) getDs123InfoCV().get();
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (UserException e) {
            throw doUnknown("getDs123Info", e);
        }
    }

    /**
     * Returns the sConfig held in the cache, which setAttributes fills from a.config.
     */
    public sConfig getConfig() throws NoSuchInterface, WrongInterfaceType {
        try {
            return (sConfig) getConfigCV().get();
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (UserException e) {
            throw doUnknown("getConfig", e);
        }
    }

    public void setConfig(sConfig config) throws ConfigError,
            NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        // The config dump is built only when debugging is on, since debugConfig does several
        // enum-string lookups and string concatenations.
        if (db.on) {
            debugConfig("setConfig(" + getIndex() + ")", config);
        }
        try {
            getConfigCV().set(config);
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (sellatix.cms.idl.Ds123Media.xConfigError x) {
            throw new ConfigError(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("setConfig", e);
        }
    }

    /**
     * The array order [Boolean notAttPmData, threshold type, thresholds] must match
     * PmThresholds.setValue, which reads indexes 0, 1 and 2.
     */
    public void setPmThresholds(boolean notAttPmData, eThresholdType i,
            sThresholds thresholds) throws NoSuchInterface, WrongInterfaceType,
            ConfigError, UnsupportedOperation {
        try {
            pmThresholds.set(new Object[] { new Boolean(notAttPmData), i,
                    thresholds });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xConfigError x) {
            throw new ConfigError(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("setPmThresholds", e);
        }
    }

    /**
     * The key array has only the flag and type; PmThresholds.getValue uses them to fill an
     * sThresholdsHolder and returns its value.
     */
    public sThresholds getPmThresholds(boolean notAttPmData, eThresholdType i)
            throws NoSuchInterface, WrongInterfaceType {
        try {
            return (sThresholds) pmThresholds.get(new Object[] {
                    new Boolean(notAttPmData), i });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (UserException e) {
            throw doUnknown("getPmThresholds", e);
        }
    }

    /**
     * Same layout as setPmThresholds, sent to the path-threshold remote call through
     * PmPathThresholds.setValue.
     */
    public void setPmPathThresholds(boolean notAttPmData, eThresholdType i,
            sThresholds thresholds) throws NoSuchInterface, WrongInterfaceType,
            ConfigError, UnsupportedOperation {
        try {
            pmPathThresholds.set(new Object[] { new Boolean(notAttPmData), i,
                    thresholds });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xConfigError x) {
            throw new ConfigError(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("setPmPathThresholds", e);
        }
    }

    /**
     * Same two-element key as getPmThresholds, read through the path-threshold remote call.
     */
    public sThresholds getPmPathThresholds(boolean notAttPmData,
            eThresholdType i) throws NoSuchInterface, WrongInterfaceType {
        try {
            return (sThresholds) pmPathThresholds.get(new Object[] {
                    new Boolean(notAttPmData), i });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (UserException e) {
            throw doUnknown("getPmPathThresholds", e);
        }
    }

    /**
     * Same three-element layout again, sent to the C-bit threshold remote call through
     * PmCPBitThresholds.setValue.
     */
    public void setPmCPBitThresholds(boolean notAttPmData, eThresholdType i,
            sThresholds thresholds) throws NoSuchInterface, WrongInterfaceType,
            ConfigError, UnsupportedOperation {
        try {
            pmCPBitThresholds.set(new Object[] { new Boolean(notAttPmData), i,
                    thresholds });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xConfigError x) {
            throw new ConfigError(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("setPmCPBitThresholds", e);
        }
    }

    /**
     * Same two-element key, read through the C-bit threshold remote call.
     */
    public sThresholds getPmCPBitThresholds(boolean notAttPmData,
            eThresholdType i) throws NoSuchInterface, WrongInterfaceType {
        try {
            return (sThresholds) pmCPBitThresholds.get(new Object[] {
                    new Boolean(notAttPmData), i });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (UserException e) {
            throw doUnknown("getPmCPBitThresholds", e);
        }
    }

    /**
     * Network path thresholds have no notAttPmData flag, so the array is only [threshold type,
     * thresholds], matching NetworkPmPathThresholds.setValue.
     */
    public void setNetworkPmPathThresholds(eThresholdType i,
            sNetworkPmPathThresholds thresholds) throws NoSuchInterface,
            WrongInterfaceType, ConfigError, UnsupportedOperation {
        try {
            networkPmPathThresholds.set(new Object[] { i, thresholds });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xConfigError x) {
            throw new ConfigError(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("setNetworkPmPathThresholds", e);
        }
    }

    /**
     * The key is a one-element array holding the threshold type; UnsupportedOperation is declared
     * here because the remote get can raise it.
     */
    public sNetworkPmPathThresholds getNetworkPmPathThresholds(eThresholdType i)
            throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        try {
            return (sNetworkPmPathThresholds) networkPmPathThresholds
                    .get(new Object[] { i });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("getNetworkPmPathThresholds", e);
        }
    }

    /**
     * The four-element key [Boolean, interval, Short, stats type] must keep this order for
     * Stats.getValue; j is boxed as Short so the cast there succeeds.
     */
    public sStats getStats(boolean notAttPmData, eIntervalType i, short j,
            eStatsType est) throws NoSuchInterface, WrongInterfaceType,
            InternalCommError {
        try {
            return (sStats) stats.get(new Object[] { new Boolean(notAttPmData),
                    i, new Short(j), est });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xInternalCommError x) {
            throw new InternalCommError(x);
        } catch (UserException e) {
            throw doUnknown("getStats", e);
        }
    }

    /**
     * Unlike the other stats reads, the argument is the request type itself, not an array, because
     * Att54016Stats.getValue casts arg directly.
     */
    public sStats[] getAtt54016Stats(eAttRequestType t)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError,
            NotATT54016Mode, UnsupportedOperation, ConfigError {
        try {
            // The result is an array of sStats from the sStatsListHolder; xNotATT54016Mode is
            // rethrown as NotATT54016Mode when the line cannot serve this request.
            return (sStats[]) att54016Stats.get(t);
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xInternalCommError x) {
            throw new InternalCommError(x);
        } catch (xNotATT54016Mode x) {
            throw new NotATT54016Mode(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (xConfigError x) {
            throw new ConfigError(x);
        } catch (UserException e) {
            throw doUnknown("getAtt54016Stats", e);
        }
    }

    /**
     * The key is [interval, Short j]; NetworkPmPathStats.getValue unboxes j before the remote
     * call.
     */
    public sNetworkPmPathStats getNetworkPmPathStats(eIntervalType i, short j)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            return (sNetworkPmPathStats) networkPmPathStats.get(new Object[] {
                    i, new Short(j) });
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xInternalCommError x) {
            throw new InternalCommError(x);
        } catch (UserException e) {
            throw doUnknown("getNetworkPmPathStats", e);
        }
    }

    /**
     * The signal-degrade BER level is cached as a Short and unboxed here.
     */
    public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType {
        try {
            return ((Short) getSdBerLevelCV().get()).shortValue();
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (UserException e) {
            throw doUnknown("getSdBerLevel", e);
        }
    }

    /**
     * The level is boxed as Short to match what getSdBerLevel casts to; range checks, if any, are
     * left to the node.
     */
    public void setSdBerLevel(short berLevel) throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation {
        try {
            getSdBerLevelCV().set(new Short(berLevel));
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("setSdBerLevel", e);
        }
    }

    /**
     * The signal-fail BER level follows the same Short boxing as the signal-degrade level.
     */
    public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType {
        try {
            return ((Short) getSfBerLevelCV().get()).shortValue();
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (UserException e) {
            throw doUnknown("getSfBerLevel", e);
        }
    }

    /**
     * Boxed as Short to match the cast in getSfBerLevel.
     */
    public void setSfBerLevel(short berLevel) throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation {
        try {
            getSfBerLevelCV().set(new Short(berLevel));
        } catch (xNoSuchInterface x) {
            throw new NoSuchInterface(x);
        } catch (xWrongInterfaceType x) {
            throw new WrongInterfaceType(x);
        } catch (xUnsupportedOperation x) {
            throw new UnsupportedOperation(x);
        } catch (UserException e) {
            throw doUnknown("setSfBerLevel", e);
        }
    }

    /**
     * Prints each enum field by indexing its EnumStrings array with value(), so a value outside
     * the string array's range would throw ArrayIndexOutOfBoundsException.
     */
    private void debugConfig(String method, sConfig config) {
        db.println(method + " --- sConfig ----");

        db.println("| clock source = "
                + EnumStrings.getStrings(eClockSource.class)[config.clockSource.value()]);
        db.println("| line type = "
                + EnumStrings.getStrings(eLineType.class)[config.lineType.value()]);
        db.println("| line coding = "
                + EnumStrings.getStrings(eLineCoding.class)[config.lineCoding.value()]);
        db.println("| signal mode = "
                + EnumStrings.getStrings(eSignalMode.class)[config.signalMode.value()]);
        db.println("| line length" + config.lineLength);
        db.println("| FDL mode mask" + config.fdlModeMask);
        db.println("---------------\n");
    }

    /**
     * The pool model is looked up by this line's own index, so a line and its pool share one index
     * number.
     */
    public List getConnectionsList() {
        PoolModel pm = (PoolModel) getNodeModelDelegate().getPoolModels()
                .getPoolModel(getIndex());

        // With no pool model for this index the caller gets a new empty list instead of null, so
        // callers can iterate without a null check.
        if (pm != null) {
            List l = pm.getConnectionsList();
            if (db.on()) {
                db.println("DS123 ConnectionsList: " + l.size() + "(size), "
                        + l);
            }
            return l;
        } else {
            return new LinkedList();
        }
    }

    protected void updateLocal(long updateMask) {
        // The line's own attrs are updated before the base class's, with the same mask, so both
        // levels see the same update request.
        getDs123LineInterfaceAttrs().update(updateMask);
        super.updateLocal(updateMask);
    }

    /** Returns the loopback value, or 0 (no loopback) if it cannot be read. */
    public int getLoopbackAsInt() {
        // Starts at 0 so any failure in getLoopback, checked or not, leaves the no-loopback
        // result.
        int lbkVal = 0;
        try {
            lbkVal = getLoopback().value();
        } catch (Exception e) {
            // The exception is only logged, not rethrown, so callers cannot tell a failed read
            // from a real no-loopback state.
            db.println("Ignoring Exceptions and returning ILoopback.NO_LOOPBACK");
        }
        return lbkVal;
    }

    /**
     * Example: with a loopback active and a val that AdminState.admitsLoopback rejects, the
     * loopback is cleared first and then setAdminState(val) runs; if val admits loopback, the
     * loopback is left as is.
     */
    public void setAdminStateNoLpbk(eAdminState val) throws NoSuchInterface,
            UnsupportedOperation, WrongInterfaceType, LoopbackActive,
            InvalidState, SyncProvError, Busy {
        // make sure that the loopback is cleared first.
        if (getLoopbackAsInt() != 0) {
            // If the loopback read failed, getLoopbackAsInt returned 0 and this check is skipped,
            // so setAdminState runs without clearing anything.
            if (!sellatix.cms.model.AdminState.admitsLoopback(val)) {
                // A Busy, InvalidState or other exception from clearing the loopback propagates,
                // and then the admin state is never changed.
                setLoopback(eLoopback.NO_LOOPBACK);
            }
        }
        setAdminState(val);
    }

    /**
     * Status has no argument and no setter; each getLineStatus call triggers a fresh remote
     * getStatus for this index.
     */
    private class Status extends NonCachedValue {
        public Status(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        protected Object getValue() throws xNoSuchInterface,
                xWrongInterfaceType {
            // The int is boxed so it fits the Object return of getValue; getLineStatus unboxes it
            // again.
            return new Integer(getDs123Ref().getStatus(getIndex()));
        }

        /**
         * Gives code holding only the NonCachedValue access to the owning line model instance.
         */
        public Object outer() {
            return Ds123LineModel.this;
        }
    }

    private class PmThresholds extends NonCachedValue {
        public PmThresholds(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        /**
         * arg is [Boolean notAttPmData, eThresholdType]; the remote call fills the holder, whose
         * value is returned.
         */
        protected Object getValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType {
            sThresholdsHolder h = new sThresholdsHolder();

            Object a[] = (Object[]) arg;

            // Unlike the other threshold readers, the Boolean object is passed here without
            // calling booleanValue(), relying on the language to unbox it to match the remote
            // signature.
            getDs123Ref().getPmThresholds(getIndex(), ((Boolean) a[0]),
                    (eThresholdType) a[1], h);

            return h.value;
        }

        /**
         * arg is [Boolean, eThresholdType, sThresholds] as built by setPmThresholds; a shorter
         * array would fail with ArrayIndexOutOfBoundsException.
         */
        protected void setValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType, xConfigError, xUnsupportedOperation {
            Object a[] = (Object[]) arg;
            getDs123Ref().setPmThresholds(getIndex(),
                    ((Boolean) a[0]).booleanValue(), (eThresholdType) a[1],
                    (sThresholds) a[2]);
        }

        public Object outer() {
            return Ds123LineModel.this;
        }
    }

    /**
     * Same argument layout as PmThresholds but routed to the path-threshold remote calls.
     */
    private class PmPathThresholds extends NonCachedValue {
        public PmPathThresholds(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        protected Object getValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType {
            sThresholdsHolder h = new sThresholdsHolder();
            Object a[] = (Object[]) arg;
            getDs123Ref().getPmPathThresholds(getIndex(),
                    ((Boolean) a[0]).booleanValue(), (eThresholdType) a[1], h);

            return h.value;
        }

        protected void setValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType, xConfigError, xUnsupportedOperation {
            Object a[] = (Object[]) arg;
            getDs123Ref().setPmPathThresholds(getIndex(),
                    ((Boolean) a[0]).booleanValue(), (eThresholdType) a[1],
                    (sThresholds) a[2]);
        }

        public Object outer() {
            return Ds123LineModel.this;
        }
    }

    /**
     * Same argument layout as PmThresholds but routed to the C-bit threshold remote calls.
     */
    private class PmCPBitThresholds extends NonCachedValue {
        public PmCPBitThresholds(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        protected Object getValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType {
            sThresholdsHolder h = new sThresholdsHolder();
            Object a[] = (Object[]) arg;
            getDs123Ref().getPmCPBitThresholds(getIndex(),
                    ((Boolean) a[0]).booleanValue(), (eThresholdType) a[1], h);

            return h.value;
        }

        protected void setValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType, xConfigError, xUnsupportedOperation {
            Object a[] = (Object[]) arg;
            getDs123Ref().setPmCPBitThresholds(getIndex(),
                    ((Boolean) a[0]).booleanValue(), (eThresholdType) a[1],
                    (sThresholds) a[2]);
        }

        public Object outer() {
            return Ds123LineModel.this;
        }
    }

    /**
     * Its arrays have no flag: index 0 is the threshold type and, for set, index 1 is the
     * sNetworkPmPathThresholds.
     */
    private class NetworkPmPathThresholds extends NonCachedValue {
        public NetworkPmPathThresholds(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        /**
         * Declares xUnsupportedOperation, the reason getNetworkPmPathThresholds maps that
         * exception while the other threshold readers do not.
         */
        protected Object getValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType, xUnsupportedOperation {
            Object a[] = (Object[]) arg;
            sNetworkPmPathThresholdsHolder h = new sNetworkPmPathThresholdsHolder();

            getDs123Ref().getNetworkPmPathThresholds(getIndex(),
                    (eThresholdType) a[0], h);
            return h.value;
        }

        protected void setValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType, xConfigError, xUnsupportedOperation {
            Object a[] = (Object[]) arg;
            getDs123Ref().setNetworkPmPathThresholds(getIndex(),
                    (eThresholdType) a[0], (sNetworkPmPathThresholds) a[1]);
        }

        public Object outer() {
            return Ds123LineModel.this;
        }
    }

    /**
     * Stats reuses the NonCachedValue set path for clearing: set never stores statistics, it only
     * calls clearStats on the node.
     */
    protected class Stats extends NonCachedValue {
        public Stats(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        /**
         * a[2] must be a Short, as built by getStats; another boxed number type would fail the
         * cast with ClassCastException.
         */
        protected Object getValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType, xInternalCommError, xProvisionError {
            sStatsHolder h = new sStatsHolder();
            Object a[] = (Object[]) arg;
            getDs123Ref().getStats(getIndex(), ((Boolean) a[0]).booleanValue(),
                    (eIntervalType) a[1], ((Short) a[2]).shortValue(),
                    (eStatsType) a[3], h);

            return h.value;
        }

        /**
         * arg is [Boolean resetFlag, eIntervalType, eTrafficDirection] as built by clearStats.
         */
        protected void setValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType, xProvisionError, xInternalCommError,
                xConfigError, xUnsupportedOperation {
            Object a[] = (Object[]) arg;
            getDs123Ref().clearStats(getIndex(), ((Boolean) a[0]).booleanValue(),
                    (eIntervalType) a[1], (eTrafficDirection) a[2]);
        }

        public Object outer() {
            return Ds123LineModel.this;
        }
    }

    /**
     * Read-only: no setValue is defined, and the argument is a single eAttRequestType rather than
     * an array.
     */
    protected class Att54016Stats extends NonCachedValue {
        public Att54016Stats(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        protected Object getValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType, xUnsupportedOperation, xInternalCommError,
                xNotATT54016Mode, xConfigError {
            sStatsListHolder h = new sStatsListHolder();
            // The remote call is named get54016Stats and fills an sStatsListHolder, so the
            // returned value is an sStats array.
            getDs123Ref().get54016Stats(getIndex(), (eAttRequestType) arg, h);
            return h.value;
        }

        public Object outer() {
            return Ds123LineModel.this;
        }
    }

    /**
     * Like Stats, the set path clears rather than stores; clearing uses only the interval at index
     * 0.
     */
    protected class NetworkPmPathStats extends NonCachedValue {
        public NetworkPmPathStats(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        protected Object getValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType, xInternalCommError, xProvisionError {
            sNetworkPmPathStatsHolder h = new sNetworkPmPathStatsHolder();
            Object a[] = (Object[]) arg;
            // a[1] must be a Short, as built by getNetworkPmPathStats.
            getDs123Ref().getNetworkPmPathStats(getIndex(),
                    (eIntervalType) a[0], ((Short) a[1]).shortValue(), h);
            return h.value;
        }

        protected void setValue(Object arg) throws xNoSuchInterface,
                xWrongInterfaceType, xInternalCommError, xConfigError,
                xUnsupportedOperation {
            Object a[] = (Object[]) arg;
            // Only the interval is sent, so a clear covers the whole interval rather than one
            // numbered bucket.
            getDs123Ref()
                    .clearNetworkPmPathStats(getIndex(), (eIntervalType) a[0]);
        }

        public Object outer() {
            return Ds123LineModel.this;
        }
    }

    /**
     * Looked up from the node's IOR repository on each call instead of kept in a field, so every
     * remote operation goes through the repository's current reference.
     */
    General getDs123Ref() {
        return getNodeModelDelegate().getIorRepository().getDs123Ref();
    }

    /**
     * Returns the synchronization service reference from the same IOR repository.
     */
    Sync getSynchronizationRef() {
        return getNodeModelDelegate().getIorRepository()
                .getSynchronizationRef();
    }

    /**
     * Each of these accessors goes through getDs123LineInterfaceAttrs, which calls retrieveAttrs
     * on every call, so none of them holds a reference to the state object.
     */
    CachedValue getReceivedFrameFormatCV() {
        return getDs123LineInterfaceAttrs().getReceivedFrameFormat();
    }

    CachedValue getLoopbackCV() {
        return getDs123LineInterfaceAttrs().getLoopback();
    }

    CachedValue getInhibitedLoopbackCV() {
        return getDs123LineInterfaceAttrs().getInhibitedLoopback();
    }

    CachedValue getSendCodeCV() {
        return getDs123LineInterfaceAttrs().getSendCode();
    }

    CachedValue getDs123InfoCV() {
        return getDs123LineInterfaceAttrs().getDs123Info();
    }

    CachedValue getConfigCV() {
        return getDs123LineInterfaceAttrs().getConfig();
    }

    CachedValue getSdBerLevelCV() {
        return getDs123LineInterfaceAttrs().getSdBerLevel();
    }

    CachedValue getSfBerLevelCV() {
        return getDs123LineInterfaceAttrs().getSfBerLevel();
    }

    CachedValue getSyncConfigCV() {
        return getDs123LineInterfaceAttrs().getSyncConfig();
    }

    CachedValue getSndAISVForDs1AISEnabledCV() {
        return getDs123LineInterfaceAttrs().getSndAISVForDs1AISEnabled();
    }

    CachedValue getRaiseDs1AISForLOFEnabledCV() {
        return getDs123LineInterfaceAttrs().getRaiseDs1AISForLOFEnabled();
    }

    CachedValue getDs1RetimingEnabledCV() {
        return getDs123LineInterfaceAttrs().getDs1RetimingEnabled();
    }

    CachedValue getDs1MappingCV() {
        return getDs123LineInterfaceAttrs().getDs1Mapping();
    }

    CachedValue getE1SaBitCV() {
        return getDs123LineInterfaceAttrs().getE1SaBit();
    }

    /**
     * Supplies the class used for the debug channel and the attribute-field lookup; it is static
     * so the constructor can call it before the object is set up.
     */
    private static Class _me() {
        return Ds123LineModel.class;
    }

    /**
     * Names the state class whose fields hold this model's cached attributes.
     */
    private static Class _state() {
        return Ds123LineInterfaceAttrs.class;
    }

    /**
     * The persist type is the state class's cookie; the attrs field, the mask bit and the state
     * creation below are all keyed on it.
     */
    private int _getPersistType() {
        return Ds123LineInterfaceAttrs.getCookie();
    }

    private Ds123LineInterfaceAttrs getDs123LineInterfaceAttrs() {
        int i = _getPersistType();
        // retrieveAttrs is asked for the state under this model type and persist type, and the
        // result is cast to Ds123LineInterfaceAttrs, the class that createInitialStateValue builds
        // for this persist type.
        return ((Ds123LineInterfaceAttrs) retrieveAttrs(getModelType(i), i));
    }

    /**
     * Returns the attribute fields for the given class, with this model and its state class
     * supplying the lookup.
     */
    public static Field[] getAttrFields(Class mine) {
        return getAttrsFields(mine, _me(), _state());
    }

    /**
     * Returns this class's own attrs only for its own persist type; other types are answered by
     * the superclass's fields.
     */
    protected AbstractPersistableModelState getAttrsField(int persistType) {
        if (persistType == _getPersistType())
            return attrs;
        else
            return super.getAttrsField(persistType);
    }

    /**
     * Example: if the cookie were 3 and attrs is loaded, bit 1 << 3 = 8 is set; the mask already
     * holding that bit is passed to super, and super's result is ORed back in.
     */
    public int getAttrFieldsInMemory(int persistMask) {
        boolean hasAttrs = attrs != null;
        if (hasAttrs) {
            persistMask |= (1 << _getPersistType());
        }
        return persistMask | super.getAttrFieldsInMemory(persistMask);
    }

    protected void setAttrsField(AbstractPersistableModelState attrs,
            int persistType) {
        // An attrs object of type Ds123LineInterfaceAttrs is stored here whatever persistType
        // says, so it is never handed to the superclass.
        if (persistType == _getPersistType()
                || attrs instanceof Ds123LineInterfaceAttrs) {
            this.attrs = attrs;
        } else if (persistType == -1 && attrs == null) {
            if (this.attrs != null)
                this.attrs.linkModel(null);

            this.attrs = attrs;

            super.setAttrsField(attrs, persistType);
        } else {
            // Give parent class a chance to set the field
            super.setAttrsField(attrs, persistType);
        }
    }

    protected AbstractPersistableModelState createInitialStateValue(
            int persistType) {
        // Both -1 and this class's persist type create a fresh Ds123LineInterfaceAttrs; any other
        // persist type is built by the superclass.
        if (!(persistType == -1 || persistType == _getPersistType())) {
            return super.createInitialStateValue(persistType);
        } else {
            return createInitialStateValue(_state());
        }
    }

    void allAttributesIndicateWriteAccess(long cacheStampMSecs) {
        // Marks this class's cached attributes as written with the given stamp before the
        // superclass marks its own, so both share one stamp.
        getDs123LineInterfaceAttrs().indicateWriteAccess(cacheStampMSecs);
        super.allAttributesIndicateWriteAccess(cacheStampMSecs);
    }

    /**
     * Holds the Ds123LineInterfaceAttrs state, or null when not loaded; only setAttrsField assigns
     * it, and getAttrFieldsInMemory reports it by its null check.
     */
    private AbstractPersistableModelState attrs;
}
