/*
 * Contract for an interface's RMON statistics. It clears counters and reports when they were last
 * cleared, lists stat ids (all, cumulative, non-cumulative) with their display text, and returns
 * current, snapshot and historical values. It also returns per-row series with admin info, bucket
 * limits and descriptions. Series rows are addressed by a short index and past intervals by an
 * int.
 */
package sellatix.cms.model;

import sellatix.cms.idl.EtherMedia.eMauType;
import sellatix.cms.idl.Rmon.eStatsId;
import sellatix.cms.idl.Rmon.sIdStats;
import sellatix.cms.idl.Rmon.sStatsSeriesAdminInfo;
import sellatix.cms.idl.Rmon.sTimedIdStats;
import sellatix.cms.idl.Rmon.sTimedStats;
import sellatix.cms.idl.Rmon.sTimedStatsPair;

public interface IRmonModel extends IModel {

	public void clearStats() throws WrongInterfaceType, InternalCommError,NoSuchInterface;

	public int getStatsLastClearedTime() throws WrongInterfaceType, InternalCommError,NoSuchInterface;

	public eStatsId[] getStatsIdList() throws WrongInterfaceType, NoSuchInterface;
	
	public eStatsId[] getCumulativeStatsIdList() throws WrongInterfaceType, NoSuchInterface;
	
	public eStatsId[] getNonCumulativeStatsIdList() throws WrongInterfaceType, NoSuchInterface;

	public String[] getStatsIdListStr(eStatsId[] stats) throws WrongInterfaceType, NoSuchInterface;

	public String getStatsIdStr(eStatsId stat) throws WrongInterfaceType, NoSuchInterface;

	public sIdStats[] getCurrentStats() throws WrongInterfaceType, InternalCommError,NoSuchInterface;

	/**
	 * Returns one counter for the given key as a long; besides an unknown id it also declares
	 * UnsupportedAlarm.
	 */
	public long getSnapShotStats(eStatsId key) throws WrongInterfaceType, NoSuchInterface,NoSuchStatsId,UnsupportedAlarm;

	/**
	 * rowIndex picks the series and aPastIntervalIndex picks one past interval in it, with a
	 * separate exception for a bad row and for a bad sample index.
	 */
	public sTimedIdStats getHistoricalStats(short rowIndex, int aPastIntervalIndex) throws WrongInterfaceType, NoSuchSampleIndex, InternalCommError,NoSuchStatsSeries,NoSuchInterface;

	public sTimedStats[] getStatsSeries(short rowIndex, eStatsId key) throws NoSuchStatsSeries, NoSuchStatsId,NoSuchInterface;

	public sStatsSeriesAdminInfo getStatsSeriesAdminInfo(short rowIndex) throws NoSuchStatsSeries;

	/**
	 * Returns timed pairs for one series row instead of single values.
	 */
	public sTimedStatsPair[] getTxRxUtilizationSeries(short rowIndex) throws NoSuchInterface, WrongInterfaceType, InternalCommError,NoSuchStatsSeries;

	public boolean getLineStatus() throws NoSuchInterface, WrongInterfaceType;

	public InterfaceModel getInterfaceModel();
    /**
     * The only member here that declares AbstractCmsNoSuchEntityException.
     */
    public PortModel getPortModel() throws AbstractCmsNoSuchEntityException;

    public short getMaxBuckets(short seriesId) throws NoSuchStatsSeries;

    /**
     * Declares no exception, unlike getMaxBuckets for the same seriesId.
     */
    public String getSeriesDescription(short seriesId);

    boolean supportsLineStatus();

    boolean supportsRmonUtil();

	public eMauType getModeType() throws NoSuchInterface, WrongInterfaceType; 

}
