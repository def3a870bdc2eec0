/*
 * Declares the operations a SONET media service offers: listing and provisioning of line, STS and
 * VT interfaces, reading and clearing their performance statistics and thresholds, and keeping
 * equipment-level defaults. Most per-interface calls are keyed by an int intfId and declare
 * xNoSuchInterface and xWrongInterfaceType. The slot listings, pool queries and default calls are
 * keyed instead by a slot number, by nothing, or by a local and remote eEqType pair. Single values
 * come back as return values. Multi-part results come back through Holder arguments, whose value
 * field the implementation fills in the CORBA Java out-parameter style.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sStsInfo;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xRollsOnPort;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Synchronization.eTimingSystem;

import org.omg.CORBA.StringHolder;

/**
 * Many getters here return void and deliver their result through a Holder argument, so the caller
 * must create the holder, pass it in and read its value field only after the call returns.
 */
public interface GeneralOperations
{
	// Line provisioning and Stats
	public sSonetLineAttributes[] getLineInterfacesOnSlot(int slot);
	/**
	 * Takes a slot number rather than an intfId and declares no checked exceptions, like the other
	 * slot-based listings. It returns the same sSonetLineAttributes element type as the general
	 * line listing above it.
	 */
	public sSonetLineAttributes[] getPosLineInterfacesOnSlot(int slot);
	/**
	 * Status is a bare int, as are getStsTermStatus and getVtTermStatus, rather than an enum.
	 */
	public int getLineStatus(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public sLineInfo getLineInfo(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Declares xConfigError beside the two id exceptions, so a rejected medium type surfaces as a
	 * checked exception, not a return code.
	 */
	public void setMediumType(int intfId, eMediumType mediumType) 
		throws xConfigError, xWrongInterfaceType, xNoSuchInterface;
	public eLoopback getLineLoopback(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Declares seven checked exceptions, the longest throws list in this interface. xRollsOnPort,
	 * xLoopbackActive and xInvalidState appear on no other method, so a caller must handle each of
	 * them here in addition to the usual id checks.
	 */
	public void setLineLoopback(int intfId, eLoopback loopback) throws xWrongInterfaceType, xUnsupportedOperation, xRollsOnPort, xLoopbackActive, xInvalidState, xProvisionError, xNoSuchInterface;
	/**
	 * Buildout is a plain int per interface. The per-equipment-pair starting value is kept
	 * separately through setDefaultLineBuildout and getDefaultLineBuildout.
	 */
	public void setLineBuildout(int intfId, int buildout) throws xConfigError, xWrongInterfaceType, xNoSuchInterface;
	public int getLineBuildout(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public boolean getLineCurrentlyActive(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Read-only: no setter is declared for this BER level, unlike the SF and SD declare levels
	 * that follow.
	 */
	public short getLineBerLevel(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public short getLineDeclareSfBerLevel(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Declare levels travel as short. The setter adds xConfigError and xProvisionError, which the
	 * matching getter does not declare.
	 */
	public void setLineDeclareSfBerLevel(int intfId, short bitErrorRateLevel) throws xConfigError, xWrongInterfaceType, xProvisionError, xNoSuchInterface;
	public short getLineDeclareSdBerLevel(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setLineDeclareSdBerLevel(int intfId, short bitErrorRateLevel) throws xConfigError, xWrongInterfaceType, xProvisionError, xNoSuchInterface;
	public boolean getLineUsedForSynchronization(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Declares only the two id exceptions. Per-equipment synchronization defaults are handled
	 * separately by setDefaultLineSyncConfig, which also takes an eTimingSystem.
	 */
	public void setLineUsedForSynchronization(int intfId, boolean useForSync) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * The getter declares xUnsupportedOperation, while the setter below declares xConfigError
	 * instead, so the two need different catch blocks.
	 */
	public eBlsrExtensionByte getLineBlsrExtensionByte(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void setLineBlsrExtensionByte(int intfId, eBlsrExtensionByte extByte) throws xConfigError, xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Returns nothing directly: the section, line and physical results arrive in the three
	 * holders, in that argument order. The boolean current, the eIntervalType and the short
	 * intervalNumber together select the record. Every method with an intervalNumber argument, and
	 * only those, declares xInvalidRange.
	 */
	public void getLineStats(int intfId, boolean current, eIntervalType intervalType, short intervalNumber, sSectionStatsHolder sectionStats, sLineStatsHolder lineStats, sPhysicalStatsHolder physicalStats) throws xConfigError, xWrongInterfaceType, xInternalCommError, xInvalidRange, xProvisionError, xNoSuchInterface;
	/**
	 * Clears by interval selection alone. Unlike the ByRegister variant below, it declares
	 * xClearPMStatsError rather than xProvisionError.
	 */
	public void clearLineStats(int intfId, boolean currentPerformance, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xInternalCommError, xClearPMStatsError, xNoSuchInterface;
	/**
	 * Narrows the clear to a single register given as an int. clearLineStatsPerParam instead names
	 * the targets as strings.
	 */
	public void clearLineStatsByRegister(int intfId, boolean currentPerformance, eIntervalType intervalType, int pmPerfRegister) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface;
	/**
	 * The BLSR protect STS reads are keyed by an sStsInfo rather than an intfId, so none of the
	 * six declares xNoSuchInterface or xWrongInterfaceType. All six declare xUnsupportedOperation
	 * and xInternalCommError.
	 */
	public void getBlsrProtectStsReceivedPathTrace(sStsInfo stsInfo, tPathTraceArrayHolder pathTrace) throws xUnsupportedOperation, xInternalCommError;
	public void getBlsrProtectStsExpectedPathTrace(sStsInfo stsInfo, tPathTraceArrayHolder pathTrace) throws xUnsupportedOperation, xInternalCommError;
	public ePathTraceMode getBlsrProtectStsReceivedPathTraceMode(sStsInfo stsInfo) throws xUnsupportedOperation, xInternalCommError;
	/**
	 * Like the other interval-numbered stats reads, it adds xInvalidRange and fills a single
	 * sPathStatsHolder.
	 */
	public void getBlsrProtectStsPathStats(sStsInfo stsInfo, boolean currentPerformance, eIntervalType intervalType, short intervalNumber, sPathStatsHolder stsPathStats) throws xUnsupportedOperation, xInternalCommError, xInvalidRange;
	public void getBlsrProtectStsTermPmThresholds(sStsInfo stsInfo, boolean currentPerformance, eIntervalType intervalType, sPathThresholdsHolder thresholds) throws xUnsupportedOperation, xInternalCommError;
	public byte getBlsrProtectStsTermCurrentPayloadLabel(sStsInfo stsInfo) throws xUnsupportedOperation, xInternalCommError;
	/**
	 * Returns path trace records for every STS on the port named by intfId as one array, instead
	 * of one holder call per STS.
	 */
	public sStsPathTraceInfo[] getStsPathTracesForPort(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface;
	/**
	 * The pointer monitor STS number is a short. Its per-equipment default is set through
	 * setDefaultLinePointerMonStsNumber.
	 */
	public short getLinePointerMonitorStsNumber(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setLinePointerMonitorStsNumber(int intfId, short stsNumber) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface;
	/**
	 * Sets section and line thresholds together for one interval selection. The getter below fills
	 * both through holders in the same order.
	 */
	public void setLinePmThresholds(int intfId, boolean currentPerformance, eIntervalType intervalType, sSectionThresholds sectionThresholds, sLineThresholds lineThresholds) throws xConfigError, xWrongInterfaceType, xNoSuchInterface;
	public void getLinePmThresholds(int intfId, boolean currentPerformance, eIntervalType intervalType, sSectionThresholdsHolder sectionThresholds, sLineThresholdsHolder lineThresholds) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Both directions declare xUnsupportedOperation, so callers must expect interfaces that have
	 * no STM-1e mode at all.
	 */
	public void setStm1eMode(int intfId, eStm1eMode stm1eMode) throws xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface;
	public eStm1eMode getStm1eMode(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	/**
	 * Section traces are written as a plain String but read back as an sSectionTrace structure, so
	 * the setter argument and the getter result differ in type.
	 */
	public void setSendSectionTrace(int intfId, String sendSectionTrace) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface;
	public sSectionTrace getSendSectionTrace(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void setExpectedSectionTrace(int intfId, String expectedSectionTrace) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface;
	public sSectionTrace getExpectedSectionTrace(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	/**
	 * Unlike the send and expected trace reads, the received trace read declares
	 * xInternalCommError.
	 */
	public sSectionTrace getReceivedSectionTrace(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface;
	/**
	 * Only an SD declare level is offered at section level. No section SF counterpart is declared.
	 */
	public void setSectionDeclareSdBerLevel(int intfId, short bitErrorRateLevel) throws xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface;
	public short getSectionDeclareSdBerLevel(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void setSectionTraceMode(int intfId, eSectionTraceMode sectionTraceMode) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface;
	public eSectionTraceMode getSectionTraceMode(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	/**
	 * Unlike setSectionTraceMode above, this setter declares no xProvisionError.
	 */
	public void setSectionTraceFormat(int intfId, eSectionTraceFormat sectionTraceFormat) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public eSectionTraceFormat getSectionTraceFormat(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	/**
	 * Fills list holders rather than single records. The holder order is line, section, physical,
	 * which differs from getLineStats' section, line, physical. It omits the xConfigError and
	 * xProvisionError that getLineStats declares.
	 */
	public void getLineStats600(int intfId, boolean currentPerformance, eIntervalType intervalType, short intervalNumber, sLineStats600ListHolder lineStats, sSectionStats600ListHolder sectionStats, sPhysicalStats600ListHolder physicalStats) throws xWrongInterfaceType, xInternalCommError, xInvalidRange, xNoSuchInterface;
	/**
	 * Selects what to clear by a String array of parameter names, unlike the register-based and
	 * interval-only clears above.
	 */
	public void clearLineStatsPerParam(int intfId, boolean currentPerformance, eIntervalType intervalType, String[] clearParams) throws xWrongInterfaceType, xInternalCommError, xClearPMStatsError, xNoSuchInterface;
	/**
	 * The 600 thresholds are split into separate line and section calls, unlike the combined
	 * setLinePmThresholds. The matching getters name their boolean inputParams where the setters
	 * say currentPerformance.
	 */
	public void setLinePmThresholds600(int intfId, boolean currentPerformance, eIntervalType intervalType, sLineThresholds600 lineParams) throws xWrongInterfaceType, xNoSuchInterface;
	public void getLinePmThresholds600(int intfId, boolean inputParams, eIntervalType intervalType, sLineThresholds600Holder lineParams)throws xWrongInterfaceType, xNoSuchInterface;
	public void setSectionPmThresholds600(int intfId, boolean currentPerformance, eIntervalType intervalType, sSectionThresholds600 sectionParams) throws xWrongInterfaceType, xNoSuchInterface;
	public void getSectionPmThresholds600(int intfId, boolean inputParams, eIntervalType intervalType, sSectionThresholds600Holder sectionParams)throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Physical PM thresholds are keyed by the boolean and the eIntervalType. The alarm thresholds
	 * below take neither and hold one set per interface.
	 */
	public void setPhysicalPmThresholds(int intfId, boolean currentPerformance, eIntervalType intervalType, sPhysicalThresholds physicalThresholds) throws xConfigError, xWrongInterfaceType, xNoSuchInterface;
	public void getPhysicalPmThresholds(int intfId, boolean inputParams, eIntervalType intervalType, sPhysicalThresholdsHolder physicalThresholds)throws xWrongInterfaceType, xNoSuchInterface;
	public void setPhysicalAlmThresholds(int intfId, sPhysicalThresholds physicalThresholds) throws xConfigError, xWrongInterfaceType, xNoSuchInterface;
	public void getPhysicalAlmThresholds(int intfId, sPhysicalThresholdsHolder physicalThresholds)throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Takes only an intfId and no value to store, and it declares xInternalCommError.
	 */
	public void setOPR(int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;
	/**
	 * Returns one sLaserParams directly and declares xInternalCommError.
	 */
	public sLaserParams getLaserParams(int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;
	/**
	 * Clears every statistic for one line without an interval or register selector.
	 */
	public void clearAllStatsForLine(int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;
	/**
	 * Although it clears at card scope, the target is still named by an intfId rather than a slot
	 * number.
	 */
	public void clearAllStatsForCard(int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;   
	
	// STS provisioning and Stats
	public sStsAttributes[] getStsInterfacesOnSlot(int slot);
	/**
	 * Returns the path definition of an STS terminating interface as an sStsPathDef.
	 */
	public sStsPathDef getStsTermPathDef(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public int getStsTermStatus(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Reading the current payload label declares xInternalCommError, while the send and expected
	 * payload code reads below do not.
	 */
	public byte getStsTermCurrentPayloadLabel(int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;
	public byte getStsTermSendPayloadCode(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * STS send and expected payload codes are byte in both directions.
	 */
	public void setStsTermSendPayloadCode(int intfId, byte sendPayloadCode) throws xWrongInterfaceType, xNoSuchInterface;
	public byte getStsTermExpectedPayloadCode(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setStsTermExpectedPayloadCode(int intfId, byte expectedPayloadCode) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Every trace setter takes a String. The send trace is read back through a StringHolder, while
	 * expected and received traces come through a tPathTraceArrayHolder.
	 */
	public void setStsTermSendPathTrace(int intfId, String sendPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void getStsSendPathTrace(int intfId, StringHolder sendPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void setStsExpectedPathTrace(int intfId, String expectedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void getStsExpectedPathTrace(int intfId, tPathTraceArrayHolder expectedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void setStsPathTraceMode(int intfId, ePathTraceMode pathTraceMode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public ePathTraceMode getStsPathTraceMode(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void setStsPathTraceFormat(int intfId, ePathTraceFormat pathTraceFormat) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public ePathTraceFormat getStsPathTraceFormat(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	/**
	 * Only the received trace read adds xInternalCommError among the STS trace calls.
	 */
	public void getStsReceivedPathTrace(int intfId, tPathTraceArrayHolder receivedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface;
	/**
	 * The payload mode is an eConsAction value. Both directions declare xUnsupportedOperation.
	 */
	public void setStsPayloadMode(int intfId, eConsAction payloadMode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public eConsAction getStsPayloadMode(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	/**
	 * The IPPM flag is set per interface here. Its per-equipment-pair default is kept through
	 * setDefaultStsTermIPPMEnabled.
	 */
	public boolean getStsTermIPPMEnabled(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setStsTermIPPMEnabled(int intfId, boolean enableIPPM) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * STS SF and SD declare levels are short. Only the setters declare xProvisionError.
	 */
	public short getStsTermDeclareSfBerLevel(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setStsTermDeclareSfBerLevel(int intfId, short bitErrorRateLevel) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface;
	public short getStsTermDeclareSdBerLevel(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setStsTermDeclareSdBerLevel(int intfId, short bitErrorRateLevel) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface;
	/**
	 * Fills a single sPathStatsHolder. This is the only STS read that declares xConfigError,
	 * xInvalidRange and xProvisionError together.
	 */
	public void getStsPathStats(int intfId, boolean currentPerformance, eIntervalType intervalType, short intervalNumber, sPathStatsHolder stsPathStats) throws xConfigError, xWrongInterfaceType, xInternalCommError, xInvalidRange, xProvisionError, xNoSuchInterface;
	/**
	 * Declares both xProvisionError and xClearPMStatsError, whereas clearLineStats declares only
	 * the latter.
	 */
	public void clearStsPathStats(int intfId, boolean currentPerformance, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xClearPMStatsError, xNoSuchInterface;
	/**
	 * regId picks the register to clear. This variant declares no xClearPMStatsError.
	 */
	public void clearStsPathStatsByRegister(int intfId, boolean currentPerformance, eIntervalType intervalType, int regId) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface;
	/**
	 * The getter names its boolean input, and the setter below names it current, though both
	 * occupy the same slot after intervalType.
	 */
	public void getStsTermPmThresholds(int intfId, boolean input, eIntervalType intervalType, sPathThresholdsHolder pathThresholds) throws xWrongInterfaceType, xNoSuchInterface;
	public void setStsTermPmThresholds(int intfId, boolean current, eIntervalType intervalType, sPathThresholds pathThresholds) throws xConfigError, xWrongInterfaceType, xProvisionError, xNoSuchInterface;
	/**
	 * Both the HpMonitor flag and the AisInsertionPlm flag below declare xUnsupportedOperation in
	 * each direction.
	 */
	public void setHpMonitor(int intfId, boolean enable) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public boolean getHpMonitor(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void setAisInsertionPlm(int intfId, boolean enabled) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public boolean getAisInsertionPlm(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	/**
	 * The 600 STS statistics come as a list holder through an sPathStats600ListHolder.
	 */
	public void getStsPathStats600(int intfId, boolean currentPerformance, eIntervalType intervalType, short intervalNumber, sPathStats600ListHolder stsPathStats) throws xWrongInterfaceType, xInternalCommError, xInvalidRange, xNoSuchInterface;
	public void clearStsStatsPerParam(int intfId, boolean currentPerformance, eIntervalType intervalType, String[] clearParams) throws xWrongInterfaceType, xInternalCommError, xClearPMStatsError, xNoSuchInterface;
	/**
	 * The getter calls its boolean inputParams, and the setter below calls it currentPerformance.
	 */
	public void getStsTermPmThresholds600(int intfId, boolean inputParams, eIntervalType intervalType, sPathThresholds600Holder stsParams)throws xWrongInterfaceType, xNoSuchInterface;
	public void setStsTermPmThresholds600(int intfId, boolean currentPerformance, eIntervalType intervalType, sPathThresholds600 stsParams) throws xWrongInterfaceType, xNoSuchInterface;

	// VT provisioning and Stats
	public sVtAttributes[] getVtInterfacesOnSlot(int slot);
	/**
	 * Returns the container of a VT terminating interface as an int.
	 */
	public int getVtTermContainer(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public int getVtTermStatus(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Reading the current VT payload label declares xInternalCommError, like its STS counterpart.
	 */
	public byte getVtTermCurrentPayloadLabel(int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;
	/**
	 * The VT send payload code is short both when read and when set. The expected code below is
	 * read as byte but set as short, so the write argument is wider than the read result.
	 */
	public short getVtTermSendPayloadCode(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setVtTermSendPayloadCode(int intfId, short sendPayloadCode) throws xWrongInterfaceType, xNoSuchInterface;
	public byte getVtTermExpectedPayloadCode(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setVtTermExpectedPayloadCode(int intfId, short expectedPayloadCode) throws xWrongInterfaceType, xNoSuchInterface;
	public short getVtTermDeclareSfBerLevel(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setVtTermDeclareSfBerLevel(int intfId, short bitErrorRateLevel) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface;
	public short getVtTermDeclareSdBerLevel(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setVtTermDeclareSdBerLevel(int intfId, short bitErrorRateLevel) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface;
	/**
	 * setVtExpectedPathTrace declares xProvisionError, which setStsExpectedPathTrace does not.
	 */
	public void getVtExpectedPathTrace(int intfId, tPathTraceArrayHolder expectedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void setVtExpectedPathTrace(int intfId, String expectedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface;
	public void setVtSendPathTrace(int intfId, String sendPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void getVtSendPathTrace(int intfId, StringHolder sendPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public void setVtPathTraceMode(int intfId, ePathTraceMode pathTraceMode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public ePathTraceMode getVtPathTraceMode(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	/**
	 * Fills the same tPathTraceArrayHolder type as the STS received trace and also declares
	 * xInternalCommError.
	 */
	public void getVtReceivedPathTrace(int intfId, tPathTraceArrayHolder receivedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface;
	public void setVtPayloadMode(int intfId, eConsAction payloadMode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public eConsAction getVtPayloadMode(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	/**
	 * The trace format uses the ePathTraceFormat enum shared with STS interfaces.
	 */
	public void setVtPathTraceFormat(int intfId, ePathTraceFormat pathTraceFormat) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public ePathTraceFormat getVtPathTraceFormat(int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public boolean getVtTermIPPMEnabled(int intfId) throws xWrongInterfaceType, xNoSuchInterface;
	public void setVtTermIPPMEnabled(int intfId, boolean ipPmEnabled) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * A per-equipment-pair default kept among the VT calls. It declares xNoSuchEquipment rather
	 * than the interface exceptions.
	 */
	public void setDefaultVtTermIPPMEnabled(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean ipPmEnabled) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public boolean getDefaultVtTermIPPMEnabled(eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment;
	/**
	 * Fills one sVtStatsHolder. As an interval-numbered stats read, it declares xInvalidRange.
	 */
	public void getVtTermStats(int intfId, boolean currentPerformance, eIntervalType intervalType, short intervalNumber, sVtStatsHolder vtStats) throws xConfigError, xWrongInterfaceType, xInternalCommError, xInvalidRange, xProvisionError, xNoSuchInterface;
	public void clearVtTermStats(int intfId, boolean currentPerformance, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface;
	/**
	 * The register-based VT clear declares neither xProvisionError nor xClearPMStatsError.
	 */
	public void clearVtTermStatsByRegister(int intfId, boolean currentPerformance, eIntervalType intervalType, int regId) throws xConfigError, xWrongInterfaceType, xInternalCommError, xNoSuchInterface;
	/**
	 * Uses VT-specific sVtThresholds, not the sPathThresholds of STS, though the argument is named
	 * pathThresholds.
	 */
	public void getVtTermPmThresholds(int intfId, boolean input, eIntervalType intervalType, sVtThresholdsHolder pathThresholds) throws xWrongInterfaceType, xNoSuchInterface;
	public void setVtTermPmThresholds(int intfId, boolean current, eIntervalType intervalType, sVtThresholds pathThresholds) throws xConfigError, xWrongInterfaceType, xNoSuchInterface;

	// General info and provisioning
	public sPoolAttributes[] getSonetPools();
	/**
	 * Takes no arguments and declares no exceptions. It returns one eSonetSESThresholdSet value
	 * for the whole service rather than one per interface.
	 */
	public eSonetSESThresholdSet getSonetSESThresholdSet();
	/**
	 * Uses the parameter name interfaceId where the other calls say intfId.
	 */
	public eVtPathWidth getVtTermPathWidth(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Turns an sVtInfo or sStsInfo descriptor into an int index. The VT lookup declares
	 * xUnsupportedOperation, and the STS lookup does not.
	 */
	public int getVtIndex(sVtInfo vtInfo) throws xUnsupportedOperation, xNoSuchInterface;
	public int getStsIndex(sStsInfo stsInfo) throws xNoSuchInterface;
	/**
	 * The working-index lookups also declare xWrongInterfaceType, which the plain index lookups
	 * above omit.
	 */
	public int getWorkingVtIndex(sVtInfo vtInfo) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface;
	public int getWorkingStsIndex(sStsInfo stsInfo) throws xWrongInterfaceType, xNoSuchInterface;
	/**
	 * Takes an interval type but no boolean, and returns the count as an int.
	 */
	public int getPmValidIntervals(int intfId, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface;
	/**
	 * All default calls from here down are keyed by a local and a remote eEqType pair. Setters
	 * declare xConfigError, and both directions declare xUnsupportedOperation and
	 * xNoSuchEquipment.
	 */
	public void setDefaultLineBuildout(eEqType localEquipmentType, eEqType remoteEquipmentType, int buildout) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public int getDefaultLineBuildout(eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment;
	public void setDefaultStsTermIPPMEnabled(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean ippmEnabled) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public boolean getDefaultStsTermIPPMEnabled(eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment;
	public void setDefaultLineDeclareSfBerLevel(eEqType localEquipmentType, eEqType remoteEquipmentType, short bitErrorRateLevel) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public short getDefaultLineDeclareSfBerLevel(eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment;
	public void setDefaultLineDeclareSdBerLevel(eEqType localEquipmentType, eEqType remoteEquipmentType, short bitErrorRateLevel) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public short getDefaultLineDeclareSdBerLevel(eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment;
	/**
	 * The sync config default is also keyed by an eTimingSystem, so each pair can hold one
	 * sLineSyncConfig per timing system.
	 */
	public void setDefaultLineSyncConfig(eEqType localEquipmentType, eEqType remoteEquipmentType, eTimingSystem timingSystem, sLineSyncConfig syncConfig) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public sLineSyncConfig getDefaultLineSyncConfig(eEqType localEquipmentType, eEqType remoteEquipmentType, eTimingSystem timingSystem) throws xUnsupportedOperation, xNoSuchEquipment;
	public void setDefaultLinePointerMonStsNumber(eEqType localEquipmentType, eEqType remoteEquipmentType, short stsNumber) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public short getDefaultLinePointerMonStsNumber(eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment;
	/**
	 * Default threshold getters return the structure directly instead of filling a holder, unlike
	 * the per-interface threshold getters.
	 */
	public void setDefaultLinePmThresholds(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sLineThresholds lineThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public sLineThresholds getDefaultLinePmThresholds(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean inputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment;
	public void setDefaultPhysicalPmThresholds(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sPhysicalThresholds physicalThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public sPhysicalThresholds getDefaultPhysicalPmThresholds(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean inputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment;
	public void setDefaultPhysicalAlmThresholds(eEqType localEquipmentType, eEqType remoteEquipmentType, sPhysicalThresholds physicalThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public sPhysicalThresholds getDefaultPhysicalAlmThresholds(eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment;
	public void setDefaultSectionPmThresholds(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sSectionThresholds sectionThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public sSectionThresholds getDefaultSectionPmThresholds(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean InputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment;
	/**
	 * STS defaults also take a short stsNumber. The Cmn getter names its boolean
	 * currentPerformance, while the 600 STS getter below names it InputParams.
	 */
	public void setDefaultStsTermPmThresholdsCmn(eEqType localEquipmentType, eEqType remoteEquipmentType, short stsNumber, boolean currentPerformance, eIntervalType intervalType, sPathThresholds pathThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public sPathThresholds getDefaultStsTermPmThresholdsCmn(eEqType localEquipmentType, eEqType remoteEquipmentType, short stsNumber, boolean currentPerformance, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment;
	public void setDefaultLinePmThresholds600(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sLineThresholds600 lineThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public sLineThresholds600 getDefaultLinePmThresholds600(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean InputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment;
	public void setDefaultSectionPmThresholds600(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sSectionThresholds600 sectionThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public sSectionThresholds600 getDefaultSectionPmThresholds600(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean InputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment;
	public void setDefaultStsTermPmThresholds600(eEqType localEquipmentType, eEqType remoteEquipmentType, short stsNumber, boolean currentPerformance, eIntervalType intervalType, sPathThresholds600 pathThresholds600) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public sPathThresholds600 getDefaultStsTermPmThresholds600(eEqType localEquipmentType, eEqType remoteEquipmentType, short stsNumber, boolean InputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment;
	/**
	 * The last VT default works like the others: a set takes sVtThresholds, and a get for the same
	 * pair and selection returns them directly.
	 */
	public void setDefaultVtTermPmThresholds(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sVtThresholds vtThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment;
	public sVtThresholds getDefaultVtTermPmThresholds(eEqType localEquipmentType, eEqType remoteEquipmentType, boolean InputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment;
}
