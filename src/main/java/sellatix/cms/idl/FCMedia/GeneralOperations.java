/*
 * Declares the thirteen operations of the FCMedia General interface, most of them addressed by an
 * interface id; GeneralPOA implements this contract and unmarshals each incoming call into it.
 * Results needing more than one value come back through holders, a LongHolder timestamp or a stats
 * list holder, which the dispatcher writes after the return value.
 */
package sellatix.cms.idl.FCMedia;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Rmon.sTimedStats;
import sellatix.cms.idl.Rmon.sTimedStatsPair;

import org.omg.CORBA.LongHolder;

public interface GeneralOperations
{
	/**
	 * statsId travels as an unsigned short, so 40000 reaches Java as -25536; timestamp.value
	 * starts at 0 and is sent after the returned series, so an implementation that leaves it unset
	 * replies with 0.
	 */
	sTimedStatsPair [] getTxRxUtilizationSeries(short statsId, int interfaceId, LongHolder timestamp)
		throws xWrongInterfaceType, xNoSuchStatsSeries, xNoSuchInterface;

	/**
	 * The short return value is sent first and list.value right after it in the same reply.
	 */
	short getBulkFCCurrentCardStats(int interfaceId, sFCPmStatsListHolder list)
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

	int getStatsLineLastClearedTime(int interfaceId)
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

	sFCLineAdminInfo getFCLineAdminInfo(int interfaceId)
		throws xWrongInterfaceType, xNoSuchInterface;

	sFCLineAdminInfo getDefaultFCLineAdminInfo(eEqType carrierType, eEqType cardModuleType)
		throws xNoSuchEquipment;

	void setDefaultFCLineAdminInfo(eEqType carrierType, eEqType cardModuleType, eCardOperMode operMode, sFCLineAdminInfo info)
		throws xInvalidState, xProvisionError, xNoSuchEquipment;

	void clearLineStats(int interfaceId)
		throws xWrongInterfaceType, xNoSuchInterface;

	sAlarmCombinedInfo [] getAlarmCombinedInfoList();

	sFCAttributes [] getInterfacesOnSlot(int slotId)
		throws xWrongInterfaceType, xNoSuchInterface;

	void setFCLineAdminInfo(int interfaceId, sFCLineAdminInfo info)
		throws xWrongInterfaceType, xUnsupportedOperation, xInvalidState, xCircuitExists, xProvisionError, xInvalidCardMode, xNoSuchInterface;

	void getBulkFCHistLineStats(int interfaceId, sBulkFCPmStatsHolder list)
		throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

	sFCLineInfo getFCLineInfo(int interfaceId)
		throws xWrongInterfaceType, xNoSuchInterface;

	/**
	 * startTime and endTime travel as unsigned longs, so values above 2147483647 reach Java as
	 * negative ints.
	 */
	sTimedStats [] getStatsSeriesSampleForAllCounters(short statsId, int startTime, int endTime, LongHolder timestamp)
		throws xWrongInterfaceType, xInternalCommError, xNoSuchSampleIndex, xNoSuchStatsId, xNoSuchInterface;
}
