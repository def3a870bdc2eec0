package sellatix.cms.model;

import sellatix.cms.idl.EtherMedia.eMauType;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Rmon.General;
import sellatix.cms.idl.Rmon.eStatsId;
import sellatix.cms.idl.Rmon.sIdStats;
import sellatix.cms.idl.Rmon.sStatsSeriesAdminInfo;
import sellatix.cms.idl.Rmon.sTimedIdStats;
import sellatix.cms.idl.Rmon.sTimedStats;
import sellatix.cms.idl.Rmon.sTimedStatsPair;
import sellatix.cms.idl.Rmon.xNoSuchSampleIndex;
import sellatix.cms.idl.Rmon.xNoSuchStatsId;
import sellatix.cms.idl.Rmon.xNoSuchStatsSeries;
import sellatix.cms.idl.Rmon.xUnsupportedAlarm;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Observable;

import org.omg.CORBA.LongHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 * RmonModel, giving access to the idl.General rmon extensions for an interface.
 */

public class RmonModel extends Model implements IRmonModel {
    /**
     * getter method javabean property "rmonClearStats". This method sends a message to the
     * agent to clear a stats line.<br>
     **/
    private class RmonClearStats extends NonCachedValue {
        public RmonClearStats(String name, NodeModelDelegate node) {
            super(node, name);
        }
        /**
         * Setting this value asks the agent to clear the line stats. Reading it returns the
         * agent's last-cleared time for the same line, boxed as an Integer.
         */
        protected void setValue() throws UserException {
            getRmonRef().clearLineStats(getIndex());
        }
        protected Object getValue() throws UserException {
            return new Integer(getRmonRef().getStatsLineLastClearedTime(getIndex()));
        }
        public Object outer() { return RmonModel.this; }
    }
    protected RmonClearStats rmonClearStats;

    /**
     * getter method javabean property "rmonCurrentStats". This method is used to get already
     * gathered statics for current interval<br>
     **/
    private class RmonCurrentStats extends NonCachedValue {
        public RmonCurrentStats(String name, NodeModelDelegate node) {
            super(node, name);
        }
        protected Object getValue() throws UserException {
            return getRmonRef().getStatsSnapshotForAllCounters(getIndex());
        }
        public Object outer() { return RmonModel.this; }
    }
    protected RmonCurrentStats rmonCurrentStats;

    /**
     * getter method javabean property "rmonSnapshotStats". This method is used to get stats for current 
     * interval<br>
     **/
    private class RmonSnapshotStats extends NonCachedValue {
        public RmonSnapshotStats(String name, NodeModelDelegate node) {
            super(node, name);
        }
        /**
         * The argument must be an eStatsId, otherwise a ClassCastException is thrown before the
         * agent is called. The long result is boxed so it can travel through the generic
         * get(Object).
         */
        protected Object getValue(Object arg) throws UserException {
            return new Long(getRmonRef().getSnapShotStats(getIndex(), (eStatsId)arg));
        }
        public Object outer() { return RmonModel.this; }
    }
    protected RmonSnapshotStats rmonSnapshotStats;

    /**
     * getter method javabean property "rmonHistoricalStats". This method is used to get historical 
     * stats for counter type for specific index (sample time) in specified seriesId<br>
     **/
    private class RmonHistoricalStats extends NonCachedValue {
        public RmonHistoricalStats(String name, NodeModelDelegate node) {
            super(node, name);
        }
        /**
         * The argument must be an Object array with a Short series id in slot 0 and an Integer
         * sample index in slot 1. The holders are filled by the agent call, and all three values
         * are returned together, with the stats in slot 0.
         */
        protected Object getValue(Object arg) throws UserException {
            Object[] args = (Object[])arg;
            short seriesId = ((Short)args[0]).shortValue();
            int idx = ((Integer)args[1]).intValue();
            LongHolder intgrlInterval = new LongHolder();
            LongHolder sampleTime = new LongHolder();

            sTimedIdStats stats = getRmonRef().getStatsHistoryForAllCounters(
                getIndex(), seriesId, idx, intgrlInterval, sampleTime);
            return new Object[] {stats, intgrlInterval, sampleTime};
        }
        public Object outer() { return RmonModel.this; }
    }
    protected RmonHistoricalStats rmonHistoricalStats;

