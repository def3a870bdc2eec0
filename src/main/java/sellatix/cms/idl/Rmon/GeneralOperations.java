/*
 * Declares the operations of the General remote interface. They cover single and historic
 * statistics per interface index and statistic id, listing and managing alarms, clearing line
 * statistics and reading line status. Several history calls take a LongHolder, so callers pass a
 * holder object and read its value field after the call returns. Errors are reported through the
 * declared IDL exception types, not through return values.
 */
package sellatix.cms.idl.Rmon;

import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

import org.omg.CORBA.LongHolder;

public interface GeneralOperations {

	/**
	 * Returns one statistic as a Java long for the given interface index and statistic id.
	 */
	long getSnapShotStats(int intfcIdx, eStatsId statsId) throws xWrongInterfaceType, xNoSuchStatsId, xUnsupportedAlarm, xNoSuchInterface;

	// Following routines are for accessing rmon history
	short[] getStatsSeriesList();

	/**
	 * Takes a statistic id and returns an int array; an unrecognised id is reported as
	 * xNoSuchStatsId.
	 */
	int[] getIndexListForStatId(eStatsId statsId) throws xNoSuchStatsId;

	sStatsSeriesAdminInfo getStatsSeriesAdminInfo(short seriesIdx) throws xNoSuchStatsSeries;

	/**
	 * lastClearedTime is an out parameter: the implementation sets its value, and the caller reads
	 * it once the call returns alongside the series array.
	 */
	sTimedStats[] getStatsSeries(short seriesIdx, int intfcIdx, eStatsId statsId, LongHolder lastClearedTime) throws xWrongInterfaceType, xNoSuchStatsId, xInternalCommError, xNoSuchStatsSeries, xUnsupportedAlarm,
			xNoSuchInterface;

	sTimedStats[] getStatsSeriesSampleForAllCounters(short seriesIdx, int sampleIdx, int intfcIdx, LongHolder lastClearedTime) throws xWrongInterfaceType, xNoSuchSampleIndex, xInternalCommError,
			xNoSuchStatsSeries, xNoSuchInterface;

	sTimedStats[] getUtilizationSeries(short seriesIdx, int intfcIdx, LongHolder lastClearedTime) throws xWrongInterfaceType, xInternalCommError, xNoSuchStatsSeries, xNoSuchInterface;

	/**
	 * Each array element is a pair type, unlike the single-value series calls around it, which
	 * return sTimedStats arrays.
	 */
	sTimedStatsPair[] getTxRxUtilizationSeries(short seriesIdx, int intfcIdx, LongHolder lastClearedTime) throws xWrongInterfaceType, xInternalCommError, xNoSuchStatsSeries, xNoSuchInterface;

	sTimedStats[] getEtherStatsPktsSeries(short seriesIdx, int intfcIdx, LongHolder lastClearedTime) throws xWrongInterfaceType, xInternalCommError, xNoSuchStatsSeries, xNoSuchInterface;

	// Following routines are for creating and deleting alarms and getting
	// all alarm information
	short[] getAlarmList();

	/**
	 * Takes one alarm index and returns another short index; an unknown index is reported as
	 * xNoSuchAlarm.
	 */
	short getNextAlarmIndex(short alarmIdx) throws xNoSuchAlarm;

	/**
	 * Returns a short alarm index. The separate exception types let a caller tell which check on
	 * the admin info failed.
	 */
	short createAlarm(sAlarmAdminInfo adminInfo) throws xInvalidAlarmType, xInvalidAlarmInterval, xDuplicateAlarm, xInvalidAlarmThresholds, xWrongInterfaceType, xNoMoreAlarms, xInvalidSampleType, xUnsupportedAlarm, xNoSuchInterface,
			xNoSuchStatsId;

	void deleteAlarm(short alarmIdx) throws xNoSuchAlarm;

	sAlarmAdminInfo getAlarmAdminInfo(short alarmIdx) throws xNoSuchAlarm;

	sAlarmRunTimeInfo getAlarmRunTimeInfo(short alarmIdx) throws xNoSuchAlarm;

	sAlarmCombinedInfo[] getAlarmCombinedInfoList();

	sAlarmInfo[] getAlarmInfoList();

	int getStatsLineLastClearedTime(int intfcIdx) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

	eStatsId[] getStatsIdList(int intfcIdx) throws xWrongInterfaceType, xNoSuchInterface;

	eStatsId[] getCumulativeStatsIdList(int intfcIdx) throws xWrongInterfaceType, xNoSuchInterface;

	eStatsId[] getNonCumulativeStatsIdList(int intfcIdx) throws xWrongInterfaceType, xNoSuchInterface;

	eStatsId[] getStatsIdSorting();

	/**
	 * Takes an array of statistic ids and returns an array of strings; any bad id is reported as
	 * xNoSuchStatsId.
	 */
	String[] getStatsIdListStr(eStatsId idList[]) throws xNoSuchStatsId;

	void clearLineStats(int intfcIdx) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

	sIdStats[] getStatsSnapshotForAllCounters(int intfcIdx) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

	/**
	 * Besides its return value, this call fills two LongHolder out parameters, timeStamps and
	 * value, which the caller must supply.
	 */
	sTimedIdStats getStatsHistoryForAllCounters(int intfcIdx, short statsSeries, int sampleIdx, LongHolder timeStamps, LongHolder value) throws xWrongInterfaceType, xNoSuchSampleIndex,
			xInternalCommError, xNoSuchStatsSeries, xNoSuchInterface;

	/**
	 * Takes the same two LongHolder out parameters as the all-counters variant, but returns an
	 * array for one statistic id.
	 */
	sTimedStats[] getStatsHistoryForCounter(int intfcIdx, eStatsId id, short statsSeries, LongHolder timeStamps, LongHolder value) throws xWrongInterfaceType,
			xNoSuchStatsId, xInternalCommError, xNoSuchStatsSeries, xUnsupportedAlarm, xNoSuchInterface;

	sBulkRmonPmStats getBulkStatsHistoryForCounter(int intfcIdx, eStatsId id) throws xWrongInterfaceType,
			xNoSuchStatsId, xInternalCommError, xUnsupportedAlarm, xNoSuchInterface;

	// current line status of the interface: true if the line is up
	boolean getLineStatus(int intfcIdx) throws xWrongInterfaceType, xNoSuchInterface;

	/**
	 * Returns an array of combined alarm info for one interface index, using the same element type
	 * as getAlarmCombinedInfoList.
	 */
	sAlarmCombinedInfo[] getAlarmThresholds(int intfcIdx) throws xWrongInterfaceType, xNoSuchInterface;
} // interface GeneralOperations
