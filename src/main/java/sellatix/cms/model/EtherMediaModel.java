/*
 * Models one Ethernet media interface of a node, chosen by an index, and exposes its line, GMAC,
 * transponder and performance data through typed methods. Most public methods pass their work to
 * one of thirteen inner holder objects. Each holder's getValue or setValue calls an IDL service
 * reference, fetched from the node's IOR repository, with this interface's index. The public
 * method then casts the result and turns each IDL exception into the model's own exception type,
 * with doUnknown covering the rest. Only the line admin and 4_01 GMAC admin holders derive from
 * CachedValue: they alone are refreshed in updateLocal, disposed in dispose and given a
 * cloneValue. Loopback is held in two records, a boolean in sGmacLineAdminInfo and an eLoopback in
 * sGmacLineAdminInfo_4_01, which setAdminStateNoLpbk and getLoopbackAsInt read together.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Epos.RPR;
import sellatix.cms.idl.EtherMedia.General;
import sellatix.cms.idl.EtherMedia.eTransponderMode;
import sellatix.cms.idl.EtherMedia.sEtherAttributes;
import sellatix.cms.idl.EtherMedia.sEtherGmacStats;
import sellatix.cms.idl.EtherMedia.sEtherStats;
import sellatix.cms.idl.EtherMedia.sEtherTxpdStats;
import sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01;
import sellatix.cms.idl.EtherMedia.sGmacLineInfo;
import sellatix.cms.idl.EtherMedia.sLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sLineInfo;
import sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning;
import sellatix.cms.idl.EtherMedia.xInvalidMauType;
import sellatix.cms.idl.EtherMedia.xInvalidMaxFrameSize;
import sellatix.cms.idl.EtherMedia.xInvalidWaterMarkValue;
import sellatix.cms.idl.EtherMedia.xTransponderInvalidWithCircuits;
import sellatix.cms.idl.EtherMedia.xUni2PortAutonegProvError;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Rmon.eStatsId;
import sellatix.cms.idl.Rmon.sTimedStats;
import sellatix.cms.idl.Rmon.sTimedStatsPair;
import sellatix.cms.idl.Rmon.xNoSuchStatsId;
import sellatix.cms.idl.Rmon.xNoSuchStatsSeries;
import sellatix.util.SDebug;

import org.omg.CORBA.LongHolder;
import org.omg.CORBA.UserException;

public class EtherMediaModel extends InterfaceModel implements IAdminLineAccess
{
    /**
     * Takes this class's child debug channel from the delegate and defers to the three-argument
     * constructor, so every holder is built in one place.
     */
    public EtherMediaModel(NodeModelDelegate nodeModelDelegate, int index)
    {
        this(nodeModelDelegate, index, nodeModelDelegate.getChildDebug(EtherMediaModel.class));
    }
    public EtherMediaModel(NodeModelDelegate nodeModelDelegate, int index, SDebug debug)
    {
        // The superclass constructor runs before any holder is assigned, so the holder fields are
        // still null while it runs; each holder then gets the shared delegate and a label naming
        // it.
        super(nodeModelDelegate, index, debug);
        lineInfo = new LineInfo(nodeModelDelegate, "EtherMediaModel::lineInfo");
        lineAdminInfo = new LineAdminInfo(nodeModelDelegate, "EtherMediaModel::lineAdminInfo");
        lineStats = new LineStats(nodeModelDelegate, "EtherMediaModel::lineStats");
        clearStats = new ClearStats(nodeModelDelegate, "EtherMediaModel.clearStats");
        snapShotStats = new SnapShotStats(nodeModelDelegate, "EtherMediaModel::snapShotStats");
        statsSeries = new StatsSeries(nodeModelDelegate, "EtherMediaModel::statsSeries");
        utilizationSeries = new UtilizationSeries(nodeModelDelegate, "EtherMediaModel::utilizationSeries");
        txRxUtilizationSeries = new TxRxUtilizationSeries(nodeModelDelegate, "EtherMediaModel::TxRxUtilizationSeries");
        gmacLineInfo = new GmacLineInfo(nodeModelDelegate, "EtherMediaModel::gmacLineInfo");
        gmacLineStats = new GmacLineStats(nodeModelDelegate, "EtherMediaModel::gmacLineStats");
        gmacLineAdminInfo = new GmacLineAdminInfo(nodeModelDelegate, "EtherMediaModel::gmacLineAdminInfo");
        gmacLineAdminInfo_4_01 = new GmacLineAdminInfo_4_01(nodeModelDelegate, "EtherMediaModel::gmacLineAdminInfo_4_01");
        txpdLineStats = new TxpdLineStats(nodeModelDelegate, "EtherMediaModel::txpdLineStats");
    }
    /**
     * Splits an attribute event: the base part goes to the superclass and the line admin part to
     * its cached holder, both with the same event number.
     */
    public void setAttributes(sEtherAttributes attributes, long eventNumber)
    {
        super.setAttributes(attributes.base, eventNumber);
        lineAdminInfo.setValueExternally(attributes.lineAdminInfo, eventNumber);
    }
    public sLineInfo getLineInfo() throws NoSuchInterface
    {
        if (db.on())
            db.println("getLineInfo");
        // The non-cached holder fetches sLineInfo for this index from the Ether media service on
        // this call.
        try {
            return (sLineInfo)lineInfo.get();
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (UserException e) { throw doUnknown("getLineInfo", e); }
    }
    public sLineAdminInfo getLineAdminInfo() throws NoSuchInterface
    {
        if (db.on())
            db.println("getLineAdminInfo");
        // Each specific catch must stay ahead of the UserException catch, because Java rejects a
        // handler for a subtype placed after its supertype.
        try {
            return (sLineAdminInfo)lineAdminInfo.get();
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (UserException e) { throw doUnknown("getLineAdminInfo", e); }
    }
    public void setLineAdminInfoNoProv(sLineAdminInfo info) throws InvalidMauType, NoSuchInterface
    {
        if (db.on())
            db.println("setLineAdminInfo");
        // Writes through the cached holder, whose setValue calls setLineAdminInfoNoProv on the
        // service; an invalid MAU type comes back as InvalidMauType.
        try {
            lineAdminInfo.set(info);
        }
        catch (xInvalidMauType e) { throw new InvalidMauType(e); }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (UserException e) { throw doUnknown("setLineAdminInfoNoProv", e); }
    }
    public sEtherStats getLineStats() throws NoSuchInterface
    {
        if (db.on())
            db.println("getLineStats");
        // Fetched on every call; sEtherStats is the cast type that LineStats.getValue returns from
        // the service.
        try {
            return (sEtherStats)lineStats.get();
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (UserException e) { throw doUnknown("getLineStats", e); }
    }
    /**
     * Unlike the other wrappers, this one maps xInternalCommError to UnsupportedOperation and
     * prints the stack trace of any unexpected user exception before wrapping it.
     */
    public void clearLineStats() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        try {
            // ClearStats defines both setValue overloads to clear the line stats, so whichever one
            // set() reaches has the same effect.
            clearStats.set();
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch (xInternalCommError e) { throw new UnsupportedOperation(e); }
        catch (UserException e) { SDebug.printStackTrace(e); throw doUnknown("clearLineStats", e); }
    }
    public long getSnapShotStats(eStatsId statsId) throws NoSuchStatsId, NoSuchInterface
    {
        try {
            // SnapShotStats boxes the service's long in a Long keyed by statsId; unboxing here
            // returns the primitive, so the cast must stay Long.
            return ((Long)snapShotStats.get(statsId)).longValue();
        }
        catch (xNoSuchStatsId e) { throw new NoSuchStatsId(e); }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (UserException e) { throw doUnknown("getSnapShotStats", e); }
    }
    public sTimedStats[] getStatsSeries(EtherPmStatsSeries statsSeries, eStatsId statsId) throws NoSuchStatsSeries, NoSuchStatsId, NoSuchInterface
    {
        // Reaches the same service data as the private overload; the series object only supplies
        // its short index.
        if (db.on)
            db.println("getStatsSeries("+statsSeries.getStatSeriesIndex()+", eStatsId="+statsId.value()+") called on this="+this);
        return getStatsSeries(statsSeries.getStatSeriesIndex(), statsId);
    }
    private sTimedStats[] getStatsSeries(short statSeriesIndex, eStatsId statsId) throws NoSuchStatsSeries, NoSuchStatsId, NoSuchInterface
    {
        try {
            // The key is a two-element array, index first and statsId second, matching the
            // positions StatsSeries.getValue unpacks; for example index 2 with statsId S gives
            // {Short(2), S}, read back as p[0] = 2 and p[1] = S.
            return (sTimedStats[])statsSeries.get(new Object[] { new Short(statSeriesIndex), statsId });
        }
        catch (xNoSuchStatsSeries e) { throw new NoSuchStatsSeries(e); }
        catch (xNoSuchStatsId e) { throw new NoSuchStatsId(e); }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (UserException e) { throw doUnknown("getStatsSeries", e); }
    }
    public sTimedStats[] getUtilizationSeries(EtherPmStatsSeries statsSeries) throws NoSuchStatsSeries, NoSuchInterface
    {
        if (db.on)
            db.println("getUtilizationSeries("+statsSeries.getStatSeriesIndex()+") called on this="+this);
        // Unwraps the series object to its short index, which UtilizationSeries uses as its whole
        // key.
        return getUtilizationSeries(statsSeries.getStatSeriesIndex());
    }
    public sTimedStatsPair[] getTxRxUtilizationSeries(EtherPmStatsSeries statsSeries) throws NoSuchStatsSeries, NoSuchInterface
    {
        if (db.on)
            db.println("getTxRxUtilizationSeries("+statsSeries.getStatSeriesIndex()+") called on this="+this);
        return getTxRxUtilizationSeries(statsSeries.getStatSeriesIndex());
    }
    /**
     * Public overload that takes the raw index; it returns tx/rx pairs rather than single timed
     * values.
     */
    public sTimedStatsPair[] getTxRxUtilizationSeries(short statSeriesIndex) throws NoSuchStatsSeries, NoSuchInterface
    {
        try {
            return (sTimedStatsPair[])txRxUtilizationSeries.get(new Short(statSeriesIndex));
        }
        catch (xNoSuchStatsSeries e) { throw new NoSuchStatsSeries(e); }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (UserException e) { throw doUnknown("getUtilizationSeries", e); }
    }
    private sTimedStats[] getUtilizationSeries(short statSeriesIndex) throws NoSuchStatsSeries, NoSuchInterface
    {
        try {
            // The key is a lone Short, not an array, so UtilizationSeries casts it straight back
            // to Short.
            return (sTimedStats[])utilizationSeries.get(new Short(statSeriesIndex));
        }
        catch (xNoSuchStatsSeries e) { throw new NoSuchStatsSeries(e); }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (UserException e) { throw doUnknown("getUtilizationSeries", e); }
    }
    public sGmacLineInfo getGmacLineInfo() throws NoSuchInterface, WrongInterfaceType
    {
        if (db.on())
            db.println("EtherMediaModel::getGmacLineInfo");
        try {
            // Besides a missing interface, the GMAC reads can fail with xWrongInterfaceType,
            // surfaced as WrongInterfaceType.
            return (sGmacLineInfo)gmacLineInfo.get();
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch (UserException e) { throw doUnknown("getGmacLineInfo", e); }
    }
    public sEtherGmacStats getGmacLineStats() throws NoSuchInterface, WrongInterfaceType
    {
        if (db.on())
            db.println("EtherMediaModel::getGmacLineStats");
        try {
            return (sEtherGmacStats)gmacLineStats.get();
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch (UserException e) { throw doUnknown("getGmacLineStats", e); }
    }
    public void setGmacLineAdminInfo(sGmacLineAdminInfo info) throws NoSuchInterface, WrongInterfaceType, InvalidMaxFrameSize, InService, EMCProvisionError
    {
        if (db.on())
            db.println("EtherMediaModel::setGmacLineAdminInfo");
        try {
            // The write goes to the service right away; xInvalidState surfaces as InService, and
            // xProvisionError is wrapped together with the node's platform.
            gmacLineAdminInfo.set(info);
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (xInvalidMaxFrameSize e) { throw new InvalidMaxFrameSize(e); }
        catch (xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch (xInvalidState e) { throw new InService(e); }
        catch (xProvisionError e) { throw new EMCProvisionError(e, node.getPlatform()); }
        catch (UserException e) { throw doUnknown("setGmacLineAdminInfo", e); }
    }
    public sGmacLineAdminInfo getGmacLineAdminInfo() throws NoSuchInterface, WrongInterfaceType
    {
        if (db.on())
            db.println("EtherMediaModel::getGmacLineAdminInfo");
        try {
            return (sGmacLineAdminInfo)gmacLineAdminInfo.get();
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch (UserException e) { throw doUnknown("getGmacLineAdminInfo", e); }
    }
    public sGmacLineAdminInfo_4_01 getGmacLineAdminInfo_4_01() throws NoSuchInterface, WrongInterfaceType
    {
        if (db.on())
            db.println("EtherMediaModel::getGmacLineAdminInfo_4_01");
        try {
            // Read through the cached holder; setGmacLineAdminInfo_4_01 and setAdminStateNoLpbk
            // both call this to see the current mode and loopback.
            return (sGmacLineAdminInfo_4_01)gmacLineAdminInfo_4_01.get();
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch (UserException e) { throw doUnknown("getGmacLineAdminInfo_4_01", e); }
    }
    /**
     * Accepts the full 4_01 admin record and may issue one or two writes; it maps nine IDL
     * exceptions to model exceptions before falling back to doUnknown.
     */
    public void setGmacLineAdminInfo_4_01(sGmacLineAdminInfo_4_01 info)
        throws NoSuchInterface, WrongInterfaceType, InvalidMaxFrameSize,
               InService, Uni2PortAutonegProvError, TransponderInvalidWithCircuits,
               InvalidEtherTransponderProvisioning, InvalidWaterMarkValue, EMCProvisionError
    {
        if (db.on())
            db.println("EtherMediaModel::setGmacLineAdminInfo_4_01");
        try {
            // While transponding, first provision with transponding off, then apply the requested mode
            if (getGmacLineAdminInfo_4_01().mode != eTransponderMode.TRANSPONDER_NONE)
            {
                // The caller's info is changed in place for the first write and its mode put back
                // before the second; for a requested mode M on a transponding interface the
                // service sees NONE, then M.
                eTransponderMode saved = info.mode;
                info.mode = eTransponderMode.TRANSPONDER_NONE;
                gmacLineAdminInfo_4_01.set(info);
                info.mode = saved;
            }
            gmacLineAdminInfo_4_01.set(info);
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (xInvalidMaxFrameSize e) { throw new InvalidMaxFrameSize(e); }
        catch (xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch (xInvalidState e) { throw new InService(e); }
        catch (xUni2PortAutonegProvError e) { throw new Uni2PortAutonegProvError(e); }
        catch (xTransponderInvalidWithCircuits e) { throw new TransponderInvalidWithCircuits(e); }
        catch (xInvalidEtherTransponderProvisioning e) { throw new InvalidEtherTransponderProvisioning(e); }
        catch (xInvalidWaterMarkValue e) { throw new InvalidWaterMarkValue(e); }
        catch (xProvisionError e) { throw new EMCProvisionError(e, node.getPlatform()); }
        catch (UserException e) { throw doUnknown("setGmacLineAdminInfo_4_01", e); }
    }
    public sEtherTxpdStats getTxpdLineStats() throws NoSuchInterface, WrongInterfaceType
    {
        if (db.on())
            db.println("EtherMediaModel::getTxpdLineStats");
        try {
            // Transponder stats are fetched fresh each call, with the same interface-type check as
            // the GMAC reads.
            return (sEtherTxpdStats)txpdLineStats.get();
        }
        catch (xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch (xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch (UserException e) { throw doUnknown("getTxpdLineStats", e); }
    }
    /**
     * Changes the admin state, first taking loopback down in both admin records when the new state
     * does not admit it.
     */
    public void setAdminStateNoLpbk(eAdminState state)
        throws NoSuchInterface, UnsupportedOperation, LoopbackActive, InvalidMaxFrameSize,
               WrongInterfaceType, InService,
               Uni2PortAutonegProvError, TransponderInvalidWithCircuits,
               InvalidEtherTransponderProvisioning, InvalidWaterMarkValue,
               SyncProvError, InvalidState, EMCProvisionError
    {
        // Both records are read before anything is written, so each write below sends the device's
        // other current settings unchanged.
        sGmacLineAdminInfo info = getGmacLineAdminInfo();
        sGmacLineAdminInfo_4_01 info4_01 = getGmacLineAdminInfo_4_01();
        // Only the boolean in the older record is tested; when it is false the state is set
        // directly, whatever the 4_01 record holds.
        if (info.loopback && !sellatix.cms.model.AdminState.admitsLoopback(state))
        {
            info.loopback = false;
            info4_01.loopback = eLoopback.NO_LOOPBACK;
            // Loopback is cleared in the older record first, then in the 4_01 record, both before
            // setAdminState; the second call may itself write twice if the interface is
            // transponding.
            setGmacLineAdminInfo(info);
            setGmacLineAdminInfo_4_01(info4_01);
        }
        setAdminState(state);
    }
    /**
     * Fetches sLineInfo through the Ether media reference on each get; it has no setValue.
     */
    private class LineInfo extends NonCachedValue
    {
        public LineInfo(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected Object getValue() throws UserException
        {
            return getEtherMediaRef().getLineInfo(getIndex());
        }
    }
    private class LineStats extends NonCachedValue
    {
        public LineStats(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected Object getValue() throws UserException
        {
            return getEtherMediaRef().getLineStats(getIndex());
        }
    }
    /**
     * The one line-level holder built on CachedValue; setAttributes feeds it from events and
     * updateLocal refreshes it.
     */
    private class LineAdminInfo extends CachedValue
    {
        public LineAdminInfo(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected void setValue(Object value) throws UserException
        {
            getEtherMediaRef().setLineAdminInfoNoProv(getIndex(), (sLineAdminInfo)value);
        }
        protected Object getValue() throws UserException
        {
            return getEtherMediaRef().getLineAdminInfo(getIndex());
        }
        /**
         * Builds a new sLineAdminInfo from the held value's mauDefaultType, so the result is a
         * separate object from value.
         */
        protected Object cloneValue()
        {
            sLineAdminInfo p = (sLineAdminInfo)value;
            return new sLineAdminInfo(p.mauDefaultType);
        }
    }
    /**
     * Write-only holder: both overloads issue clearLineStats for this index and ignore any value
     * passed.
     */
    class ClearStats extends NonCachedValue
    {
        public ClearStats(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected void setValue() throws UserException
        {
            getEtherMediaRef().clearLineStats(getIndex());
        }
        protected void setValue(Object value) throws UserException
        {
            getEtherMediaRef().clearLineStats(getIndex());
        }
    }
    private class SnapShotStats extends NonCachedValue
    {
        public SnapShotStats(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected Object getValue(Object key) throws UserException
        {
            // Unlike the media holders, the PM holders below use the Rmon reference from
            // getEtherPmRef.
            return new Long(getEtherPmRef().getSnapShotStats(getIndex(), (eStatsId)key));
        }
    }
    private class StatsSeries extends NonCachedValue
    {
        public StatsSeries(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected Object getValue(Object key) throws UserException
        {
            Object[] p = (Object[])key;
            // A fresh LongHolder receives the service's out parameter, which is then discarded;
            // only the returned series is kept.
            return getEtherPmRef().getStatsSeries(((Short)p[0]).shortValue(), getIndex(), (eStatsId)p[1], new LongHolder());
        }
    }
    private class UtilizationSeries extends NonCachedValue
    {
        public UtilizationSeries(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected Object getValue(Object key) throws UserException
        {
            // A fresh LongHolder takes the out value here as well, and it is not read.
            return getEtherPmRef().getUtilizationSeries(((Short)key).shortValue(), getIndex(), new LongHolder());
        }
    }
    private class TxRxUtilizationSeries extends NonCachedValue
    {
        public TxRxUtilizationSeries(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected Object getValue(Object key) throws UserException
        {
            // Same pattern as UtilizationSeries, but the service returns tx/rx pairs.
            return getEtherPmRef().getTxRxUtilizationSeries(((Short)key).shortValue(), getIndex(), new LongHolder());
        }
    }
    private class GmacLineInfo extends NonCachedValue
    {
        public GmacLineInfo(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected Object getValue() throws UserException
        {
            return getEtherMediaRef().getGmacLineInfo(getIndex());
        }
    }
    private class GmacLineStats extends NonCachedValue
    {
        public GmacLineStats(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected Object getValue() throws UserException
        {
            return getEtherMediaRef().getGmacLineStats(getIndex());
        }
    }
    /**
     * Non-cached, so reads and writes go straight to the service; setValue declares exactly the
     * IDL exceptions that setGmacLineAdminInfo catches by name.
     */
    private class GmacLineAdminInfo extends NonCachedValue
    {
        public GmacLineAdminInfo(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected void setValue(Object value) throws xNoSuchInterface, xInvalidMaxFrameSize, xWrongInterfaceType, xInvalidState, xProvisionError
        {
            getEtherMediaRef().setGmacLineAdminInfo(getIndex(), (sGmacLineAdminInfo)value);
        }
        protected Object getValue() throws UserException
        {
            return getEtherMediaRef().getGmacLineAdminInfo(getIndex());
        }
    }
    /**
     * Cached counterpart of the GMAC admin record; updateLocal refreshes it and dispose releases
     * it.
     */
    private class GmacLineAdminInfo_4_01 extends CachedValue
    {
        public GmacLineAdminInfo_4_01(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected void setValue(Object value)
            throws xNoSuchInterface, xInvalidMaxFrameSize, xWrongInterfaceType, xInvalidState,
                   xUni2PortAutonegProvError, xTransponderInvalidWithCircuits, xInvalidEtherTransponderProvisioning,
                   xInvalidWaterMarkValue, xProvisionError
        {
            getEtherMediaRef().setGmacLineAdminInfo_4_01(getIndex(), (sGmacLineAdminInfo_4_01)value);
        }
        protected Object getValue() throws UserException
        {
            return getEtherMediaRef().getGmacLineAdminInfo_4_01(getIndex());
        }
        /**
         * Copies ten fields into a new struct in constructor order; enum and other object fields
         * are passed as the same references, not copied.
         */
        protected Object cloneValue()
        {
            sGmacLineAdminInfo_4_01 p = (sGmacLineAdminInfo_4_01)value;
            return new sGmacLineAdminInfo_4_01(p.maxFrame, p.negotiate, p.loopback, p.mode, p.transpondingInterface,
                                               p.flowControlLowWatermark, p.flowControlHighWatermark, p.bufferSize,
                                               p.flowControl, p.fcsType);
        }
    }
    class TxpdLineStats extends NonCachedValue
    {
        public TxpdLineStats(NodeModelDelegate nodeModelDelegate, String name) { super(nodeModelDelegate, name); }
        public Object outer() { return EtherMediaModel.this; }
        protected Object getValue() throws UserException
        {
            return getEtherMediaRef().getTxpdLineStats(getIndex());
        }
    }
    /**
     * Only the two CachedValue holders are disposed here, before the superclass disposes its own
     * state.
     */
    public void dispose()
    {
        lineAdminInfo.dispose();
        gmacLineAdminInfo_4_01.dispose();
        super.dispose();
    }
    public void destroy()
    {
        if (db.on())
            db.println("EtherMediaModel::destroy()");
        // The superclass is torn down first; the holder fields are cleared afterwards, and only
        // while debug output is on.
        super.destroy();
        if (db.on())
        {
            db.println("Setting attributes to null");
            setAttributesNull();
        }
    }
    /**
     * Clears the holder fields; after this the model must not be queried through them.
     */
    private void setAttributesNull()
    {
        lineInfo = null;
        lineStats = null;
        gmacLineInfo = null;
        gmacLineAdminInfo = null;
        gmacLineStats = null;
        snapShotStats = null;
        statsSeries = null;
        utilizationSeries = null;
        lineAdminInfo = null;
        gmacLineAdminInfo_4_01 = null;
        txpdLineStats =null;
        txRxUtilizationSeries = null;
    }
    protected void updateLocal(long eventNumber)
    {
        if (db.on())
            db.println("EtherMediaModel::updateLocal(sequenceNum)");
        // Only the two cached holders are refreshed, then observers are flagged via setChanged
        // before the superclass update runs.
        lineAdminInfo.update();
        gmacLineAdminInfo_4_01.update();
        setChanged();
        super.updateLocal(eventNumber);
    }
    protected General getEtherMediaRef()
    {
        // Looked up from the IOR repository on every call rather than stored, so each holder call
        // uses whatever reference the repository holds at that moment.
        return getNodeModelDelegate().getIorRepository().getEtherMediaRef();
    }
    protected RPR getRPRRef()
    {
        return getNodeModelDelegate().getIorRepository().getRPRRef();
    }
    protected sellatix.cms.idl.Rmon.General getEtherPmRef()
    {
        // Rmon service reference used by the snapshot and series holders for performance data.
        return getNodeModelDelegate().getIorRepository().getEtherPmRef();
    }
    /**
     * Returns the loopback value of the GMAC admin info when loopback is enabled.
     * Any failure while reading the admin info yields 0.
     * @return eLoopback.value() or 0.
     */
    public int getLoopbackAsInt()
    {
        try
        {
            // The boolean in the older record gates the result; only when it is true is the 4_01
            // enum read, so flag true with loopback L returns L.value().
            if (!getGmacLineAdminInfo().loopback)
                return 0;
            return getGmacLineAdminInfo_4_01().loopback.value();
        }
        catch (Exception e)
        {
            // Catching Exception covers the model exceptions from both getters and runtime
            // exceptions such as a failed cast.
            return 0;
        }
    }
    /**
     * Each holder is built once in the constructor; lineAdminInfo and gmacLineAdminInfo_4_01 are
     * the CachedValue ones.
     */
    private LineInfo lineInfo;
    private LineAdminInfo lineAdminInfo;
    private LineStats lineStats;
    private SnapShotStats snapShotStats;
    private StatsSeries statsSeries;
    private UtilizationSeries utilizationSeries;
    private GmacLineInfo gmacLineInfo;
    private GmacLineStats gmacLineStats;
    private GmacLineAdminInfo gmacLineAdminInfo;
    private GmacLineAdminInfo_4_01 gmacLineAdminInfo_4_01;
    private TxpdLineStats txpdLineStats;
    private TxRxUtilizationSeries txRxUtilizationSeries;
    private ClearStats clearStats;
}