    /**
     * getter method javabean property "rmonStatsSeries". This method is used to get series of historical
     * stats for counter type in specified seriesId<br>
     **/
    private class RmonStatsSeries extends NonCachedValue {
        public RmonStatsSeries(String name, NodeModelDelegate node) {
            super(node, name);
        }
        /**
         * The argument array holds a Short series id and then an eStatsId. The agent's signature
         * takes the series id before the interface index. The LongHolder out-value is created here
         * and then discarded.
         */
        protected Object getValue(Object arg) throws UserException {
            Object[] args = (Object[])arg;
            return getRmonRef().getStatsSeries( ((Short)args[0]).shortValue(), 
                getIndex(), (eStatsId)args[1], new LongHolder());
        }
        public Object outer() { return RmonModel.this; }
    }
    protected RmonStatsSeries rmonStatsSeries;

    /**
     * getter method javabean property "statsSeriesAdminInfo". This method is used to get the 
     * admin info for a stats series<br>
     **/
    class RmonStatsSeriesAdminInfo extends NonCachedValue {
        public RmonStatsSeriesAdminInfo(String name, NodeModelDelegate node) {
            super(node, name);
        }
        protected Object getValue(Object arg) throws UserException {
            short seriesId = ((Short)arg).shortValue();
            return getRmonRef().getStatsSeriesAdminInfo(seriesId);
        }
        public Object outer() { return RmonModel.this; }
    }
    protected RmonStatsSeriesAdminInfo rmonStatsSeriesAdminInfo;

    /**
     * getter method javabean property "statsSeriesSampleForAllCounters". This method is used to get 
     * historical stats for all counter types for specific index (sample time) in specified seriesId<br>
     **/
    private class RmonStatsSeriesSampleForAllCounters extends NonCachedValue {
        public RmonStatsSeriesSampleForAllCounters(String name, NodeModelDelegate node) {
            super(node, name);
        }
        /**
         * The argument array holds a Short series id, an Integer sample index and a Long. The Long
         * is the initial value of the holder passed to the agent.
         */
        protected Object getValue(Object arg) throws UserException {
            Object[] args = (Object[])arg;
            return getRmonRef().getStatsSeriesSampleForAllCounters( ((Short)args[0]).shortValue(), 
                getIndex(), ((Integer)args[1]).intValue(), 
                new LongHolder(((Long)args[2]).longValue()) );
        }
        public Object outer() { return RmonModel.this; }
    }

    /**
     * getter method javabean property "rmonUtilizationSeries". This method is used to get the 
     * utilization series for a particular series id<br>
     **/
    private class RmonUtilizationSeries extends NonCachedValue {
        public RmonUtilizationSeries(String name, NodeModelDelegate node) {
            super(node, name);
        }
        /**
         * The argument is a Short series id. The sample time filled in by the agent is returned in
         * slot 1 next to the series in slot 0.
         */
        protected Object getValue(Object arg) throws UserException {
            LongHolder sampleTime = new LongHolder();
            sTimedStats[] statsSeries = 
                    getRmonRef().getUtilizationSeries(((Short)arg).shortValue(), getIndex(), sampleTime);
            return new Object[] {statsSeries, sampleTime};
        }
        public Object outer() { return RmonModel.this; }
    }
    protected RmonUtilizationSeries rmonUtilizationSeries;

