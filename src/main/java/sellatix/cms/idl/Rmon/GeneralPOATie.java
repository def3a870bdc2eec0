/*
 * Serves CORBA requests for the General interface by delegating every operation to a separate
 * GeneralOperations object, so the object that does the work need not extend the POA skeleton. The
 * tie holds two pieces of state: the delegate that receives every forwarded call, and an optional
 * POA that overrides the inherited default. The object reference comes from _this, which narrows
 * the generic reference obtained through _default_POA. Each operation passes its arguments through
 * unchanged, returns the delegate's result and lets the delegate's declared exceptions reach the
 * caller untouched.
 */
package sellatix.cms.idl.Rmon;

import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

import org.omg.PortableServer.POA;

public class GeneralPOATie extends GeneralPOA
{
	// delegation
	public GeneralPOATie(GeneralOperations _GeneralDelegate) 
	{ 
		// The delegate is stored without a null check, so a null delegate makes every forwarded
		// call throw NullPointerException. _my_PoA stays null with this constructor, so
		// _default_POA falls back to the inherited default.
		this._GeneralDelegate = _GeneralDelegate; 
	}

	/**
	 * Pins the POA that _default_POA returns, so references produced through _this come from this
	 * POA rather than from the inherited default.
	 */
	public GeneralPOATie(GeneralOperations _GeneralDelegate,POA poa)
	{ 
		this._GeneralDelegate = _GeneralDelegate; 
		this._my_PoA = poa;
	}

	
	
	public General _this() 
	{
		// GeneralHelper.narrow turns the untyped reference returned by _this_object into a typed
		// General reference.
		return GeneralHelper.narrow(_this_object());
	}


	public General _this(org.omg.CORBA.ORB orb) 
	{
		// Same narrowing as _this(), but the reference is obtained in the context of the supplied
		// ORB.
		return GeneralHelper.narrow(_this_object(orb));
	}

	public GeneralOperations _delegate() { return _GeneralDelegate; }

	/**
	 * Replaces the target of all later forwarded calls. The POA and any existing object reference
	 * are left as they are.
	 */
	public void _delegate(GeneralOperations _delegate) 
	{
		this._GeneralDelegate = _delegate;
	}

	public POA _default_POA()
	{
		   // Example: a tie built with (delegate, poa) returns poa here, while one built with
		   // (delegate) alone defers to GeneralPOA's default.
		   if (_my_PoA != null) {
			   return _my_PoA;
		   } else { 
			   return super._default_POA();
		   }
	}
	
