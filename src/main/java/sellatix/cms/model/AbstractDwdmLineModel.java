/*
 * Presents one DWDM line of a managed node as an interface model whose settings, thresholds and PM
 * statistics are read and written through the remote reference returned by the abstract
 * getDwdmRef, always addressed by this line's index. Each device attribute is wrapped in an inner
 * CachedValue or NonCachedValue object created in the constructor. Public getters and setters call
 * get or set on a wrapper and turn the remote x-prefixed exceptions into the model's own exception
 * types. SONET, Fibre Channel and Ethernet operations are forwarded to the higher-layer payload
 * model, and threshold validation prefixes are assembled from the data rate, interval and FEC or
 * monitor settings.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Dwdm.General;
import sellatix.cms.idl.Dwdm.eAisSquelchMode;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Dwdm.ePayloadType;
import sellatix.cms.idl.Dwdm.eTermMode;
import sellatix.cms.idl.Dwdm.s8B10BPmStats;
import sellatix.cms.idl.Dwdm.s8B10BPmThresholds;
import sellatix.cms.idl.Dwdm.sDwdmCardConfig;
import sellatix.cms.idl.Dwdm.sGeneralLineAttributes;
import sellatix.cms.idl.Dwdm.sLaserThresholds;
import sellatix.cms.idl.Dwdm.sLinePmStats;
import sellatix.cms.idl.Dwdm.sOpticsCurrentValues;
import sellatix.cms.idl.Dwdm.sOpticsPmStats;
import sellatix.cms.idl.Dwdm.xDetailedConfigError;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

/**
 * DWDM Line model. Extends
 * {@link InterfaceModel InterfaceModel} for retrieving statistics and settings
 * for DWDM lines.
 */