    /**
     * getter method javabean property "rmonTxRxUtilizationSeries". This method is used to get the 
     * utilization series for a particular series id<br>
     **/
    private class RmonTxRxUtilizationSeries extends NonCachedValue {
        public RmonTxRxUtilizationSeries(String name, NodeModelDelegate node) {
            super(node, name);
        }
        protected Object getValue(Object arg) throws UserException {
            LongHolder sampleTime = new LongHolder();
            sTimedStatsPair[] statsSeries =
                getRmonRef().getTxRxUtilizationSeries(((Short)arg).shortValue(), getIndex(), sampleTime);
            return new Object[] {statsSeries, sampleTime};
        }
        public Object outer() { return RmonModel.this; }
    }
    protected RmonTxRxUtilizationSeries rmonTxRxUtilizationSeries;

    /**
     * getter javabean property "rmonLineStatus". This method is used to get the line status
     * for a particular line<br>
     **/
    private class RmonLineStatus extends NonCachedValue {
        public RmonLineStatus(String name, NodeModelDelegate node) {
            super(node, name);
        }
        protected Object getValue() throws UserException {
            // The Boolean constants are used so the primitive result can be returned through the
            // Object-typed getter.
            return getRmonRef().getLineStatus(getIndex()) ? Boolean.TRUE : Boolean.FALSE;
        }
        public Object outer() { return RmonModel.this; }
    }
    protected RmonLineStatus rmonLineStatus;


    protected RmonModel(NodeModelDelegate node, InterfaceModel ifaceModel) {
        this(node, ifaceModel, true);
    }

    protected RmonModel(NodeModelDelegate node, InterfaceModel ifaceModel, boolean supportsLinestatus) {
        this(node, ifaceModel, supportsLinestatus, true);
    }

    protected RmonModel(NodeModelDelegate node, InterfaceModel ifaceModel, 
        boolean supportsLinestatus, boolean supportsRmonUtil) 
    {
        // The debug logger is static, so it can be passed to the superclass constructor before any
        // instance field exists.
        super(db);
        this.node = node;
        this.ifModel = ifaceModel;
        rtm = RmonThresholdManager.getInstance(node);
        this.supportsLineStatus = supportsLinestatus;
        this.supportsRmonUtil = supportsRmonUtil;

        // The interface index is captured once here, and every agent call below is keyed by it.
        // The model follows the interface it was built with and does not follow later changes to
        // the index.
        this.index = ifModel.getIndex();

        // init the primitive stuff
        super.init0();

        // init the beans
        rmonClearStats = new RmonClearStats("rmonClearStats", node);
        rmonCurrentStats = new RmonCurrentStats("rmonCurrentStats", node);
        rmonSnapshotStats = new RmonSnapshotStats("rmonSnapshotStats", node);
        rmonHistoricalStats = new RmonHistoricalStats("rmonHistoricalStats", node);
        rmonStatsSeriesAdminInfo = new RmonStatsSeriesAdminInfo("statsSeriesAdminInfo", node);
        rmonStatsSeries = new RmonStatsSeries("statsSeries", node);
        rmonUtilizationSeries = new RmonUtilizationSeries("rmonUtilizationSeries", node);
        rmonTxRxUtilizationSeries = new RmonTxRxUtilizationSeries("rmonTxRxUtilizationSeries", node);
        rmonLineStatus = new RmonLineStatus("rmonLineStatus", node);

        // This repeats the lookup already made above, so rtm ends up holding the instance returned
        // by this second call.
        rtm = RmonThresholdManager.getInstance(node);
    }

    /**
     * Observer callback; intentionally does nothing.
     */
    public void update(Observable obs, Object obj) {
    }