	/**
	 * The LongHolder arguments reach the delegate as the very same objects, so whatever values the
	 * delegate stores in holder and holder2 are what the caller reads back as out values.
	 */
	public sellatix.cms.idl.Rmon.sTimedStats[] getStatsHistoryForCounter(int ifIndex,sellatix.cms.idl.Rmon.eStatsId statsId,short seriesId,org.omg.CORBA.LongHolder holder,org.omg.CORBA.LongHolder holder2) throws xWrongInterfaceType,sellatix.cms.idl.Rmon.xNoSuchStatsId,xInternalCommError,sellatix.cms.idl.Rmon.xNoSuchStatsSeries,sellatix.cms.idl.Rmon.xUnsupportedAlarm,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getStatsHistoryForCounter(ifIndex,statsId,seriesId,holder,holder2); 
	}

	public sellatix.cms.idl.Rmon.sTimedStats[] getStatsSeries(short seriesId,int ifIndex,sellatix.cms.idl.Rmon.eStatsId statsId,org.omg.CORBA.LongHolder holder) throws xWrongInterfaceType,sellatix.cms.idl.Rmon.xNoSuchStatsId,xInternalCommError,sellatix.cms.idl.Rmon.xNoSuchStatsSeries,sellatix.cms.idl.Rmon.xUnsupportedAlarm,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getStatsSeries(seriesId,ifIndex,statsId,holder); 
	}

	public sellatix.cms.idl.Rmon.sAlarmAdminInfo getAlarmAdminInfo(short alarmIndex) throws sellatix.cms.idl.Rmon.xNoSuchAlarm 
	{ 
		return this._GeneralDelegate.getAlarmAdminInfo(alarmIndex); 
	}

	public sellatix.cms.idl.Rmon.sTimedStats[] getEtherStatsPktsSeries(short seriesId,int ifIndex,org.omg.CORBA.LongHolder holder) throws xWrongInterfaceType,xInternalCommError,sellatix.cms.idl.Rmon.xNoSuchStatsSeries,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getEtherStatsPktsSeries(seriesId,ifIndex,holder); 
	}

	public sellatix.cms.idl.Rmon.sIdStats[] getStatsSnapshotForAllCounters(int ifIndex) throws xWrongInterfaceType,xInternalCommError,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getStatsSnapshotForAllCounters(ifIndex); 
	}

	public sellatix.cms.idl.Rmon.eStatsId[] getStatsIdList(int ifIndex) throws xWrongInterfaceType,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getStatsIdList(ifIndex); 
	}

	/**
	 * The alarm index returned is whatever the delegate assigns. All ten declared exceptions
	 * propagate unchanged because the tie neither catches nor translates them.
	 */
	public short createAlarm(sellatix.cms.idl.Rmon.sAlarmAdminInfo info) throws sellatix.cms.idl.Rmon.xInvalidAlarmType,sellatix.cms.idl.Rmon.xInvalidAlarmInterval,sellatix.cms.idl.Rmon.xDuplicateAlarm,sellatix.cms.idl.Rmon.xInvalidAlarmThresholds,xWrongInterfaceType,sellatix.cms.idl.Rmon.xNoMoreAlarms,sellatix.cms.idl.Rmon.xInvalidSampleType,sellatix.cms.idl.Rmon.xUnsupportedAlarm,xNoSuchInterface,sellatix.cms.idl.Rmon.xNoSuchStatsId 
	{ 
		return this._GeneralDelegate.createAlarm(info); 
	}

	public sellatix.cms.idl.Rmon.sTimedStats[] getUtilizationSeries(short seriesId,int ifIndex,org.omg.CORBA.LongHolder holder) throws xWrongInterfaceType,xInternalCommError,sellatix.cms.idl.Rmon.xNoSuchStatsSeries,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getUtilizationSeries(seriesId,ifIndex,holder); 
	}

	/**
	 * The tie keeps no cursor of its own, so the order in which alarm indexes are walked depends
	 * entirely on the delegate.
	 */
	public short getNextAlarmIndex(short alarmIndex) throws sellatix.cms.idl.Rmon.xNoSuchAlarm 
	{ 
		return this._GeneralDelegate.getNextAlarmIndex(alarmIndex); 
	}

	public sellatix.cms.idl.Rmon.sBulkRmonPmStats getBulkStatsHistoryForCounter(int ifIndex,sellatix.cms.idl.Rmon.eStatsId statsId) throws xWrongInterfaceType,sellatix.cms.idl.Rmon.xNoSuchStatsId,xInternalCommError,sellatix.cms.idl.Rmon.xUnsupportedAlarm,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getBulkStatsHistoryForCounter(ifIndex,statsId); 
	}

	public sellatix.cms.idl.Rmon.sTimedIdStats getStatsHistoryForAllCounters(int ifIndex,short seriesId,int sampleIndex,org.omg.CORBA.LongHolder holder,org.omg.CORBA.LongHolder holder2) throws xWrongInterfaceType,sellatix.cms.idl.Rmon.xNoSuchSampleIndex,xInternalCommError,sellatix.cms.idl.Rmon.xNoSuchStatsSeries,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getStatsHistoryForAllCounters(ifIndex,seriesId,sampleIndex,holder,holder2); 
	}

	public long getSnapShotStats(int ifIndex,sellatix.cms.idl.Rmon.eStatsId statsId) throws xWrongInterfaceType,sellatix.cms.idl.Rmon.xNoSuchStatsId,sellatix.cms.idl.Rmon.xUnsupportedAlarm,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getSnapShotStats(ifIndex,statsId); 
	}

	public sellatix.cms.idl.Rmon.eStatsId[] getNonCumulativeStatsIdList(int ifIndex) throws xWrongInterfaceType,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getNonCumulativeStatsIdList(ifIndex); 
	}

	public int[] getIndexListForStatId(sellatix.cms.idl.Rmon.eStatsId statsId) throws sellatix.cms.idl.Rmon.xNoSuchStatsId 
	{ 
		return this._GeneralDelegate.getIndexListForStatId(statsId); 
	}

	/**
	 * Has no return value; the alarm's removal is the delegate's side effect alone.
	 */
	public void deleteAlarm(short alarmIndex) throws sellatix.cms.idl.Rmon.xNoSuchAlarm 
	{ 
		this._GeneralDelegate.deleteAlarm(alarmIndex); 
	}

	public sellatix.cms.idl.Rmon.sAlarmRunTimeInfo getAlarmRunTimeInfo(short alarmIndex) throws sellatix.cms.idl.Rmon.xNoSuchAlarm 
	{ 
		return this._GeneralDelegate.getAlarmRunTimeInfo(alarmIndex); 
	}

	public sellatix.cms.idl.Rmon.sStatsSeriesAdminInfo getStatsSeriesAdminInfo(short seriesId) throws sellatix.cms.idl.Rmon.xNoSuchStatsSeries 
	{ 
		return this._GeneralDelegate.getStatsSeriesAdminInfo(seriesId); 
	}

	/**
	 * Declares no checked exceptions, so only unchecked exceptions from the delegate can escape to
	 * the caller.
	 */
	public short[] getAlarmList() 
	{ 
		return this._GeneralDelegate.getAlarmList(); 
	}

	public sellatix.cms.idl.Rmon.sAlarmCombinedInfo[] getAlarmThresholds(int ifIndex) throws xWrongInterfaceType,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getAlarmThresholds(ifIndex); 
	}

	public boolean getLineStatus(int ifIndex) throws xWrongInterfaceType,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getLineStatus(ifIndex); 
	}

	public String[] getStatsIdListStr(sellatix.cms.idl.Rmon.eStatsId[] statsIds) throws sellatix.cms.idl.Rmon.xNoSuchStatsId 
	{ 
		return this._GeneralDelegate.getStatsIdListStr(statsIds); 
	}

	public sellatix.cms.idl.Rmon.sTimedStats[] getStatsSeriesSampleForAllCounters(short seriesId,int ifIndex,int sampleIndex,org.omg.CORBA.LongHolder holder) throws xWrongInterfaceType,sellatix.cms.idl.Rmon.xNoSuchSampleIndex,xInternalCommError,sellatix.cms.idl.Rmon.xNoSuchStatsSeries,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getStatsSeriesSampleForAllCounters(seriesId,ifIndex,sampleIndex,holder); 
	}

	public sellatix.cms.idl.Rmon.eStatsId[] getCumulativeStatsIdList(int ifIndex) throws xWrongInterfaceType,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getCumulativeStatsIdList(ifIndex); 
	}

	public int getStatsLineLastClearedTime(int ifIndex) throws xWrongInterfaceType,xInternalCommError,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getStatsLineLastClearedTime(ifIndex); 
	}

	/**
	 * Clearing is done only by the delegate; the tie caches nothing that would need resetting
	 * afterwards.
	 */
	public void clearLineStats(int ifIndex) throws xWrongInterfaceType,xInternalCommError,xNoSuchInterface 
	{ 
		this._GeneralDelegate.clearLineStats(ifIndex); 
	}

	public sellatix.cms.idl.Rmon.eStatsId[] getStatsIdSorting() 
	{ 
		return this._GeneralDelegate.getStatsIdSorting(); 
	}

	public sellatix.cms.idl.Rmon.sAlarmCombinedInfo[] getAlarmCombinedInfoList() 
	{ 
		return this._GeneralDelegate.getAlarmCombinedInfoList(); 
	}

	public short[] getStatsSeriesList() 
	{ 
		return this._GeneralDelegate.getStatsSeriesList(); 
	}

	public sellatix.cms.idl.Rmon.sAlarmInfo[] getAlarmInfoList() 
	{ 
		return this._GeneralDelegate.getAlarmInfoList(); 
	}

	public sellatix.cms.idl.Rmon.sTimedStatsPair[] getTxRxUtilizationSeries(short seriesId,int ifIndex,org.omg.CORBA.LongHolder holder) throws xWrongInterfaceType,xInternalCommError,sellatix.cms.idl.Rmon.xNoSuchStatsSeries,xNoSuchInterface 
	{ 
		return this._GeneralDelegate.getTxRxUtilizationSeries(seriesId,ifIndex,holder); 
	}

	// implementation
	private GeneralOperations _GeneralDelegate;
	/**
	 * Null unless set by the two-argument constructor, and read only by _default_POA.
	 */
	private POA               _my_PoA;
}