abstract public class AbstractDwdmLineModel
    extends InterfaceModel
    implements IDwdmLineModel, IOpticsPmModel, IAdminLineAccess {

    /**
     * Creates a DwdmLineModel with a default sInterface.
     *
     * @param delegate NodeModelDelegate used to build pool
     * @param index    the index of the interface
     */
    protected AbstractDwdmLineModel(NodeModelDelegate delegate, int index) {
        this(delegate, index, null);
    }

    /**
     * Creates a DwdmLineModel with an associated sInterface.
     *
     * @param delegate  NodeModelDelegate used to build pool
     * @param index     the index of the interface
     * @param intf      value to cache
     */
    public AbstractDwdmLineModel(
        final NodeModelDelegate delegate,
        final int index,
        final sInterface intf) {
        
        // The static logger db can be passed here because instance fields are not yet initialised
        // when the superclass constructor runs. Every wrapper below is created after this call and
        // before any getter or setter can use it. Each wrapper reports this instance as its outer
        // object.
        super(delegate, index, intf, db);
        this.index = index;
        // The wrappers built here fall into two groups. Those extending CachedValue are refreshed
        // in updateLocal and released in dispose. The NonCachedValue ones (laser and 8B10B
        // thresholds, line, optics and 8B10B statistics, peer-index card config and current optics
        // values) appear in neither method.
        laserTCATh = new LaserTCAThresholds("laserTCAThresholds",
                                        delegate);
        laserAlmTh = new LaserAlmThresholds("laserAlmThresholds",
                                        delegate);
        dwdmLineStats = new DwdmLineStats("dwdmLineStats",
                                          delegate);
        opticsStats = new OpticsStats("opticsStats", delegate);
        loopback = new Loopback("loopback", delegate);
        lineType = new LineType("lineType", delegate);
        framingType = new FramingType("framingType", delegate);
        payloadDataType = new PayloadDataType("paylaodDataType", delegate);
        // From here on the wrapper constructors take the delegate first and the name second, the
        // reverse of the wrappers above. Both forms hand them to their superclass as (delegate,
        // name), so the order only matters when calling these constructors.
        termMode = new TermMode(delegate, "termMode");
        aisSquelchMode = new AisSquelchMode(delegate, "aisSquelchMode");
        macAddr = new MacAddr(delegate, "macAddr");
        currentlyActive =
            new CurrentlyActive(delegate, "DwdmCliLineModel::currentlyActive");
        dwdm8B10BTh = new Dwdm8B10BThresholds("dwdm8B10BThresholds", delegate);
        dwdm8B10BStats = new Dwdm8B10BStats("dwdm8B10BStats", delegate);
        dwdmCardConfig = new CardConfig("dwdmCardConfig", delegate);
        dwdmCardConfigPeerIndex = new CardConfigPeerIndex("dwdmCardConfigPeerIndex", delegate);
        currentValues = new CurrentValues(delegate, "currentValues");
    }


    /* override */public void dispose() {
        // Releases exactly the nine wrappers that extend CachedValue, then lets the superclass
        // release its own state last. A new cached wrapper must be added here and in updateLocal
        // to be handled the same way.
        loopback.dispose();
        lineType.dispose();
        framingType.dispose();
        payloadDataType.dispose();
        termMode.dispose();
        aisSquelchMode.dispose();
        macAddr.dispose() ;
        currentlyActive.dispose();
        dwdmCardConfig.dispose();
        super.dispose();
    }

    /* override */protected void updateLocal(long timestamp) {
        // Refreshes every CachedValue wrapper from the device before the superclass update runs
        // with the same timestamp. The non-cached thresholds and statistics wrappers are not
        // touched here.
        lineType.update();
        loopback.update();
        framingType.update();
        payloadDataType.update();

        termMode.update();
        aisSquelchMode.update();
        macAddr.update(); 
        currentlyActive.update();
        dwdmCardConfig.update();
        super.updateLocal(timestamp);
    }

    /**
     * Maps a data rate value to a framing type value.
     */
    public static int mapFramingType(int state) {
        // Collapses a numeric data rate into one of five framing codes. Rates 0 to 3 give 0, rates
        // 4 to 7 give 1 and rate 9 gives 2. Rates 8, 10, 11, 17, 18, 19, 21, 23 and 24 give 3.
        // Every other value, including negatives, 12 to 16, 20 and 22, falls to 4. For example, a
        // data rate of 6 returns 1, 9 returns 2 and 22 returns 4.
        int mapedState;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                mapedState = 0;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                mapedState = 1;
                break;
            case 8:
            case 10:
            case 11:
            case 17:
            case 18:
            case 19:
            case 21:
            case 23:
            case 24:
                mapedState = 3;
                break;
            case 9:
                mapedState = 2;
                break;                                
            default:
                mapedState = 4;
        }
        
        return mapedState;
    }

    /* override */public int getFramingType() throws NoSuchInterface, WrongInterfaceType {
        // The framing type is not read from the device as a value of its own. It is derived from
        // the data rate held by the payloadDataType wrapper, so it follows any change of data
        // rate.
        int state = getDataRate();
        return mapFramingType(state);
    }

    /* override */public void setLoopback(eLoopback value)
        throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
        // Each remote exception is mapped to the model exception of the same meaning, checked in
        // this order: no such interface, wrong interface type, detailed config error, then any
        // other user exception.
        try {
            loopback.set(value);

        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xDetailedConfigError edce) {
            // The remote detailed error is flattened into its message plus the integer values of
            // its data element and data error enums.
            throw new DetailedConfigError(edce.message, edce.dataElement.value(), edce.dataError.value());
        } catch (UserException e) {
            // Any other remote user exception is passed to doUnknown with the operation name, and
            // whatever that returns is thrown.
            throw doUnknown("setLoopback", e);
        }
    }

    /* override */public eLoopback getLoopback() throws NoSuchInterface, WrongInterfaceType {
        try {
            // The Loopback wrapper obtains this value from the device reference's getLoopback for
            // this line's index, so the cast to eLoopback matches what it stores.
            return (eLoopback) loopback.get();
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (UserException e) {
            throw doUnknown("getLoopback", e);
        }
    }

    /* override */public void setLoopbackAsInt(int value)
        throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
        // Converts with eLoopback.from_int before any device call. Under the standard IDL-to-Java
        // enum mapping, an integer outside the enum's defined values raises BAD_PARAM rather than
        // reaching the device.
        setLoopback(eLoopback.from_int(value));
    }

    /* override */public int getLoopbackAsInt() throws NoSuchInterface, WrongInterfaceType {
        // Returns the enum's integer value. setAdminStateNoLpbk treats any nonzero result as an
        // active loopback.
        return getLoopback().value();
    }

    /**
     * Changes the admin state without leaving a loopback in place under a state that does not
     * admit one. When the current loopback is nonzero and AdminState.admitsLoopback rejects the
     * target state, the loopback is first set to NO_LOOPBACK; otherwise it is left as is. Clearing
     * comes before setAdminState. If reading or clearing the loopback throws, the exception
     * propagates and the admin state is never changed.
     */
    public void setAdminStateNoLpbk(eAdminState state)
        throws
            NoSuchInterface,
            UnsupportedOperation,
            LoopbackActive,
            WrongInterfaceType,
            DetailedConfigError,
            SyncProvError,
            InvalidState,
            InvalidLoopbackProvision {

        if (getLoopbackAsInt() != 0) {
            if (!sellatix.cms.model.AdminState.admitsLoopback(state)) {
                setLoopback(eLoopback.NO_LOOPBACK);
            }
        }
        setAdminState(state);
    }

    /**
     * The line type is only ever read here. The LineType wrapper's getValue asks the device for
     * this index, and this model offers no setter for it.
     */
    public eDwdmLineType getLineType()
        throws NoSuchInterface, WrongInterfaceType {
        try {
            return (eDwdmLineType) lineType.get();
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (UserException e) {
            throw doUnknown("getLineType", e);
        }
    }

    /**
     * The payload type is held by the wrapper named framingType, whose getValue reads the device's
     * getPayloadType. It is not the derived code returned by getFramingType. The integer is
     * converted with ePayloadType.from_int before the set.
     */
    public void setPayloadType(int payloadType)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            framingType.set(ePayloadType.from_int(payloadType));
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xConfigError ce) {
            throw new ConfigError(ce);
        } catch (UserException e) {
            throw doUnknown("setPayloadType", e);
        }
    }

    /**
     * Goes through the integer form, so the enum and integer setters share one exception mapping.
     */
    public void setPayloadTypeEnum(ePayloadType value)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        setPayloadType(value.value());
    }

    /**
     * Reads the framingType wrapper and returns the enum's integer value. isSonetSdhPayload treats
     * 0 and 1 as SONET/SDH.
     */
    public int getPayloadType()
        throws NoSuchInterface, WrongInterfaceType {
        try {
            return ((ePayloadType) framingType.get()).value();
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (UserException e) {
            throw doUnknown("getPayloadType", e);
        }
    }

    /**
     * Builds the enum from the integer read by getPayloadType, so both forms report the same
     * value.
     */
    public ePayloadType getPayloadTypeEnum()
        throws NoSuchInterface, WrongInterfaceType {
        return ePayloadType.from_int(getPayloadType());
    }

    /**
     * Sets a new Data rate for this element.
     * @param dataRate the desired data rate to be set in the interface
     * @throws NoSuchInterface
     *        if the module does not have this particular interface
     * @throws WrongInterfaceType
     *        if this interface is of the wrong type
     */
    public void setDataRate(int dataRate)
        throws NoSuchInterface,	WrongInterfaceType, DetailedConfigError {
        // Integer form of setDataRateEnum. The value is converted with eDataRate.from_int before
        // any device call.
        setDataRateEnum(eDataRate.from_int(dataRate));
    }
    
    /**
     * Writes the data rate through the payloadDataType wrapper. getFramingType,
     * payloadDataTypeToStr and the validation prefixes all read the data rate through this same
     * wrapper, so they all depend on what is set here.
     */
    public void setDataRateEnum(eDataRate dataRate)
        throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
        try {
            payloadDataType.set(dataRate);
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xDetailedConfigError e) {
            throw new DetailedConfigError(e.message, e.dataElement.value(), e.dataError.value());
	    } catch (UserException e) {
            throw doUnknown("setPayloadType", e);
        }
    }


     /**
     * Returns an integer with the data rate parameter of this element.
     * @return data rate of this element
     * @throws NoSuchInterface
     *         if the module does not have this particular interface
     * @throws WrongInterfaceType
     *         if this interface is of the wrong type
     */
    public int getDataRate() throws NoSuchInterface, WrongInterfaceType {
        // The integer value of the data rate. Both mapFramingType and payloadDataTypeToStr switch
        // on this number.
        return getDataRateEnum().value();
    }
    
    /**
     * The payloadDataType wrapper gets its value from the device's getDataRate for this index, so
     * the cast to eDataRate matches.
     */
    public eDataRate getDataRateEnum() throws NoSuchInterface, WrongInterfaceType {
	    try {
	        return (eDataRate)payloadDataType.get();
	    } catch (xNoSuchInterface e) {
	        throw new NoSuchInterface(e);
	    } catch (xWrongInterfaceType e) {
	        throw new WrongInterfaceType(e);
	    } catch (UserException e) {
            throw doUnknown("setPayloadType", e);
        }
    }

    /**
     * TCA thresholds are kept per interval, and the interval itself is the key passed to the
     * wrapper's getValue.
     */
    public sLaserThresholds getOpticsTCAThresholds(eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType {
        try {
            return (sLaserThresholds) laserTCATh.get(interval);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (UserException e) {
            throw doUnknown("getOpticsTCAThresholds", e);
        }
    }

    /**
     * Packs thresholds and interval into a two-element array because the wrapper's set takes a
     * single object. LaserTCAThresholds.setValue reads index 0 as the thresholds and index 1 as
     * the interval, so the two must stay in this order.
     */
    public void setOpticsTCAThresholds(sLaserThresholds thresholds,
                                            eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            Object[] key = new Object[2];
            key[0] = thresholds;
            key[1] = interval;
            laserTCATh.set(key);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xConfigError xce) {
            throw new ConfigError(xce);
        } catch (UserException e) {
            throw doUnknown("setOpticsTCAThresholds", e);
        }
    }

    /**
     * Unlike the TCA thresholds, alarm thresholds have no interval and are read without a key.
     */
    public sLaserThresholds getOpticsAlmThresholds()
        throws NoSuchInterface, WrongInterfaceType {
        try {
            return (sLaserThresholds) laserAlmTh.get();
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (UserException e) {
            throw doUnknown("getOpticsTCAThresholds", e);
        }
    }

    /**
     * Sends the thresholds object straight to the wrapper. No key array is built because alarm
     * thresholds are not per interval.
     */
    public void setOpticsAlmThresholds(sLaserThresholds thresholds)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            laserAlmTh.set(thresholds);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xConfigError xce) {
            throw new ConfigError(xce);
        } catch (UserException e) {
            throw doUnknown("setOpticsTCAThresholds", e);
        }
    }

    /**
     * Clearing is done by calling set on the statistics wrapper with the interval as the value.
     * DwdmLineStats.setValue turns that into clearLineStats with the near-end flag fixed to true.
     */
    public void clearStats(eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            dwdmLineStats.set(interval);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xInternalCommError ice) {
            throw new InternalCommError(ice);
        } catch (UserException e) {
            throw doUnknown("clearStats", e);
        }
    }

    /**
     * Retrieves line PM statistics for one end, interval and bucket number. The array order is
     * near flag, interval, number, which DwdmLineStats.getValue unboxes at indexes 0, 1 and 2. The
     * primitives are boxed because the key is an Object array.
     */
    public sLinePmStats getStats(
        boolean near,
        eIntervalType interval,
        short number)
        throws NoSuchInterface,
               WrongInterfaceType,
               InternalCommError {
        try {
			Object[] key = new Object[] {
            	new Boolean(near), 
            	interval,
            	new Short(number) };
            return (sLinePmStats) dwdmLineStats.get(key);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xInternalCommError ice) {
            throw new InternalCommError(ice);
        } catch (UserException e) {
            throw doUnknown("getStats", e);
        }
    }

    /**
     * Clears optics statistics for the interval by calling set on the OpticsStats wrapper. Unlike
     * clearStats, no end is involved.
     */
    public void clearOpticsStats(eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            opticsStats.set(interval);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xInternalCommError ice) {
            throw new InternalCommError(ice);
        } catch (UserException e) {
            throw doUnknown("clearOpticsStats", e);
        }
    }

    /**
     * Reads the present optics readings through the CurrentValues wrapper. Among these wrapper
     * getters, only this one also maps an unsupported-operation error.
     */
    public sOpticsCurrentValues getOpticsCurrentValues()
        	throws NoSuchInterface, 
        	WrongInterfaceType, 
        	InternalCommError, 
        	UnsupportedOperation {
        try {
            return (sOpticsCurrentValues) currentValues.get();
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xInternalCommError ice) {
            throw new InternalCommError(ice);
        } catch (xUnsupportedOperation uo) {
            throw new UnsupportedOperation(uo);
        } catch (UserException e) {
            throw doUnknown("getCliCurrentValues", e);
        }
    }

    /**
     * OpticsStats.getValue reads the interval from index 0 and the boxed bucket number from index
     * 1. The third slot of the array stays null and is not read.
     */
    public sOpticsPmStats getOpticsStats(
        eIntervalType interval,
        short number)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
			Object[] key = new Object[3];
			key[0] = interval;
			key[1] = new Short(number);
            return (sOpticsPmStats) opticsStats.get(key);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xInternalCommError ice) {
            throw new InternalCommError(ice);
        } catch (UserException e) {
            throw doUnknown("getOpticsStats", e);
        }
    }

    /**
     * 8B10B thresholds use the same per-interval key scheme as the laser TCA thresholds.
     */
    public s8B10BPmThresholds get8B10BThresholds(eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType {
        try {
            return (s8B10BPmThresholds) dwdm8B10BTh.get(interval);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (UserException e) {
            throw doUnknown("get8B10BThresholds", e);
        }
    }

    /**
     * Builds a two-element array in the order thresholds, interval. Dwdm8B10BThresholds.setValue
     * unpacks it at indexes 0 and 1.
     */
    public void set8B10BThresholds(s8B10BPmThresholds thresholds,
                                            eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        try {
            Object[] key = new Object[2];
            key[0] = thresholds;
            key[1] = interval;

            dwdm8B10BTh.set(key);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xConfigError xce) {
            throw new ConfigError(xce);
        } catch (UserException e) {
            throw doUnknown("set8B10BThresholds", e);
        }
    }

    /**
     * Clears 8B10B statistics for the interval by calling set on the Dwdm8B10BStats wrapper with
     * the interval as the value.
     */
    public void clear8B10BStats(eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            dwdm8B10BStats.set(interval);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xInternalCommError ice) {
            throw new InternalCommError(ice);
        } catch (UserException e) {
            throw doUnknown("clear8B10BStats", e);
        }
    }

    /**
     * Uses the same key layout as getOpticsStats: interval at index 0 and bucket number at index
     * 1, read back by Dwdm8B10BStats.getValue.
     */
    public s8B10BPmStats get8B10BStats(
        eIntervalType interval,
        short number)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            Object[] key = new Object[3];
            key[0] = interval;
            key[1] = new Short(number);
            return (s8B10BPmStats) dwdm8B10BStats.get(key);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xInternalCommError ice) {
            throw new InternalCommError(ice);
        } catch (UserException e) {
            throw doUnknown("get8B10BStats", e);
        }
    }

    /**
     * BER levels, SONET statistics and SONET thresholds are not held by the DWDM line. Every
     * method below that calls getTdmLineModel forwards to the payload model, and it throws
     * WrongInterfaceType when that payload is not a TdmLineModel.
     */
    public short getBerLevel() throws NoSuchInterface, WrongInterfaceType {
        return getTdmLineModel().getBerLevel();
    }
    
    public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType {
        return getTdmLineModel().getSdBerLevel();
    }
    
    public void setSdBerLevel(short level)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        getTdmLineModel().setSdBerLevel(level);
    }

    public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType {
        return getTdmLineModel().getSfBerLevel();
    }
    
    public void setSfBerLevel(short level)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        getTdmLineModel().setSfBerLevel(level);
    }
        
    public void clearSonetStats(boolean near, eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        getTdmLineModel().clearStats(near, interval);
    }
    /**
     * Returns the TDM model's own statistics type, with the end, interval and bucket passed
     * through unchanged.
     */
    public TdmLineStats getSonetStats(
        boolean near,
        eIntervalType interval,
        short number)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        return getTdmLineModel().getStats(near, interval, number);
    }
    
    /**
     * Only the base part of the general line attributes is passed up to the interface model,
     * together with the change time.
     */
    public void setAttributes(sGeneralLineAttributes value, long timeChange) {
        super.setAttributes(value.base, timeChange);
    }

    /**
     * This getter returns nothing, so its results can reach the caller only through the two
     * threshold structures it passes on to the TDM model.
     */
    public void getPmThresholds(
        boolean near,
        eIntervalType interval,
        sSectionThresholds sectionThresholds,
        sLineThresholds lineThresholds)
        throws NoSuchInterface, WrongInterfaceType {
        getTdmLineModel().getPmThresholds(near, interval, sectionThresholds, lineThresholds);
    }
    
    public void setPmThresholds(
        boolean near,
        eIntervalType interval,
        sSectionThresholds sectionThresholds,
        sLineThresholds thresholds)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        getTdmLineModel().setPmThresholds(near, interval, sectionThresholds, thresholds);
    }
    
    /**
     * The argument order here is interval then near, the reverse of getPmThresholds. It is kept
     * the same in the TDM call.
     */
    public sLineThresholds getLinePmThresholds(
        eIntervalType interval,
        boolean near)
        throws NoSuchInterface, WrongInterfaceType {
        return getTdmLineModel().getLinePmThresholds(interval, near);
    }
    
    public sSectionThresholds getSectionPmThresholds(
        eIntervalType interval,
        boolean near)
        throws NoSuchInterface, WrongInterfaceType {
        return getTdmLineModel().getSectionPmThresholds(interval, near);
    }
    
    public void setLinePmThresholds(
        eIntervalType interval,
        boolean near,
        sLineThresholds sLineThreshold)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        getTdmLineModel().setLinePmThresholds(interval, near, sLineThreshold);
    }
    
    public void setSectionPmThresholds(
        eIntervalType interval,
        boolean near,
        sSectionThresholds sSectionThreshold)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        getTdmLineModel().setSectionPmThresholds(interval, near, sSectionThreshold);
    }
	
	/**
	 * Returns true only when the parent element is a YCableModel and this line's index differs
	 * from the parent's protect entity index. For any other parent, or when the parent lookup
	 * throws (the trace is printed), it returns false. A line without a Y-cable parent is
	 * therefore neither working nor protect.
	 */
	public boolean isWorkingLine() {

		boolean isProtectLine = false;
		try {
			ElementModel parent = getElementModel();
			if(parent instanceof YCableModel) {
				int protectIdx = ((YCableModel)parent).getProtectEntityIndex();
				isProtectLine = getIndex()!=protectIdx;
			}
		} catch (AbstractCmsNoSuchElementException e) {
    	    SDebug.printStackTrace(e);
        }
		
        return isProtectLine;
	}

	/**
	 * Mirrors isWorkingLine, but tests for index equality. For a Y-cable line, exactly one of the
	 * two methods is true.
	 */
	public boolean isProtectLine() {

		boolean isProtectLine = false;
		try {
			ElementModel parent = getElementModel();
			if(parent instanceof YCableModel) {
				int protectIdx = ((YCableModel)parent).getProtectEntityIndex();
				isProtectLine = getIndex()==protectIdx;
			}
		} catch (AbstractCmsNoSuchElementException e) {
    	    SDebug.printStackTrace(e);
        }
		
        return isProtectLine;
	}

    /**
     * True only when the parent is a YCableModel whose getType returns 5. Any other type, any
     * other parent, or a failed parent lookup gives false.
     */
    public boolean isSplitterProtectedLine() {
        boolean isSplitterProtected = false;
        try {
            ElementModel parent = getElementModel();
            if(parent instanceof YCableModel) {
                int protType = parent.getType();

                switch (protType) {
                    case 5:
                        isSplitterProtected = true;
                }
            }
        } catch (AbstractCmsNoSuchElementException e) {
    	    SDebug.printStackTrace(e);
        }
        
        return isSplitterProtected;
    }
    
    /**
     * Converts the integer with eTermMode.from_int before the set. isTransparent,
     * isSectionTerminated and isLineTerminated later compare the read-back value with 0, 1 and 2.
     */
    public void setTermMode(int value) 
    	throws	NoSuchInterface, 
    			WrongInterfaceType, 
    			ConfigError {
        try {
            termMode.set(eTermMode.from_int(value));

        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xConfigError xce) {
            throw new ConfigError(xce);
        } catch (UserException e) {
            throw doUnknown("setTermMode", e);
        }
    }
    
    /**
     * Goes through the integer setter, so both forms share one exception mapping.
     */
    public void setTermModeEnum(eTermMode value) 
    	throws	NoSuchInterface, 
    	WrongInterfaceType, 
    	ConfigError {
        setTermMode(value.value()); 
    }
  
    /**
     * The local variable starts at 0, but every failure path throws. A failed read therefore never
     * returns that 0.
     */
    public int getTermMode()
        throws NoSuchInterface, WrongInterfaceType {
        int termModeValue = 0;
        try {
            termModeValue = ((eTermMode)termMode.get()).value();
            
        } catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType xwit) {
			throw new WrongInterfaceType(xwit);
		} catch (UserException e) {
            throw doUnknown("getTermMode", e);
        }
        return termModeValue;
    }
	
    /**
     * The AisSquelchMode wrapper reads this from the device for this index, so the cast matches
     * its value.
     */
    public eAisSquelchMode getAisSquelchMode() 
		throws 	NoSuchInterface, 
				WrongInterfaceType {
			
        try {
			return (eAisSquelchMode) aisSquelchMode.get();
		} catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (UserException e) {
            throw doUnknown("getAisSquelchMode", e);
        }
    }
    
    /**
     * Sends the enum unchanged to the wrapper, whose setValue passes it to the device's
     * setAisSquelchMode.
     */
    public void setAisSquelchMode(eAisSquelchMode value)
        throws NoSuchInterface,
               WrongInterfaceType,
               ConfigError {
        
        try {
            aisSquelchMode.set(value);
            
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xConfigError xce) {
            throw new ConfigError(xce);
        } catch (UserException e) {
            throw doUnknown("setAisSquelchMode", e);
        }
    }
    
    /**
     * Returns true if payload is SONET or SDH.
     *
     * @return true if payload is SONET or SDH; false otherwise.
     */
    public boolean isSonetSdhPayload () {
        // Reads the payload type once for each comparison. Any exception, including
        // WrongInterfaceType, is printed and yields false, so callers cannot tell a failed read
        // from a non-SONET payload. For example, payload type 1 returns true and 2 returns false.
        boolean ret = false;
        try {
            ret = getPayloadType() == 0 || 
                  getPayloadType() == 1; 
        } catch (Exception e) {
	        SDebug.printStackTrace(e);
        }
        return ret;
    }
    
    /**
     * Returns true if term mode of this interface is transparent.
     *
     * @return true if term mode of this interface is transparent; false otherwise.
     */
    public boolean isTransparent() {
        // A failed term-mode read yields false here and in the two tests below, so all three can
        // be false at once.
        boolean ret = false;
        try {
            ret = getTermMode() == 0;
        } catch (Exception e) {
	        SDebug.printStackTrace(e);
        }
        return ret;
    }

    /**
     * Returns true if term mode of this interface is section terminated.
     *
     * @return true if term mode of this interface is section terminated; 
     * 		   false otherwise.
     */
    public boolean isSectionTerminated() {
        boolean ret = false;
        try {
            ret = getTermMode() == 1;
        } catch (Exception e) {
	        SDebug.printStackTrace(e);
        }
        return ret;
    }

    /**
     * Returns true if term mode of this interface is line terminated.
     *
     * @return true if term mode of this interface is line terminated; 
     * 		   false otherwise.
     */
    public boolean isLineTerminated() {
        boolean ret = false;
        try {
            ret = getTermMode() == 2;
        } catch (Exception e) {
	        SDebug.printStackTrace(e);
        }
        return ret;
    }

    /**
     * Returns the term mode of this interface.
     *
     * @return the term mode of this interface as an enum.
     */
    public eTermMode getTermModeEnum()
        throws NoSuchInterface,
               WrongInterfaceType {
        // Builds the enum from the integer read by getTermMode. supportOHCircuitTypes compares
        // against its constants.
        return eTermMode.from_int(getTermMode());
    }

    /**
     * Written through the MacAddr wrapper, which calls the device's setMacAddress for this index.
     */
    public void setMacAddress(sEtherMacAddr macAddress)
        throws NoSuchInterface, WrongInterfaceType, ConfigError {
        
        try {
            macAddr.set(macAddress);
            
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xConfigError xce) {
            throw new ConfigError(xce);
        } catch (UserException e) {
            throw doUnknown("setMacAddress", e);
        }
    }
    
    /**
     * The MacAddr wrapper reads the address from the device's getMacAddress for this index.
     */
    public sEtherMacAddr getMacAddress() throws NoSuchInterface, WrongInterfaceType {
        try {
            return (sEtherMacAddr) macAddr.get();
        
        } catch (xNoSuchInterface xnsi) {
	        throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
    	    throw new WrongInterfaceType(xwit);
        } catch (UserException e) {
	        throw doUnknown("getMacAddr", e);
        }
    }

    /**
     * Reports transmit power support for every line, whatever its payload or card.
     */
    public boolean supportsTxPower() {
        return true;
    }
    
    /**
     * Returns true if interface can be configured to perform
     * Automatic Laser Shutdown (ALS).
     *
     * @return true if interface supports ALS; false otherwise.
     */
    public boolean supportsAutoALS() {
        // ALS support follows the payload. It is true only for SONET/SDH payload types 0 and 1,
        // and false when the payload type cannot be read.
        boolean ret = isSonetSdhPayload();
        return ret;
    }

    /**
     * Returns true if interface supports optics monitoring.
     */
    public boolean supportOpticsMon() {
        // Reports optics monitoring support for every line.
        return true;
    }
    
    /**
     * Decides whether an overhead circuit type can be carried, and only SONET/SDH payloads can
     * qualify. On a TXP_MR_10G line card, only LOW_CIRCUIT_OBJ is allowed, and only when the term
     * mode is not transparent. On any other card, that case is also allowed, as is EOW_CIRCUIT_OBJ
     * when the line is line terminated. For example, a section-terminated line on another card
     * accepts LOW but not EOW.
     */
    public boolean supportOHCircuitTypes(OhCircuitType ocType)
		 throws	AbstractCmsNoSuchEntityException,
		 		NoSuchInterface, 
		 		WrongInterfaceType {
			
		 boolean ret = false;
		 
		 if (isSonetSdhPayload()) {
			 eTermMode termMode = getTermModeEnum();
	         // The term mode is read before the equipment type. Either read may throw out of this
	         // method.
	         int dwdmEqType = getModuleModel().getEqType();
		 
			 switch (dwdmEqType) {	
			 	case eEqType._TXP_MR_10G_LINE_CARD:
	        		ret = ocType.equals(OhCircuitType.LOW_CIRCUIT_OBJ) &&
	        					termMode != eTermMode.TERM_TRANSPARENT;
				 	break;
    			 default: 
	        		ret = ((ocType.equals(OhCircuitType.LOW_CIRCUIT_OBJ) &&
	        					termMode != eTermMode.TERM_TRANSPARENT)
					||
					(ocType.equals(OhCircuitType.EOW_CIRCUIT_OBJ) && 
								termMode == eTermMode.TERM_LINE));
				 	break;
		 	}
        }
        return ret;
    }

    /**
     * Forwarded to the TDM payload model, so a non-SONET payload gives WrongInterfaceType.
     */
    public sLineSyncConfig getSonetConfig() 
    	throws NoSuchInterface, 
    	UnsupportedOperation, 
    	WrongInterfaceType, 
    	AbstractCmsNoSuchEntityException {
        return getTdmLineModel().getSonetConfig();
    }
    
    public void setSonetConfig(sLineSyncConfig config) 
    	throws	NoSuchInterface, 
    			UnsupportedOperation, 
    			ConfigError, 
    			SyncProvBusy,
				InvalidQuality, 
            	WrongInterfaceType, 
    			AbstractCmsNoSuchEntityException {
    	
        getTdmLineModel().setSonetConfig(config);
    }

    /**
     * The maximum frame size lives in the Ethernet payload's GMAC admin info, so a non-Ethernet
     * payload gives WrongInterfaceType.
     */
    public int getMaxFrame() throws NoSuchInterface, WrongInterfaceType {		
		return getEtherLineModel().getGmacLineAdminInfo().maxFrame;
    }

	public void setMaxFrame(int maxFrame) 
		throws	NoSuchInterface, 
				WrongInterfaceType, 
				InvalidMaxFrameSize, 
				InService,
				EMCProvisionError {
					
		// Read-modify-write: fetches the whole admin info, changes only maxFrame, and writes the
		// structure back, so the other GMAC fields are sent as they were read. The payload model
		// is fetched once and used for both calls.
		EtherLineModel line = getEtherLineModel();
		sGmacLineAdminInfo info =  line.getGmacLineAdminInfo();
		info.maxFrame = maxFrame;
		line.setGmacLineAdminInfo(info);
	}

    /**
     * Goes through the cached CardConfig wrapper, whose setValue calls the device's
     * setDwdmCardConfig for this index.
     */
    public void setDwdmCardConfig(sDwdmCardConfig newCfg)
        throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {

        try {
            dwdmCardConfig.set(newCfg);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xDetailedConfigError edce) {
            throw new DetailedConfigError(edce.message, edce.dataElement.value(), edce.dataError.value());
        } catch (UserException e) {
            throw doUnknown("setDwdmCardConfig", e);
        }
    }

    /**
     * Sends the same structure through a separate non-cached wrapper that calls
     * setDwdmCardConfigWithPeerIndex. This call does not touch the dwdmCardConfig wrapper that
     * getDwdmCardConfig reads.
     */
    public void setDwdmCardConfigWithPeerIndex(sDwdmCardConfig newCfg)
        throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {

        try {
            dwdmCardConfigPeerIndex.set(newCfg);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
            throw new WrongInterfaceType(xwit);
        } catch (xDetailedConfigError edce) {
            throw new DetailedConfigError(edce.message, edce.dataElement.value(), edce.dataError.value());
        } catch (UserException e) {
            throw doUnknown("setDwdmCardConfigPeerIndex", e);
        }
    }
    
    /**
     * Read through the cached CardConfig wrapper, which is refreshed in updateLocal.
     */
    public sDwdmCardConfig getDwdmCardConfig() throws NoSuchInterface, WrongInterfaceType {
        try {
            return (sDwdmCardConfig) dwdmCardConfig.get();
        } catch (xNoSuchInterface xnsi) {
	        throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
    	    throw new WrongInterfaceType(xwit);
        } catch (UserException e) {
	        throw doUnknown("getDwdmCardConfig", e);
        }
    }

    /**
     * Unboxes the Boolean built by CurrentlyActive.getValue.
     */
    public boolean isCurrentlyActive() throws NoSuchInterface, WrongInterfaceType {
        try {
            return ((Boolean) currentlyActive.get()).booleanValue();
        } catch (xNoSuchInterface xnsi) {
	        throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwit) {
    	    throw new WrongInterfaceType(xwit);
        } catch (UserException e) {
	        throw doUnknown("isCurrentlyActive", e);
        }
    }

    /**
     * Test if the higher layer maturation can now be processed.
     *
     * @return true if the higher layer is really maturated.
     */
    private boolean testHigherLayer(sDwdmCardConfig newCfg) {
	    boolean ok = false;
	    int rate = 0;

        if (rate == 3 || rate == 4) {
    	    return true;
        }

	    // Asks the module model whether its higher layer is ready. Any exception, including a
	    // failed cast to DwdmModuleModel, counts as not ready.
	    try {
	        DwdmModuleModel model = (DwdmModuleModel)getModuleModel();

		    if (model.testHigherLayer()) {
			    ok = true;
		    }
        } catch (Exception ex) {
	        ok = false;
	    }

	    // Logs the outcome at info level, together with the calling thread, before returning it.
	    if (ok) {
	        db.info("Testing: HigherLayers seems ok! by " + Thread.currentThread());
	    } else {
	        db.info("Testing: HigherLayer has not matured! " + this + " by " + Thread.currentThread());
	    }
	    return ok;
    }

    /* override */public InterfaceModel getPayloadModel () {

        // Uses the first higher-layer model as the payload. If none is found, the layer indexes
        // are rebuilt once with updateLayerIndexes and the lookup is repeated. A result that is
        // still empty comes back as null, which the typed getters below turn into
        // WrongInterfaceType.
        InterfaceModel model = getPayloadModel(getHigherLayerModels());
        if (model == null) {
            updateLayerIndexes();
            model = getPayloadModel(getHigherLayerModels());
        }
        return model;
    }
    
    /**
     * Returns the first of the given higher layer models,
     * or null if there is none.
     */
    private InterfaceModel getPayloadModel (InterfaceModel [] models) {

        // A null or empty array gives null. Otherwise the element at index 0 is returned without
        // any check of its type.
        InterfaceModel payloadModel =
            (models != null && models.length > 0) ? 
                    models[0] : null;
        
        return payloadModel;
    }

    /* override */public ITdmLineModel getITdmLineModel () throws WrongInterfaceType {
        // Returns the same object as getTdmLineModel, typed as the interface.
        return getTdmLineModel();
    }

    /**
     * Get a corresponding TDM Model.
     * @throws WrongInterfaceType
     *   if payload is not SONET/SDH
     */
    public TdmLineModel getTdmLineModel () throws WrongInterfaceType {

        // instanceof is false for null, so a missing payload and a payload of another kind both
        // end in WrongInterfaceType.
        InterfaceModel payloadModel = getPayloadModel();
        InterfaceModel tdmModel =
          (payloadModel instanceof TdmLineModel) ?
               (TdmLineModel) payloadModel : null;

        if (tdmModel == null) {
            throw new WrongInterfaceType("Payload is not SONET/SDH");
        }

        return (TdmLineModel) tdmModel;
    }
    
    /**
     * Get a corresponding FCMR Model.
     * @throws WrongInterfaceType
     *   if payload is not FC/FICON
     */
    public FcmrLineModel getFcmrLineModel () throws WrongInterfaceType {

        // Same pattern as getTdmLineModel, but for a Fibre Channel payload. Any other payload, or
        // none, throws.
        InterfaceModel payloadModel = getPayloadModel();
        InterfaceModel fcmrModel =
          (payloadModel instanceof FcmrLineModel) ?
               (FcmrLineModel) payloadModel : null;

        if (fcmrModel == null) {
            throw new WrongInterfaceType("Payload is not FC/FICON");
        }

        return (FcmrLineModel) fcmrModel;
    }
    
    /**
     * Get a corresponding Ether Model.
     * @throws WrongInterfaceType
     *   if payload is not Ether
     */
    protected EtherLineModel getEtherLineModel () throws WrongInterfaceType {

        // Same pattern for an Ethernet payload. Only the max-frame methods use it here.
        InterfaceModel payloadModel = getPayloadModel();
        InterfaceModel etherModel =
          (payloadModel instanceof EtherLineModel) ?
              (EtherLineModel) payloadModel : null;

        if (etherModel == null) {
            throw new WrongInterfaceType("Payload is not 10G Ethernet");
        }

        return (EtherLineModel)etherModel;
    }
	
	/**
	 * Distance extension settings are the FC payload's admin info, so a non-FC payload gives
	 * WrongInterfaceType.
	 */
	public sFCLineAdminInfo getDistanceExtensionInfo()
		throws NoSuchInterface, WrongInterfaceType {
		
		return getFcmrLineModel().getFcLineAdminInfo();
	}
    
    public void setDistanceExtensionInfo(sFCLineAdminInfo info) 
		throws NoSuchInterface, 
			   WrongInterfaceType,
			   CircuitExists,
			   InvalidState,
			   UnsupportedOperation,
			   InvalidCardMode,
			   ProvisionError {
		
		getFcmrLineModel().setFcLineAdminInfo(info);
	}
    
	protected abstract boolean isTrunk();
	
    /**
     * Turns the data rate into the text token used in validation prefixes. Rates 0/4, 1/5 and 2/6
     * become stm1, stm4 and stm16 when the node's framing type is SDH, and oc3, oc12 and oc48
     * otherwise. Rates 8, 9, 10 and 11 map to fixed Ethernet and Fibre Channel tokens. Any other
     * rate, or a failed read of the rate, port or node (logged as severe), gives an empty string.
     * Example: rate 5 on an SDH node returns "stm4".
     */
    private String payloadDataTypeToStr() {
        String ret = "";
        
        eDataRate dataRate;
        try {
			dataRate = eDataRate.from_int(getDataRate());
        
	        // The SDH decision comes from the node-wide framing setting, reached through the
	        // port's parent, not from this line's own framing code.
	        IPortModel port = getPortModel();        
	        boolean isSdhFramingType = 
	        	sellatix.cms.model.FramingType.getFramingType(
	        		port.getParent().getNodeModel().getFramingType()).isSdh();

	        switch (dataRate.value()) {
	        case 2:
	        case 6:
	        	ret = isSdhFramingType ? "stm16" : "oc48";
	        	break;
	        case 1:
	        case 5:
	        	ret = isSdhFramingType ? "stm4" : "oc12";
	        	break;
	        case 0:
	        case 4:
	        	ret = isSdhFramingType ? "stm1" : "oc3";
	        	break;
			case 8:
				ret = "1gethernet";
				break;
			case 11:
				ret = "2gfiberchannel/ficon";
				break;
			case 10:
				ret = "1gfiberchannel/ficon";
				break;
			case 9:
				ret = "10gethernet";
				break;
	        }
        
        } catch (NoSuchInterface e) {
        	db.severe(e.toString());
        	return ret;
        } catch (WrongInterfaceType e) {
        	db.severe(e.toString());
        	return ret;
        } catch (AbstractCmsNoSuchEntityException e) {
        	db.severe(e.toString());
        	return ret;
        }
		
        return ret;
	}
    
    private String endToStr(boolean near) {
    	// Maps true to "nearend" and false to "farend".
    	return near ? "nearend" : "farend";
    }

    private String intervalToStr(eIntervalType interval) {
    	// Any interval other than INTERVAL_15_MIN, including null, is labelled "1day".
    	return interval == eIntervalType.INTERVAL_15_MIN 
    		? "15min" 
    		: "1day";
    }

	private String fecToStr(eDwdmFecMode fecMode) {
		
    	// Any mode other than STANDARD_FEC, including null, is labelled "enhanced".
    	return (fecMode == eDwdmFecMode.STANDARD_FEC) 
    		? "standard" 
    		: "enhanced";
    }

    private String monitorTypeToStr(eMonitorType monitorType) {
        String ret = "";
            
        // Monitor value 0 gives "sm" and 1 gives "pm". Any other value leaves an empty segment in
        // the OTN prefix.
        switch (monitorType.value()) {
        case 0:
        	ret = "sm";
        	break;
        case 1:
        	ret = "pm";
        	break;
        }
            
        return ret;
    }
    
    private String buildPmThresholdsValidationPrefix(eIntervalType interval) {
		// Example: a 15-minute interval with data rate 8 gives
		// "pmthresholds.1gethernet.8b10b.15min.". An unmapped rate leaves the token empty, giving
		// "pmthresholds..8b10b.15min.".
		return	new StringBuffer("pmthresholds.")
        		.append(payloadDataTypeToStr())
        		.append(".8b10b.")
        		.append(intervalToStr(interval))
        		.append(".").toString();
    }
    
    private String buildFecThresholdsValidationPrefix(eIntervalType interval) {
    	String ret = "";
    	
    	int eqType;
    	try {
			// If the card type cannot be read, the error is logged and the empty prefix is
			// returned.
			eqType = getPortModel().getParent().getEqType();
		} catch (AbstractCmsNoSuchEntityException e) {
        	db.severe(e.toString());
        	return ret;
		}
		
		// Only the two 2.5G multirate card types include the payload token. For example, rate 2 on
		// a SONET node with a 1-day interval gives "fecthresholds.trunk.oc48.1day.". Other cards
		// get just "fecthresholds.trunk.15min." or "fecthresholds.trunk.1day.".
		if(eqType == eEqType._TXP_MR_2_5G_LINE_CARD ||
		   eqType == eEqType._TXPP_MR_2_5G_LINE_CARD) {
            
			ret = 	new StringBuffer("fecthresholds.trunk.")
            		.append(payloadDataTypeToStr())
            		.append(".")
            		.append(intervalToStr(interval))
            		.append(".").toString();
		} else {
			ret = 	new StringBuffer("fecthresholds.trunk.")
            		.append(intervalToStr(interval))
            		.append(".").toString();
		}
        
		return ret;
    }
    
    private String newbuildFecThresholdsValidationPrefix(eIntervalType interval, eDwdmFecMode fecMode) {
    	String ret = "";
    	
    	int eqType;
    	try {
			eqType = getPortModel().getParent().getEqType();
		} catch (AbstractCmsNoSuchEntityException e) {
        	db.severe(e.toString());
        	return ret;
		}
		
        // The same two 2.5G card types use the payload token, while every other card uses the FEC
        // mode token. For example, enhanced FEC with a 15-minute interval gives
        // "otn.fecthresholds.enhanced.15min.".
        if (eqType == eEqType._TXP_MR_2_5G_LINE_CARD ||
            eqType == eEqType._TXPP_MR_2_5G_LINE_CARD) {
        
            ret = new StringBuffer("otn.fecthresholds.").append(payloadDataTypeToStr())
                    .append(".").append(intervalToStr(interval)).append(".").toString();
		} else {
			ret = new StringBuffer("otn.fecthresholds.").append(fecToStr(fecMode))
                    .append(".").append(intervalToStr(interval)).append(".").toString();
		}
        
		return ret;
    }

    private String buildOtnThresholdsValidationPrefix(boolean near, 
		eIntervalType interval, eMonitorType	monitorType) {
        
		// Example: monitor type 1, far end and a 1-day interval give
		// "otn.g709thresholds.pm.farend.1day.".
		return	new StringBuffer("otn.g709thresholds.")
        		.append(monitorTypeToStr(monitorType))
        		.append(".")
        		.append(endToStr(near))
        		.append(".")
        		.append(intervalToStr(interval))
        		.append(".")
        		.toString();
    }
    
    /**
     * Chooses a prefix builder by group constant. Only the PM and FEC groups are handled here; any
     * other value, including the OTN group, returns an empty string. The result is lowercased
     * before it is returned.
     */
    public String getValidationPrefix(int type, eIntervalType interval) {
        
    	String ret = "";
        switch (type) {
        case PM_THRESHOLDS_VALIDATION_GROUP:
        	ret = buildPmThresholdsValidationPrefix(interval);
        	break;

        case FEC_THRESHOLDS_VALIDATION_GROUP:
        	ret = buildFecThresholdsValidationPrefix(interval);
        	break;
        }
    	
		return ret.toLowerCase();
    }
    
    /**
     * Same as the two-argument form, except the FEC group uses the OTN FEC builder with fecMode.
     * The PM group ignores fecMode.
     */
    public String getValidationPrefix(int type, eIntervalType interval, eDwdmFecMode fecMode) {
        
    	String ret = "";
        switch (type) {
        case PM_THRESHOLDS_VALIDATION_GROUP:
        	ret = buildPmThresholdsValidationPrefix(interval);
        	break;

       case FEC_THRESHOLDS_VALIDATION_GROUP:
        	ret = newbuildFecThresholdsValidationPrefix(interval, fecMode);
        	break;
        }
    	
		return ret.toLowerCase();
    }

    /**
     * Handles only the OTN group. The PM and FEC groups, and any other value, return an empty
     * string here.
     */
    public String getValidationPrefix(int type, 
            boolean near, 
            eIntervalType interval, 
            eMonitorType monitorType) {
        
        String ret = "";
        switch (type) {
        case OTN_THRESHOLDS_VALIDATION_GROUP:
            ret = buildOtnThresholdsValidationPrefix(near, interval, monitorType);
            break;

        }
        
        return ret.toLowerCase();
    }

    public InterfaceModel getInterfaceModel() {
    	
    	// The line model is its own interface model.
    	return this;
    }

    /**
     * Holds whether this line is currently active. Its setValue does nothing, so the value only
     * flows from the device.
     */
    private class CurrentlyActive
        extends CachedValue {

        public CurrentlyActive(NodeModelDelegate delegate,
                                            String name) {
            super(delegate, name);
        }
        
        protected void setValue(Object value) {
        }
        
        protected Object cloneValue() {
            // Returns a fresh Boolean carrying the same flag as the held value.
            return new Boolean(((Boolean) value).booleanValue());
        }
        
        /* override */public Object outer() {
            // Like every wrapper in this class, reports the enclosing line model as its outer
            // object.
            return AbstractDwdmLineModel.this;
        }
        
        /* override */protected Object getValue()
                                throws xWrongInterfaceType,
                                       xNoSuchInterface {

            // Boxes the device's active flag for this line index, which isCurrentlyActive then
            // unboxes.
            return new Boolean(getDwdmRef().getLineCurrentlyActive(getIndex()));
        }
    }

    /**
	 * Non cached variable to retrieve/store Laser TCA Thresholds.
	 */
    private class LaserTCAThresholds
        extends NonCachedValue {

        public LaserTCAThresholds(String name,
                                       NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }

        /* override */protected void setValue(Object thresholds)
        	throws	xConfigError, 
        			xWrongInterfaceType, 
        			xNoSuchInterface {
								

			// Unpacks the array built by setOpticsTCAThresholds: thresholds at index 0 and
			// interval at index 1. A value of any other shape fails its cast.
			Object[] key = (Object[]) thresholds;

            getDwdmRef().setOpticsTCAThresholds(getIndex(),
                                                              (sLaserThresholds) key[0],
                                                              (eIntervalType) key[1]);
        }

        /* override */protected Object getValue(Object key)
        	throws	xWrongInterfaceType, 
        			xNoSuchInterface {
								
            // The key here is the bare interval, not an array.
            return getDwdmRef().getOpticsTCAThresholds(getIndex(),
                                                                  (eIntervalType) key);
        }
    }

	/**
	 * Non cached variable to retrieve/store Laser Alarm Thresholds.
	 */
    private class LaserAlmThresholds
        extends NonCachedValue {

        public LaserAlmThresholds(String name,
                                       NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }

        /* override */protected void setValue(Object thresholds)
	    	throws	xConfigError, 
	    			xWrongInterfaceType, 
	    			xNoSuchInterface {
							
            // Sends the thresholds object directly, with no key array.
            getDwdmRef().setOpticsAlmThresholds(getIndex(),
                                                              (sLaserThresholds) thresholds);
        }

        /* override */protected Object getValue()
	    	throws	xWrongInterfaceType, 
	    			xNoSuchInterface {
								
            return getDwdmRef().getOpticsAlmThresholds(getIndex());
        }
    }

	/**
	 * Non cached variable to retrieve/clear line PM statistics.
	 */
    private class DwdmLineStats
        extends NonCachedValue {

        public DwdmLineStats(String name,
                                       NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }

        /* override */protected void setValue(Object interval)
	    	throws	xWrongInterfaceType, 
					xInternalCommError, 
					xNoSuchInterface {
								
            // The clear always passes true as the near-end flag. The only value supplied by the
            // caller is the interval.
            getDwdmRef().clearLineStats(getIndex(), 
                                                      true, 
                                                      (eIntervalType) interval);
        }

        /* override */protected Object getValue(Object key)
	    	throws	xWrongInterfaceType, 
					xInternalCommError, 
					xNoSuchInterface {

			// Unboxes the near flag from index 0 and the bucket number from index 2. The interval
			// is cast in place from index 1.
			Object[] objectKey = (Object[]) key;

			boolean near = ((Boolean) objectKey[0]).booleanValue();
			short number = ((Short) objectKey[2]).shortValue();
								
            return getDwdmRef().getLineStats(getIndex(), 
                                                             near, 
                                                             (eIntervalType) objectKey[1], 
                                                             number);
        }
    }

    private class OpticsStats
        extends NonCachedValue {

        public OpticsStats(String name,
                                       NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }

        /* override */protected void setValue(Object interval)
	    	throws	xWrongInterfaceType, 
					xInternalCommError, 
					xNoSuchInterface {
								
            // Clears optics statistics for this index and the interval supplied as the value.
            getDwdmRef().clearOpticsStats(getIndex(), 
                                                        (eIntervalType) interval);
        }

        /* override */protected Object getValue(Object key)
        	throws	xWrongInterfaceType, 
					xInternalCommError, 
					xNoSuchInterface {

			// Expects the interval at index 0 and the boxed bucket number at index 1, as built by
			// getOpticsStats.
			Object[] objectKey = (Object[]) key;

			short number = ((Short) objectKey[1]).shortValue();
								
            return getDwdmRef().getOpticsStats(getIndex(), 
                                                              (eIntervalType) objectKey[0], 
                                                              number);
        }
    }

	/**
	 * Non cached variable to retrieve/store 8B10B PM Thresholds.
	 */
    private class Dwdm8B10BThresholds
        extends NonCachedValue {

        public Dwdm8B10BThresholds(String name,
                                       NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }

        /* override */protected void setValue(Object thresholds)
			throws	xConfigError, 
					xWrongInterfaceType, 
					xNoSuchInterface {

			// Unpacks thresholds from index 0 and interval from index 1, as packed by
			// set8B10BThresholds.
			Object[] key = (Object[]) thresholds;
			
            getDwdmRef().set8B10BThresholds(getIndex(),
                                                              (s8B10BPmThresholds) key[0],
                                                              (eIntervalType) key[1]);
        }

        /* override */protected Object getValue(Object key)
        	throws	xWrongInterfaceType, 
        			xNoSuchInterface {
								
            // The key here is the bare interval passed by get8B10BThresholds.
            return getDwdmRef().get8B10BThresholds(getIndex(),
                                                                  (eIntervalType) key);
        }
    }

	/**
	 * Non cached variable to retrieve/clear 8B10B PM statistics.
	 */
    private class Dwdm8B10BStats
        extends NonCachedValue {

        public Dwdm8B10BStats(String name,
                                       NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }

        /* override */protected void setValue(Object interval)
        	throws	xWrongInterfaceType, 
        			xInternalCommError, 
        			xNoSuchInterface {
								
            // Clears 8B10B statistics for this index and the interval supplied as the value.
            getDwdmRef().clear8B10BStats(getIndex(), 
                                                        (eIntervalType) interval);
        }

        /* override */protected Object getValue(Object key)
	    		throws	xWrongInterfaceType, 
					xInternalCommError, 
					xNoSuchInterface {

			// Reads the bucket number from index 1. The interval is cast from index 0 in the call
			// below.
			Object[] objectKey = (Object[]) key;
			short number = ((Short) objectKey[1]).shortValue();
								
            return getDwdmRef().get8B10BStats(getIndex(), 
                                                                (eIntervalType) objectKey[0], 
                                                                number);
        }
    }

	/**
	 * Cached variable to retrieve/store DWDM CardConfig.
	 */
    private class CardConfig
        extends CachedValue {

        public CardConfig(String name,
                                            NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }

        /* override */protected void setValue(Object cardConfig)
        	throws	xDetailedConfigError,
        			xWrongInterfaceType, 
        			xNoSuchInterface {

            // Sends the whole card configuration structure for this index.
            getDwdmRef().setDwdmCardConfig(getIndex(),
                                                             (sDwdmCardConfig) cardConfig);
        }

        /* override */protected Object getValue()
        	throws	xWrongInterfaceType, 
        			xNoSuchInterface {
								
            // Reads the card configuration for this index. This is the value that updateLocal
            // refreshes.
            return getDwdmRef().getDwdmCardConfig(getIndex());
        }
    }

    /**
	 * Non cached variable to store DWDM CardConfig with peer index.
	 */
    private class CardConfigPeerIndex
        extends NonCachedValue {

        public CardConfigPeerIndex(String name,
                                            NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }

        /* override */protected void setValue(Object cardConfig)
        	throws	xDetailedConfigError,
        			xWrongInterfaceType, 
        			xNoSuchInterface {

            // Uses the device's peer-index variant of the card configuration call. This wrapper
            // has no getValue.
            getDwdmRef().setDwdmCardConfigWithPeerIndex(getIndex(),
                                                             (sDwdmCardConfig) cardConfig);
        }
    }

    private class CurrentValues
        extends NonCachedValue {

        public CurrentValues(NodeModelDelegate delegate,
                                            String name) {
            super(delegate, name);
        }

        /* override */protected Object getValue()
	    		throws	xWrongInterfaceType, 
						xNoSuchInterface, 
						xInternalCommError, 
						xUnsupportedOperation {
								
            // Reads the present optics values for this index. Of all the wrappers here, only this
            // one can also raise an unsupported-operation error.
            return getDwdmRef().getOpticsCurrentValues(getIndex());
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }
    }

	/**
	 * Cached variable to retrieve line type.
	 */
    private class LineType
        extends CachedValue {

        public LineType(String name,
                         NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */protected void setValue(Object loopbackValue)
	    	throws	UserException {
        }

        /* override */protected Object getValue()
        	throws	xWrongInterfaceType, 
        			xNoSuchInterface {
								
            // Reads the line type for this index. The matching setValue above does nothing.
            return getDwdmRef().getLineType(getIndex());
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }
    }

	/**
	 * Cached variable to retrieve/store line loopback.
	 */
    private class Loopback
        extends CachedValue {

        public Loopback(String name,
                         NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */protected void setValue(Object loopbackValue)
	    	throws	xDetailedConfigError, 
	    			xWrongInterfaceType, 
	    			xNoSuchInterface {
			
            // Sends the loopback enum for this index. A detailed config error from the device
            // travels back to setLoopback.
            getDwdmRef().setLoopback(getIndex(), 
                                                      (eLoopback) loopbackValue);
        }

        /* override */protected Object getValue()
        	throws	xWrongInterfaceType, 
        			xNoSuchInterface {
								
            return getDwdmRef().getLoopback(getIndex());
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }
    }

    /**
     * Holds the payload type: getValue reads the device's payload type, and getPayloadType and
     * setPayloadType use this wrapper.
     */
    private class FramingType
        extends CachedValue {

        public FramingType(String name,
                                       NodeModelDelegate delegate) {
            super(delegate, name);
        }

        /* override */public Object outer() {
            return AbstractDwdmLineModel.this;
        }

        /* override */protected Object getValue()
        	throws	xWrongInterfaceType, 
        			xInternalCommError, 
        			xNoSuchInterface {
								
            // Reads the payload type for this index. getPayloadType casts the result to
            // ePayloadType.
            return getDwdmRef().getPayloadType(getIndex());
        }
    }

    /**
     * Holds the data rate, read through the device's getDataRate. The data-rate getters and
     * setters use this wrapper.
     */
    private class PayloadDataType
	    extends CachedValue {

		public PayloadDataType(String name,
							   NodeModelDelegate delegate) {
		    super(delegate, name);
		}
		
		/* override */public Object outer() {
		    return AbstractDwdmLineModel.this;
		}
		
		/* override */protected Object getValue()
			throws	xWrongInterfaceType, 
					xNoSuchInterface {
								
		    // Reads the data rate for this index. getDataRateEnum casts the result to eDataRate.
		    return getDwdmRef().getDataRate(getIndex());
		}
	}

	/**
	 * Cached variable to retrieve/store the term mode.
	 */
	class TermMode extends CachedValue {
	
		public TermMode(
			NodeModelDelegate delegate,
			String name) {
			super(delegate, name);
		}
	
		/* override */public Object outer() {
			return AbstractDwdmLineModel.this;
		}
	
		/* override */protected Object getValue()
			throws	xWrongInterfaceType, 
					xNoSuchInterface {
								
			// Reads the term mode for this index. getTermMode casts the result to eTermMode.
			return getDwdmRef().getTermMode(getIndex());
		}
	
		/* override */protected void setValue(Object newValue)
			throws	xConfigError, 
					xWrongInterfaceType, 
					xNoSuchInterface {
			
			// Sends the term mode enum built by setTermMode with from_int.
			getDwdmRef().setTermMode(getIndex(), (eTermMode) newValue);
		}
	}
	
	/**
	 * Cached variable to retrieve/store the AIS squelch mode.
	 */
	class AisSquelchMode extends CachedValue {
	
		public AisSquelchMode (
			NodeModelDelegate delegate,
			String name) {
			super(delegate, name);
		}
	
		/* override */public Object outer() {
			return AbstractDwdmLineModel.this;
		}
	
		/* override */protected Object getValue()
			throws	xWrongInterfaceType, 
					xNoSuchInterface {
								
			// Reads the AIS squelch mode for this index.
			return getDwdmRef().getAisSquelchMode(getIndex());
		}
	
		/* override */protected void setValue(Object newValue)
			throws	xWrongInterfaceType, 
					xConfigError, 
					xNoSuchInterface {
			
			// Sends the squelch mode enum unchanged for this index.
			getDwdmRef().setAisSquelchMode (getIndex(), (eAisSquelchMode) newValue);
		}
	}
	
	/**
	 * Cached variable to read/write the interface mac address.
	 */
	class MacAddr extends CachedValue {
	
		public MacAddr (NodeModelDelegate delegate,
			String name) {
			super(delegate, name);
		}
	
		/* override */public Object outer() {
			return AbstractDwdmLineModel.this;
		}
	
		/* override */protected Object getValue()
			throws	xWrongInterfaceType, 
					xNoSuchInterface {
								
			// Reads the MAC address structure for this index.
			return getDwdmRef().getMacAddress(getIndex());
		}
	
		/* override */protected void setValue(Object newValue)
			throws	xWrongInterfaceType, 
					xConfigError, 
					xNoSuchInterface {
			
			// Sends the MAC address structure for this index.
			getDwdmRef().setMacAddress(getIndex(), (sEtherMacAddr) newValue);
		}
	}
	
	/**
	 * Supplies the remote DWDM reference. Every wrapper calls it on each device access, always
	 * together with getIndex; the constructor never calls it.
	 */
	protected abstract General getDwdmRef();
	
	/**
	 * Static so the constructor can pass it to the superclass call. It is also used for severe and
	 * info logging in the prefix builders and testHigherLayer.
	 */
	protected static final SDebug db = new SDebug("DwdmLineModel");
	/**
	 * Group selectors for the getValidationPrefix overloads: 0 for PM, 1 for FEC and 2 for OTN.
	 * Each overload handles only some of them and returns an empty string for the rest.
	 */
	public static final int PM_THRESHOLDS_VALIDATION_GROUP = 0;
	public static final int FEC_THRESHOLDS_VALIDATION_GROUP = 1;
    public static final int OTN_THRESHOLDS_VALIDATION_GROUP = 2;
	
	/**
	 * Each wrapper field is assigned once in the constructor and reached only through the public
	 * getters and setters above.
	 */
	private LaserTCAThresholds laserTCATh;
	private LaserAlmThresholds laserAlmTh;
	private DwdmLineStats dwdmLineStats;
	private OpticsStats opticsStats;
	private Loopback loopback;
		
	private LineType lineType;
	private FramingType framingType;
	private PayloadDataType payloadDataType;
	private TermMode termMode;
	private AisSquelchMode aisSquelchMode;
	private MacAddr macAddr;
	private Dwdm8B10BStats dwdm8B10BStats;
	private Dwdm8B10BThresholds dwdm8B10BTh;
	private CurrentlyActive currentlyActive;
	private CardConfig dwdmCardConfig;
	private CardConfigPeerIndex dwdmCardConfigPeerIndex;
    private CurrentValues currentValues;
	
	private static final float ALS_PULSE_WIDTH = 10;
}