    // ---------------------------------------------------------------------------------
    // General Interface-mandated methods
    // ---------------------------------------------------------------------------------
    final public void clearStats() throws WrongInterfaceType, InternalCommError
            , NoSuchInterface
    {
        // Each agent exception is mapped to this layer's exception type. Any other UserException
        // is only logged, so this call can complete without clearing anything.
        try {
            rmonClearStats.set();
        }
        catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        }
        catch (xInternalCommError e) {
            throw new InternalCommError(e);
        }
        catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        }
        catch (UserException e) {
            db.printStackTrace(e);
        }
    }   


    /**
     * Gets last time line stats were cleared
     *
     * @return timestamp for last time this lines stats were cleared
     **/
    final public int getStatsLastClearedTime() throws WrongInterfaceType, InternalCommError, NoSuchInterface {
        // This returns -1 when an unmapped UserException is logged instead of thrown, so callers
        // cannot tell that case from a real value of -1.
        try {
            return ((Integer)rmonClearStats.get()).intValue();
        }
        catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        }
        catch (xInternalCommError e) {
            throw new InternalCommError(e);
        }
        catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        }
        catch (UserException e) {
            db.printStackTrace(e);
        }
        return -1;
    }

    /**
     * Gets list of stats ids supported by an interface.
     *
     * @return array of stats id's for interface
     **/
    final public eStatsId[] getStatsIdList()
        throws WrongInterfaceType, NoSuchInterface
    {
        return rtm.getStatsIdList(getIndex());
    }

    /**
     * Getter method for property cumulativeStatsIdList
     *
     * @return Value of property cumulativeStatsIdList
     */
    final public eStatsId[] getCumulativeStatsIdList()
        throws WrongInterfaceType, NoSuchInterface
    {
        return rtm.getCumulativeStatsIdList(getIndex());
    }

    /**
     * Getter method for property noncumulativeStatsIdList
     *
     * @return Value of property noncumulativeStatsIdList
     */
    final public eStatsId[] getNonCumulativeStatsIdList()
        throws WrongInterfaceType, NoSuchInterface
    {
        return rtm.getNonCumulativeStatsIdList(getIndex());
    }

    /**
     * Returns string descriptions of the counterIds param.
     *
     * @param counterIds stats ids to return strings for
     * @return string descriptions of the stats ids, can be used in table headers
     **/
    final public String[] getStatsIdListStr(eStatsId[] counterIds) {
        return rtm.getStatsIdListStr(counterIds);
    }


    /**
     * Returns a string description of counterId param.
     *
     * @param counterId stats id to return string for
     * @return string description of stats id, can be used in table headers
     **/
    final public String getStatsIdStr(eStatsId counterId)
        throws WrongInterfaceType, NoSuchInterface
    {
        return rtm.getStatsIdStr(counterId);
    }


    /**
     * Returns array of current statistics, one entry per statistic.
     *
     * @return array of current stats
     **/
    final public sIdStats[] getCurrentStats()
        throws WrongInterfaceType, InternalCommError, NoSuchInterface
    {
        // This returns null when an unmapped UserException is only logged.
        try {
            sIdStats[] ret = (sIdStats[]) rmonCurrentStats.get();

            return ret;
        }
        catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        }
        catch (xInternalCommError e) {
            throw new InternalCommError(e);
        }
        catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        }
        catch (UserException e) {
            db.printStackTrace(e);
        }
        return null;
    }

    /**
     * Returns value relating to a particular stats id.
     *
     * @param counterId id to return stats for
     *
     * @return current stats for counterId
     **/
    final public long getSnapShotStats(eStatsId counterId)
        throws WrongInterfaceType, NoSuchInterface, NoSuchStatsId, UnsupportedAlarm
    {
        // An internal comm error is not mapped here. It falls into the generic handler and yields
        // -1L.
        try {
            return ((Long)rmonSnapshotStats.get(counterId)).longValue();
        }
        catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        }
        catch (xNoSuchStatsId e) {
            throw new NoSuchStatsId(e);
        }
        catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        }
        catch (xUnsupportedAlarm e) {
            throw new UnsupportedAlarm(e);
        }
        catch (UserException e) {
            db.printStackTrace(e);
        }
        return -1L;
    }

    /**
     * Returns array of statistics for specific series id and a specific index (time)
     * within that series id.<br>
     *
     * @param seriesId id of seris to return
     * @param idx starting index (time) within a series
     *
     * @return historical stats for a particular sample point
     **/
    final public sTimedIdStats getHistoricalStats(short seriesId, int idx)
        throws WrongInterfaceType, NoSuchSampleIndex, InternalCommError, NoSuchStatsSeries
            , NoSuchInterface
    {
        // Only the stats element of the bean's result is returned. The interval and sample-time
        // holders are dropped.
        try {
            Object[] args = {new Short(seriesId), new Integer(idx)};
            Object[] ret = (Object[])rmonHistoricalStats.get(args);

            return (sTimedIdStats)(ret[0]);
        }
        catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        }
        catch (xNoSuchSampleIndex e) {
            throw new NoSuchSampleIndex(e);
        }
        catch (xInternalCommError e) {
            throw new InternalCommError(e);
        }
        catch (xNoSuchStatsSeries e) {
            throw new NoSuchStatsSeries(e);
        }
        catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        }
        catch (UserException e) {
            db.printStackTrace(e);
        }
        return null;
    }

    /**
     * Returns a series of statistic values that have been gathered for a particular interface
     * over a period of time.<br>
     *
     * @param seriesId specific series to return
     * @param counterId type of counter to return
     *
     * @return array of stats counters over a period of time
     **/
    final public sTimedStats[] getStatsSeries(short seriesId, eStatsId counterId) 
        throws NoSuchStatsSeries, NoSuchStatsId, NoSuchInterface
    {
        // Unmapped UserExceptions surface as an unchecked CORBA UNKNOWN rather than a null return.
        try {
            Object[] args = new Object[2];
            args[0] = new Short(seriesId);
            args[1] = counterId;
            return (sTimedStats[]) rmonStatsSeries.get(args);
        }
        catch (xNoSuchStatsSeries e) {
            throw new NoSuchStatsSeries(e);
        }
        catch (xNoSuchStatsId e) {
            throw new NoSuchStatsId(e);
        }
        catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        }
        catch (UserException e) {
            throw doUnknown("getStatsSeries",e);
        }
    } 

    /**
     * Returns stats series admin info.
     *
     * @param seriesId series id to return
     *
     * @return info used to gather stats, i.e. monitoring types, time interval, etc.
     **/
    final public sStatsSeriesAdminInfo getStatsSeriesAdminInfo(short seriesId)
        throws NoSuchStatsSeries
    {
        // Every error other than NoSuchStatsSeries is logged and produces null, which callers such
        // as getMaxBuckets then dereference.
        try {
            return (sStatsSeriesAdminInfo) rmonStatsSeriesAdminInfo.get(new Short(seriesId));
        }
        catch (xNoSuchStatsSeries e) {
            throw new NoSuchStatsSeries(e);
        }
        catch (UserException e) {
            db.printStackTrace(e);
        }
        return null;
    }

    /**
     *
     * @param seriesId id of stat's series to return
     *
     * @return utilization series for a given series id
     */
    final public sTimedStatsPair[] getTxRxUtilizationSeries(short seriesId) 
        throws NoSuchInterface, WrongInterfaceType, InternalCommError, NoSuchStatsSeries
    {
        // Only the series is returned. The sample time held in slot 1 of the bean result is
        // dropped.
        try {
            Object[] ret = (Object[]) rmonTxRxUtilizationSeries.get(new Short(seriesId));
            return (sTimedStatsPair[])ret[0];
        }
        catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        }
        catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        }
        catch (xInternalCommError e) {
            throw new InternalCommError(e);
        }
        catch (xNoSuchStatsSeries e) {
            throw new NoSuchStatsSeries(e);
        }
        catch (UserException e) {
            throw doUnknown("getTxRxUtilizationSeries",e);
        }
    }

    /**
     * Return interface's line status.
     *
     * @return line status
     **/
    final public boolean getLineStatus()
        throws NoSuchInterface, WrongInterfaceType
    {
        try {
            return ((Boolean)rmonLineStatus.get()).booleanValue();
        }
        catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        }
        catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        }
        catch (UserException e) {
            // The source label passed for the UNKNOWN message is the string as written here, not
            // this method's name.
            throw doUnknown("getFcLineStatus", e);
        }
    }


    // --------------------------------------------------------------------
    // utility stuff
    // --------------------------------------------------------------------
    final public short getMaxBuckets(short seriesId) throws NoSuchStatsSeries {
        // This throws a NullPointerException if getStatsSeriesAdminInfo returns null after logging
        // an unmapped error.
        sStatsSeriesAdminInfo ssa = getStatsSeriesAdminInfo(seriesId);
        return ssa.maxBuckets;
    }

    /**
     * This maps an interval time to its PM interval key by matching it against each entry's
     * integer value. If nothing matches, it returns the literal "!ERROR!" rather than throwing.
     */
    public static String getSeriesDesc(int intervalTime) {
        for (int i = 0; i < ElementDefaults.PM_INTERVAL_TYPES.length; i++) {
            if (intervalTime == ElementDefaults.PM_INTERVAL_TYPES[i].getIntValue())
                return ElementDefaults.PM_INTERVAL_TYPES[i].getKey();
        }
        return "!ERROR!";
    }

    final public String getSeriesDescription(short seriesId) {
        // The series id is passed in as the interval time value, so this only yields a real key
        // when series ids equal those interval values.
        return getSeriesDesc(seriesId);
    }

    // ---------------------------------------------------------------------------------
    // Interface-extending stuff
    // ---------------------------------------------------------------------------------

    public boolean supportsLineStatus() {
        return supportsLineStatus;
    }

    public boolean supportsRmonUtil() {
        return supportsRmonUtil;
    }

    public InterfaceModel getInterfaceModel() {
        return ifModel;
    }

    public PortModel getPortModel() throws AbstractCmsNoSuchEntityException {
        return (PortModel)ifModel.getPortModel();
    }

    public INodeModel getNodeModel() {
        return node;
    }

    public eMauType getModeType() throws NoSuchInterface, WrongInterfaceType {
        // Only Ethernet line models carry a MAU type. Every other interface model is rejected with
        // WrongInterfaceType.
        if ( getInterfaceModel() instanceof EtherLineModel ) {
            EtherLineModel mauModel = (EtherLineModel) getInterfaceModel();
            return mauModel.getLineAdminInfo().mauDefaultType;
        }
        else
            throw new WrongInterfaceType("Attempted an operation that cannot be " + 
                "performed for this interface type: " + getInterfaceModel());
    }

    // --------------------------------------------------------------------
    // statics
    // --------------------------------------------------------------------

    public static IRmonModel[] getRmonModels(ISupportsRMON[] ports) {
        // Ports that return a null RMON model are skipped, so the result can be shorter than the
        // input array and may be empty. A null array element throws a NullPointerException.
        ArrayList ret = new ArrayList();
        for (int i = 0; i < ports.length; i++) {
            IRmonModel ctx = ports[i].getRmonModel();
            if ( ctx != null )
                ret.add(ctx);
        }
        return (IRmonModel[]) ret.toArray(new IRmonModel[ret.size()]);
    }
    // --------------------------------------------------------------------
    // Private methods
    // --------------------------------------------------------------------

    private General getRmonRef() {
        // The reference is looked up from the node's IOR repository on every call and is never
        // cached.
        return node.getIorRepository().getRmonRef();
    }
 
    protected UNKNOWN doUnknown(String src, UserException e) {
        // The returned exception is meant to be thrown by the caller. This method only logs and
        // builds it.
        db.println("Caught unexpected exception in " + src);
        return new UNKNOWN("Caught unexpected exception in " + src + " : " + e);
    }

    // --------------------------------------------------------------------
    // Private attributes
    // --------------------------------------------------------------------
    private static final SDebug db = new SDebug("RmonModel");
    private RmonThresholdManager rtm;
    private NodeModelDelegate node;
    private InterfaceModel ifModel;
    private boolean supportsLineStatus;
    private boolean supportsRmonUtil;

}
